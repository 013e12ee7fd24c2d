/*
 * Models one option value, shared by filter option groups and cart variants. It holds a code,
 * name, count, per-locale translations, a nested value and a selected flag. Most fields have
 * setters, so the client can build values or mark them selected in place; count has none and comes
 * only from deserialization. The nested ValueBean reuses this class's TranslationsBean.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class OptionValuesBean {

    private String code;
    private String name;
    /**
     * Read-only. It has no setter, so a value built in code keeps 0 here.
     */
    private int count;
    private TranslationsBean translations;
    private ValueBean value;
    /**
     * Defaults to false. Setting it changes the same object held inside a filter or cart list, so
     * that list reflects the choice straight away.
     */
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public TranslationsBean getTranslations() {
        return translations;
    }

    public void setTranslations(TranslationsBean translations) {
        this.translations = translations;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Two locale slots, en_US and ar_EG, each holding only a name. A missing locale leaves its
     * slot null.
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
     * The underlying value with its own code, name and translations. It has no setters, so it is
     * replaced as a whole through setValue.
     */
    public static class ValueBean {

        private String code;
        private String name;
        private TranslationsBean translations;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public TranslationsBean getTranslations() {
            return translations;
        }
    }
}
