/*
 * Base activity that gives subclasses a PreferenceHelper in the package-private helper field,
 * created in onCreate before the superclass setup runs.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.theme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;

public class Dynamic_Theme extends AppCompatActivity {
    PreferenceHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        helper = new PreferenceHelper(this);
        super.onCreate(savedInstanceState);
    }
}
