package com.albevio.inventorymanagement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The device and the server the app's tests run against. */
public final class Host {
    private static BackendServer server;

    static {
        // Retrofit and OkHttp tell a device from a plain JVM by the VM's name; the app's callbacks
        // must come on the main thread, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Host() {}

    /** The server stand-in on the loopback port native-lib's base URL setting names (one per test JVM). */
    public static synchronized BackendServer server() {
        if (server == null) {
            String url = System.getenv("INVENTORY_BASE_URL");
            server = BackendServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        }
        return server;
    }

    /** The device has a Wi-Fi connection (the host's default network has no transport). */
    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    public static void offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main thread (and its timers) until the condition holds, or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
