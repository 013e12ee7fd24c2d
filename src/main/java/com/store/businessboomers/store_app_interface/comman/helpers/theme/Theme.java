/*
 * Holds a theme id and its primary, dark primary and accent colour ints, all set once through the
 * constructor.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.theme;

public class Theme {

    private int id;
    private int primaryColor;
    private int primaryDarkColor;
    private int accentColor;

    public Theme(int id, int primaryColor, int primaryDarkColor, int accentColor) {
        this.id = id;
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.accentColor = accentColor;
    }
}
