/*
 * Turns two platform signals into app-level foreground and background events. The first activity
 * resume after startup, or after the UI was hidden, raises onAppForeground. The UI-hidden
 * trim-memory level raises onAppBackground. The inForeground flag makes each event fire once per
 * change, so moving between activities, which resumes each new one, does not repeat
 * onAppForeground. The other callbacks are required by the two interfaces and do nothing.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Tells when the app comes to the foreground (an activity resumes while the app was in the
 * background or just started) and when it goes to the background (its UI is hidden).
 */
public class AppLifeCycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public interface AppLifeCycleCallback {
        void onAppBackground();

        void onAppForeground();
    }

    private final AppLifeCycleCallback callback;
    /**
     * It starts false, so the very first resume counts as coming to the foreground.
     */
    private boolean inForeground;

    public AppLifeCycleHandler(AppLifeCycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (!inForeground) {
            inForeground = true;
            callback.onAppForeground();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN comes when all of the app's UI has gone out of view. Every other
        // trim level is ignored.
        if (level == TRIM_MEMORY_UI_HIDDEN && inForeground) {
            inForeground = false;
            callback.onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
