package com.lannotix.sdk.android.dependancies.connection;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Stand-in for the LannoTix SDK's ConnectionAdapter (billing SDK, not to be had): the gateway
 * can't be reached, so every connection fails with an IOException, which callers turn into their
 * failure answer.
 */
public class ConnectionAdapter {
    public HttpsURLConnection setupConnection(String environment, String path) throws IOException {
        throw new IOException("The payment gateway can't be reached");
    }

    public String exchangeData(HttpsURLConnection connection, String data) throws IOException {
        throw new IOException("The payment gateway can't be reached");
    }
}
