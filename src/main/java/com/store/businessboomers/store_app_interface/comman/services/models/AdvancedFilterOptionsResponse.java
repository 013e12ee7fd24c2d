/*
 * One option group of the advanced filter. It holds a code, a name, translations from
 * FilterModelResponse and a list of OptionValuesBean, along with clicked and selected flags. The
 * code can be set but has no getter, the same as in the attribute variant.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class AdvancedFilterOptionsResponse {

    private String code;
    private String name;
    private FilterModelResponse.TranslationsBean translations;
    /**
     * option_values keeps the snake-case spelling. Its getter and setter follow that spelling too.
     */
    private List<OptionValuesBean> option_values;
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

    public List<OptionValuesBean> getOption_values() {
        return option_values;
    }

    public void setOption_values(List<OptionValuesBean> option_values) {
        this.option_values = option_values;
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
