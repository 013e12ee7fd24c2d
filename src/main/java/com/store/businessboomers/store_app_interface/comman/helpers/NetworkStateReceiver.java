/*
 * On each connectivity broadcast it recomputes the state from the active network and pushes it to
 * every registered listener. It keeps the last state, so a listener added later hears the current
 * state at once. Listeners are held in a HashSet, so adding the same one twice registers it only
 * once.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Receives CONNECTIVITY_ACTION and tells its listeners when the network comes or goes.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private final Set<NetworkStateReceiverListener> listeners = new HashSet<>();
    /**
     * A boxed Boolean: null means no broadcast has arrived yet, and notifyState stays silent until
     * one does.
     */
    private Boolean connected;

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing manager or no active network is reported as unavailable, not skipped.
        connected = info != null && info.isConnected();
        for (NetworkStateReceiverListener listener : listeners) {
            notifyState(listener);
        }
    }

    private void notifyState(NetworkStateReceiverListener listener) {
        if (connected == null) {
            return;
        }
        if (connected) {
            listener.networkAvailable();
        } else {
            listener.networkUnavailable();
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
        // Replays the last known state to the new listener straight away. Before the first
        // broadcast this does nothing.
        notifyState(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(listener);
    }
}
