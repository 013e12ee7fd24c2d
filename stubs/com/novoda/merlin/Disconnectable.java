package com.novoda.merlin;

/**
 * Stand-in for com.novoda.merlin.Disconnectable (merlin, not served): told when the network is lost.
 */
public interface Disconnectable {
    void onDisconnect();
}
