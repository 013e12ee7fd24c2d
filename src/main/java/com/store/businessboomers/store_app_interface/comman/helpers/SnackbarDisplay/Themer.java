/*
 * Contract for applying colours and sizes from Resources to a Snackbar; each implementation gives
 * one look.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.SnackbarDisplay;

import android.content.res.Resources;

import com.google.android.material.snackbar.Snackbar;

/**
 * Definition of theme classes.
 */
interface Themer {
    void applyTheme(Resources resources, Snackbar snackbar);
}
