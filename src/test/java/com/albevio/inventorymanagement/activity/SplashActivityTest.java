/*
 * Tests SplashActivity launched with the app's own launch intent, covering each place a cold start
 * can lead: terms, introduction, Home, MyBusinessActivity, the update and maintenance dialogs, the
 * retry dialog and the device credential screen. State is shaped before launch through Mypref,
 * Host.signedInOwner, server calls, and Host.answering, which sets one request's answer code and
 * body until the returned handle is closed. Timed steps are reached by advancing the main looper
 * by set amounts, and the rest are awaited with waitForNext or waitForDialog. SplashActivity's
 * static dashboardData and transactionSize outlive a single launch, so tests that read them reset
 * them first.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.SubscriptionData;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** SplashActivity, the launcher: where a cold start leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Host.server();
        Host.online();
    }

    @After
    public void tearDown() {
        // Puts the code-0 setting back to "4" after every test, since two tests change the
        // server's app setting.
        Host.server().setAppSetting(0, "4");
    }

    private static SplashActivity launch() {
        // The package manager's launch intent, so Splash starts as it does from the home screen.
        Intent launcher = Host.context().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static Intent waitForNext(Activity activity) {
        // Peeks so the wait does not consume the start; started() then takes it.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return started(activity);
    }

    private static Dialog waitForDialog() {
        // The dialog appears only after asynchronous checks, so the wait ends once the latest
        // dialog is showing.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartOpensTheTerms() {
        SplashActivity splash = launch();
        // No Mypref setup is done here, so the terms are not accepted and Splash opens
        // TermsServicesActivity at once, with CLEAR_TOP set, and finishes.
        Intent next = started(splash);
        assertEquals(TermsServicesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutSessionOpensTheIntroductionAfterItsDelay() {
        Mypref.Companion.setIsTermsAccept(true);
        // Cleared so that the non-null check below proves this launch loaded the dashboard data.
        SplashActivity.dashboardData = null;
        SplashActivity splash = launch();
        // Nothing has started after 1900 ms and the introduction has started by 2100 ms, so the
        // delay lies between the two.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(started(splash));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertOpens(started(splash), IntroductionActivity.class);
        assertTrue(splash.isFinishing());
        assertNotNull(SplashActivity.dashboardData);
    }

    @Test
    public void savedSessionLoadsBusinessAndDashboardThenOpensHome() {
        String email = "splash.home@example.com";
        BussinessData business = Host.signedInOwner(email, "Corner Shop");
        // The server renames the business and changes its date format after sign-in, so Mypref
        // matches only if Splash reloaded the business.
        callInBusiness("update_business_detail", "business_name", "Renamed Shop", "dateFormat", "yyyy/MM/dd");
        product("P1", "Pen", "2", null, "0");
        stock("P1", "1", 5, "", System.currentTimeMillis());
        // -1 cannot be a count, so the later value 1 must come from this launch.
        SplashActivity.transactionSize = -1;

        SplashActivity splash = launch();
        Intent next = waitForNext(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("Renamed Shop", Mypref.Companion.getBussinessData().getBusinessName());
        assertEquals("yyyy/MM/dd", Mypref.Companion.getDateFormat());
        assertEquals(business.getBusinessId(), Mypref.Companion.getActiveBusinessId());
        // One stock entry of 5 gives one transaction and a total in of "5.00".
        assertEquals(1, SplashActivity.transactionSize);
        assertEquals("5.00", SplashActivity.dashboardData.getTotalIn());
    }

    @Test
    public void anEmptyDashboardAnswerGivesZeroTotals() throws Exception {
        Host.signedInOwner("splash.empty@example.com", "Empty Shop");
        // The dashboard answer succeeds but carries an empty data array.
        try (AutoCloseable empty = Host.answering("get_dashboard", 200,
                "{\"status\":\"true\",\"message\":\"\",\"code\":0,\"codemessage\":\"4\",\"data\":[]}")) {
            SplashActivity.transactionSize = -1;
            Intent next = waitForNext(launch());
            assertOpens(next, HomeActivity.class);
            // Splash turns the empty answer into zero transactions and "0.00" and still opens
            // Home.
            assertEquals(0, SplashActivity.transactionSize);
            assertEquals("0.00", SplashActivity.dashboardData.getTotalIn());
            // Home and the Dashboard load the same answer
            Robolectric.buildActivity(HomeActivity.class, next).setup();
            Robolectric.buildActivity(DashboardActivity.class, new Intent(Host.context(), DashboardActivity.class)).setup();
            Host.settle();
        }
    }

    @Test
    public void failedRequestsShowTheRetryDialogAndRetryGoesOn() throws Exception {
        Host.signedInOwner("splash.timeout@example.com", "Slow Shop");
        SplashActivity splash;
        AlertDialog business;
        // Code 0 with no body makes the business request fail, which brings up the retry dialog
        // and hides the progress row.
        try (AutoCloseable down = Host.answering("get_selected_businessData", 0, null)) {
            splash = launch();
            business = (AlertDialog) waitForDialog();
            assertEquals(View.GONE, splash.findViewById(R.id.llProgress).getVisibility());
        }
        try (AutoCloseable down = Host.answering("get_dashboard", 0, null)) {
            // Retry while the dashboard request fails: the business now loads, and a second,
            // different dialog shows for the dashboard.
            business.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != business && ShadowDialog.getLatestDialog().isShowing());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertOpens(waitForNext(splash), HomeActivity.class);
    }

    @Test
    public void savedBusinessTheServerNoLongerHasOpensMyBusiness() {
        String email = "splash.gone@example.com";
        BussinessData business = Host.signedInOwner(email, "Closed Shop");
        // Deleted on the server after sign-in, so the stored business id no longer exists there.
        Host.call("delete_my_business", "user_email", email, "business_id", business.getBusinessId(), "token", "t");

        SplashActivity splash = launch();
        Intent next = waitForNext(splash);

        assertEquals(MyBusinessActivity.class.getName(), next.getComponent().getClassName());
        // With true as the default, this passes only if BUSINESS_FOUND is set to false.
        assertFalse(next.getBooleanExtra("BUSINESS_FOUND", true));
        assertEquals("Business not found", snackbar(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerMinimumVersionShowsTheBlockingUpdateDialog() {
        Host.signedInOwner("splash.update@example.com", "Old App Shop");
        // Raising the code-0 setting from "4" to "5" makes Splash show the update dialog, which
        // cannot be cancelled.
        Host.server().setAppSetting(0, "5");

        SplashActivity splash = launch();
        Dialog dialog = waitForDialog();

        assertEquals("New Update available 4", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Update starts only the store page for this app; Splash neither moves on nor finishes
        // behind the dialog.
        dialog.findViewById(R.id.cardUpdate).performClick();
        Intent store = started(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void maintenanceCodeShowsTheServersMessage() {
        Host.signedInOwner("splash.maintenance@example.com", "Busy Shop");
        // Code 1 carries a message that the dialog shows as given, and Splash stays where it is.
        Host.server().setAppSetting(1, "Back at 10:00 UTC");

        SplashActivity splash = launch();
        Dialog dialog = waitForDialog();

        assertEquals("Back at 10:00 UTC", ((TextView) dialog.findViewById(R.id.tvmessage)).getText().toString());
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void offlineShowsRetryDialogAndRetryGoesOnOnceOnline() {
        Mypref.Companion.setIsTermsAccept(true);
        // The current network is kept so it can be restored before the retry.
        ConnectivityManager cm = Host.context().getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        Host.offline();
        SplashActivity splash = launch();
        AlertDialog dialog = (AlertDialog) waitForDialog();

        assertEquals("ERROR !!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Sorry there was an error getting data from the Server.\n\nNetwork Unavailable!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Back online, retry closes the dialog, and after the usual start delay the introduction
        // opens.
        shadowOf(cm).setActiveNetworkInfo(network);
        Host.online();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertOpens(started(splash), IntroductionActivity.class);
    }

    @Test
    public void appLockAsksForTheDeviceCredentialWhenOnAndTheDeviceIsSecure() {
        Mypref.Companion.setIsTermsAccept(true);
        Mypref.Companion.setSystemLock(Host.context(), true);
        // lock switched on but no device lock: no credential screen
        SplashActivity unlocked = launch();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertOpens(started(unlocked), IntroductionActivity.class);

        KeyguardManager keyguard = Host.context().getSystemService(KeyguardManager.class);
        // With a secure device, Splash asks for the credential for a result, and a cancelled
        // answer finishes Splash.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        SplashActivity refused = launch();
        Intent ask = shadowOf(refused).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.getAction());
        shadowOf(refused).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());

        SplashActivity accepted = launch();
        ask = shadowOf(accepted).getNextStartedActivityForResult().intent;
        // An accepted credential continues to the introduction after the usual delay.
        shadowOf(accepted).receiveResult(ask, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertOpens(started(accepted), IntroductionActivity.class);
    }

    @Test
    public void pendingPurchaseIsSentAndStaysPendingWhenRefused() {
        Host.signedInOwner("splash.purchase@example.com", "Paying Shop");
        // The send flag and a stored subscription make Splash post insert_subscriptions.
        Mypref.Companion.setSendTokenToServer(Host.context(), true);
        Mypref.Companion.setSubscriptionData(Host.context(), new SubscriptionData("sub_monthly_stock", "pt", "o1",
                "1", "1", "1", "1", "1"));
        // The hit count before launch, so exactly one new insert is expected.
        int sent = Host.server().hits("insert_subscriptions");

        SplashActivity splash = launch();
        waitForNext(splash);
        Host.waitFor(() -> Host.server().hits("insert_subscriptions") == sent + 1);
        // Lets the handling of the answer run before the checks.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        // The server refuses the purchase, so the send flag stays set and IsPurchaseActive stays
        // "0".
        assertTrue(Mypref.Companion.getSendTokenToServer(Host.context()));
        assertEquals("0", Mypref.Companion.getBussinessData().getIsPurchaseActive());
    }
}
