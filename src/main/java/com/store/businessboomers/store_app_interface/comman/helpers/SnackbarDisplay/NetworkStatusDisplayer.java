package com.store.businessboomers.store_app_interface.comman.helpers.SnackbarDisplay;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.novoda.merlin.MerlinsBeard;

/**
 * Shows the network state in a snackbar, themed by NegativeThemer.
 */
public class NetworkStatusDisplayer {
    private final Resources resources;
    private final MerlinsBeard merlinsBeard;

    public NetworkStatusDisplayer(Resources resources, MerlinsBeard merlinsBeard) {
        this.resources = resources;
        this.merlinsBeard = merlinsBeard;
    }

    /**
     * Shows the message over the given view while the device is offline.
     */
    public void displayNegativeMessage(int messageResource, View attachTo) {
        // Nothing shows while connected, so callers may call this after any failure.
        if (merlinsBeard.isConnected()) {
            return;
        }
        Snackbar snackbar = Snackbar.make(attachTo, messageResource, Snackbar.LENGTH_LONG);
        // The theme is applied before show so the snackbar first appears already styled.
        new NegativeThemer().applyTheme(resources, snackbar);
        snackbar.show();
    }
}
