/*
 * Rating filter entry: a rating that can only be read, plus a checked flag that can be read and
 * set.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class Ac_Filter_Rating_Model {

    private float rating;
    private boolean checked;

    public float getRating() {
        return rating;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
