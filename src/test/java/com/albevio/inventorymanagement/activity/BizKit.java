package com.albevio.inventorymanagement.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Steps shared by the business and collaborator job tests: sessions, server calls, taps and what the screen shows. */
final class BizKit {
    static final Gson GSON = new Gson();
    private static int count;

    private BizKit() {}

    static String email(String who) {
        return (who + System.nanoTime() + "x" + (++count) + "@j9.test").toLowerCase(java.util.Locale.ROOT);
    }

    /** Posts to the server stand-in; kv = name, value, name, value... */
    static JsonObject call(String path, String... kv) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
        return Host.call(path, body);
    }

    /** The device's session is this user's, stored as LoginActivity stores it (no active business id). */
    static LoginDataResponse signIn(String email) {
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

    static BussinessData business(String email, String id) {
        return GSON.fromJson(call("get_selected_businessData", "user_email", email, "business_id", id).get("data"), BussinessData.class);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) throw new AssertionError("no screen started");
        return i;
    }

    static String screen(Intent i) {
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static Toolbar toolbar(Activity a) {
        return a.findViewById(R.id.toolbar);
    }

    /** Taps a toolbar action as a user does. */
    static void menu(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        if (!toolbar(a).getMenu().findItem(id).isVisible()) throw new AssertionError("menu item hidden");
        toolbar(a).getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    static boolean menuShown(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        return toolbar(a).getMenu().findItem(id).isVisible();
    }

    /** Text of the newest snackbar shown on the screen, or null. */
    static String snack(Activity a) {
        ShadowLooper.idleMainLooper();
        List<TextView> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), R.id.tvsnack, found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View v, int id, List<TextView> out) {
        if (v.getId() == id && v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The view on screen (dialogs and action bars included) showing exactly this text, or null. */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The texts of every row on screen of the list, one string per row. */
    static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** A finger tap (or a press held past the long-press time) on a row of the list, scrolled into view. */
    static void touchRow(RecyclerView list, int position, boolean longPress) {
        list.scrollToPosition(position);
        rows(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(longPress ? 1000 : 50, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the newest list dialog. */
    static void chooseInDialog(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        ShadowLooper.idleMainLooper();
    }

    static <T extends View> T inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
