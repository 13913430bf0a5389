package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.StockKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * TransactionActivity (stock IN / OUT) as the transaction list and the dashboard start it; from a
 * product's sheet see AllProductActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Before
    public void setUp() {
        owner("tx");
        String pen = product("P1", "Pen", "2", null, "0");
        product("C1", "Cup", "3", null, "0");
        stock(pen, "1", "10");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The user taps the product field and picks a row of the product list (after a search). */
    private static void pick(TransactionActivity t, String search, int row) {
        click(in(t), R.id.tvProductName);
        SearchProductActivity s = follow(t, SearchProductActivity.class);
        assertEquals(ConstantData.REQUEST_CODE_PRODUCT_NAME, requestCode());
        RecyclerView list = s.findViewById(R.id.recyclerView);
        row(list, 2, 0);
        if (search != null) type(in(s), R.id.etSearch, search);
        tapRow(list, row, R.id.llselected);
        deliver(t, s);
    }

    @Test
    public void recordsStockFromTheTransactionList() {
        AllTransactionListActivity list = Robolectric.buildActivity(AllTransactionListActivity.class,
                new Intent(Host.context(), AllTransactionListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        row(rows, 1, 0);
        click(in(list), R.id.imgAdd);
        TransactionActivity t = follow(list, TransactionActivity.class);
        assertEquals(1008, requestCode());

        click(in(t), R.id.cardSave);
        assertTrue(screen(t).contains("Please select product"));
        pick(t, null, 0);
        assertEquals("Pen ( P1 ) ", text(t, R.id.tvProductName));
        click(in(t), R.id.cardSave);
        assertTrue(screen(t).contains("Please select IN or OUT"));
        click(in(t), R.id.tvIn);
        assertEquals("2", text(t, R.id.etRate));
        click(in(t), R.id.cardSave);
        assertTrue(screen(t).contains("Please enter quantity"));

        click(in(t), R.id.tvDate);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        ((DatePickerDialog) dialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((DatePickerDialog) dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> !dialog().isShowing());
        String date = ConstantData.Companion.getLongToStringDate(day.getTimeInMillis());
        assertEquals(date, text(t, R.id.tvDate));
        type(in(t), R.id.etQuantity, "4");
        type(in(t), R.id.etRemark, "new stock");
        int before = SplashActivity.transactionSize;
        click(in(t), R.id.cardSave);
        Host.waitFor(t::isFinishing);

        GetAllTransactionData back = shadowOf(t).getResultIntent().getParcelableExtra("ALLTRANSACTIONPRODUCT");
        assertEquals("Pen|1|4|new stock", String.join("|", back.getProductName(), back.getType(), back.getQuantity(), back.getRemaks()));
        // one more transaction for the free limit the callers check
        assertEquals(before + 1, SplashActivity.transactionSize);
        deliver(list, t);
        assertTrue(row(rows, 2, 1).containsAll(List.of("Pen", date)));
        assertEquals("14", serverProducts().get("P1").get("in_stock").getAsString());
    }

    @Test
    public void recordsStockOutFromTheDashboard() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(Host.context(), DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        RecyclerView rows = dash.findViewById(R.id.recyclerView);
        row(rows, 1, 0);
        click(in(dash), R.id.cardProductOut);
        TransactionActivity t = follow(dash, TransactionActivity.class);
        assertEquals(1008, requestCode());
        pick(t, null, 0);
        assertEquals("22", text(t, R.id.etRate));
        type(in(t), R.id.etQuantity, "3");
        String today = text(t, R.id.tvDate);
        click(in(t), R.id.cardSave);
        deliver(dash, t);

        assertEquals(List.of("Pen", today, "OUT 3"), row(rows, 2, 0));
        // the dashboard reads "IsChange": its totals come again from the server
        Host.waitFor(() -> screen(dash).containsAll(List.of("Total stock : 7", "OUT : 3.00")));
        assertEquals("3", serverProducts().get("P1").get("out_stock").getAsString());
    }

    @Test
    public void refusesIncompleteOrRefusedStock() {
        // as the dashboard's stock OUT card starts it
        Intent out = new Intent(Host.context(), TransactionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("ProductInOut", "OUT").putExtra("IsFromTransaction", "0");
        TransactionActivity t = Robolectric.buildActivity(TransactionActivity.class, out).setup().get();
        pick(t, "cup", 0);
        assertEquals("Cup ( C1 ) ", text(t, R.id.tvProductName));
        assertEquals("23", text(t, R.id.etRate));
        type(in(t), R.id.etQuantity, "0");
        click(in(t), R.id.cardSave);
        assertTrue(screen(t).contains("Please enter quantity"));
        type(in(t), R.id.etQuantity, "1");
        type(in(t), R.id.etRate, "abc");
        click(in(t), R.id.cardSave);
        assertTrue(screen(t).contains("Please enter valid rate"));

        type(in(t), R.id.etRate, "3");
        // meanwhile the product is deleted on another device
        Host.call("delete_product", Map.of("user_email", me(), "business_id",
                Mypref.Companion.getBussinessData().getBusinessId(), "product_id", "C1", "token", "t"));
        click(in(t), R.id.cardSave);
        Host.waitFor(() -> screen(t).contains("Product not found"));
        assertFalse(t.isFinishing());

        Host.offline();
        click(in(t), R.id.cardSave);
        assertTrue(screen(t).contains(t.getString(R.string.no_internet_available)));
        t.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(t).getResultCode());
    }
}
