/*
 * Mutable tag with a code, a name and a selected flag that starts as false and can be toggled. It
 * repeats TagsModel's two fields rather than extending that class.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class TagsAdapterModel {

    private String code;
    private String name;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
