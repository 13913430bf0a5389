/*
 * Exercises DashboardActivity under Robolectric through the Host helpers. Each test signs in an
 * owner, seeds products and stock movements, and opens the Dashboard through dashboard(rows). It
 * then checks totals, the transaction list, started intents, dialogs, snackbars and the server's
 * records. Members with Edit or View product and transaction rights show which actions are
 * blocked. SplashActivity.transactionSize drives the free-plan limit. dashboard() depends on the
 * static SplashActivity.dashboardData being replaced once loading ends.
 */
package com.albevio.inventorymanagement;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.activity.AddProductActivity;
import com.albevio.inventorymanagement.activity.AllProductActivity;
import com.albevio.inventorymanagement.activity.AllTransactionListActivity;
import com.albevio.inventorymanagement.activity.DashboardActivity;
import com.albevio.inventorymanagement.activity.FilterActivity;
import com.albevio.inventorymanagement.activity.LowStockActivity;
import com.albevio.inventorymanagement.activity.SplashActivity;
import com.albevio.inventorymanagement.activity.SubscriptionActivity;
import com.albevio.inventorymanagement.activity.TransactionActivity;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


/** The Dashboard as Home opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * Captured once when the class loads, so every test's stock times are relative to the same
     * instant, and rows at NOW are the newest.
     */
    private static final long NOW = System.currentTimeMillis();

    @Before
    public void setUp() {
        // Runs before each test, so a Host.offline() left by the delete-rules test is followed by
        // Host.online() here before the next test.
        Host.server();
        Host.online();
    }

    /** The Dashboard as Home's card opens it, once its totals and transactions (rows of them) loaded. */
    private static DashboardActivity dashboard(int rows) {
        // The fresh object stored before the launch is a marker: the wait below ends only once the
        // Dashboard's load has replaced it and the list holds exactly the given number of entries.
        GetDashboardData fromHome = SplashActivity.dashboardData = new GetDashboardData();
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(Host.context(), DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        Host.waitFor(() -> SplashActivity.dashboardData != fromHome && rows(d) == rows);
        return d;
    }

    private static int rows(Activity a) {
        // Counts adapter items rather than laid-out child views, so the count is correct before
        // the RecyclerView has drawn any rows.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Taps row i of the list and returns the transaction sheet it opens. */
    private static Dialog openRow(Activity a, int i) {
        tapRow(list(a), i, R.id.llmain);
        return dialog();
    }


    @Test
    public void showsTotalsTheLastTenTransactionsNewestFirstAndTheLowStockBell() {
        Host.signedInOwner("dash-totals@example.com", "Totals Shop");
        // The test expects this one product to count as low, so the low-stock total reads 1 and
        // the bell shows its on icon.
        product("D1", "Item D1", "2", "100", "0");
        // Eleven IN movements of 1, from 20 down to 10 minutes old, then one OUT of 2 at NOW: IN
        // 11.00, OUT 2.00 and stock 11 - 2 = 9, with twelve transactions of which the list shows
        // ten.
        for (int i = 0; i < 11; i++) stock("D1", "1", 1, "", NOW - (20 - i) * 60_000L);
        stock("D1", "2", 2, "", NOW);
        DashboardActivity d = dashboard(10);
        assertEquals("IN : 11.00", text(d, R.id.tvTotalIn));
        assertEquals("OUT : 2.00", text(d, R.id.tvTotalOut));
        assertEquals("Total stock : 9", text(d, R.id.tvTotalStock));
        assertEquals("Low stock : 1", text(d, R.id.tvTotalLow));
        RecyclerView list = d.findViewById(R.id.recyclerView);
        Host.waitFor(() -> list.getChildCount() > 0);
        // The OUT of 2 is the newest movement, so it must be the first row.
        assertTrue(texts(list.getChildAt(0)).contains("OUT 2"));
        assertEquals(R.drawable.ic_notification_on, shadowOf(((androidx.appcompat.widget.Toolbar) d.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.action_Notification).getIcon()).getCreatedFromResId());
    }

    @Test
    public void refreshReloadsTotalsAndTransactions() {
        Host.signedInOwner("dash-refresh@example.com", "Refresh Shop");
        product("R1", "Item R1", "2", "0", "0");
        stock("R1", "1", 3, "", NOW);
        DashboardActivity d = dashboard(1);
        // This second IN of 4 is added after the first load, so only the refresh menu item can
        // bring the list to two rows and the IN total to 3 + 4 = 7.00.
        stock("R1", "1", 4, "", NOW);
        shadowOf(d).clickMenuItem(R.id.action_refresh);
        Host.waitFor(() -> rows(d) == 2 && text(d, R.id.tvTotalIn).equals("IN : 7.00"));
    }

    @Test
    public void addOpensTheTransactionScreenLettingTheUserChooseInOrOut() {
        Host.signedInOwner("dash-add@example.com", "Add Shop");
        DashboardActivity d = dashboard(0);
        d.findViewById(R.id.imgAdd).performClick();
        ShadowActivity.IntentForResult add = shadowOf(d).getNextStartedActivityForResult();
        assertOpens(add.intent, TransactionActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_ALLTRANSACTION, add.requestCode);
        assertEquals("0", add.intent.getStringExtra("IsFromTransaction"));
        // No ProductInOut extra is sent, unlike the IN and OUT cards, whose intents carry "IN" or
        // "OUT".
        assertFalse(add.intent.hasExtra("ProductInOut"));
    }

    @Test
    public void stockInRecordsATransactionThatJoinsTheListAndTheTotals() {
        Host.signedInOwner("dash-in@example.com", "In Shop");
        GetAllProductData p = product("IN2", "Item IN2", "2", "0", "0");
        // An hour-old IN of 1 gives one row before the new movement.
        stock("IN2", "1", 1, "", NOW - 3_600_000);
        DashboardActivity d = dashboard(1);
        Intent in = clickStarts(d, R.id.cardProductIn);
        assertEquals("IN", in.getStringExtra("ProductInOut"));
        // The recordStock result is handed straight to the Dashboard, which adds the row at once
        // (rows is checked without waiting) while the totals reload later: 1 + 6 = 7.00, and the
        // server's in_stock for IN2 becomes 7.
        Intent result = recordStock(in, p, "6");
        shadowOf(d).receiveResult(in, Activity.RESULT_OK, result);
        assertEquals(2, rows(d));
        Host.waitFor(() -> text(d, R.id.tvTotalIn).equals("IN : 7.00"));
        RecyclerView list = d.findViewById(R.id.recyclerView);
        Host.waitFor(() -> list.getChildCount() == 2 && texts(list.getChildAt(0)).contains("IN 6"));
        assertEquals("7", serverProducts().get("IN2").get("in_stock").getAsString());
    }

    @Test
    public void stockOutOpensTheTransactionScreenForOut() {
        Host.signedInOwner("dash-out@example.com", "Out Shop");
        DashboardActivity d = dashboard(0);
        d.findViewById(R.id.cardProductOut).performClick();
        ShadowActivity.IntentForResult out = shadowOf(d).getNextStartedActivityForResult();
        assertOpens(out.intent, TransactionActivity.class);
        assertEquals("OUT", out.intent.getStringExtra("ProductInOut"));
        assertEquals(ConstantData.REQUEST_CODE_ALLTRANSACTION, out.requestCode);
    }

    @Test
    public void addingStockNeedsTransactionRightsAndAPaidPlanBeyondTheFreeLimit() {
        BussinessData b = Host.signedInOwner("dash-limit@example.com", "Limit Shop");
        // With 51 transactions the owner is past the free plan's limit; the value also applies to
        // the members below until it is set to 0 for the viewer.
        SplashActivity.transactionSize = 51;
        DashboardActivity owner = dashboard(0);
        owner.findViewById(R.id.imgAdd).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Past the limit, the owner's add sheet hides its OK card and offers only the premium
        // card, which opens SubscriptionActivity.
        assertEquals(View.GONE, sheet.findViewById(R.id.cardOk).getVisibility());
        sheet.findViewById(R.id.cardByPremium).performClick();
        assertOpens(shadowOf(owner).getNextStartedActivity(), SubscriptionActivity.class);
        // The IN and OUT cards start nothing and show the limit snackbar instead.
        assertNull(clickStarts(owner, R.id.cardProductIn));
        assertEquals("The free plan's limit is reached: upgrade to premium to add more", snackbar(owner));
        assertNull(clickStarts(owner, R.id.cardProductOut));

        // A member with Edit product and transaction rights, still at 51 transactions, is not
        // shown the premium card on the add sheet.
        member(b, "dash-limit-member@example.com", "Edit", "Edit", "1");
        DashboardActivity member = dashboard(0);
        member.findViewById(R.id.imgAdd).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cardByPremium).getVisibility());

        // An active purchase with this subscriptionId lifts the limit, so the IN card opens
        // TransactionActivity despite 51 transactions.
        member(b, "dash-paid@example.com", "Edit", "Edit", "1", "is_purchase_active", "1",
                "subscriptionId", "inapp_forever_stock");
        assertOpens(clickStarts(dashboard(0), R.id.cardProductIn), TransactionActivity.class);

        member(b, "dash-viewer@example.com", "Edit", "View", "1");
        // The count is reset so that only the missing transaction rights, not the limit, can block
        // the viewer.
        SplashActivity.transactionSize = 0;
        DashboardActivity viewer = dashboard(0);
        for (int id : new int[]{R.id.imgAdd, R.id.cardProductIn, R.id.cardProductOut}) {
            assertNull(clickStarts(viewer, id));
            assertEquals("You do not have permission to change transactions", snackbar(viewer));
        }
    }

    @Test
    public void lowStockOpensFromTheCardWithProductRightsAndFromTheBellForAnyone() {
        BussinessData b = Host.signedInOwner("dash-low@example.com", "Low Shop");
        Intent card = clickStarts(dashboard(0), R.id.cardLowStock);
        assertOpens(card, LowStockActivity.class);
        assertEquals("0", card.getStringExtra("IsFromLowStock"));

        // View product rights block the card with the products snackbar, yet the toolbar bell
        // still opens LowStockActivity, so the bell needs no product rights.
        member(b, "dash-low-viewer@example.com", "View", "Edit", "1");
        DashboardActivity viewer = dashboard(0);
        assertNull(clickStarts(viewer, R.id.cardLowStock));
        assertEquals("You do not have permission to change products", snackbar(viewer));
        shadowOf(viewer).clickMenuItem(R.id.action_Notification);
        Intent bell = shadowOf(viewer).getNextStartedActivity();
        assertOpens(bell, LowStockActivity.class);
        assertEquals("1", bell.getStringExtra("IsFromLowStock"));
    }

    @Test
    public void productsOpenForAResultAndADeletionThereReloadsTheDashboard() {
        Host.signedInOwner("dash-products@example.com", "Products Shop");
        product("X1", "Item X1", "2", "0", "0");
        stock("X1", "1", 5, "", NOW);
        DashboardActivity d = dashboard(1);
        d.findViewById(R.id.cardProduct).performClick();
        ShadowActivity.IntentForResult products = shadowOf(d).getNextStartedActivityForResult();
        assertOpens(products.intent, AllProductActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_ALLPRODUCT, products.requestCode);
        // The product is deleted on the server directly, and the IsDelete result makes the
        // Dashboard reload: with the product gone its one transaction no longer appears, the IN
        // total drops to 0.00 and the no-data image shows.
        callInBusiness("delete_product", "product_id", "X1");
        shadowOf(d).receiveResult(products.intent, Activity.RESULT_OK, new Intent().putExtra("IsDelete", true));
        Host.waitFor(() -> rows(d) == 0 && text(d, R.id.tvTotalIn).equals("IN : 0.00"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.imgDataNoFound).getVisibility());
    }

    @Test
    public void viewAllOpensAllTransactions() {
        Host.signedInOwner("dash-all@example.com", "All Shop");
        assertOpens(clickStarts(dashboard(0), R.id.tvAllTransaction), AllTransactionListActivity.class);
    }

    @Test
    public void transactionSheetShowsTheRowAndItsEditUpdatesTheProduct() {
        Host.signedInOwner("dash-edit@example.com", "Edit Shop");
        product("E1", "Item E1", "2", "5", "0");
        stock("E1", "1", 8, "", NOW);
        DashboardActivity d = dashboard(1);
        Dialog sheet = openRow(d, 0);
        // The sheet fills in after a load, so the test waits for the product name before pressing
        // Edit.
        Host.waitFor(() -> texts(sheet).contains("Item E1"));
        sheet.findViewById(R.id.cardEdit).performClick();
        // Edit starts AddProductActivity only after further main-thread work, so the test waits
        // for the started intent before reading it.
        Host.waitFor(() -> shadowOf(d).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult edit = shadowOf(d).getNextStartedActivityForResult();
        assertOpens(edit.intent, AddProductActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_PRODUCT_EDIT, edit.requestCode);

        AddProductActivity product = Robolectric.buildActivity(AddProductActivity.class, edit.intent).setup().get();
        assertEquals("Item E1", text(product, R.id.etProductName));
        assertEquals("UPDATE", text(product, R.id.tvSubmit));
        ((TextView) product.findViewById(R.id.etProductName)).setText("Renamed");
        product.findViewById(R.id.cardSave).performClick();
        // Saving the new name leaves the server's in_stock at the 8 recorded by stock, so editing
        // the product does not reset its count.
        Host.waitFor(() -> serverProducts().get("E1").get("product_name").getAsString().equals("Renamed"));
        assertEquals("8", serverProducts().get("E1").get("in_stock").getAsString());
    }

    @Test
    public void deleteRemovesTheTransactionHereAndOnTheServer() {
        Host.signedInOwner("dash-delete@example.com", "Delete Shop");
        product("Z1", "Item Z1", "2", "0", "0");
        stock("Z1", "1", 2, "", NOW);
        DashboardActivity d = dashboard(1);
        openRow(d, 0).findViewById(R.id.imgDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog fills in asynchronously, and its text pairs "Delete - " with the
        // product name.
        Host.waitFor(() -> texts(confirm).contains("Delete - Item Z1"));
        confirm.findViewById(R.id.cardDelete).performClick();
        // This is checked right after the click, so the row leaves the list at once; the server
        // delete is awaited only afterwards.
        assertEquals(0, rows(d));
        assertEquals(View.VISIBLE, d.findViewById(R.id.imgDataNoFound).getVisibility());
        Host.waitFor(() -> serverTransactions().size() == 0);
    }

    @Test
    public void deletingATransactionNeedsTransactionRightsAndANetwork() {
        BussinessData b = Host.signedInOwner("dash-delete-rules@example.com", "Rules Shop");
        product("Q1", "Item Q1", "2", "0", "0");
        stock("Q1", "1", 2, "", NOW);
        member(b, "dash-products-only@example.com", "Edit", "View", "1");
        DashboardActivity productsOnly = dashboard(1);
        Dialog sheet = openRow(productsOnly, 0);
        // With View transaction rights the delete icon opens no confirmation: the sheet is still
        // the latest dialog and a permission snackbar shows.
        sheet.findViewById(R.id.imgDelete).performClick();
        assertSame(sheet, ShadowDialog.getLatestDialog());
        assertEquals("You do not have permission to change transactions", snackbar(productsOnly));

        member(b, "dash-transactions-only@example.com", "View", "Edit", "1");
        DashboardActivity transactionsOnly = dashboard(1);
        openRow(transactionsOnly, 0).findViewById(R.id.imgDelete).performClick();
        // Going offline after the confirmation opens but before it is accepted shows that the
        // network is checked on the delete itself, which then leaves the row and the server record
        // in place.
        Host.offline();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardDelete).performClick();
        assertEquals("No internet connection available", snackbar(transactionsOnly));
        assertEquals(1, rows(transactionsOnly));
        assertEquals(1, serverTransactions().size());
    }

    @Test
    public void editFromTheTransactionSheetsOfAllTransactionsAndFilterOpensTheProduct() {
        Host.signedInOwner("dash-edit-lists@example.com", "Lists Shop");
        product("F1", "Item F1", "2", "0", "0");
        stock("F1", "1", 1, "", NOW);
        Intent all = clickStarts(dashboard(1), R.id.tvAllTransaction);
        AllTransactionListActivity list = Robolectric.buildActivity(AllTransactionListActivity.class, all).setup().get();
        Host.waitFor(() -> rows(list) == 1);
        // Edit from the all-transactions sheet starts a screen that carries the row's product as
        // the Product extra.
        openRow(list, 0).findViewById(R.id.cardEdit).performClick();
        Host.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        GetAllProductData fromList = shadowOf(list).getNextStartedActivity().getParcelableExtra("Product");
        assertEquals("Item F1", fromList.getProductName());

        list.findViewById(R.id.cardFilter).performClick();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        // Pressing tvOk with the filter left untouched lists the one transaction.
        filter.findViewById(R.id.tvOk).performClick();
        Host.waitFor(() -> rows(filter) == 1);
        openRow(filter, 0).findViewById(R.id.cardEdit).performClick();
        Host.waitFor(() -> shadowOf(filter).peekNextStartedActivity() != null);
        Intent edit = shadowOf(filter).getNextStartedActivity();
        assertOpens(edit, AddProductActivity.class);
        assertEquals("F1", ((GetAllProductData) edit.getParcelableExtra("Product")).getProductId());
    }
}
