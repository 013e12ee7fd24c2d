package com.novoda.merlin;

/**
 * Stand-in for com.novoda.merlin.Connectable (merlin, not served): told when the network comes back.
 */
public interface Connectable {
    void onConnect();
}
