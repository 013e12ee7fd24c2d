/*
 * Each listener list exists only if its kind was enabled on the Builder, and registering without
 * it throws. Repeated binds reuse one platform callback until unbind drops it. Callbacks loop over
 * a copy of the list. A lost network reports a disconnect only when MerlinsBeard sees no active
 * connection. A Bindable registered while bound gets the status at once.
 */
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.novoda.merlin.Merlin (merlin, not served): while bound, a network callback on the
 * platform's ConnectivityManager tells the registered Connectables and Disconnectables (on the main
 * thread) when the network comes and goes; bind tells the Bindables the current status.
 */
public class Merlin {
    private final Context context;
    private final MerlinsBeard merlinsBeard;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Connectable> connectables;
    private final List<Disconnectable> disconnectables;
    private final List<Bindable> bindables;
    private ConnectivityManager.NetworkCallback networkCallback;

    private Merlin(Context context, Builder builder) {
        this.context = context.getApplicationContext();
        merlinsBeard = new MerlinsBeard.Builder().build(context);
        connectables = builder.connectables ? new ArrayList<>() : null;
        disconnectables = builder.disconnectables ? new ArrayList<>() : null;
        bindables = builder.bindables ? new ArrayList<>() : null;
    }

    public void bind() {
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    handler.post(() -> {
                        if (connectables != null) for (Connectable c : new ArrayList<>(connectables)) c.onConnect();
                    });
                }

                @Override
                public void onLost(Network network) {
                    handler.post(() -> {
                        if (disconnectables != null && !merlinsBeard.isConnected())
                            for (Disconnectable d : new ArrayList<>(disconnectables)) d.onDisconnect();
                    });
                }
            };
            connectivityManager().registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
        if (bindables != null) {
            NetworkStatus networkStatus = new NetworkStatus(merlinsBeard.isConnected());
            for (Bindable b : new ArrayList<>(bindables)) b.onBind(networkStatus);
        }
    }

    public void unbind() {
        if (networkCallback != null) {
            connectivityManager().unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    public void registerConnectable(Connectable connectable) {
        if (connectables == null) throw new IllegalStateException("You must call withConnectableCallbacks() on the Merlin Builder");
        connectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        if (disconnectables == null) throw new IllegalStateException("You must call withDisconnectableCallbacks() on the Merlin Builder");
        disconnectables.add(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        if (bindables == null) throw new IllegalStateException("You must call withBindableCallbacks() on the Merlin Builder");
        bindables.add(bindable);
        if (networkCallback != null) bindable.onBind(new NetworkStatus(merlinsBeard.isConnected()));
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static class Builder {
        private boolean connectables;
        private boolean disconnectables;
        private boolean bindables;

        public Builder withConnectableCallbacks() {
            connectables = true;
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            disconnectables = true;
            return this;
        }

        public Builder withBindableCallbacks() {
            bindables = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, this);
        }
    }
}
