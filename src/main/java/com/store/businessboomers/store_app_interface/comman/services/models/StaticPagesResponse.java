/*
 * Read-only list of static page items. Each item has a code, an online flag and a name in English
 * and in Arabic.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class StaticPagesResponse {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String code;
        /**
         * Has a setter but no getter, so once set, online can be read only through reflection.
         */
        private boolean online;
        private TranslationsBean translations;

        public String getCode() {
            return code;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public TranslationsBean getTranslations() {
            return translations;
        }

        public static class TranslationsBean {

            /**
             * Only these two locales have fields, and each NameBean holds just a name.
             */
            private NameBean en_US;
            private NameBean ar_EG;

            public NameBean getEn_US() {
                return en_US;
            }

            public NameBean getAr_EG() {
                return ar_EG;
            }

            public static class NameBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
