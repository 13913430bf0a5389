/*
 * Drives SubscriptionActivity under Robolectric for a signed-in owner whose business is on the
 * free plan. The tests check that the plan screen shows no prices and no owned plan, that each
 * plan card's purchase is refused, and that a paid purchase handed to onPurchasesUpdated is stored
 * in Mypref, shown on the monthly card and reported to the server. The last test checks that the
 * help icon leads to HelpActivity's bundled page. open() builds a fresh activity for every test
 * and drains the main looper before any assertion runs.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.click;
import static com.albevio.inventorymanagement.Host.started;
import static com.albevio.inventorymanagement.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.SubscriptionData;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Collections;

/**
 * SubscriptionActivity as Home's premium item opens it for the owner, with the billing stand-in (unpaid), and the
 * help page it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    private SubscriptionActivity subscription;

    @Before
    public void open() {
        Host.server();
        Host.online();
        // System.nanoTime makes the address different in each test, so no test signs in with an
        // owner that another test created.
        Host.signedInOwner("subscription." + System.nanoTime() + "@example.com", "Free Shop");
        subscription = Robolectric.buildActivity(SubscriptionActivity.class,
                new Intent(Host.context(), SubscriptionActivity.class)).setup().get();
        // Runs the tasks posted to the main looper during setup, so the screen has reached its
        // first state before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plansShowNoPricesAndNothingOwned() {
        // The free plan's transaction limit is shown as 50.
        assertEquals("50", text(subscription, R.id.tvTransactionLimit));
        for (int price : new int[] {R.id.tvPriceMonth, R.id.tvPrice, R.id.tvPriceForever}) {
            // With no product details from billing, every price label keeps "-".
            assertEquals("-", text(subscription, price));
        }
        for (int owned : new int[] {R.id.txtMonthlySubscribed, R.id.txtYearlySubscribed, R.id.txtForeverSubscribed}) {
            assertEquals(View.GONE, subscription.findViewById(owned).getVisibility());
        }
    }

    @Test
    public void everyPurchaseIsRefusedAndTheBusinessStaysFree() {
        for (int plan : new int[] {R.id.cardMonthly, R.id.cardYearly, R.id.cardLifeTime}) {
            // Reset for each card, so the toast that is read belongs to this click and not to the
            // previous plan's click.
            ShadowToast.reset();
            click(subscription, plan);
            assertEquals("Product Detail not Found", ShadowToast.getTextOfLatestToast());
        }
        // The refusals change nothing: the purchase flag stays "0" and no token is marked as sent.
        assertEquals("0", Mypref.Companion.getBussinessData().getIsPurchaseActive());
        assertFalse(Mypref.Companion.getSendTokenToServer(Host.context()));
    }

    /** Test code alone builds a paid purchase: the stand-in never makes one. */
    @Test
    public void recordsACompletedPurchase() throws Exception {
        // Counts the server calls before the purchase, so the later wait can look for exactly one
        // new insert_subscriptions call.
        int sent = Host.server().hits("insert_subscriptions");
        click(subscription, R.id.cardMonthly);
        // purchaseState 1 is the billing library's PURCHASED state, and the signature is empty.
        Purchase paid = new Purchase("{\"productId\":\"sub_monthly_stock\",\"purchaseToken\":\"tok-1\","
                + "\"orderId\":\"GPA.1\",\"purchaseTime\":1790000000000,\"purchaseState\":1,\"acknowledged\":true}", "");
        // Reflection reaches BillingResult's int constructor and makes it accessible, so the test
        // can build an OK result to pass in.
        Constructor<BillingResult> result = BillingResult.class.getDeclaredConstructor(int.class);
        result.setAccessible(true);
        subscription.onPurchasesUpdated(result.newInstance(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(paid));

        SubscriptionData stored = Mypref.Companion.getSubscriptionData(Host.context());
        // The five stored fields are joined into one string so that a failure shows all of them
        // together, for example "sub_monthly_stock|tok-1|GPA.1|1790000000000|1".
        assertEquals("sub_monthly_stock|tok-1|GPA.1|1790000000000|1", String.join("|", stored.getSubscriptionId(),
                stored.getPurchaseToken(), stored.getOrderId(), stored.getPurchaseTime(), stored.getIs_active()));
        assertEquals(View.VISIBLE, subscription.findViewById(R.id.txtMonthlySubscribed).getVisibility());
        assertEquals("1", Mypref.Companion.getBussinessData().getIsPurchaseActive());
        // The server call is asynchronous, so the test polls until the count has risen by one. It
        // then drains the looper so the response handling runs before the sent-token flag is
        // checked.
        Host.waitFor(() -> Host.server().hits("insert_subscriptions") == sent + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Mypref.Companion.getSendTokenToServer(Host.context()));
    }

    @Test
    public void helpOpensTheBundledHelpPage() {
        click(subscription, R.id.imgHelp);
        // Takes the intent that the help click started and checks its target before building that
        // activity from it.
        Intent next = started(subscription);
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        WebView page = help.findViewById(R.id.webView);
        // The help page is loaded from the app's assets.
        assertEquals("file:///android_asset/help_file/help.html", shadowOf(page).getLastLoadedUrl());
    }
}
