/*
 * Sets no layout of its own. startActivityForResult packs the permission names into the intent,
 * and onCreate asks for them once. The result callback folds all grant codes into one flag, stores
 * it in preferences and returns it as the activity result before closing.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

/**
 * Asks for the given permissions and closes; when all are granted it sets the
 * "correct_permissions" preference, which the invoice screen reads on resume.
 */
public class PermissionsActivity extends AppCompatActivity {
    private static final String EXTRA_PERMISSIONS = "permissions";

    /**
     * The varargs arrive as a String array, which is stored as an array extra and read back in
     * onCreate.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After a configuration change the pending request still delivers
        // its result, so asking again would show the system dialog a second time.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from an interrupted request, starts the flag at false, and any
        // single denial clears it. For example, [GRANTED, DENIED] gives false and [GRANTED,
        // GRANTED] gives true.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The preference is written before finish, so the flag is already stored when the calling
        // screen resumes.
        new PreferenceHelper(this).addData("correct_permissions", granted);
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
