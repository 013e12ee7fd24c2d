/*
 * Asks for a set of permissions on behalf of another screen and returns a result code to it.
 * startActivityForResult packs the permission names into an extra. onCreate either answers at once
 * when all are held or opens the system request, and the request's callback decides the result.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks the system for the given permissions and finishes with PERMISSIONS_GRANTED (0, the result
 * the payment screen reads as "correct_permissions") or PERMISSIONS_DENIED.
 */
public class One_PermissionsActivity extends AppCompatActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, One_PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The caller gets PERMISSIONS_GRANTED or PERMISSIONS_DENIED in onActivityResult under its
        // own requestCode.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            finish();
            return;
        }
        // If every permission is already held, no dialog is shown: the result is set and the
        // screen closes at once.
        if (new One_PermissionsChecker(this).lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            setResult(PERMISSIONS_GRANTED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is granted only when every requested permission is now held, checked afresh.
        // An empty grantResults, as when the request is interrupted, counts as denied. If one of
        // two permissions is granted and the other refused, the result is PERMISSIONS_DENIED.
        setResult(requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && !new One_PermissionsChecker(this).lacksPermissions(permissions) ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
        finish();
    }
}
