/*
 * Robolectric tests for the add/edit product screen, driven through the Host helpers. The open
 * helper starts the screen in new mode (a clear-top intent) or edit mode (a "Product" extra). Each
 * test then types into fields, clicks save and waits for the activity to finish. It checks the
 * "ADDPRODUCT" result and the server-side products, keyed by product id. Saves reach the server
 * asynchronously, so assertions on results or server state follow a Host.waitFor rather than the
 * click.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Add product: new from All products' add button, edit from a product's sheet. */
@RunWith(RobolectricTestRunner.class)
public class AddProductActivityTest {

    @Before
    public void setUp() {
        owner("add");
    }

    /**
     * A null product means a new product: the intent gets only FLAG_ACTIVITY_CLEAR_TOP, and the
     * screen shows "SAVE". Otherwise the product rides as the "Product" extra, and the screen
     * shows "UPDATE". setup() runs the activity through create, start and resume, so its views are
     * bound when this returns.
     */
    private static AddProductActivity open(GetAllProductData product) {
        Intent i = new Intent(Host.context(), AddProductActivity.class);
        if (product == null) i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        else i.putExtra("Product", product);
        return Robolectric.buildActivity(AddProductActivity.class, parcelled(i)).setup().get();
    }

    /**
     * Fills exactly the three fields the save check demands (name, id, buy rate), so callers add
     * only what their case needs.
     */
    private static void fill(Activity a, String name, String code, String buy) {
        type(in(a), R.id.etProductName, name);
        type(in(a), R.id.etProductId, code);
        type(in(a), R.id.etBuyRate, buy);
    }

    @Test
    public void createsAProduct() {
        AddProductActivity a = open(null);
        assertEquals("SAVE", text(a, R.id.tvSubmit));
        fill(a, "Green tea", "T1", "3.5");
        type(in(a), R.id.etDescription, "loose leaf");
        type(in(a), R.id.etSaleRate, "5");
        click(in(a), R.id.cardSave);
        // Save completes asynchronously. The result code and extra exist only once the activity is
        // finishing.
        Host.waitFor(a::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        GetAllProductData back = shadowOf(a).getResultIntent().getParcelableExtra("ADDPRODUCT");
        assertNotNull(back.getId());
        assertEquals("Green tea", back.getProductName());
        JsonObject saved = serverProducts().get("T1");
        // Fields are joined in a fixed order: name, buy, sale, description, low-warning flag,
        // limit, expiry. The trailing "0|0|0" means the warning is off, the limit is 0 and no
        // expiry was picked.
        assertEquals("Green tea|3.5|5|loose leaf|0|0|0", String.join("|", saved.get("product_name").getAsString(),
                saved.get("buy_rate").getAsString(), saved.get("sale_rate").getAsString(), saved.get("product_desc").getAsString(),
                saved.get("is_low_warning").getAsString(), saved.get("low_stock_limit").getAsString(),
                saved.get("product_expiry_date").getAsString()));
    }

    @Test
    public void refusesIncompleteOrDuplicateProducts() {
        // Seeds P1 on the server so the later save with the same id is refused there, not by the
        // form.
        product("P1", "Pen", "2", null, "0");
        AddProductActivity a = open(null);
        // Empty-field checks run synchronously and stop at the first gap, in the order name, then
        // id, then buy rate. Each click therefore reports only the next missing field.
        click(in(a), R.id.cardSave);
        assertTrue(screen(a).contains("Please Enter Product Name"));
        type(in(a), R.id.etProductName, "Pen");
        click(in(a), R.id.cardSave);
        assertTrue(screen(a).contains("Please Enter Product Id"));
        type(in(a), R.id.etProductId, "P1");
        click(in(a), R.id.cardSave);
        assertTrue(screen(a).contains("Please Enter Product Buy Rate"));
        // "Please enter valid buy rate", at once replaced by the check of the rate kept (0)
        type(in(a), R.id.etBuyRate, "two");
        click(in(a), R.id.cardSave);
        assertTrue(screen(a).contains("Please Enter Product Buy Rate"));

        // the server refuses a second P1; another id then saves
        type(in(a), R.id.etBuyRate, "2");
        click(in(a), R.id.cardSave);
        // The duplicate refusal arrives from the server later. The screen must stay open with the
        // typed values intact.
        Host.waitFor(() -> screen(a).contains("Product ID already exists"));
        assertFalse(a.isFinishing());
        type(in(a), R.id.etProductId, "P2");
        click(in(a), R.id.cardSave);
        Host.waitFor(a::isFinishing);
        // Two products: the seeded P1 and the new P2. The refused duplicate left nothing behind.
        assertEquals(2, serverProducts().size());

        Host.offline();
        AddProductActivity b = open(null);
        fill(b, "Cup", "C1", "1");
        click(in(b), R.id.cardSave);
        // Offline is reported on the click itself, with no wait. Backing out then leaves a result
        // without the "ADDPRODUCT" extra.
        assertTrue(screen(b).contains(b.getString(R.string.no_internet_available)));
        b.onBackPressed();
        assertFalse(shadowOf(b).getResultIntent().hasExtra("ADDPRODUCT"));
    }

    @Test
    public void updatesAProductKeepingItsExpiryAndWarning() {
        product("P1", "Pen", "2", null, "1790000000000");
        // Built from the stored JSON so the edit extra carries the server id that the update must
        // keep.
        GetAllProductData pen = new Gson().fromJson(serverProducts().get("P1"), GetAllProductData.class);
        AddProductActivity a = open(pen);
        // Edit-mode fields are filled from the extra after setup, so the test waits for the name
        // before typing over it.
        Host.waitFor(() -> text(a, R.id.etProductName).equals("Pen"));
        assertEquals("UPDATE", text(a, R.id.tvSubmit));
        type(in(a), R.id.etProductName, "Red pen");
        type(in(a), R.id.etBuyRate, "2.5");
        click(in(a), R.id.cardSave);
        Host.waitFor(a::isFinishing);

        GetAllProductData back = shadowOf(a).getResultIntent().getParcelableExtra("ADDPRODUCT");
        assertEquals("Red pen", back.getProductName());
        // Same id on the way back shows this was an update rather than a new product.
        assertEquals(pen.getId(), back.getId());
        // The activity can finish before the server copy changes, so the test waits on the server
        // value itself.
        Host.waitFor(() -> serverProducts().get("P1").get("product_name").getAsString().equals("Red pen"));
        JsonObject saved = serverProducts().get("P1");
        assertEquals("2.5", saved.get("buy_rate").getAsString());
        assertEquals("1790000000000", saved.get("product_expiry_date").getAsString());
        // The checkbox was never touched, so the warning stays off and the limit stays 0.
        assertEquals("0|0", saved.get("is_low_warning").getAsString() + "|" + saved.get("low_stock_limit").getAsString());
    }

    @Test
    public void aRefusedUpdateKeepsTheScreenAndSaysWhy() {
        product("C1", "Cup", "3", null, "0");
        AddProductActivity a = open(product("P1", "Pen", "2", null, "0"));
        // Renaming the edited product's id to one another product already holds must be refused
        // like a duplicate on create.
        type(in(a), R.id.etProductId, "C1");
        click(in(a), R.id.cardSave);
        Host.waitFor(() -> screen(a).contains("Product ID already exists"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void picksAnExpiryDate() {
        AddProductActivity a = open(null);
        click(in(a), R.id.cardExpiryDate);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // Two months ahead of now. For example, a date of 15 Jan is picked as 15 Mar and shown as
        // "15/03/yyyy".
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 2);
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> !picker.isShowing());
        String shown = text(a, R.id.tvExpiryDate);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(next.getTime()), shown);

        fill(a, "Milk", "K1", "1");
        click(in(a), R.id.cardSave);
        Host.waitFor(a::isFinishing);
        long saved = serverProducts().get("K1").get("product_expiry_date").getAsLong();
        // Expiry is stored as a long. Formatting it with the same day pattern compares only the
        // date, so the stored time of day does not matter.
        assertEquals(shown, new SimpleDateFormat("dd/MM/yyyy").format(saved));
    }

    @Test
    public void scansTheProductId() {
        AddProductActivity a = open(null);
        click(in(a), R.id.llScan);
        // Without camera permission, the scan button first requests it under the ZXING request
        // code.
        assertEquals(ConstantData.ZXING_CAMERA_PERMISSION, shadowOf(a).getLastRequestedPermission().requestCode);
        // The denial is delivered by hand; the screen must answer with the denied message rather
        // than open the scanner.
        a.onRequestPermissionsResult(ConstantData.ZXING_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Host.waitFor(() -> screen(a).contains(a.getString(R.string.camera_permission_denied)));

        grant(Manifest.permission.CAMERA);
        // Drains any earlier started intent so follow picks up the scanner launch from this click.
        shadowOf(a).getNextStartedActivity();
        click(in(a), R.id.llScan);
        ScannerActivity s = follow(a, ScannerActivity.class);
        assertEquals(ConstantData.REQUEST_FOR_QR_SCAN, requestCode());
        scan(s, "8901234567");
        // Returns the scanner's result to the screen, which copies the scanned code into the
        // product id field.
        deliver(a, s);
        assertEquals("8901234567", text(a, R.id.etProductId));
    }

    @Test
    public void turnsTheLowStockWarningOnAndOff() {
        AddProductActivity a = open(null);
        CheckBox warn = a.findViewById(R.id.ckLowWarning);
        // as the screen's first binding pass leaves it (no product: lowStock false)
        Host.waitFor(() -> !warn.isChecked() && !a.findViewById(R.id.etLowWarning).isShown());
        warn.performClick();
        assertTrue(a.findViewById(R.id.etLowWarning).isShown());
        // Turning the warning on reveals the limit field, prefilled with "1".
        assertEquals("1", text(a, R.id.etLowWarning));
        type(in(a), R.id.etLowWarning, "05");
        // A value with a leading zero is refused and the field is emptied.
        assertEquals("", text(a, R.id.etLowWarning));
        type(in(a), R.id.etLowWarning, "4");
        fill(a, "Salt", "S1", "1");
        click(in(a), R.id.cardSave);
        Host.waitFor(a::isFinishing);
        JsonObject saved = serverProducts().get("S1");
        // Saved with the flag as 1 and the typed limit of 4.
        assertEquals("1|4", saved.get("is_low_warning").getAsString() + "|" + saved.get("low_stock_limit").getAsString());

        AddProductActivity b = open(null);
        Host.waitFor(() -> true);
        b.findViewById(R.id.ckLowWarning).performClick();
        b.findViewById(R.id.ckLowWarning).performClick();
        // Turning the warning off again hides the field and resets the limit to "0", so an off
        // warning saves a limit of 0.
        assertEquals(View.GONE, b.findViewById(R.id.etLowWarning).getVisibility());
        assertEquals("0", text(b, R.id.etLowWarning));
    }
}
