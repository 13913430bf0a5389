package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * TransactionActivity (stock IN / OUT): the product picker and the messages of its checks. Recording
 * stock from the transaction list, the dashboard and a product's sheet: see their tests.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Before
    public void setUp() {
        owner("tx");
        product("P1", "Pen", "2", null, "0");
        product("C1", "Cup", "3", null, "0");
    }

    @Test
    public void refusesIncompleteOrRefusedStock() {
        // as the transaction list's add starts it: the user chooses IN or OUT
        Intent add = new Intent(Host.context(), TransactionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("IsFromTransaction", "0");
        TransactionActivity t = start(TransactionActivity.class, add);
        click(t, R.id.cardSave);
        assertTrue(screen(t).contains("Please select product"));
        // the user taps the product field and picks a product of the list after a search
        click(t, R.id.tvProductName);
        SearchProductActivity s = follow(t, SearchProductActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_PRODUCT_NAME, requestCode());
        row(list(s), 2, 0);
        type(s, R.id.etSearch, "cup");
        tapRow(list(s), 0, R.id.llselected);
        deliver(t, s);
        assertEquals("Cup ( C1 ) ", text(t, R.id.tvProductName));
        click(t, R.id.cardSave);
        assertTrue(screen(t).contains("Please select IN or OUT"));
        click(t, R.id.tvOut);
        assertEquals("23", text(t, R.id.etRate));
        type(t, R.id.etQuantity, "0");
        click(t, R.id.cardSave);
        assertTrue(screen(t).contains("Please enter quantity"));
        type(t, R.id.etQuantity, "1");
        type(t, R.id.etRate, "abc");
        click(t, R.id.cardSave);
        assertTrue(screen(t).contains("Please enter valid rate"));

        click(t, R.id.tvDate);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        ((DatePickerDialog) dialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((DatePickerDialog) dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> !dialog().isShowing());
        assertEquals(ConstantData.Companion.getLongToStringDate(day.getTimeInMillis()), text(t, R.id.tvDate));

        type(t, R.id.etRate, "3");
        // meanwhile the product is deleted on another device
        callInBusiness("delete_product", "product_id", "C1");
        click(t, R.id.cardSave);
        Host.waitFor(() -> screen(t).contains("Product not found"));
        assertFalse(t.isFinishing());

        Host.offline();
        click(t, R.id.cardSave);
        assertTrue(screen(t).contains(t.getString(R.string.no_internet_available)));
        t.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(t).getResultCode());
    }
}
