/*
 * Drives AllTransactionListActivity through Robolectric against the Host fake server. Each test
 * builds a signed-in owner's shop with shop, seeds movements with stock, opens the list, and waits
 * for the first page with settle. Screens the list starts are read from Robolectric's
 * started-intent records. For the filter and add screens, results are fed back with receiveResult.
 * member and business are called between opens, so one test can compare an owner, a member and a
 * business with other flags. SplashActivity.transactionSize is static and reset in setUp, because
 * tests read or set it.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** Home's "All transactions": the paged list, search, filter, add, view, delete, stock info and Excel export. */
@RunWith(RobolectricTestRunner.class)
public class AllTransactionListActivityTest {
    /**
     * T0 lies 30 days back, so every seeded movement, spaced by seconds or by a DAY, carries a
     * time before now.
     */
    private static final long T0 = System.currentTimeMillis() - 30 * DAY;
    /**
     * A fresh fake media store per test; exported reports are looked up in it by file name.
     */
    private Host.MediaStoreFiles files;
    /**
     * Kept so that member can add a clerk to the same business.
     */
    private BussinessData shop;

    @Before
    public void setUp() {
        Host.server();
        Host.online();
        files = Host.MediaStoreFiles.install();
        // transactionSize is static, so it starts at 0 in each test. addATransaction expects 0 →
        // 1, and stockInfo expects 2.
        SplashActivity.transactionSize = 0;
    }

    /** An owner's shop with product B1 "Bolt" and the given number of IN movements of 1 each. */
    private void shop(String email, int movements) {
        // Movement i gets remark "r" + i and time T0 + i seconds, so r0 is the oldest and the
        // highest index is the newest.
        shop = Host.signedInOwner(email, "Bolt Shop");
        product("B1", "Bolt", "2", null, "0");
        for (int i = 0; i < movements; i++) stock("B1", "1", 1, "r" + i, T0 + i * 1000L);
    }

    /** The list as Home opens it, once its first page has arrived. */
    private AllTransactionListActivity open() {
        AllTransactionListActivity a = Robolectric.buildActivity(AllTransactionListActivity.class,
                new Intent(Host.context(), AllTransactionListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        // Waits so the first page is in place before any test reads transactions.
        settle();
        return a;
    }

    @Test
    public void pagesLoadAsTheUserScrolls() {
        shop("tl-pages@example.com", 25);
        AllTransactionListActivity a = open();
        // 25 movements give a first page of 20, newest first, so r24 leads.
        assertEquals(20, transactions(a).size());
        assertEquals("r24", transactions(a).get(0).getRemaks());
        assertTrue(screen(a).contains("Bolt"));

        // Scrolling to the last loaded row fetches the next page with the remaining 5, ending with
        // r0.
        list(a).scrollToPosition(19);
        Host.waitFor(() -> transactions(a).size() == 25);
        assertEquals("r0", transactions(a).get(24).getRemaks());
        // At the end of all 25, nothing more arrives and the progress view is hidden.
        list(a).scrollToPosition(24);
        settle();
        assertEquals(25, transactions(a).size());
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void aPageThatFailsToComeCanBeAskedForAgain() throws Exception {
        shop("tl-retry@example.com", 25);
        AllTransactionListActivity a = open();
        // While open, answering makes get_all_transactions reply with status 0 and no body, so the
        // second page fails and the progress view must hide.
        try (AutoCloseable down = Host.answering("get_all_transactions", 0, null)) {
            list(a).scrollToPosition(19);
            settle();
        }
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        // Offline, reaching the end again loads nothing. Once online, scrolling away and back down
        // must load the missing 5.
        Host.offline();
        list(a).scrollToPosition(0);
        settle();
        list(a).scrollToPosition(19);
        settle();
        Host.online();
        list(a).scrollToPosition(0);
        settle();
        list(a).scrollToPosition(19);
        Host.waitFor(() -> transactions(a).size() == 25);
    }

    @Test
    public void emptyAndOfflineLists() {
        shop("tl-empty@example.com", 0);
        AllTransactionListActivity a = open();
        // With no movements, the no-record view shows and the list itself is GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNoRecordFound).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());

        Host.offline();
        // Offline, the no-internet message shows and no rows load.
        AllTransactionListActivity off = open();
        assertTrue(screen(off).contains(off.getString(R.string.no_internet_available)));
        assertTrue(transactions(off).isEmpty());
    }

    @Test
    public void searchByRemark() {
        shop("tl-search@example.com", 0);
        stock("B1", "1", 5, "paid cash", T0);
        stock("B1", "2", 1, "gift", T0 + 1000);
        stock("B1", "2", 2, "Cash refund", T0 + 2000);
        AllTransactionListActivity a = open();
        // Search runs on cardSearchArrow, not while typing. "cash" matches two remarks regardless
        // of case, with the newer "Cash refund" first.
        click(a, R.id.cardSearch);
        type(a, R.id.etSearch, "cash");
        click(a, R.id.cardSearchArrow);
        Host.waitFor(() -> transactions(a).size() == 2);
        assertEquals("Cash refund", transactions(a).get(0).getRemaks());
        assertTrue(screen(a).contains("paid cash"));

        // Cancel reloads the full list of three.
        click(a, R.id.cardCancel);
        Host.waitFor(() -> transactions(a).size() == 3);
        assertFalse(screen(a).contains("paid cash"));
    }

    @Test
    public void filterScreenHandsBackItsDeletions() {
        shop("tl-filter@example.com", 2);
        AllTransactionListActivity a = open();
        // The filter screen is started for a result under REQUEST_CODE_FITERTRANSACTION.
        click(a, R.id.cardFilter);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ConstantData.REQUEST_CODE_FITERTRANSACTION, started.requestCode);

        GetAllTransactionData gone = transactions(a).get(1);
        ArrayList<GetAllTransactionData> deleted = new ArrayList<>(List.of(gone));
        // A result carrying DeleteTransactionList removes exactly those rows, and the other one
        // stays.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("DeleteTransactionList", deleted));
        assertEquals(1, transactions(a).size());
        assertFalse(transactions(a).contains(gone));
    }

    @Test
    public void addATransaction() {
        shop("tl-add@example.com", 1);
        AllTransactionListActivity a = open();
        click(a, R.id.imgAdd);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TransactionActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ConstantData.REQUEST_CODE_ALLTRANSACTION, started.requestCode);

        // TransactionActivity is built from the very intent the list started, so its result can go
        // back under the same request code.
        TransactionActivity t = Robolectric.buildActivity(TransactionActivity.class, started.intent).setup().get();
        // Picking the product starts another screen. Its result is faked with B1's server record
        // passed as the "Product" extra.
        click(t, R.id.tvProductName);
        GetAllProductData bolt = GSON.fromJson(serverProducts().get("B1"), GetAllProductData.class);
        shadowOf(t).receiveResult(shadowOf(t).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("Product", bolt));
        click(t, R.id.tvOut);
        type(t, R.id.etQuantity, "7");
        type(t, R.id.etRemark, "sold to Ann");
        click(t, R.id.cardSave);
        Host.waitFor(t::isFinishing);

        // Feeding back TransactionActivity's result puts the new OUT (type "2") of 7 at the top
        // and raises transactionSize from 0 to 1.
        shadowOf(a).receiveResult(started.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        assertEquals(2, transactions(a).size());
        assertEquals("sold to Ann", transactions(a).get(0).getRemaks());
        assertEquals("2", transactions(a).get(0).getType());
        // one more transaction for the free limit the callers check
        assertEquals(1, SplashActivity.transactionSize);
        assertTrue(serverTransactions().toString().contains("sold to Ann"));
    }

    @Test
    public void addingNeedsRightsAndStaysWithinTheFreeLimit() {
        shop("tl-limit@example.com", 51);
        // With this count and no business call, Add starts nothing and shows the premium card,
        // which starts SubscriptionActivity.
        SplashActivity.transactionSize = 51;  // the business total, as Home reads it from the dashboard
        AllTransactionListActivity a = open();
        click(a, R.id.imgAdd);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.cardByPremium).getVisibility());
        dialog().findViewById(R.id.cardByPremium).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // After business("Edit", "1"), Add starts TransactionActivity even at a count of 51.
        business("Edit", "1");
        AllTransactionListActivity premium = open();
        click(premium, R.id.imgAdd);
        assertEquals(TransactionActivity.class.getName(),
                shadowOf(premium).getNextStartedActivity().getComponent().getClassName());

        // A member added with these arguments is refused with transaction_permission.
        member(shop, "tl-limit-clerk@example.com", "View", "View", "1");
        AllTransactionListActivity clerk = open();
        click(clerk, R.id.imgAdd);
        assertNull(shadowOf(clerk).getNextStartedActivity());
        assertTrue(screen(clerk).contains(clerk.getString(R.string.transaction_permission)));
    }

    @Test
    public void viewATransaction() {
        shop("tl-view@example.com", 0);
        // A type "2" movement of 3 shows on the sheet as OUT with quantity 3. imgCancel closes the
        // sheet.
        stock("B1", "2", 3, "broken", T0);
        AllTransactionListActivity a = open();
        tapRow(list(a), 0, R.id.llmain);
        String sheet = screen(dialog());
        assertTrue(sheet, sheet.contains("Bolt"));
        assertTrue(sheet, sheet.contains("Type : OUT"));
        assertTrue(sheet, sheet.contains("Quantity : 3"));
        assertTrue(sheet, sheet.contains("Remark : broken"));
        dialog().findViewById(R.id.imgCancel).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void deleteATransaction() {
        shop("tl-delete@example.com", 0);
        // stock returns an id, used below to check which movement the server still holds.
        String keep = stock("B1", "1", 4, "keep", T0);
        String drop = stock("B1", "2", 1, "drop", T0 + 1000);
        AllTransactionListActivity a = open();
        // Newest first, so row 0 is "drop". After confirming, only "keep" remains, both locally
        // and on the server.
        tapRow(list(a), 0, R.id.llmain);
        dialog().findViewById(R.id.imgDelete).performClick();
        assertTrue(screen(dialog()).contains("Delete - Bolt"));
        dialog().findViewById(R.id.cardDelete).performClick();
        assertEquals(1, transactions(a).size());
        assertEquals("keep", transactions(a).get(0).getRemaks());
        Host.waitFor(() -> !serverTransactions().toString().contains(drop));
        assertTrue(serverTransactions().toString().contains(keep));
    }

    @Test
    public void deletingNeedsRightsAndANetwork() {
        shop("tl-nodelete@example.com", 1);
        AllTransactionListActivity owner = open();
        tapRow(list(owner), 0, R.id.llmain);
        dialog().findViewById(R.id.imgDelete).performClick();
        // The owner's confirm dialog is kept so it can be pressed later, after the clerk's screen
        // has opened.
        Dialog confirm = dialog();

        member(shop, "tl-nodelete-clerk@example.com", "View", "View", "1");
        AllTransactionListActivity clerk = open();
        tapRow(list(clerk), 0, R.id.llmain);
        // The clerk's delete toasts transaction_permission and opens no confirm dialog.
        dialog().findViewById(R.id.imgDelete).performClick();
        assertEquals(clerk.getString(R.string.transaction_permission), ShadowToast.getTextOfLatestToast());
        assertFalse(screen(dialog()).contains("Delete - Bolt"));

        // Offline, confirming shows no-internet and deletes nothing, locally or on the server.
        Host.offline();
        confirm.findViewById(R.id.cardDelete).performClick();
        assertEquals(owner.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertEquals(1, transactions(owner).size());
        assertTrue(serverTransactions().toString().contains("r0"));
    }

    @Test
    public void stockInfo() {
        shop("tl-info@example.com", 0);
        stock("B1", "1", 10, "in", T0);
        stock("B1", "2", 4, "out", T0 + 1000);
        AllTransactionListActivity a = open();
        // With IN 10 and OUT 4, the info dialog shows in hand 10 - 4 = 6 and 2 transactions, and
        // sets transactionSize to that count.
        click(a, R.id.llStockInfo);
        Host.waitFor(() -> dialog() != null && dialog().isShowing() && screen(dialog()).contains("Total IN"));
        String info = screen(dialog());
        assertTrue(info, info.contains("Total IN : 10"));
        assertTrue(info, info.contains("Total OUT : 4"));
        assertTrue(info, info.contains("In hand : 6"));
        assertTrue(info, info.contains("Transactions : 2"));
        assertEquals(2, SplashActivity.transactionSize);
        dialog().findViewById(R.id.imgCancel).performClick();
        assertFalse(dialog().isShowing());

        // Offline, the no-internet message shows instead of the dialog.
        Host.offline();
        click(a, R.id.llStockInfo);
        assertTrue(screen(a).contains(a.getString(R.string.no_internet_available)));
    }

    @Test
    public void stockInfoRefusedByTheServer() throws Exception {
        shop("tl-info-down@example.com", 1);
        AllTransactionListActivity a = open();
        // A 500 reply hides the progress dialog and puts the reply's status text in a snackbar.
        try (AutoCloseable down = Host.answering("get_transaction_info", 500, null)) {
            click(a, R.id.llStockInfo);
            settle();
        }
        assertFalse(MyProgressDialog.progressDialog.isShowing());
        assertEquals("Internal Server Error", snackbar(a));
    }

    @Test
    public void exportToExcel() throws Exception {
        shop("tl-excel@example.com", 0);
        stock("B1", "1", 10, "first", T0);
        stock("B1", "2", 4, "second", T0 + DAY);
        business("Edit", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AllTransactionListActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.imgPro).getVisibility());
        // Confirming without a name shows "Please enter file name". "stock " with a trailing space
        // is then saved as stock.xls.
        click(a, R.id.llExportCsv);
        dialog().findViewById(R.id.cardOk).performClick();
        Host.waitFor(() -> screen(a).contains("Please enter file name"));
        type(dialog(), R.id.etRename, "stock ");
        dialog().findViewById(R.id.cardOk).performClick();
        Host.waitFor(() -> screen(a).contains("Report Generated"));

        try (InputStream in = a.getContentResolver().openInputStream(files.find("stock.xls"))) {
            Sheet s = Workbook.getWorkbook(in).getSheet(0);
            assertEquals("StockManager List", s.getName());
            // Rows run newest first, so row 1 is the OUT of 4 dated T0 + DAY. The product and type
            // cells carry a trailing space, as in "Bolt (B1) " and "OUT ".
            assertEquals("Sr No.", s.getCell(0, 0).getContents());
            assertEquals("Remark", s.getCell(5, 0).getContents());
            assertEquals("1", s.getCell(0, 1).getContents());
            assertEquals(ConstantData.Companion.getLongToStringDate(T0 + DAY), s.getCell(1, 1).getContents());
            assertEquals("Bolt (B1) ", s.getCell(2, 1).getContents());
            assertEquals("OUT ", s.getCell(3, 1).getContents());
            assertEquals("4", s.getCell(4, 1).getContents());
            assertEquals("second", s.getCell(5, 1).getContents());
            assertEquals("IN", s.getCell(3, 2).getContents());
            // Rows 8 to 10 hold the totals: IN 10, OUT 4 and IN HAND 10 - 4 = 6.
            assertEquals("IN", s.getCell(1, 8).getContents());
            assertEquals("10", s.getCell(2, 8).getContents());
            assertEquals("OUT", s.getCell(1, 9).getContents());
            assertEquals("4", s.getCell(2, 9).getContents());
            assertEquals("IN HAND", s.getCell(1, 10).getContents());
            assertEquals("6", s.getCell(2, 10).getContents());
        }
        // The view intent points at the same media store entry with the Excel MIME type, and
        // MyReportsActivity lists the file.
        Intent view = viewReport(a);
        assertEquals(files.find("stock.xls"), view.getData());
        assertEquals("application/vnd.ms-excel", view.getType());
        MyReportsActivity reports = Robolectric.buildActivity(MyReportsActivity.class).setup().get();
        Host.waitFor(() -> screen(reports).contains("stock.xls"));
    }

    @Test
    public void excelIsPremiumAndNeedsStorage() {
        shop("tl-noexcel@example.com", 1);
        AllTransactionListActivity a = open();
        // For this owner, the Pro badge shows, and the export dialog offers the premium card
        // instead of OK.
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgPro).getVisibility());
        click(a, R.id.llExportCsv);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.cardByPremium).getVisibility());
        assertEquals(View.GONE, dialog().findViewById(R.id.cardOk).getVisibility());

        // For the member, the dialog shows OK and no premium card.
        member(shop, "tl-noexcel-clerk@example.com", "View", "View", "1");
        AllTransactionListActivity clerk = open();
        click(clerk, R.id.llExportCsv);
        assertEquals(View.GONE, dialog().findViewById(R.id.cardByPremium).getVisibility());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.cardOk).getVisibility());

        // After business("Edit", "1"), export first requests storage, and a denial toasts.
        business("Edit", "1");
        AllTransactionListActivity premium = open();
        click(premium, R.id.llExportCsv);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(premium).getLastRequestedPermission().requestedPermissions[0]);
        premium.onRequestPermissionsResult(ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You have disabled a contacts permission", ShadowToast.getTextOfLatestToast());
    }
}
