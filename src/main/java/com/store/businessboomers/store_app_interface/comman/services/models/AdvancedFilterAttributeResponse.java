/*
 * One attribute of the advanced filter. It holds a code, a display name, translations and a list
 * of values, and the last two reuse types nested in FilterModelResponse. It also carries two
 * interface flags, clicked and selected. The code can be set but has no getter.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class AdvancedFilterAttributeResponse {

    private String code;
    private String name;
    private FilterModelResponse.TranslationsBean translations;
    private List<FilterModelResponse.FilterBean.AttributeBean.ValuesBean> values;
    /**
     * clicked and selected start false and are independent: setting one never changes the other.
     */
    private boolean clicked;
    private boolean selected;

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FilterModelResponse.TranslationsBean getTranslations() {
        return translations;
    }

    public void setTranslations(FilterModelResponse.TranslationsBean translations) {
        this.translations = translations;
    }

    public List<FilterModelResponse.FilterBean.AttributeBean.ValuesBean> getValues() {
        return values;
    }

    public void setValues(List<FilterModelResponse.FilterBean.AttributeBean.ValuesBean> values) {
        this.values = values;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
