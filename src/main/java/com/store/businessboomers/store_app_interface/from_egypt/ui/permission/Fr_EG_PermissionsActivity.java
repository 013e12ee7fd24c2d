/*
 * Runs one permission request on behalf of a caller and reports the outcome as an activity result.
 * The static startActivityForResult packs the permission names into an extra. onCreate then either
 * finishes at once or asks the system, and onRequestPermissionsResult turns the answer into the
 * result code.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks for the permissions it is started with and finishes with RESULT_OK when all are granted,
 * RESULT_CANCELED otherwise.
 */
public class Fr_EG_PermissionsActivity extends AppCompatActivity {
    /**
     * Fixed code for the single system request this activity makes. It is separate from the
     * caller's requestCode.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.store.businessboomers.store_app_interface.permission.extra_permission";

    /**
     * requestCode belongs to the caller and comes back with the result. The permission names
     * travel as a string array extra.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, Fr_EG_PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // When nothing is missing, no dialog appears and the caller gets RESULT_OK right away.
        if (new Fr_EG_PermissionsChecker(this).lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array counts as a refusal, and one denied permission fails the whole set,
        // so granted plus denied gives RESULT_CANCELED.
        boolean granted = requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                granted = false;
            }
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
