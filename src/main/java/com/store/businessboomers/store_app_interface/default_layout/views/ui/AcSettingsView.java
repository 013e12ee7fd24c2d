package com.store.businessboomers.store_app_interface.default_layout.views.ui;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.template_one.ui.One_AcSettingsView;

/**
 * The default template's settings: template_one's screen and layout (the default template has no
 * settings layout of its own), restarting MainActivityView.
 */
public class AcSettingsView extends One_AcSettingsView {
    public AcSettingsView() {
        // Set in the constructor so both are in place before the base screen is created.
        mainActivity = MainActivityView.class;
        spinnerRow = R.layout.spinner_item;
    }
}
