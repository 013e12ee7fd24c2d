/*
 * Maps the two theme ids to resources: getThemeList pairs each id with its primary, dark and
 * accent colour resources, and getThemeId turns an id into its style resource.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.theme;

import com.store.businessboomers.store_app_interface.R;

import java.util.ArrayList;

public class ThemeUtil {
    public static final int THEME_Default = 0;
    public static final int THEME_One = 1;

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls.
     */
    public static ArrayList<Theme> getThemeList() {
        ArrayList<Theme> list = new ArrayList<>();
        // The first arguments, 0 and then 1, equal THEME_Default and THEME_One, so an id taken
        // from this list can be passed to getThemeId.
        list.add(new Theme(0, R.color.DefaultPrimary, R.color.DefaultPrimaryDark, R.color.DefaultAccent));
        list.add(new Theme(1, R.color.OnePrimary, R.color.OnePrimaryDark, R.color.OneAccent));
        return list;
    }

    /**
     * Returns the style resource for the given theme, or 0 if the theme is unknown.
     */
    public static int getThemeId(int theme) {
        switch (theme) {
            case THEME_Default:
                return R.style.AppTheme;
            case THEME_One:
                return R.style.AppThemeONE;
            default:
                return 0;
        }
    }
}
