package com.albevio.inventorymanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.activity.ScannerActivity;
import com.albevio.inventorymanagement.activity.SplashActivity;
import com.albevio.inventorymanagement.activity.TransactionActivity;
import com.albevio.inventorymanagement.adapter.PaginationAdapter;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;

/**
 * The device and the server the app's tests run against: the network, sessions and shop data on the
 * server stand-in, what a user clicks, types and reads on the app's screens, and the media store.
 */
public final class Host {
    public static final long DAY = 24 * 3600 * 1000L;
    public static final Gson GSON = new Gson();
    private static final AtomicInteger seq = new AtomicInteger();
    private static BackendServer server;

    static {
        // Retrofit and OkHttp tell a device from a plain JVM by the VM's name; the app's callbacks
        // must come on the main thread, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    private Host() {}

    // ---------------------------------------------------------------- the device and the server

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

    /**
     * Until closed, the server answers this path with the HTTP status and the JSON body (none when
     * null), or with status 0 drops the connection unanswered (a network error).
     */
    public static AutoCloseable answering(String path, int status, String body) {
        HttpServer http = (HttpServer) field(server(), "http");
        HttpContext context = http.createContext("/api/" + path, ex -> {
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            if (status > 0) ex.sendResponseHeaders(status, body == null ? -1 : bytes.length);
            if (body != null) ex.getResponseBody().write(bytes);
            ex.close();
        });
        return () -> http.removeContext(context);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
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

    /** Waits until no request of the app is on its way and its answers have been handled. */
    public static void settle() {
        OkHttpClient http = ReflectionHelpers.getField(RetrofitClient.getInstance(), "okHttpClient");
        waitFor(() -> http.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Posts a JSON body (nameValue = name, value, name, value...) to the server stand-in, as the app does. */
    public static JsonObject call(String path, Object... nameValue) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < nameValue.length; i += 2) body.put((String) nameValue[i], nameValue[i + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts as the signed-in user (another device of theirs), in the business the device uses. */
    public static JsonObject callInBusiness(String path, Object... nameValue) {
        Object[] all = new Object[nameValue.length + 6];
        System.arraycopy(new Object[]{"user_email", Mypref.Companion.getLoginData().getUserEmail(),
                "business_id", Mypref.Companion.getBussinessData().getBusinessId(), "token", "t"}, 0, all, 0, 6);
        System.arraycopy(nameValue, 0, all, 6, nameValue.length);
        return call(path, all);
    }

    // ---------------------------------------------------------------- sessions and shop data

    public static String email(String tag) {
        return (tag + seq.incrementAndGet() + "." + System.nanoTime() + "@example.com").toLowerCase(Locale.ROOT);
    }

    /**
     * A user signed in with a business of their own, stored on the device as the app stores a
     * session; returns the business as the server gave it.
     */
    public static BussinessData signedInOwner(String email, String businessName) {
        JsonObject user = call("google_login", "user_email", email, "user_name", "Owner " + email,
                "login_from", "Google", "token", "t");
        JsonObject business = call("insert_business", "user_email", email, "business_name", businessName,
                "currency", "USD", "dateFormat", "dd/MM/yyyy", "token", "t");
        BussinessData data = GSON.fromJson(business.get("data"), BussinessData.class);
        Mypref.Companion.setIsTermsAccept(true);
        Mypref.Companion.setData("Token", "t");
        Mypref.Companion.setLoginData(GSON.fromJson(user.get("data"), LoginDataResponse.class));
        Mypref.Companion.setBussinessData(data);
        Mypref.Companion.setActiveBusinessId(data.getBusinessId());
        return data;
    }

    /** Online, a fresh owner of an unpaid business, and the statics Splash leaves behind. */
    public static BussinessData owner(String tag) {
        server();
        online();
        SplashActivity.dashboardData = new GetDashboardData();
        SplashActivity.transactionSize = 0;
        return signedInOwner(email(tag), "Shop " + tag);
    }

    /** The device's session is this user's, stored as LoginActivity stores it (no active business id). */
    public static LoginDataResponse signIn(String email) {
        JsonObject r = call("google_login", "user_email", email, "user_name", "Name " + email, "login_from", "Google", "token", "t");
        Mypref.Companion.clearPreference("Buissness");
        Mypref.Companion.clearPreference(Mypref.ACTIVE_BUSINESS_ID);
        Mypref.Companion.setIsTermsAccept(true);
        Mypref.Companion.setData("Token", "t");
        LoginDataResponse login = GSON.fromJson(r.get("data"), LoginDataResponse.class);
        Mypref.Companion.setLoginData(login);
        if (r.has("businessData")) Mypref.Companion.setBussinessData(GSON.fromJson(r.get("businessData"), BussinessData.class));
        return login;
    }

    /**
     * A member of the owner's business, signed in on the device with the rights the owner gave:
     * products, transactions, active "1"/"0"; premium fields (is_purchase_active, subscriptionId,
     * last_activation_time) are written into the stored business when given.
     */
    public static BussinessData member(BussinessData b, String email, String products, String transactions, String active,
                                       String... premium) {
        JsonObject user = call("google_login", "user_email", email, "user_name", "Member", "token", "t");
        call("join_business", "user_email", email, "user_name", "Member", "collaboration_code", b.getCollaborationCode(), "token", "t");
        call("update_collaborator", "business_id", b.getBusinessId(), "user_email", email, "role_name", "Staff",
                "access_products", products, "access_transactions", transactions, "access_collaborators", "View",
                "is_active", active, "login_user_email", b.getUserEmail(), "token", "t");
        JsonObject mine = call("get_selected_businessData", "user_email", email, "business_id", b.getBusinessId())
                .getAsJsonObject("data");
        for (int i = 0; i + 1 < premium.length; i += 2) mine.addProperty(premium[i], premium[i + 1]);
        BussinessData data = GSON.fromJson(mine, BussinessData.class);
        Mypref.Companion.setLoginData(GSON.fromJson(user.get("data"), LoginDataResponse.class));
        Mypref.Companion.setBussinessData(data);
        return data;
    }

    /** Stores the session's business with other rights or paid (only tests set a business paid). */
    public static void business(String access, String paid) {
        BussinessData b = Mypref.Companion.getBussinessData();
        b.setAccessProducts(access);
        b.setAccessTransactions(access);
        b.setIsPurchaseActive(paid);
        Mypref.Companion.setBussinessData(b);
    }

    /** The business as the server gives it to this user. */
    public static BussinessData serverBusiness(String email, String id) {
        return GSON.fromJson(call("get_selected_businessData", "user_email", email, "business_id", id).get("data"), BussinessData.class);
    }

    /** Adds a product to the business in use (as another device of the user would); limit null: no warning. */
    public static GetAllProductData product(String code, String name, String buy, String limit, String expiry) {
        return GSON.fromJson(callInBusiness("insert_product", "product_id", code, "product_name", name, "buy_rate", buy,
                "sale_rate", "2" + buy, "product_desc", "about " + name, "product_expiry_date", expiry,
                "is_low_warning", limit == null ? "0" : "1", "low_stock_limit", limit == null ? "0" : limit).get("data"),
                GetAllProductData.class);
    }

    /** Records a stock movement of the product (its code): type "1" IN, "2" OUT; returns its trans_id. */
    public static String stock(String product, String type, int qty, String remark, long when) {
        return callInBusiness("insert_transaction", "product_id", product, "type", type, "quantity", String.valueOf(qty),
                "remaks", remark, "trans_date", String.valueOf(when)).getAsJsonObject("data").get("trans_id").getAsString();
    }

    /** The server's products of the business in use, by code. */
    public static Map<String, JsonObject> serverProducts() {
        Map<String, JsonObject> out = new HashMap<>();
        callInBusiness("get_all_products").getAsJsonArray("data")
                .forEach(e -> out.put(e.getAsJsonObject().get("product_id").getAsString(), e.getAsJsonObject()));
        return out;
    }

    /** The server's transactions of the business in use, newest first (first page). */
    public static JsonArray serverTransactions() {
        return callInBusiness("get_all_transactions", "page", 0, "search", "").getAsJsonArray("data");
    }

    // ---------------------------------------------------------------- the app's screens

    /** The view tree of an activity or a dialog (or a view itself). */
    public static View in(Object shown) {
        if (shown instanceof Activity) return ((Activity) shown).getWindow().getDecorView();
        if (shown instanceof Dialog) return ((Dialog) shown).getWindow().getDecorView();
        return (View) shown;
    }

    /** Taps the view with this id (on an activity, a dialog or under a view), then lets the main thread run. */
    public static void click(Object shown, int id) {
        in(shown).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this id on the screen; returns the screen the tap started (null: none). */
    public static Intent clickStarts(Activity a, int id) {
        click(a, id);
        return started(a);
    }

    public static void type(Object shown, int id, String text) {
        ((TextView) in(shown).findViewById(id)).setText(text);
    }

    public static String text(Object shown, int id) {
        return ((TextView) in(shown).findViewById(id)).getText().toString();
    }

    public static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The views under a view, itself first, in layout order. */
    private static List<View> views(View v) {
        List<View> out = new ArrayList<>(List.of(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Every text shown (on an activity, a dialog or under a view), in layout order. */
    public static List<String> texts(Object shown) {
        List<String> out = new ArrayList<>();
        for (View v : views(in(shown))) if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The texts shown, snackbars included, one per line. */
    public static String screen(Object shown) {
        return String.join("\n", texts(shown));
    }

    /** The view (dialogs and action bars included) showing exactly this text, or null. */
    public static TextView findText(Object shown, String text) {
        for (View v : views(in(shown))) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        return null;
    }

    /** The text of the app's newest snackbar (MyProgressDialog.showSnackbar) on the screen, or null. */
    public static String snackbar(Activity a) {
        ShadowLooper.idleMainLooper();
        String last = null;
        for (View v : views(in(a))) if (v.getId() == R.id.tvsnack) last = ((TextView) v).getText().toString();
        return last;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an item of the newest list dialog. */
    public static void chooseInDialog(int which) {
        ListView list = ((AlertDialog) dialog()).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        ShadowLooper.idleMainLooper();
    }

    private static Toolbar toolbar(Activity a) {
        return a.findViewById(R.id.toolbar);
    }

    /** Taps a toolbar action as a user does. */
    public static void menu(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        if (!toolbar(a).getMenu().findItem(id).isVisible()) throw new AssertionError("menu item hidden");
        toolbar(a).getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    public static boolean menuShown(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        return toolbar(a).getMenu().findItem(id).isVisible();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen started last (consumed), or null. */
    public static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static void assertOpens(Intent started, Class<?> screen) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static final Map<Activity, ShadowActivity.IntentForResult> startedForResult = new WeakHashMap<>();
    private static int requestCode;

    /** Builds the screen the caller started for a result, from its intent as a device passes it. */
    public static <T extends Activity> T follow(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        T callee = start(type, parcelled(next.intent));
        startedForResult.put(callee, next);
        requestCode = next.requestCode;
        return callee;
    }

    public static int requestCode() {
        return requestCode;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void deliver(Activity caller, Activity callee) {
        waitFor(callee::isFinishing);
        Intent result = shadowOf(callee).getResultIntent();
        shadowOf(caller).receiveResult(startedForResult.remove(callee).intent, shadowOf(callee).getResultCode(),
                result == null ? null : parcelled(result));
        waitFor(() -> true);
    }

    public static Intent parcelled(Intent i) {
        Parcel p = Parcel.obtain();
        try {
            i.writeToParcel(p, 0);
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            copy.setExtrasClassLoader(Host.class.getClassLoader());
            return copy;
        } finally {
            p.recycle();
        }
    }

    /** The app's start: Splash loads the stored business and its totals and opens Home. */
    public static Intent startToHome() {
        SplashActivity.dashboardData = null;
        SplashActivity.transactionSize = 0;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(splash)) != null);
        return next[0];
    }

    /** TransactionActivity as started by the caller: picks the product, types the quantity, saves. */
    public static Intent recordStock(Intent started, GetAllProductData product, String qty) {
        TransactionActivity tx = start(TransactionActivity.class, started);
        click(tx, R.id.tvProductName);
        shadowOf(tx).receiveResult(started(tx), Activity.RESULT_OK, new Intent().putExtra("Product", product));
        type(tx, R.id.etQuantity, qty);
        click(tx, R.id.cardSave);
        waitFor(tx::isFinishing);
        return shadowOf(tx).getResultIntent();
    }

    /** The camera reads a code: the scanner's decoder hands it to the scanner's callback. */
    public static void scan(ScannerActivity s, String code) {
        BarcodeView view = ((DecoratedBarcodeView) s.findViewById(R.id.barcodeScanner)).getBarcodeView();
        ((Handler) field(view, "resultHandler")).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        waitFor(s::isFinishing);
    }

    /** Clicks the "Report Generated" snackbar's VIEW and returns the intent offered to the chooser. */
    public static Intent viewReport(Activity a) {
        findText(a, "VIEW").performClick();
        ShadowLooper.idleMainLooper();
        return started(a).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // ---------------------------------------------------------------- lists

    public static RecyclerView list(Object shown) {
        return in(shown).findViewById(R.id.recyclerView);
    }

    /** The transactions a paged list holds. */
    public static List<GetAllTransactionData> transactions(Activity a) {
        return ((PaginationAdapter) list(a).getAdapter()).GetTransactionList();
    }

    /** Row i of the list, scrolled into view. */
    public static View rowView(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null && !rv.isLayoutRequested());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the list to hold n rows, then returns the texts of row i (scrolled into view). */
    public static List<String> row(RecyclerView rv, int n, int i) {
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        return texts(rowView(rv, i));
    }

    public static void tapRow(RecyclerView rv, int i, int clickId) {
        click(rowView(rv, i), clickId);
    }

    /** A finger tap (or a press held past the long-press time) on a row of the list, scrolled into view. */
    public static void touchRow(RecyclerView list, int position, boolean longPress) {
        View row = rowView(list, position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(longPress ? 1000 : 50, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- reports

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

    /**
     * The device's MediaStore files collection, which the host (Robolectric) lacks: rows in memory
     * (no SQLite: the host's native SQLite is not on every machine), contents in files. It answers
     * the app's selections: a RELATIVE_PATH "like" pattern, a display name, ignoring case, and
     * DATE_TAKEN order. Reports go there from Android Q on.
     */
    public static class MediaStoreFiles extends ContentProvider {
        private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
        /** Every cursor a query has answered. */
        public final List<Cursor> cursors = new ArrayList<>();
        private long next = 1;
        private File dir;

        public static MediaStoreFiles install() {
            return Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            dir = new File(getContext().getCacheDir(), "media");
            dir.mkdirs();
            return true;
        }

        public File file(Uri uri) {
            return new File(dir, String.valueOf(ContentUris.parseId(uri)));
        }

        private List<Long> select(Uri uri, String[] args) {
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
                boolean byId = uri.getPathSegments().size() < 3 || ContentUris.parseId(uri) == row.getKey();
                boolean byPath = args == null || args.length == 0 || !args[0].contains("%")
                        || row.getValue().getAsString("relative_path").matches(args[0].replace("%", ".*"));
                String name = args == null || args.length == 0 ? null : args[args.length - 1];
                boolean byName = name == null || name.contains("%") || name.equalsIgnoreCase(row.getValue().getAsString("_display_name"));
                if (byId && byPath && byName) ids.add(row.getKey());
            }
            return ids;
        }

        /** Streams go straight to the file (the host can't close a provider's file descriptors on JDK 17). */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            if (!row.containsKey("datetaken")) row.put("datetaken", System.currentTimeMillis());
            row.put("date_added", row.getAsLong("datetaken") / 1000);
            String path = row.getAsString("relative_path");
            if (path != null && !path.endsWith("/")) row.put("relative_path", path + "/");
            rows.put(next, row);
            Uri saved = ContentUris.withAppendedId(uri, next++);
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(saved, () -> stream(() -> new FileOutputStream(file(saved))));
            resolver.registerInputStreamSupplier(saved, () -> stream(() -> new FileInputStream(file(saved))));
            return saved;
        }

        private static <T> T stream(Callable<T> open) {
            try {
                return open.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<Long> ids = select(uri, args);
            if (order != null && order.endsWith("DESC")) {
                ids.sort((a, b) -> Long.compare(rows.get(b).getAsLong("datetaken"), rows.get(a).getAsLong("datetaken")));
            }
            MatrixCursor c = new MatrixCursor(projection);
            for (long id : ids) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals("_id") ? id : projection[i].equals("_size")
                            ? new File(dir, String.valueOf(id)).length() : rows.get(id).get(projection[i]);
                }
                c.addRow(values);
            }
            cursors.add(c);
            return c;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            List<Long> ids = select(uri, args);
            for (long id : ids) {
                rows.remove(id);
                new File(dir, String.valueOf(id)).delete();
            }
            return ids.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            List<Long> ids = select(uri, args);
            for (long id : ids) rows.get(id).putAll(values);
            return ids.size();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /** The saved file with this name, or null. */
        public Uri find(String name) {
            for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
                if (name.equals(row.getValue().getAsString("_display_name"))) {
                    return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), row.getKey());
                }
            }
            return null;
        }

        /** A report saved in Documents/Inventory System at this time. */
        public Uri save(String name, String mime, byte[] content, long when) throws IOException {
            ContentValues v = new ContentValues();
            v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            v.put(MediaStore.MediaColumns.RELATIVE_PATH, "Documents/Inventory System");
            v.put(MediaStore.MediaColumns.DATE_TAKEN, when);
            Uri uri = insert(MediaStore.Files.getContentUri("external"), v);
            Files.write(file(uri).toPath(), content);
            return uri;
        }
    }
}
