package com.norvedor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.product.api.ApiClient;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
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

    /** Stops the server while the action runs, then starts it again at the same address. */
    public static synchronized void outage(Runnable action) throws IOException {
        int port = port();
        server.stop();
        try {
            action.run();
        } finally {
            server = new RestServer(port);
        }
    }

    /** Answers every call with HTTP 500 while the action runs, then serves again at the same address. */
    public static synchronized void refusing(Runnable action) throws IOException {
        int port = port();
        outage(() -> {
            HttpServer refusing;
            try {
                refusing = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            refusing.createContext("/", exchange -> {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            refusing.start();
            try {
                action.run();
            } finally {
                refusing.stop(0);
            }
        });
    }

    private static int port() {
        return Integer.parseInt(server.baseUrl().replaceAll("\\D+", ""));
    }

    /** Measures and lays out a view at 320 x height pixels, as a window would. */
    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, height);
    }

    /** Runs the main looper until the condition holds, for 10 s at the most. */
    public static void await(BooleanSupplier condition) {
        run(400, condition);
    }

    /** Runs the main looper for half a second, for answers that should not come. */
    public static void settle() {
        run(20, () -> false);
    }

    private static void run(int steps, BooleanSupplier condition) {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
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
