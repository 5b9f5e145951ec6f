package com.norvedor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.product.api.ApiClient;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.RestServer;

/** The REST server of stubs/, started once per Robolectric sandbox, with ApiClient pointed at it. */
public final class TestServer {
    private static RestServer server;

    public static synchronized RestServer start() throws IOException {
        if (server == null) {
            server = new RestServer(0);
            System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for 10 s at the most. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
