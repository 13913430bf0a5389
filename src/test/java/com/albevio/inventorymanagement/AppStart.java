/*
 * Drives one app run inside Robolectric: it restores saved preferences, launches the launcher
 * activity, follows the screens the app opens and closes, applies the requested steps, prints the
 * final screen and saves the preferences. follow() moves between the current activity and a stack
 * beneath it. start() calls follow() after the launch and after each step, so every step acts on
 * the screen the app has reached.
 */
package com.albevio.inventorymanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.albevio.inventorymanagement.comman.Mypref;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the app in its host (Robolectric) from the manifest's launcher, as a device would, and
 * prints the screen it reached and what that screen shows (README: "Start the app"). The app's
 * stored preferences are kept in target/app-state.json between runs, like an installed app's data.
 * -Dapp.do="click:ID;type:ID=TEXT;..." acts on the screen reached (ID: a view's id name, text or hint),
 * then follows the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Read before launch and rewritten only at the end of a run that completes, so a run that
     * throws midway leaves the previous state in place.
     */
    private static final File STATE = new File("target/app-state.json");
    private Activity current;
    /**
     * Activities under current, with the most recent on top; follow() pushes onto it when a screen
     * starts another and pops when the top one finishes.
     */
    private final Deque<Activity> below = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Host.online();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Mypref.SHAREDPREF, Context.MODE_PRIVATE);
        if (STATE.exists()) {
            Map<String, Object> saved = new Gson().fromJson(new String(Files.readAllBytes(STATE.toPath()),
                    StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> e : saved.entrySet()) {
                // Gson reads every JSON number into an Object as a Double, so only booleans keep
                // their type: a number saved as 3 comes back as the string "3.0".
                if (e.getValue() instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) e.getValue());
                else editor.putString(e.getKey(), String.valueOf(e.getValue()));
            }
            // commit() writes synchronously, so the preferences are in place before the launcher
            // activity reads them.
            editor.commit();
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        current = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        follow();
        for (String step : System.getProperty("app.do", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // Both splits use a limit of 2, so in "type:etNote=a:b=c" the field is etNote and the
            // text is "a:b=c"; any kind other than click is treated as typing.
            String[] kv = step.split(":", 2);
            if (kv[0].equals("click")) {
                // If a key matches no view, find returns null, so the step throws and the run ends
                // before the state file is written.
                find(current.getWindow().getDecorView(), kv[1]).performClick();
            } else {
                String[] idText = kv[1].split("=", 2);
                ((EditText) find(current.getWindow().getDecorView(), idText[0])).setText(idText[1]);
            }
            follow();
        }
        System.out.println("\n== Screen: " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView(), "");
        Map<String, Object> all = new LinkedHashMap<>(prefs.getAll());
        Files.write(STATE.toPath(), new Gson().toJson(all).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the main thread for a while, moving to each screen the app starts and, when a screen
     * finishes, back to the one below it with its result.
     */
    private void follow() throws Exception {
        // The counter restarts at each screen change, so the loop ends only after 60 quiet rounds
        // in a row, about three seconds of sleeps plus main-looper idling.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                System.out.println("-> " + started.getComponent().getShortClassName());
                // A CLEAR_TASK start drops every remembered screen, so there is nothing beneath a
                // restarted task to return to.
                if ((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) below.clear();
                if (!current.isFinishing()) below.push(current);
                current = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get();
                i = 0;
            } else if (current.isFinishing() && !below.isEmpty()) {
                Activity done = current;
                current = below.pop();
                System.out.println("<- " + current.getClass().getSimpleName());
                // Robolectric matches done's starting intent to the startActivityForResult call
                // that made it, so the screen below gets onActivityResult with the right request
                // code.
                Shadows.shadowOf(current).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
                        Shadows.shadowOf(done).getResultIntent());
                i = 0;
            }
        }
    }

    private View find(View v, String key) {
        // Ids are matched first by resource entry name; a generated id with no entry throws
        // NotFoundException and falls through to the text and hint match.
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).equals(key)) return v;
            } catch (android.content.res.Resources.NotFoundException ignored) { }
        }
        if (v instanceof TextView && (key.equals(String.valueOf(((TextView) v).getText()))
                || key.equals(String.valueOf(((TextView) v).getHint())))) return v;
        // The search is depth-first in child order, so the first matching view wins, and a parent
        // is tested before its children.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
            } catch (android.content.res.Resources.NotFoundException ignored) { }
        }
        // Each visible view prints at most one line: its text in quotes, otherwise its hint in
        // brackets, otherwise (button) if it is clickable and has a named id.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + id + "\"" + ((TextView) v).getText() + "\"");
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            System.out.println(indent + id + "[" + ((TextView) v).getHint() + "]");
        } else if (v.isClickable() && !id.isEmpty()) {
            System.out.println(indent + id + "(button)");
        }
        if (v instanceof ViewGroup) {
            // The indent is passed on unchanged, so every line of the tree prints at the same
            // level.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
