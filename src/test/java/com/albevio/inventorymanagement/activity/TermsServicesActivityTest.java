/*
 * Reaches TermsServicesActivity the way a first launch does: SplashActivity is built from the
 * package's launcher intent, and the intent it starts is used to build the terms screen. The tests
 * check several behaviours. The terms and privacy links start ACTION_VIEW intents for fixed URLs,
 * and a toast appears when no activity can take them. The disclaimer dialog closes only through OK
 * and does not count as consent. Continuing stores the consent, starts IntroductionActivity and
 * finishes the terms screen.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** TermsServicesActivity as the first start opens it. */
@RunWith(RobolectricTestRunner.class)
public class TermsServicesActivityTest {
    private TermsServicesActivity terms;

    @Before
    public void openFromFirstStart() {
        Host.server();
        Host.online();
        // Uses the package manager's launcher intent, so the splash screen sees the same intent as
        // a real launch.
        Intent launcher = Host.context().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // started(splash) returns the intent that the splash screen started, which on a first
        // start is the terms screen.
        terms = Robolectric.buildActivity(TermsServicesActivity.class, started(splash)).setup().get();
    }

    /**
     * Clicks the view and asserts that it started a VIEW intent for exactly this URL.
     */
    private void assertOpensPage(int id, String url) {
        click(terms, id);
        Intent browser = started(terms);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    @Test
    public void termsOfServiceOpenInTheBrowser() {
        assertOpensPage(R.id.tvTerms, "https://vendor.example/policy/termsofservice.html");
    }

    @Test
    public void privacyPolicyOpensInTheBrowser() {
        assertOpensPage(R.id.tvPrivacyPolicy, "https://vendor.example/policy/privacypolicy.html");
    }

    @Test
    public void pageWithoutABrowserSaysSo() {
        // With activity checking on, Robolectric makes startActivity throw
        // ActivityNotFoundException when nothing resolves the intent, so the screen's fallback
        // toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(terms, R.id.tvTerms);
        assertEquals("Couldn't find a browser on this device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disclaimerShowsUntilOk() {
        click(terms, R.id.tvAgreement);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("We would like to inform you regarding the 'Consent to Collection and Use Of Data'\n\n\n\n"
                        + "We store your data on your device only, we don’t store them on our server.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog is not cancelable, so back or a tap outside it cannot dismiss it; only the
        // button can.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the looper so the posted dismissal runs before the dialog is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Closing the disclaimer alone does not record acceptance of the terms.
        assertFalse(Mypref.Companion.getIsTermsAccept());
    }

    @Test
    public void acceptStoresTheConsentAndOpensTheIntroduction() {
        click(terms, R.id.addeptContinue);
        assertTrue(Mypref.Companion.getIsTermsAccept());
        assertOpens(started(terms), IntroductionActivity.class);
        // The terms screen finishes, so back from the introduction does not return to it.
        assertTrue(terms.isFinishing());
    }
}
