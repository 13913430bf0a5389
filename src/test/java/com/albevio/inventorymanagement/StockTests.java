package com.albevio.inventorymanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.adapter.PaginationAdapter;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

/** Stock, sessions, screens and saved files for the transaction list, filter and reports tests. */
public final class StockTests {
    public static final long DAY = 24 * 3600 * 1000L;

    private StockTests() {}

    /** A product of the business, added by its owner; returns the server's id. */
    public static String product(BussinessData b, String code, String name) {
        JsonObject r = Host.call("insert_product", Map.of("user_email", b.getUserEmail(), "business_id",
                b.getBusinessId(), "product_id", code, "product_name", name, "buy_rate", "2", "token", "t"));
        return r.getAsJsonObject("data").get("id").getAsString();
    }

    /** A stock movement (type "1" IN, "2" OUT) recorded by the owner; returns its trans_id. */
    public static String txn(BussinessData b, String code, String type, int qty, String remark, long date) {
        JsonObject r = Host.call("insert_transaction", Map.of("user_email", b.getUserEmail(), "business_id",
                b.getBusinessId(), "product_id", code, "type", type, "quantity", String.valueOf(qty),
                "remaks", remark, "trans_date", String.valueOf(date), "token", "t"));
        return r.getAsJsonObject("data").get("trans_id").getAsString();
    }

    /** The business's transactions on the server, newest first (first page). */
    public static String serverTxns(BussinessData b) {
        return Host.call("get_all_transactions", Map.of("page", 0, "user_email", b.getUserEmail(),
                "business_id", b.getBusinessId(), "search", "")).get("data").toString();
    }

    /** The session of a user who joined the business by its code (rights "View", as the server gives). */
    public static BussinessData signedInCollaborator(BussinessData owned, String email) {
        Gson gson = new Gson();
        JsonObject user = Host.call("google_login", Map.of("user_email", email, "user_name", "Clerk",
                "login_from", "Google", "token", "t"));
        Host.call("join_business", Map.of("user_email", email, "user_name", "Clerk",
                "collaboration_code", owned.getCollaborationCode(), "token", "t"));
        BussinessData joined = gson.fromJson(Host.call("get_selected_businessData", Map.of("user_email", email,
                "business_id", owned.getBusinessId())).get("data"), BussinessData.class);
        Mypref.Companion.setLoginData(gson.fromJson(user.get("data"), LoginDataResponse.class));
        Mypref.Companion.setBussinessData(joined);
        return joined;
    }

    /** Marks the stored business paid, as a completed purchase would (test code only). */
    public static void paid() {
        BussinessData b = Mypref.Companion.getBussinessData();
        b.setIsPurchaseActive("1");
        Mypref.Companion.setBussinessData(b);
    }

    /** Waits until no request of the app is on its way and its answers have been handled. */
    public static void settle() {
        OkHttpClient http = ReflectionHelpers.getField(RetrofitClient.getInstance(), "okHttpClient");
        Host.waitFor(() -> http.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Every shown text under the view, one per line. */
    public static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    public static String screen(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The transactions a paged list holds. */
    public static List<GetAllTransactionData> rows(Activity a) {
        return ((PaginationAdapter) list(a).getAdapter()).GetTransactionList();
    }

    /** Clicks the "Report Generated" snackbar's VIEW and returns the intent offered to the chooser. */
    public static Intent viewReport(Activity a) {
        click(withText(a.getWindow().getDecorView(), "VIEW"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String dialogText() {
        return text(dialog().getWindow().getDecorView());
    }

    /** Clicks the view with this id in the row at this position, scrolling it into view first. */
    public static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The device's MediaStore files collection, which the host (Robolectric) lacks: rows in memory
     * (no SQLite: the host's native SQLite is not on every machine), contents in files. It answers
     * the app's selections: a RELATIVE_PATH "like" pattern, a display name, ignoring case, and
     * DATE_TAKEN order. Reports go there from Android Q on.
     */
    public static class MediaStoreFiles extends ContentProvider {
        private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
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
                    values[i] = projection[i].equals("_id") ? (Object) id : projection[i].equals("_size")
                            ? (Object) new File(dir, String.valueOf(id)).length() : rows.get(id).get(projection[i]);
                }
                c.addRow(values);
            }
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
