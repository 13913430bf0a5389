package com.albevio.inventorymanagement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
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

    /**
     * The device has a Wi-Fi connection (the host's default network has no transport). Also starts
     * the test as a fresh process would: Material's snackbar queue, a process-wide singleton, would
     * otherwise still hold a snackbar of an earlier test, whose timeout died with that test's looper.
     */
    public static void online() {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"),
                    "snackbarManager", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's network carries nothing. */
    public static void offline() {
        network(-1);
    }

    private static void network(int transport) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (transport >= 0) shadowOf(capabilities).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Runs the main thread (and its timers) until the condition holds, or fails after about 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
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

    /** Posts a JSON body to the server stand-in, as the app does, and returns its answer. */
    public static JsonObject call(String path, Map<String, ?> body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A user signed in with a business of their own, stored on the device as the app stores a
     * session; returns the business as the server gave it.
     */
    public static BussinessData signedInOwner(String email, String businessName) {
        JsonObject user = call("google_login", Map.of("user_email", email, "user_name", "Owner " + email,
                "login_from", "Google", "token", "t"));
        JsonObject business = call("insert_business", Map.of("user_email", email, "business_name", businessName,
                "currency", "USD", "dateFormat", "dd/MM/yyyy", "token", "t"));
        Gson gson = new Gson();
        BussinessData data = gson.fromJson(business.get("data"), BussinessData.class);
        Mypref.Companion.setIsTermsAccept(true);
        Mypref.Companion.setData("Token", "t");
        Mypref.Companion.setLoginData(gson.fromJson(user.get("data"), LoginDataResponse.class));
        Mypref.Companion.setBussinessData(data);
        Mypref.Companion.setActiveBusinessId(data.getBusinessId());
        return data;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
