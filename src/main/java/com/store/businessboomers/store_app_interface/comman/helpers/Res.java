/*
 * A Resources subclass that, while GlobalClass.isOnline is true, replaces three named colors
 * (primary, accent, primary dark) with hex strings held in GlobalClass. Every other color, and
 * every color when offline, comes from the app's packaged resources.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

public class Res extends Resources {
    /**
     * Builds on the same assets, display metrics and configuration as the wrapped Resources.
     */
    Res(Resources res) {
        super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        if (GlobalClass.isOnline) {
            // The match is by resource entry name, so any color resource named this way is
            // swapped, whatever its id. An unknown id throws NotFoundException.
            String resourceName = getResourceEntryName(id);
            switch (resourceName) {
                case "DefaultPrimary":
                    // The GlobalClass strings must be in a format Color.parseColor accepts, such
                    // as "#RRGGBB"; otherwise it throws IllegalArgumentException.
                    return Color.parseColor(GlobalClass.primary);
                case "DefaultAccent":
                    return Color.parseColor(GlobalClass.accent);
                case "DefaultPrimaryDark":
                    return Color.parseColor(GlobalClass.darkPrimary);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return super.getColor(id);
            } else {
                return super.getColor(id);
            }
        }
        getResourceEntryName(id);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return super.getColor(id);
        } else {
            return super.getColor(id);
        }
    }
}
