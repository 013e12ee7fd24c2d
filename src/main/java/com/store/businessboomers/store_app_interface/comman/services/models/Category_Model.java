/*
 * Category tree up to five levels deep. The root holds ChildrenBeanXXXX items, which nest
 * ChildrenBeanXXX, then ChildrenBeanXX, then ChildrenBeanX, and finally ChildrenBean, which has no
 * children list. Every level extends CategoryBean, so code, name, count, images and translations
 * are read the same way at any depth. Only the top level adds a featured flag.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class Category_Model {

    private List<ChildrenBeanXXXX> children;

    public List<ChildrenBeanXXXX> getChildren() {
        return children;
    }

    /**
     * Names per locale, under en_US and ar_EG. Either one is null when that locale was never
     * filled, so check before calling getName.
     */
    public static class TranslationsBean {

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

    /**
     * Fields shared by every tree level. count is an int and reads 0 when absent.
     */
    public static class CategoryBean {

        private String code;
        private String name;
        private int count;
        private List<String> images;
        private TranslationsBean translations;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public List<String> getImages() {
            return images;
        }

        public TranslationsBean getTranslations() {
            return translations;
        }
    }

    /**
     * Any children list below may be null or empty, so a walk of the tree must check each level
     * before descending.
     */
    public static class ChildrenBeanXXXX extends CategoryBean {

        private boolean featured;
        private List<ChildrenBeanXXX> children;

        public boolean isFeatured() {
            return featured;
        }

        public List<ChildrenBeanXXX> getChildren() {
            return children;
        }

        public static class ChildrenBeanXXX extends CategoryBean {

            private List<ChildrenBeanXX> children;

            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            public static class ChildrenBeanXX extends CategoryBean {

                private List<ChildrenBeanX> children;

                public List<ChildrenBeanX> getChildren() {
                    return children;
                }

                public static class ChildrenBeanX extends CategoryBean {

                    private List<ChildrenBean> children;

                    public List<ChildrenBean> getChildren() {
                        return children;
                    }

                    /**
                     * The deepest level adds nothing to CategoryBean, so the tree ends here.
                     */
                    public static class ChildrenBean extends CategoryBean {
                    }
                }
            }
        }
    }
}
