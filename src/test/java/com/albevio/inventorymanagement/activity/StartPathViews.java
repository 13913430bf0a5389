package com.albevio.inventorymanagement.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.albevio.inventorymanagement.R;

/** What the start-path tests (Splash, Terms, Introduction, Login, Settings...) click and read on a screen. */
final class StartPathViews {
    private StartPathViews() {}

    /** Taps a view of the screen and lets the main thread run what the tap posted. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the app's snackbar (MyProgressDialog.showSnackbar), or null when none is shown. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = activity.getWindow().getDecorView().findViewById(R.id.tvsnack);
        return snack == null ? null : snack.getText().toString();
    }

    /** The screen this one started last (consumed), or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String startedClass(Activity activity) {
        Intent intent = started(activity);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
