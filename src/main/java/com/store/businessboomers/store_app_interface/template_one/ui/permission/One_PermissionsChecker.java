package com.store.businessboomers.store_app_interface.template_one.ui.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether a context lacks any of the given permissions, asking ContextCompat about each in
 * turn and returning true at the first one denied. With no names passed it returns false.
 * REQUIRED_PERMISSION holds the write-external-storage permission.
 */
public class One_PermissionsChecker {
    public static String[] REQUIRED_PERMISSION =new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Context context;
    public One_PermissionsChecker(Context context) {
        this.context = context;
    }
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
