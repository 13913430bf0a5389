package com.albevio.inventorymanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.activity.ScannerActivity;
import com.albevio.inventorymanagement.activity.SplashActivity;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * What the product and stock job tests share: a signed-in owner with products on the server, the
 * screen's texts, screens started for a result, a media store.
 */
public final class StockKit {
    private static final AtomicInteger seq = new AtomicInteger();

    private StockKit() {}

    /** Online, a fresh owner of an unpaid business, and the statics Splash leaves behind. */
    public static BussinessData owner(String tag) {
        Host.server();
        Host.online();
        SplashActivity.dashboardData = new GetDashboardData();
        SplashActivity.transactionSize = 0;
        return Host.signedInOwner(email(tag), "Shop " + tag);
    }

    public static String email(String tag) {
        return tag + seq.incrementAndGet() + "." + System.nanoTime() + "@stock.example";
    }

    public static String me() {
        return Mypref.Companion.getLoginData().getUserEmail();
    }

    /** Stores the session's business with other rights or paid (only tests set a business paid). */
    public static void business(String access, String paid) {
        BussinessData b = Mypref.Companion.getBussinessData();
        b.setAccessProducts(access);
        b.setAccessTransactions(access);
        b.setIsPurchaseActive(paid);
        Mypref.Companion.setBussinessData(b);
    }

    /** Adds a product on the server (as another device would) and returns its server id. */
    public static String product(String code, String name, String buy, String limit, String expiry) {
        Map<String, Object> m = req();
        m.put("product_id", code);
        m.put("product_name", name);
        m.put("buy_rate", buy);
        m.put("sale_rate", "2" + buy);
        m.put("product_desc", "about " + name);
        m.put("product_expiry_date", expiry);
        m.put("is_low_warning", limit == null ? "0" : "1");
        m.put("low_stock_limit", limit == null ? "0" : limit);
        return Host.call("insert_product", m).getAsJsonObject("data").get("id").getAsString();
    }

    /** Records a stock movement on the server: type "1" IN, "2" OUT. */
    public static void stock(String productRef, String type, String qty) {
        Map<String, Object> m = req();
        m.put("product_id", productRef);
        m.put("type", type);
        m.put("quantity", qty);
        Host.call("insert_transaction", m);
    }

    /** The server's products of the session's business, by code. */
    public static Map<String, JsonObject> serverProducts() {
        Map<String, JsonObject> out = new HashMap<>();
        Host.call("get_all_products", req()).getAsJsonArray("data")
                .forEach(e -> out.put(e.getAsJsonObject().get("product_id").getAsString(), e.getAsJsonObject()));
        return out;
    }

    private static Map<String, Object> req() {
        Map<String, Object> m = new HashMap<>();
        m.put("user_email", me());
        m.put("business_id", Mypref.Companion.getBussinessData().getBusinessId());
        m.put("token", "t");
        return m;
    }

    /** Every text shown under a view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The texts of the screen, snackbars included. */
    public static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the activity or of the latest dialog, then lets the main thread run. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        Host.waitFor(() -> true);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static View in(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static View in(Dialog d) {
        return d.getWindow().getDecorView();
    }

    private static final Map<Activity, ShadowActivity.IntentForResult> started = new WeakHashMap<>();
    private static int requestCode;

    /** Builds the screen the caller started for a result, from its intent as a device passes it. */
    public static <T extends Activity> T follow(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        T callee = Robolectric.buildActivity(type, parcelled(next.intent)).setup().get();
        started.put(callee, next);
        requestCode = next.requestCode;
        return callee;
    }

    public static int requestCode() {
        return requestCode;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void deliver(Activity caller, Activity callee) {
        Host.waitFor(callee::isFinishing);
        Intent result = shadowOf(callee).getResultIntent();
        shadowOf(caller).receiveResult(started.remove(callee).intent, shadowOf(callee).getResultCode(),
                result == null ? null : parcelled(result));
        Host.waitFor(() -> true);
    }

    public static Intent parcelled(Intent i) {
        Parcel p = Parcel.obtain();
        try {
            i.writeToParcel(p, 0);
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            copy.setExtrasClassLoader(StockKit.class.getClassLoader());
            return copy;
        } finally {
            p.recycle();
        }
    }

    /** The camera reads a code: the scanner's decoder hands it to the scanner's callback. */
    public static void scan(ScannerActivity s, String code) {
        BarcodeView view = ((DecoratedBarcodeView) s.findViewById(R.id.barcodeScanner)).getBarcodeView();
        ((Handler) field(view, "resultHandler")).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        Host.waitFor(s::isFinishing);
    }

    public static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** Waits for the list to hold n rows, then returns the texts of row i (scrolled into view). */
    public static List<String> row(RecyclerView rv, int n, int i) {
        Host.waitFor(() -> rv.getAdapter().getItemCount() == n);
        return texts(holder(rv, i).itemView);
    }

    public static void tapRow(RecyclerView rv, int i, int clickId) {
        holder(rv, i).itemView.findViewById(clickId).performClick();
        Host.waitFor(() -> true);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null && !rv.isLayoutRequested());
        return rv.findViewHolderForAdapterPosition(i);
    }

    /**
     * Catches the object (a report) whose work an Observable.fromCallable starts from now on: the
     * off-screen WebView it prints is reachable only through it.
     */
    public static <T> AtomicReference<T> catchCallableOwner(Class<T> type) {
        AtomicReference<T> ref = new AtomicReference<>();
        RxJavaPlugins.setOnObservableAssembly(o -> {
            if (o instanceof ObservableFromCallable) {
                Object callable = field(o, "callable");
                for (Field f : callable.getClass().getDeclaredFields()) {
                    f.setAccessible(true);
                    if (type.isInstance(f.get(callable))) ref.set(type.cast(f.get(callable)));
                }
            }
            return o;
        });
        return ref;
    }

    public static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static StockTests.MediaStoreFiles media;

    /** Installs the media store (reports are MediaStore records from Android Q on). */
    public static void mediaStore() {
        media = StockTests.MediaStoreFiles.install();
    }

    /** The file behind the media record of that display name, or null. */
    public static File mediaFile(String displayName) {
        Uri record = media.find(displayName);
        return record == null ? null : media.file(record);
    }
}
