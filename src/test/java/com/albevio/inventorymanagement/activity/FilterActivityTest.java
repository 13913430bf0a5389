/*
 * Tests the transaction filter screen under Robolectric against Host's server, with MediaStore
 * files installed per test to receive exports. Each test builds an owner's shop with Bolt and Nut
 * and records stock movements, each tagged with a remark, on chosen days. It then drives the form
 * and reads the results back as remarks in list order, newest first. apply() returns to the form
 * before pressing OK, so a test can apply one filter after another. The date helpers use local
 * time, so quick ranges, pickers and stored timestamps agree.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;
import com.albevio.inventorymanagement.reports.TransactionListReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import jxl.Sheet;
import jxl.Workbook;

/** The transaction filter, opened from the transaction list: type, ranges, product, results, rows, exports. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    /**
     * Installed fresh in setUp; exported reports are looked up here by file name.
     */
    private Host.MediaStoreFiles files;
    private BussinessData shop;

    @Before
    public void setUp() {
        Host.server();
        Host.online();
        files = Host.MediaStoreFiles.install();
    }

    /** Noon of the day this many days from today. */
    private static long day(int fromToday) {
        // Fixing the hour at noon leaves room for the +1000 ms and i*1000 ms offsets tests add
        // while keeping the same day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    private static long startOf(long millis) {
        // Midnight at the start of the given local day, the value a date picker's minimum is
        // compared with below.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long lastMonth15() {
        // Subtracts a month, then sets the 15th. This is never today or yesterday: even on the
        // 1st, yesterday is the last day of the previous month, not the 15th.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, 15);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    /** An owner's shop with Bolt (B1) and Nut (N1). */
    private void shop(String email) {
        shop = Host.signedInOwner(email, "Filter Shop");
        // Bolt and Nut are created with the same values apart from code and name; stock() refers
        // to them by code.
        product("B1", "Bolt", "2", null, "0");
        product("N1", "Nut", "2", null, "0");
    }

    /** The filter as the transaction list opens it. */
    private FilterActivity open() {
        // Builds a new screen through setup() on each call, so each test can open several
        // independent filters.
        return Robolectric.buildActivity(FilterActivity.class, new Intent(Host.context(), FilterActivity.class))
                .setup().get();
    }

    /** OK on the form (back to the form first if the results show), then the answer. */
    private static List<String> apply(FilterActivity a) {
        // A hidden linearMain means the results are showing, and the first tvOk press goes back to
        // the form; the second press applies.
        if (a.findViewById(R.id.linearMain).getVisibility() != View.VISIBLE) click(a, R.id.tvOk);
        click(a, R.id.tvOk);
        // settle() lets the request and its callbacks finish before the results are read.
        settle();
        return remarks(a);
    }

    private static List<String> remarks(Activity a) {
        return transactions(a).stream().map(GetAllTransactionData::getRemaks).collect(Collectors.toList());
    }

    private static void pick(FilterActivity a, int picker, long millis) {
        // Sets the picker to the given day and confirms it; idling the looper runs the date
        // callback so the text field updates.
        click(a, picker);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        DatePickerDialog d = (DatePickerDialog) dialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static long toPickerMinimum(FilterActivity a) {
        // Opens the end-date picker only to read its minimum, then dismisses it without picking a
        // date.
        click(a, R.id.tvToDate);
        DatePickerDialog d = (DatePickerDialog) dialog();
        d.dismiss();
        return d.getDatePicker().getMinDate();
    }

    @Test
    public void chooseInOrOut() {
        shop("f-type@example.com");
        // One in and one out movement today; the Out and In choices each keep only one of them.
        stock("B1", "1", 5, "in", day(0));
        stock("B1", "2", 2, "out", day(0) + 1000);
        FilterActivity a = open();
        click(a, R.id.tvOut);
        assertEquals(List.of("out"), apply(a));
        click(a, R.id.tvIn);
        assertEquals(List.of("in"), apply(a));
    }

    @Test
    public void chooseAQuickRange() {
        shop("f-quick@example.com");
        stock("B1", "1", 1, "today", day(0));
        stock("B1", "1", 1, "yesterday", day(-1));
        stock("B1", "1", 1, "last month", lastMonth15());
        FilterActivity a = open();
        // With nothing chosen, the filter starts on today, so only today's movement comes back.
        assertEquals(List.of("today"), apply(a));
        click(a, R.id.tvYeasterday);
        // Yesterday fills the start date with that day's date, formatted by ConstantData.
        assertEquals(ConstantData.Companion.getLongToStringDate(day(-1)), text(a, R.id.tvFromDate));
        assertEquals(List.of("yesterday"), apply(a));
        click(a, R.id.tvlastMonth);
        List<String> last = apply(a);  // yesterday too, on the 1st of a month
        assertTrue(last.contains("last month"));
        assertFalse(last.contains("today"));
        click(a, R.id.tvthisMonth);
        // This month includes today but not the 15th of last month.
        List<String> month = apply(a);
        assertTrue(month.contains("today"));
        assertFalse(month.contains("last month"));
        click(a, R.id.tvToday);
        assertEquals(List.of("today"), apply(a));
    }

    @Test
    public void chooseACustomRange() {
        shop("f-range@example.com");
        stock("B1", "1", 1, "old", day(-12));
        stock("B1", "1", 1, "mid", day(-8));
        stock("B1", "1", 1, "recent", day(-3));
        FilterActivity a = open();
        // The range from 10 days ago to 5 days ago keeps only mid, recorded 8 days ago; old at 12
        // days ago and recent at 3 days ago fall outside it.
        pick(a, R.id.tvFromDate, day(-10));
        pick(a, R.id.tvToDate, day(-5));
        assertEquals(ConstantData.Companion.getLongToStringDate(day(-10)), text(a, R.id.tvFromDate));
        assertEquals(List.of("mid"), apply(a));

        // the range can't end before it starts, and may end on any day from its start on
        assertEquals(startOf(day(-10)), toPickerMinimum(a));
        // After Last month, the end picker's minimum is that range's start: the 15th minus 14 days
        // is the 1st of last month, and startOf moves it to midnight.
        click(a, R.id.tvlastMonth);
        assertEquals(startOf(lastMonth15() - 14 * DAY), toPickerMinimum(a));
    }

    @Test
    public void chooseAProduct() {
        shop("f-product@example.com");
        stock("B1", "1", 1, "bolt", day(0));
        stock("N1", "1", 1, "nut", day(0) + 1000);
        FilterActivity a = open();
        click(a, R.id.tvProductName);
        // The product picker is started for a result under REQUEST_CODE_FILTERPRODUCT; the test
        // runs the picker itself and hands its result back.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ConstantData.REQUEST_CODE_FILTERPRODUCT, started.requestCode);
        SearchProductActivity s = Robolectric.buildActivity(SearchProductActivity.class, started.intent)
                .setup().get();
        Host.waitFor(() -> list(s).getAdapter().getItemCount() == 2);
        // Row 1 is Nut, and selecting it finishes the picker at once.
        tapRow(list(s), 1, R.id.llselected);
        assertTrue(s.isFinishing());

        shadowOf(a).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // The chosen product shows as name-code.
        assertEquals("Nut-N1", text(a, R.id.tvProductName));
        assertEquals(List.of("nut"), apply(a));
    }

    @Test
    public void clearTheFilter() {
        shop("f-clear@example.com");
        stock("B1", "1", 1, "y-in", day(-1));
        stock("N1", "2", 1, "y-out", day(-1) + 1000);
        stock("B1", "2", 1, "t-out", day(0));
        // Nut is read from the server and returned as the Product extra, as the picker would
        // return it.
        GetAllProductData nut = GSON.fromJson(serverProducts().get("N1"), GetAllProductData.class);
        FilterActivity a = open();
        click(a, R.id.tvOut);
        click(a, R.id.tvYeasterday);
        click(a, R.id.tvProductName);
        // The intent the form started is reused as the request this result answers.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("Product", nut));
        // Out, yesterday and Nut together leave only y-out.
        assertEquals(List.of("y-out"), apply(a));

        // Clear empties the product and the type choice but keeps yesterday's range: both of
        // yesterday's movements return, and today's t-out does not.
        click(a, R.id.tvClear);
        assertEquals("", text(a, R.id.tvProductName));
        assertEquals(List.of("y-out", "y-in"), apply(a));
    }

    @Test
    public void applyListsTheResultsPageByPage() {
        shop("f-pages@example.com");
        // 25 movements one second apart today make more than one page. The first page holds 20,
        // newest first, so r24 leads.
        for (int i = 0; i < 25; i++) stock("B1", "1", 1, "r" + i, day(0) + i * 1000L);
        FilterActivity a = open();
        // llFilter applies the filter and switches to the results, which show the Export button.
        click(a, R.id.llFilter);
        Host.waitFor(() -> transactions(a).size() == 20);
        assertEquals("r24", transactions(a).get(0).getRemaks());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llExport).getVisibility());
        // Scrolling to the last row of the first 20 loads the remaining 5.
        list(a).scrollToPosition(19);
        Host.waitFor(() -> transactions(a).size() == 25);
        // Pressing llFilter again returns to the form and hides Export.
        click(a, R.id.llFilter);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearMain).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llExport).getVisibility());

        click(a, R.id.tvlastMonth);
        // Nothing was recorded last month, so a toast and the empty message appear, and Export
        // stays hidden.
        assertTrue(apply(a).isEmpty());
        assertEquals("No record found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNoRecordFound).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llExport).getVisibility());

        // Offline, applying shows the no-internet text on the screen.
        Host.offline();
        click(a, R.id.tvToday);
        apply(a);
        assertTrue(screen(a).contains(a.getString(R.string.no_internet_available)));
    }

    @Test
    public void aPageThatFailsToComeCanBeAskedForAgain() throws Exception {
        shop("f-fail@example.com");
        for (int i = 0; i < 25; i++) stock("B1", "1", 1, "r" + i, day(0) + i * 1000L);
        FilterActivity a = open();
        // While the block is open, Host.answering replaces the server's reply to
        // get_filter_transactions. The failed first page gives no rows and must not leave the
        // progress dialog showing.
        try (AutoCloseable down = Host.answering("get_filter_transactions", 0, null)) {
            assertTrue(apply(a).isEmpty());
            assertFalse(MyProgressDialog.progressDialog.isShowing());
        }
        // With the normal reply restored, applying again brings the first 20 rows.
        assertEquals(20, apply(a).size());
        try (AutoCloseable down = Host.answering("get_filter_transactions", 0, null)) {
            // The second page fails while the override is active, and its progress bar must be
            // hidden again.
            list(a).scrollToPosition(19);
            settle();
        }
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        // Scrolling away and back to the end requests the failed page again, which now brings the
        // list to 25.
        list(a).scrollToPosition(0);
        settle();
        list(a).scrollToPosition(19);
        Host.waitFor(() -> transactions(a).size() == 25);
    }

    @Test
    public void maintenanceOrAnHttpErrorHidesTheProgress() throws Exception {
        shop("f-down@example.com");
        FilterActivity a = open();
        // A 503 reply hides the progress dialog and shows the HTTP status text in a snackbar.
        try (AutoCloseable down = Host.answering("get_filter_transactions", 503, null)) {
            apply(a);
            assertFalse(MyProgressDialog.progressDialog.isShowing());
            assertEquals("Service Unavailable", snackbar(a));
        }
        // With this setting the server's message is shown in a dialog instead of results; the
        // finally block restores the setting the other tests run with.
        Host.server().setAppSetting(1, "Back at noon");
        try {
            apply(a);
            assertFalse(MyProgressDialog.progressDialog.isShowing());
            assertTrue(screen(dialog()).contains("Back at noon"));
        } finally {
            Host.server().setAppSetting(0, "4");
        }
    }

    @Test
    public void viewATransaction() {
        shop("f-view@example.com");
        stock("N1", "1", 9, "delivery", day(0));
        FilterActivity a = open();
        apply(a);
        // Tapping llmain on row 0 opens the detail sheet for that movement.
        tapRow(list(a), 0, R.id.llmain);
        String sheet = screen(dialog());
        assertTrue(sheet, sheet.contains("Nut"));
        assertTrue(sheet, sheet.contains("Type : IN"));
        assertTrue(sheet, sheet.contains("Quantity : 9"));
        assertTrue(sheet, sheet.contains("Remark : delivery"));
        dialog().findViewById(R.id.imgCancel).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void deleteATransactionAndHandItBack() {
        shop("f-delete@example.com");
        stock("B1", "1", 3, "keep", day(0));
        // stock() returns the new transaction id, which is used to find the movement on the server
        // and in the result.
        String drop = stock("B1", "2", 1, "drop", day(0) + 1000);
        FilterActivity a = open();
        apply(a);
        // Row 0 is drop, the newer movement.
        tapRow(list(a), 0, R.id.llmain);
        dialog().findViewById(R.id.imgDelete).performClick();
        assertTrue(screen(dialog()).contains("Delete - Bolt"));
        dialog().findViewById(R.id.cardDelete).performClick();
        // The row disappears from the screen at once; the server delete is waited for separately.
        assertEquals(List.of("keep"), remarks(a));
        Host.waitFor(() -> !serverTransactions().toString().contains(drop));

        // Back returns the deleted transactions under DeleteTransactionList with RESULT_OK.
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ArrayList<GetAllTransactionData> back = shadowOf(a).getResultIntent()
                .getParcelableArrayListExtra("DeleteTransactionList");
        assertEquals(1, back.size());
        assertEquals(drop, back.get(0).getTransId());
    }

    @Test
    public void deletingNeedsRightsAndANetwork() {
        shop("f-nodelete@example.com");
        stock("B1", "1", 3, "only", day(0));
        FilterActivity owner = open();
        apply(owner);
        tapRow(list(owner), 0, R.id.llmain);
        dialog().findViewById(R.id.imgDelete).performClick();
        // The owner's delete confirmation stays open while a second screen opens after member()
        // adds a View-only member.
        Dialog confirm = dialog();

        member(shop, "f-nodelete-clerk@example.com", "View", "View", "1");
        FilterActivity clerk = open();
        apply(clerk);
        tapRow(list(clerk), 0, R.id.llmain);
        dialog().findViewById(R.id.imgDelete).performClick();
        // For that member, the delete button shows no Delete - Bolt confirmation.
        assertFalse(screen(dialog()).contains("Delete - Bolt"));

        Host.offline();
        // Confirming the owner's delete offline gives a no-internet toast and keeps the row, so
        // the returned list is empty.
        confirm.findViewById(R.id.cardDelete).performClick();
        assertEquals(owner.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("only"), remarks(owner));
        owner.onBackPressed();
        assertTrue(shadowOf(owner).getResultIntent().getParcelableArrayListExtra("DeleteTransactionList").isEmpty());
    }

    @Test
    public void exportTheResultsToExcel() throws Exception {
        shop("f-excel@example.com");
        stock("B1", "1", 8, "first", day(0));
        stock("N1", "2", 3, "second", day(0) + 1000);
        // The not today movement lies outside the default range, so the export holds only the two
        // movements from today.
        stock("N1", "2", 1, "not today", day(-1));
        // With business("Edit", "1") the Pro badge is hidden and the Excel export runs, unlike in
        // excelIsPremium.
        business("Edit", "1");
        // Storage permission is granted in advance, so no permission request interrupts the
        // export.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FilterActivity a = open();
        apply(a);
        click(a, R.id.llExport);
        assertEquals(View.GONE, dialog().findViewById(R.id.imgPro).getVisibility());
        dialog().findViewById(R.id.cardExportCsv).performClick();
        type(dialog(), R.id.etRename, "today");
        dialog().findViewById(R.id.cardOk).performClick();
        // The file is written in the background, and the Report Generated text marks when it is
        // done.
        Host.waitFor(() -> screen(a).contains("Report Generated"));

        try (InputStream in = a.getContentResolver().openInputStream(files.find("today.xls"))) {
            // getCell takes the column first, then the row. Rows 1 and 2 list the movements newest
            // first. Rows 8 to 10 hold 8 and 3, then IN HAND 5, which is 8 minus 3.
            Sheet s = Workbook.getWorkbook(in).getSheet(0);
            assertEquals("StockManager List", s.getName());
            assertEquals("Nut (N1) ", s.getCell(2, 1).getContents());
            assertEquals("OUT ", s.getCell(3, 1).getContents());
            assertEquals("Bolt (B1) ", s.getCell(2, 2).getContents());
            assertEquals("8", s.getCell(4, 2).getContents());
            assertEquals("first", s.getCell(5, 2).getContents());
            assertEquals("8", s.getCell(2, 8).getContents());
            assertEquals("3", s.getCell(2, 9).getContents());
            assertEquals("IN HAND", s.getCell(1, 10).getContents());
            assertEquals("5", s.getCell(2, 10).getContents());
        }
        // The intent that views the report must point at the saved MediaStore entry.
        assertEquals(files.find("today.xls"), viewReport(a).getData());
    }

    @Test
    public void excelIsPremium() {
        shop("f-noexcel@example.com");
        stock("B1", "1", 1, "one", day(0));
        FilterActivity a = open();
        apply(a);
        click(a, R.id.llExport);
        // Without that business setting, the Pro badge shows and Excel leads to the buy card,
        // which starts SubscriptionActivity.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.imgPro).getVisibility());
        dialog().findViewById(R.id.cardExportCsv).performClick();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.cardByPremium).getVisibility());
        dialog().findViewById(R.id.cardByPremium).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exportTheResultsToPdf() throws Exception {
        shop("f-pdf@example.com");
        stock("B1", "1", 8, "in <b>", day(0));
        stock("N1", "2", 3, "out", day(0) + 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // catchCallableOwner captures the TransactionListReport created during the export; the
        // finally block resets RxJavaPlugins so the capture does not carry into later tests.
        AtomicReference<TransactionListReport> report = catchCallableOwner(TransactionListReport.class);
        try {
            FilterActivity a = open();
            apply(a);
            click(a, R.id.llExport);
            dialog().findViewById(R.id.cardExportPdf).performClick();
            // The report loads its HTML into a WebView, and the test waits until that view exists.
            Host.waitFor(() -> report.get() != null && field(report.get(), "webView") != null);
            WebView page = (WebView) field(report.get(), "webView");
            // The HTML shows the shop name, the product with its code on a new line, the remark
            // with < and > escaped, and amounts with two decimals, ending with 5.00 in hand.
            String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains("<h1>Filter Shop</h1>"));
            assertTrue(html.contains("Nut<br>(N1)"));
            assertTrue(html.contains("in &lt;b&gt;"));
            assertTrue(html.contains("<td style=\"text-align:right;\">2</td>"));
            assertTrue(html.contains(">8.00<"));
            assertTrue(html.contains(">3.00<"));
            assertTrue(html.contains("<b>5.00</b>"));

            // Finishing the page by hand lets the report go on and ask for a file name.
            shadowOf(page).getWebViewClient().onPageFinished(page, "file:////data/user/0/");  // as the renderer
            Dialog name = dialog();
            // An empty name is refused with a toast and the dialog stays open; with a name, the
            // PDF is saved and the dialog closes.
            name.findViewById(R.id.cardOk).performClick();
            assertEquals("Please enter file name", ShadowToast.getTextOfLatestToast());
            type(name, R.id.etRename, "week");
            name.findViewById(R.id.cardOk).performClick();
            assertNotNull(files.find("week.pdf"));
            assertFalse(name.isShowing());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
