package com.novoda.merlin;

/**
 * Stand-in for com.novoda.merlin.NetworkStatus (merlin, not served): whether a network is available.
 */
public class NetworkStatus {
    private final boolean available;

    NetworkStatus(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
