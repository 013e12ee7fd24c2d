package com.store.businessboomers.store_app_interface.from_egypt.ui;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.template_one.ui.One_AcSettingsView;

/** The from_egypt template's settings: template_one's screen on its own layouts, restarting Fr_EG_MainActivityView. */
public class Fr_EG_AcSettingsView extends One_AcSettingsView {
    /**
     * Set in the constructor, so the values are in place before any lifecycle method of
     * One_AcSettingsView runs.
     */
    public Fr_EG_AcSettingsView() {
        mainActivity = Fr_EG_MainActivityView.class;
        settingsLayout = R.layout.fr_eg_activity_ac_settings_view;
        spinnerRow = R.layout.fr_eg_spinner_item;
    }
}
