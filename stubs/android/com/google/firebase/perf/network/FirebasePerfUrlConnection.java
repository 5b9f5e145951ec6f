/*
 * Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection, which no registry
 * here serves. It opens the URL's stream as the real one does, without timing the request.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
