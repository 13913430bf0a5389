/*
 * Drives the home screen under Robolectric through the app's own start-up and sign-in paths, and
 * checks its totals, cards, drawer items and dialogs. Each test first puts a signed-in owner, and
 * sometimes a member with chosen rights, plus products and stock movements on the server through
 * Host. It then builds HomeActivity, taps a view, and reads which screen intent was started, what
 * text is shown, or what the stored session now holds. The two builders differ only in how Home is
 * reached, and both wait until the static SplashActivity.dashboardData is replaced, so Home's
 * asynchronous load has landed before any assertion. setUp must run before each test.
 */
package com.albevio.inventorymanagement;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.albevio.inventorymanagement.activity.AllProductActivity;
import com.albevio.inventorymanagement.activity.AllTransactionListActivity;
import com.albevio.inventorymanagement.activity.CollaboratorActivity;
import com.albevio.inventorymanagement.activity.DashboardActivity;
import com.albevio.inventorymanagement.activity.HomeActivity;
import com.albevio.inventorymanagement.activity.IntroductionActivity;
import com.albevio.inventorymanagement.activity.LowStockActivity;
import com.albevio.inventorymanagement.activity.MyBusinessActivity;
import com.albevio.inventorymanagement.activity.MyReportsActivity;
import com.albevio.inventorymanagement.activity.SettingActivity;
import com.albevio.inventorymanagement.activity.SplashActivity;
import com.albevio.inventorymanagement.activity.SubscriptionActivity;
import com.albevio.inventorymanagement.activity.TransactionActivity;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Home and its drawer, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Read once when the class loads, so every movement a test records carries the same timestamp,
     * and the lapsed-plan test can count days back from it.
     */
    private static final long NOW = System.currentTimeMillis();

    @Before
    public void setUp() {
        // server() starts the shared server only on its first call in the JVM. online() also
        // clears the snackbar singleton, so snackbar() can only read messages raised in this test.
        Host.server();
        Host.online();
    }

    /** Home as Splash opens it, once its purchase check against the store has run. */
    private HomeActivity home() {
        // startToHome sets dashboardData to null and returns the intent Splash started. The object
        // Splash then left is captured so the wait below sees when Home swaps it out. The
        // comparison is by reference, so a replacement with equal contents still ends the wait.
        Intent fromSplash = startToHome();
        Object splashTotals = SplashActivity.dashboardData;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromSplash).setup().get();
        Host.waitFor(() -> SplashActivity.dashboardData != splashTotals);
        return home;
    }

    /**
     * Home as the sign-in screens open it, with the session stored on the device as it is (Splash
     * would first replace the business with the server's copy, which is never paid).
     */
    private HomeActivity homeWithStoredBusiness() {
        // A fresh empty object is the marker the wait below compares against by reference.
        // transactionSize is zeroed because both fields are statics that would otherwise keep an
        // earlier test's values.
        GetDashboardData none = SplashActivity.dashboardData = new GetDashboardData();
        SplashActivity.transactionSize = 0;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Host.context(), HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup().get();
        Host.waitFor(() -> SplashActivity.dashboardData != none);
        return home;
    }


    @Test
    public void showsTheBusinessTotalsAndReloadsThemWhenAScreenReportsAChange() {
        Host.signedInOwner("home-totals@example.com", "Totals Shop");
        // Type "1" is IN and "2" is OUT, so T1 gets IN 5 and OUT 2. That gives two transactions,
        // IN 5.00, OUT 2.00 and a total stock of 5 − 2 = 3.
        product("T1", "Item T1", "2", "0", "0");
        stock("T1", "1", 5, "", NOW);
        stock("T1", "2", 2, "", NOW);
        HomeActivity home = home();
        assertEquals("Totals Shop", text(home, R.id.tvBusinessName));
        assertEquals("Transactions : 2", text(home, R.id.tvTotalTransaction));
        assertEquals("IN : 5.00", text(home, R.id.tvTotalIn));
        assertEquals("OUT : 2.00", text(home, R.id.tvTotalOut));
        assertEquals("Total stock : 3", text(home, R.id.tvTotalStock));

        // A third movement, IN 4, is added on the server. Home reloads only after a RESULT_OK
        // carrying IsChange true for the dashboard request. The reload is asynchronous, hence the
        // wait, and it ends with 3 transactions, IN 5 + 4 = 9, and the static transactionSize
        // updated to 3.
        stock("T1", "1", 4, "", NOW);
        Intent dashboard = clickStarts(home, R.id.cardDashboard);
        shadowOf(home).receiveResult(dashboard, Activity.RESULT_OK, new Intent().putExtra("IsChange", true));
        Host.waitFor(() -> text(home, R.id.tvTotalTransaction).equals("Transactions : 3"));
        assertEquals("IN : 9.00", text(home, R.id.tvTotalIn));
        assertEquals(3, SplashActivity.transactionSize);
    }

    @Test
    public void purchaseCheckFindsNoStorePurchaseAndEndsTheOwnersLocalPremium() {
        BussinessData b = Host.signedInOwner("home-unpaid@example.com", "Unpaid Shop");
        // The stored business claims an active purchase. Home's purchase check finds none and
        // writes "0" back into the stored business, which the wait polls for.
        b.setIsPurchaseActive("1");
        Mypref.Companion.setBussinessData(b);
        homeWithStoredBusiness();
        Host.waitFor(() -> Mypref.Companion.getBussinessData().getIsPurchaseActive().equals("0"));
    }

    @Test
    public void collaboratorsPremiumEndsWhenTheOwnersMonthlyPlanWasNotRenewedForFortyDays() {
        BussinessData b = Host.signedInOwner("home-lapsed-owner@example.com", "Lapsed Shop");
        // 41L keeps the product in long arithmetic: 41 × 86,400,000 = 3,542,400,000 ms, which
        // would overflow an int. The member's premium fields name a monthly plan last activated 41
        // days before NOW.
        member(b, "home-lapsed@example.com", "View", "View", "1", "is_purchase_active", "1",
                "subscriptionId", "sub_monthly_stock", "last_activation_time", String.valueOf(NOW - 41L * 86_400_000));
        homeWithStoredBusiness();
        // The alert comes from the asynchronous check, so the test polls for it and then matches
        // only the start of its message.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Current business' owner is not active since a long time."));
        assertEquals("0", Mypref.Companion.getBussinessData().getIsPurchaseActive());
    }

    @Test
    public void dashboardCardOpensTheDashboard() {
        Host.signedInOwner("home-dash@example.com", "Dash Shop");
        HomeActivity home = home();
        home.findViewById(R.id.cardDashboard).performClick();
        // getNextStartedActivityForResult consumes the recorded start and also gives its request
        // code. Building DashboardActivity from that intent shows the screen can start with what
        // Home passes it.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertOpens(started.intent, DashboardActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_PRODUCT, started.requestCode);
        Robolectric.buildActivity(DashboardActivity.class, started.intent).setup();
    }

    @Test
    public void transactionsCardAndDrawerItemOpenAllTransactions() {
        Host.signedInOwner("home-alltx@example.com", "Tx Shop");
        HomeActivity home = home();
        // clickStarts consumes each started intent, so the drawer item's check sees only its own
        // start and not the card's.
        assertOpens(clickStarts(home, R.id.cardTransaction), AllTransactionListActivity.class);
        assertOpens(clickStarts(home, R.id.llAllTransaction), AllTransactionListActivity.class);
    }

    @Test
    public void stockCardAndDrawerItemOpenAllProducts() {
        Host.signedInOwner("home-allprod@example.com", "Prod Shop");
        HomeActivity home = home();
        assertOpens(clickStarts(home, R.id.cardTotalStock), AllProductActivity.class);
        assertOpens(clickStarts(home, R.id.llAllProduct), AllProductActivity.class);
    }

    @Test
    public void lowStockCardAndDrawerItemOpenLowStock() {
        Host.signedInOwner("home-low@example.com", "Low Shop");
        HomeActivity home = home();
        Intent card = clickStarts(home, R.id.cardLowStock);
        assertOpens(card, LowStockActivity.class);
        // The low-stock card passes IsFromLowStock as the string "0"; the drawer item's extras are
        // not checked.
        assertEquals("0", card.getStringExtra("IsFromLowStock"));
        assertOpens(clickStarts(home, R.id.llAllLowStocks), LowStockActivity.class);
    }

    @Test
    public void drawerStockInRecordsAnInTransactionOnTheServer() {
        Host.signedInOwner("home-in@example.com", "In Shop");
        GetAllProductData p = product("IN1", "Item IN1", "2", "0", "0");
        HomeActivity home = home();
        Intent in = clickStarts(home, R.id.llProductIn);
        assertOpens(in, TransactionActivity.class);
        assertEquals("IN", in.getStringExtra("ProductInOut"));
        // recordStock opens TransactionActivity with Home's intent, hands back the product as a
        // picker result, types 7 and saves. The new product had no stock, so the server ends with
        // one transaction and in_stock "7".
        recordStock(in, p, "7");
        assertEquals(1, serverTransactions().size());
        assertEquals("7", serverProducts().get("IN1").get("in_stock").getAsString());
    }

    @Test
    public void drawerStockOutOpensTheTransactionScreenForOut() {
        Host.signedInOwner("home-out@example.com", "Out Shop");
        HomeActivity home = home();
        home.findViewById(R.id.llProductOut).performClick();
        ShadowActivity.IntentForResult out = shadowOf(home).getNextStartedActivityForResult();
        assertOpens(out.intent, TransactionActivity.class);
        assertEquals("OUT", out.intent.getStringExtra("ProductInOut"));
        assertEquals(ConstantData.REQUEST_CODE_ALLTRANSACTION, out.requestCode);
    }

    @Test
    public void stockInAndOutNeedTransactionRightsAndAPaidPlanBeyondTheFreeLimit() {
        BussinessData b = Host.signedInOwner("home-limit@example.com", "Limit Shop");
        // The owner's login is kept because member() overwrites the stored session. The member may
        // edit products but only view transactions, so Stock In shows the permission snackbar and
        // Stock Out starts nothing.
        LoginDataResponse owner = Mypref.Companion.getLoginData();
        member(b, "home-viewer@example.com", "Edit", "View", "1");
        HomeActivity viewer = home();
        viewer.findViewById(R.id.llProductIn).performClick();
        assertEquals("You do not have permission to change transactions", snackbar(viewer));
        assertNull(clickStarts(viewer, R.id.llProductOut));

        // The owner's session is restored and 51 IN movements are recorded. Home is reached
        // through Splash, which replaces the business with the server's unpaid copy, so both items
        // are refused with the free-plan message.
        Mypref.Companion.setLoginData(owner);
        Mypref.Companion.setBussinessData(b);
        product("L1", "Item L1", "2", "0", "0");
        for (int i = 0; i < 51; i++) stock("L1", "1", 1, "", NOW);
        HomeActivity unpaid = home();
        assertNull(clickStarts(unpaid, R.id.llProductIn));
        assertEquals("The free plan's limit is reached: upgrade to premium to add more", snackbar(unpaid));
        assertNull(clickStarts(unpaid, R.id.llProductOut));

        // The paid case uses homeWithStoredBusiness so the locally set active purchase with a
        // lifetime subscription id survives into Home. Splash would replace it.
        member(b, "home-paid@example.com", "Edit", "Edit", "1", "is_purchase_active", "1",
                "subscriptionId", "inapp_forever_stock");
        HomeActivity paid = homeWithStoredBusiness();
        assertOpens(clickStarts(paid, R.id.llProductIn), TransactionActivity.class);
    }

    @Test
    public void inactiveMembershipShowsTheNoticeAndKeepsTheBusinessScreensClosed() {
        BussinessData b = Host.signedInOwner("home-inactive-owner@example.com", "Closed Shop");
        // The membership has is_active "0". Every business card and stock item then starts
        // nothing, while settings still opens.
        member(b, "home-inactive@example.com", "Edit", "Edit", "0");
        HomeActivity home = home();
        assertEquals("Your access to this business is inactive. Ask its owner to activate it.",
                text(home, R.id.tvNotification));
        for (int id : new int[]{R.id.cardDashboard, R.id.cardTransaction, R.id.cardTotalStock, R.id.cardLowStock,
                R.id.llAllProduct, R.id.llAllTransaction, R.id.llAllLowStocks, R.id.llProductIn, R.id.llProductOut}) {
            assertNull(clickStarts(home, id));
        }
        assertOpens(clickStarts(home, R.id.llSetting), SettingActivity.class);
    }

    @Test
    public void settingsOpensAndAnEditedBusinessShowsOnReturn() {
        BussinessData b = Host.signedInOwner("home-settings@example.com", "Old Name");
        HomeActivity home = home();
        home.findViewById(R.id.llSetting).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertOpens(settings.intent, SettingActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_SETTING, settings.requestCode);
        // Only the stored copy is renamed. The assertion runs without waiting, so Home rereads the
        // stored business while the result with ISBUSINESSCHANGE true is delivered.
        b.setBusinessName("New Name");
        Mypref.Companion.setBussinessData(b);
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, new Intent().putExtra("ISBUSINESSCHANGE", true));
        assertEquals("New Name", text(home, R.id.tvBusinessName));
    }

    @Test
    public void reportsItemOpensSavedReports() {
        Host.signedInOwner("home-reports@example.com", "Reports Shop");
        assertOpens(clickStarts(home(), R.id.llMyReports), MyReportsActivity.class);
    }

    @Test
    public void switchingBusinessInMyBusinessReloadsHomeWithTheChosenOne() {
        BussinessData first = Host.signedInOwner("home-switch@example.com", "First Shop");
        // Signing in twice with one email gives that user two businesses. product() and stock()
        // post into the stored business, which is still the second one, so only Second Shop has a
        // movement. Restoring the first gives Transactions : 0.
        BussinessData second = Host.signedInOwner("home-switch@example.com", "Second Shop");
        product("S1", "Item S1", "2", "0", "0");
        stock("S1", "1", 4, "", NOW);
        Mypref.Companion.setBussinessData(first);
        HomeActivity home = home();
        assertEquals("Transactions : 0", text(home, R.id.tvTotalTransaction));

        home.findViewById(R.id.llMyBusiness).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ConstantData.REQUEST_FOR_MY_BUSINESS, started.requestCode);
        // MyBusinessActivity is built from Home's intent. The test waits for both businesses to be
        // listed, taps row 1 and picks the first item of the list dialog. The two activities are
        // built separately, so the finished screen's result code and intent are handed back to
        // Home by hand.
        MyBusinessActivity business = Robolectric.buildActivity(MyBusinessActivity.class, started.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = business.findViewById(R.id.recyclerView);
        Host.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.cardView).performClick();
        chooseInDialog(0);
        Host.waitFor(business::isFinishing);
        shadowOf(home).receiveResult(started.intent, shadowOf(business).getResultCode(), shadowOf(business).getResultIntent());

        // Home then reloads for the chosen business: one movement, its name, and the static count
        // set to 1.
        Host.waitFor(() -> text(home, R.id.tvTotalTransaction).equals("Transactions : 1"));
        assertEquals("Second Shop", text(home, R.id.tvBusinessName));
        assertEquals(1, SplashActivity.transactionSize);
    }

    @Test
    public void collaboratorsItemOpensCollaborators() {
        Host.signedInOwner("home-collab@example.com", "Team Shop");
        assertOpens(clickStarts(home(), R.id.llCollabortors), CollaboratorActivity.class);
    }

    @Test
    public void premiumItemOpensPlansForTheOwnerOnlyAndIsHiddenFromMembers() {
        BussinessData b = Host.signedInOwner("home-premium@example.com", "Premium Shop");
        assertOpens(clickStarts(home(), R.id.llPremium), SubscriptionActivity.class);
        member(b, "home-premium-member@example.com", "Edit", "Edit", "1");
        // For a member, the premium item and the view beside it are both GONE.
        HomeActivity member = home();
        assertEquals(View.GONE, member.findViewById(R.id.llPremium).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.viewPremium).getVisibility());
    }

    @Test
    public void rateUsTakesALowRatingAsFeedbackMailedToTheDevelopers() {
        Host.signedInOwner("home-rate@example.com", "Rate Shop");
        HomeActivity home = home();
        home.findViewById(R.id.llRateus).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        ((TextView) rating.findViewById(R.id.dialog_rating_feedback)).setText("More reports please");
        rating.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();

        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("More reports please\n\n"));
        assertTrue(Mypref.Companion.IsRateUSAction(home));
        home.findViewById(R.id.llRateus).performClick();
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstBackOffersTheRatingAndTheNextOneLeaves() {
        Host.signedInOwner("home-back@example.com", "Back Shop");
        // isRated is a static left by earlier runs and is forced to false, so the first back press
        // shows the rating dialog instead of finishing. Once that dialog is dismissed, the next
        // press finishes Home.
        SplashActivity.isRated = false;
        HomeActivity home = home();
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareOffersTheAppsStoreLink() {
        Host.signedInOwner("home-share@example.com", "Share Shop");
        // Share starts a chooser wrapping a text/plain send intent, whose text ends with the app's
        // store page address.
        Intent chooser = clickStarts(home(), R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.albevio.inventorymanagement"));
    }

    @Test
    public void linksOpenTheirPages() {
        Host.signedInOwner("home-links@example.com", "Links Shop");
        HomeActivity home = home();
        // Each link item starts an intent whose data string is the page's address, compared
        // exactly.
        assertEquals("https://policies.example/policy/privacypolicy.html", clickStarts(home, R.id.llPrivacyPolicy).getDataString());
        assertEquals("https://policies.example/policy/termsofservice.html", clickStarts(home, R.id.llTermsofService).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.albevio.cashbook",
                clickStarts(home, R.id.lladlink).getDataString());
    }

    @Test
    public void logoutForgetsTheSessionAndReturnsToTheIntroduction() {
        Host.signedInOwner("home-logout@example.com", "Logout Shop");
        HomeActivity home = home();
        home.findViewById(R.id.llLogout).performClick();
        // Cancelling the logout sheet keeps the token "t" that signedInOwner stored. Confirming
        // with cardDelete clears the token and the stored business id, starts the introduction and
        // finishes Home.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.imgCancel).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("t", Mypref.Companion.getData("Token"));

        home.findViewById(R.id.llLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardDelete).performClick();
        assertNull(Mypref.Companion.getData("Token"));
        assertNull(Mypref.Companion.getBussinessData().getBusinessId());
        assertOpens(shadowOf(home).getNextStartedActivity(), IntroductionActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuIconOpensTheDrawerAndASecondTapClosesIt() {
        Host.signedInOwner("home-drawer@example.com", "Drawer Shop");
        HomeActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // The first tap opens the drawer. After the second, the wait checks visibility rather than
        // open state, so it passes only once no part of the drawer is still on screen.
        View menu = navigationButton(home.findViewById(R.id.toolbar));
        menu.performClick();
        // computeScroll stands in for the frames a device draws while the drawer slides
        Host.waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); });
        menu.performClick();
        Host.waitFor(() -> { drawer.computeScroll(); return !drawer.isDrawerVisible(GravityCompat.START); });
    }

    /**
     * Returns the toolbar's first direct ImageButton child, taken as the navigation icon. If there
     * is none, the AssertionError fails the test.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }
}
