package com.novoda.merlin;

/**
 * Stand-in for com.novoda.merlin.Bindable (merlin, not served): told the network status when Merlin
 * is bound.
 */
public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
