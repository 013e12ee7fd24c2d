/*
 * Reports whether a context lacks any of a given set of runtime permissions. REQUIRED_PERMISSION
 * lists the storage-write permission as a ready-made argument.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class Fr_EG_PermissionsChecker {
    public static String[] REQUIRED_PERMISSION =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
    private final Context context;

    public Fr_EG_PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true as soon as one permission is denied. With no arguments the loop never runs and
     * it returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
