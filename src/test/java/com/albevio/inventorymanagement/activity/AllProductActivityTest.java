/*
 * Drives AllProductActivity through Robolectric against the Host fakes. Each test seeds products
 * and stock movements, opens the screen with open, then acts through clicks, typing and activity
 * results, and reads rows back with row. Child screens (add and edit, scanner, transaction) are
 * reached with follow, and their results are handed back with deliver, so a list change is only
 * visible after that call. Rights and the business flags are set with business before open.
 * SplashActivity.transactionSize is read when the transaction button is pressed, as the free-limit
 * test shows by changing it on a sheet that is already open. Several tests repeat a step while a
 * search is active, to check both the searched list and the full list.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.reports.ProductListReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import jxl.Sheet;
import jxl.Workbook;

/** All products, opened from Home's total stock card or drawer item. */
@RunWith(RobolectricTestRunner.class)
public class AllProductActivityTest {

    @Before
    public void setUp() {
        // Every test starts from product P1 "Pen" with buy rate 2, an IN movement of 10 (type "1")
        // and an OUT of 4 (type "2"). In hand is therefore 10 - 4 = 6, and the stock value is 6 ×
        // 2 = $12. Tests that call owner with another name expect none of these rows on screen.
        owner("all");
        product("P1", "Pen", "2", null, "0");
        stock("P1", "1", 10, "", System.currentTimeMillis());
        stock("P1", "2", 4, "", System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        // Clears RxJava plugin hooks so that a hook set during one test does not carry into the
        // next.
        RxJavaPlugins.reset();
    }

    private AllProductActivity open(int rows) {
        // setup() takes the activity through create, start and resume, so its first load has been
        // started when open returns.
        AllProductActivity a = Robolectric.buildActivity(AllProductActivity.class,
                new Intent(Host.context(), AllProductActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        // For a positive count, reads row 0 of a list expected to hold that many rows, so the
        // caller starts from a loaded list. Zero skips this for screens that are expected to stay
        // empty.
        if (rows > 0) row(list(a), rows, 0);
        return a;
    }

    /** Adds a product from the list's Add button, as a user fills the form. */
    private static void addProduct(AllProductActivity a, String name, String id, String buyRate) {
        // The add screen is followed from this activity and its result delivered back. On return,
        // the new row is already in whichever list is shown, full or searched.
        click(a, R.id.imgAdd);
        AddProductActivity add = follow(a, AddProductActivity.class);
        type(add, R.id.etProductName, name);
        type(add, R.id.etProductId, id);
        type(add, R.id.etBuyRate, buyRate);
        click(add, R.id.cardSave);
        deliver(a, add);
    }

    private static void search(AllProductActivity a, String text) {
        // cardSearch reveals etSearch. The list filters as text is typed, with no submit step,
        // which is what searchesByNameOrCode relies on.
        click(a, R.id.cardSearch);
        type(a, R.id.etSearch, text);
    }

    @Test
    public void listsProductsWithStockTotals() {
        // Z9 adds 5 in hand at buy rate 3, worth $15, so the header sums to 6 + 5 = 11.00 and $12
        // + $15 = $27.
        product("Z9", "Z", "3", null, "0");
        stock("Z9", "1", 5, "", System.currentTimeMillis());
        AllProductActivity a = open(2);

        // Row fields in order: initial, name, "PID - " code, total in 10, out 4, in hand 6 shown
        // twice, buy rate $2, and stock value 6 × 2 = $12.
        assertEquals(List.of("P", "Pen", "PID - P1", "10.00", "4.00", "6.00", "6.00", "$ 2", "$ 12"), row(list(a), 2, 0));
        // a one-letter name still gets its initial
        assertEquals("Z", row(list(a), 2, 1).get(0));
        assertEquals("11.00", text(a, R.id.tvTotalStock));
        assertEquals("$ 27", text(a, R.id.tvTotalStockPrice));
        // Opening the list also writes the same total of 11 into the shared
        // SplashActivity.dashboardData, formatted as "11.0".
        assertEquals("11.0", SplashActivity.dashboardData.getTotalProducts());
    }

    @Test
    public void emptyOrOfflineListShowsWhy() {
        // Owner "empty" has no products added here, so the no-record view must appear. waitFor is
        // needed because that view shows only after the load ends.
        owner("empty");
        AllProductActivity a = open(0);
        Host.waitFor(() -> a.findViewById(R.id.tvNoRecordFound).isShown());

        // Offline, the no-internet message shows and the no-record view is still visible.
        Host.offline();
        AllProductActivity b = open(0);
        assertTrue(screen(b).contains(b.getString(R.string.no_internet_available)));
        assertTrue(b.findViewById(R.id.tvNoRecordFound).isShown());
    }

    @Test
    public void searchesByNameOrCode() {
        // Rows are P1, P2, C1 in that order. "PEN" matches Pen and Pencil regardless of case,
        // which leaves Pencil second.
        product("P2", "Pencil", "1", null, "0");
        product("C1", "Cup", "3", null, "0");
        AllProductActivity a = open(3);

        search(a, "PEN");
        assertEquals("Pencil", row(list(a), 2, 1).get(1));
        // Lower-case "c1" matches the product code C1, so the search covers codes as well as
        // names.
        type(a, R.id.etSearch, "c1");
        assertEquals("Cup", row(list(a), 1, 0).get(1));
        // No match shows the no-record view. Cancel hides the field and restores all three rows,
        // with Cup last.
        type(a, R.id.etSearch, "zz");
        assertTrue(a.findViewById(R.id.tvNoRecordFound).isShown());
        click(a, R.id.cardCancel);
        assertEquals("Cup", row(list(a), 3, 2).get(1));
        assertFalse(a.findViewById(R.id.etSearch).isShown());
    }

    @Test
    public void scanOpensTheScannedProduct() {
        // The camera is granted before the click so the scanner starts directly. Lower-case "p1"
        // still finds P1 and opens its sheet.
        AllProductActivity a = open(1);
        grant(Manifest.permission.CAMERA);
        click(a, R.id.llScan);
        ScannerActivity s = follow(a, ScannerActivity.class);
        assertEquals(ConstantData.REQUEST_FOR_QR_SCAN, requestCode());
        scan(s, "p1");
        deliver(a, s);
        Host.waitFor(() -> dialog().isShowing() && texts(dialog()).contains("Pen"));

        // The sheet is dismissed before scanning again. An unknown code then reports "Product not
        // found".
        dialog().dismiss();
        click(a, R.id.llScan);
        scan(s = follow(a, ScannerActivity.class), "NOPE");
        deliver(a, s);
        Host.waitFor(() -> screen(a).contains("Product not found"));
    }

    @Test
    public void editsAScannedProductOutsideTheSearch() {
        product("C1", "Cup", "3", null, "0");
        AllProductActivity a = open(2);
        // The "cup" search hides P1, so the scan opens a product outside the shown rows. After the
        // edit and cancel, the full list must carry the new name in P1's place.
        search(a, "cup");
        grant(Manifest.permission.CAMERA);
        click(a, R.id.llScan);
        ScannerActivity s = follow(a, ScannerActivity.class);
        scan(s, "p1");
        deliver(a, s);
        Host.waitFor(() -> dialog().isShowing() && texts(dialog()).contains("Pen"));
        click(dialog(), R.id.cardEdit);
        AddProductActivity edit = follow(a, AddProductActivity.class);
        type(edit, R.id.etProductName, "Blue pen");
        click(edit, R.id.cardSave);
        deliver(a, edit);
        click(a, R.id.cardCancel);
        assertEquals("Blue pen", row(list(a), 2, 0).get(1));
    }

    @Test
    public void scanWithoutCameraPermissionSaysSo() {
        AllProductActivity a = open(1);
        // CAMERA is not granted here, so clicking scan requests it under ZXING_CAMERA_PERMISSION.
        click(a, R.id.llScan);
        assertEquals(ConstantData.ZXING_CAMERA_PERMISSION, shadowOf(a).getLastRequestedPermission().requestCode);
        // Drains any activity started so far, so the null check below covers only what happens
        // after the denial.
        shadowOf(a).getNextStartedActivity();
        a.onRequestPermissionsResult(ConstantData.ZXING_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Host.waitFor(() -> screen(a).contains(a.getString(R.string.camera_permission_denied)));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void addsAProduct() {
        AllProductActivity a = open(1);
        List<Integer> announced = new ArrayList<>();
        // Records the position of each insert the adapter announces. This checks that adding a
        // product sends one insert at the end of the list.
        list(a).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int position, int count) {
                announced.add(position);
            }
        });
        click(a, R.id.imgAdd);
        AddProductActivity add = follow(a, AddProductActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_ADDPRODUCT, requestCode());
        type(add, R.id.etProductName, "Mug");
        type(add, R.id.etProductId, "M1");
        type(add, R.id.etBuyRate, "4");
        click(add, R.id.cardSave);
        deliver(a, add);
        // A new product has no movements, so in, out and in hand are 0.00 and its value is $0 at
        // buy rate $4. It lands at index 1, after Pen.
        assertEquals(List.of("M", "Mug", "PID - M1", "0.00", "0.00", "0.00", "0.00", "$ 4", "$ 0"), row(list(a), 2, 1));
        assertEquals(List.of(1), announced);
        assertTrue(serverProducts().containsKey("M1"));

        // while searching, the new product shows in the searched list
        search(a, "mu");
        // With "mu", only Mug is shown, so Mug big is inserted at position 1 of the searched list,
        // giving announced [1, 1]. After cancel, it is third of three in the full list.
        addProduct(a, "Mug big", "M2", "5");
        assertEquals("Mug big", row(list(a), 2, 1).get(1));
        assertEquals(List.of(1, 1), announced);
        click(a, R.id.cardCancel);
        assertEquals("Mug big", row(list(a), 3, 2).get(1));

        // after the search, a new product shows in the full list
        addProduct(a, "Jug", "J1", "6");
        // Jug is fourth because the full list now holds Pen, Mug and Mug big.
        assertEquals("Jug", row(list(a), 4, 3).get(1));
    }

    @Test
    public void addingNeedsProductRights() {
        // With the rights from business("View", "0"), Add shows product_permission and starts no
        // screen.
        business("View", "0");
        AllProductActivity a = open(1);
        click(a, R.id.imgAdd);
        assertTrue(screen(a).contains(a.getString(R.string.product_permission)));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void viewsAndEditsAProduct() {
        AllProductActivity a = open(1);
        // Tapping llmain of row 0 opens the product sheet. "Buy Rate : $ 2" and "Remark : about
        // Pen" come from the seeded P1.
        tapRow(list(a), 0, R.id.llmain);
        List<String> sheet = texts(dialog());
        assertTrue(sheet.toString(), sheet.containsAll(List.of("Pen", "PID - P1", "Buy Rate : $ 2", "Remark : about Pen")));

        click(dialog(), R.id.cardEdit);
        AddProductActivity edit = follow(a, AddProductActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_PRODUCT_EDIT, requestCode());
        type(edit, R.id.etProductName, "Blue pen");
        click(edit, R.id.cardSave);
        deliver(a, edit);
        // After the edit is delivered, both the row and the still-open sheet show the new name.
        // The server copy changes later, hence waitFor.
        assertEquals("Blue pen", row(list(a), 1, 0).get(1));
        assertTrue(dialog().isShowing() && texts(dialog()).contains("Blue pen"));
        Host.waitFor(() -> serverProducts().get("P1").get("product_name").getAsString().equals("Blue pen"));
    }

    @Test
    public void deletesAProductAndTellsTheCaller() {
        product("C1", "Cup", "3", null, "0");
        product("C2", "Cap", "3", null, "0");
        AllProductActivity a = open(3);
        List<Integer> removed = new ArrayList<>();
        list(a).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int position, int count) {
                removed.add(position);
            }
        });
        // Deleting Pen from the full list removes position 0, leaving Cup first.
        tapRow(list(a), 0, R.id.llmain);
        click(dialog(), R.id.imgDelete);
        assertTrue(texts(dialog()).contains("Delete - Pen"));
        click(dialog(), R.id.cardDelete);
        assertEquals("Cup", row(list(a), 2, 0).get(1));
        Host.waitFor(() -> !serverProducts().containsKey("P1"));

        // while searching
        search(a, "cap");
        // With "cap", the searched list holds only Cap at position 0, so removed becomes [0, 0].
        // After cancel, the full list has lost Cap too and holds only Cup.
        tapRow(list(a), 0, R.id.llmain);
        click(dialog(), R.id.imgDelete);
        click(dialog(), R.id.cardDelete);
        Host.waitFor(() -> a.findViewById(R.id.tvNoRecordFound).isShown());
        assertEquals(List.of(0, 0), removed);
        click(a, R.id.cardCancel);
        assertEquals("Cup", row(list(a), 1, 0).get(1));
        Host.waitFor(() -> serverProducts().size() == 1);

        // Going back sets a result with IsDelete and IsChange both true.
        a.onBackPressed();
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.getBooleanExtra("IsDelete", false) && result.getBooleanExtra("IsChange", false));
    }

    @Test
    public void recordsStockFromTheProductSheet() {
        AllProductActivity a = open(1);
        tapRow(list(a), 0, R.id.llmain);
        // OUT 3 raises out from 4 to 7 and drops in hand from 6 to 3. subList(3, 6) picks the in,
        // out and in-hand columns.
        click(dialog(), R.id.cardTransaction);
        TransactionActivity t = follow(a, TransactionActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_TRANSACTION, requestCode());
        click(t, R.id.tvOut);
        type(t, R.id.etQuantity, "3");
        click(t, R.id.cardSave);
        deliver(a, t);
        assertEquals(List.of("10.00", "7.00", "3.00"), row(list(a), 1, 0).subList(3, 6));
        assertEquals("3.00", text(a, R.id.tvTotalStock));
        // The open sheet shows the new OUT total, and the server stores out_stock as "7".
        assertTrue(texts(dialog()).contains("OUT : 7.00"));
        assertEquals("7", serverProducts().get("P1").get("out_stock").getAsString());

        // during a search: the full list gets the new stock too
        search(a, "pe");
        // During the "pe" search, an IN of 5 gives in 15 and in hand 15 - 7 = 8. The full list
        // shown after cancel carries these numbers as well.
        tapRow(list(a), 0, R.id.llmain);
        click(dialog(), R.id.cardTransaction);
        t = follow(a, TransactionActivity.class);
        click(t, R.id.tvIn);
        type(t, R.id.etQuantity, "5");
        click(t, R.id.cardSave);
        deliver(a, t);
        dialog().dismiss();
        click(a, R.id.cardCancel);
        assertEquals(List.of("15.00", "7.00", "8.00"), row(list(a), 1, 0).subList(3, 6));
        assertEquals("8.00", text(a, R.id.tvTotalStock));
    }

    @Test
    public void productSheetChecksRightsAndTheFreeLimit() {
        // With View rights, edit and delete toast product_permission and transaction toasts
        // transaction_permission. The sheet stays open and no screen starts.
        business("View", "0");
        AllProductActivity a = open(1);
        tapRow(list(a), 0, R.id.llmain);
        click(dialog(), R.id.cardEdit);
        assertEquals(a.getString(R.string.product_permission), ShadowToast.getTextOfLatestToast());
        click(dialog(), R.id.cardTransaction);
        assertEquals(a.getString(R.string.transaction_permission), ShadowToast.getTextOfLatestToast());
        click(dialog(), R.id.imgDelete);
        assertEquals(a.getString(R.string.product_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        business("Edit", "0");
        // With Edit rights, a transactionSize of 51 is refused with freeLimit_permission. A value
        // of 50 on the same open sheet then starts the transaction screen, so the count is read at
        // click time.
        SplashActivity.transactionSize = 51;
        AllProductActivity b = open(1);
        tapRow(list(b), 0, R.id.llmain);
        click(dialog(), R.id.cardTransaction);
        assertEquals(b.getString(R.string.freeLimit_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).getNextStartedActivity());
        SplashActivity.transactionSize = 50;
        click(dialog(), R.id.cardTransaction);
        assertNotNull(shadowOf(b).getNextStartedActivity());
    }

    /**
     * Opens the export dialog, picks the format card, names the file and confirms. Checking the
     * outcome is left to the caller.
     */
    private void exportAs(AllProductActivity a, int card, String name) {
        click(a, R.id.llExport);
        click(dialog(), card);
        type(dialog(), R.id.etRename, name);
        click(dialog(), R.id.cardOk);
    }

    @Test
    public void exportsExcelWhenPaid() throws Exception {
        Host.MediaStoreFiles files = Host.MediaStoreFiles.install();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        business("Edit", "1");
        // Cup gets an expiry time and 5 in hand at buy rate 3. The sheet totals become in 10 + 5 =
        // 15, out 4, in hand 11 and price $12 + $15 = $27.
        product("C1", "Cup", "3", null, "1790000000000");
        stock("C1", "1", 5, "", System.currentTimeMillis());
        AllProductActivity a = open(2);

        // A blank name " " is refused with "Please enter file name", and the dialog stays open for
        // a retry.
        exportAs(a, R.id.cardExportCsv, " ");
        assertTrue(screen(a).contains("Please enter file name"));
        type(dialog(), R.id.etRename, "stock");
        click(dialog(), R.id.cardOk);
        Host.waitFor(() -> screen(a).contains("Report Generated"));

        Workbook book = Workbook.getWorkbook(files.file(files.find("stock.xls")));
        Sheet s = book.getSheet("StockManager List");
        assertEquals("Sr No.|Product Name|Product ID|Buy Rate|Remark|Expiry Date|Sale Rate|Low Stock Warning|Total In|Total Out|In Hand", line(s, 0));
        // Pen has no expiry, so its cell reads " - ". Cup's cell holds the date that ConstantData
        // formats from its time.
        assertEquals("1|Pen|P1|$ 2|about Pen| - |$ 22|0|10|4|6", line(s, 1));
        assertEquals("2|Cup|C1|$ 3|about Cup|" + ConstantData.Companion.getLongToStringDate(1790000000000L) + "|$ 23|0|5|0|5", line(s, 2));
        // The totals sit in rows 8 to 11, below the product rows.
        assertEquals("|TOTAL IN|15", line(s, 8));
        assertEquals("|TOTAL OUT|4", line(s, 9));
        assertEquals("|TOTAL IN HAND|11", line(s, 10));
        assertEquals("|STOCK PRICE|$ 27", line(s, 11));

        // Exporting again under the same name is refused with "File already exists".
        exportAs(a, R.id.cardExportCsv, "stock");
        assertTrue(screen(a).contains("File already exists"));
    }

    private static String line(Sheet s, int row) {
        StringBuilder b = new StringBuilder();
        // Joins a row's cell contents with '|' and drops the leading separator. The row must have
        // at least one cell, since substring(1) on an empty builder throws.
        for (jxl.Cell c : s.getRow(row)) b.append('|').append(c.getContents());
        return b.substring(1);
    }

    @Test
    public void excelExportOffersPremiumWhenUnpaid() {
        // With no business call in this test, the Pro badge shows. The Excel card then offers
        // cardByPremium, which starts SubscriptionActivity.
        AllProductActivity a = open(1);
        click(a, R.id.llExport);
        assertTrue(dialog().findViewById(R.id.imgPro).isShown());
        click(dialog(), R.id.cardExportCsv);
        assertTrue(dialog().findViewById(R.id.cardByPremium).isShown());
        click(dialog(), R.id.cardByPremium);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exportsPdf() {
        Host.MediaStoreFiles files = Host.MediaStoreFiles.install();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The report the activity creates is captured, so its private webView field can be read.
        // waitFor polls until that view exists.
        AtomicReference<ProductListReport> report = catchCallableOwner(ProductListReport.class);
        AllProductActivity a = open(1);
        click(a, R.id.llExport);
        click(dialog(), R.id.cardExportPdf);
        Host.waitFor(() -> report.get() != null && field(report.get(), "webView") != null);

        WebView web = (WebView) field(report.get(), "webView");
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The HTML built for the page holds each product's name with its code and its in-hand
        // total.
        assertTrue(html.contains("<b>Pen<br>(P1)</b>"));
        assertTrue(html.contains("<b>IN HAND:</b> 6.00"));
        assertTrue(html, html.contains("Shop all"));
        // the renderer has laid the page out: the user names the file, the page is printed into it
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        // The page-finished call brings up the naming step. Confirming with no name toasts; with
        // "stock", the PDF is saved as stock.pdf.
        click(dialog(), R.id.cardOk);
        assertEquals("Please enter file name", ShadowToast.getTextOfLatestToast());
        type(dialog(), R.id.etRename, "stock");
        click(dialog(), R.id.cardOk);
        assertNotNull(files.find("stock.pdf"));

        // A second page-finished repeats the naming step, and the same name is then refused.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        type(dialog(), R.id.etRename, "stock");
        click(dialog(), R.id.cardOk);
        assertTrue(screen(a).contains("File already exists"));
    }

    @Test
    public void listsProductsOnAGermanDevice() {
        Locale before = Locale.getDefault();
        // Java's German locale formats decimals with a comma. This checks that the header still
        // reads "6.00", and finally restores the old default so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("6.00", text(open(1), R.id.tvTotalStock));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void pdfExportNeedsStorageAndProducts() {
        owner("none");
        // Owner "none" has no products. Without storage rights, PDF export asks for them under
        // PERMISSIONS_REQUEST_WRITE_STORAGE, and a denial toasts.
        AllProductActivity a = open(0);
        click(a, R.id.llExport);
        click(dialog(), R.id.cardExportPdf);
        assertEquals(ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You have disabled a contacts permission", ShadowToast.getTextOfLatestToast());

        // Once storage is granted, the empty list leads to "No Products Found" instead of a
        // report.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.llExport);
        click(dialog(), R.id.cardExportPdf);
        assertTrue(screen(a).contains("No Products Found"));
    }
}
