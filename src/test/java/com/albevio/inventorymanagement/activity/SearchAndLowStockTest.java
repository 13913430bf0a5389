/*
 * Tests SearchProductActivity and LowStockActivity against products that product() and stock()
 * create in the business owner() sets up before each test. picker() opens the search screen and,
 * when given a product, passes it as the "Product" extra through parcelled(). lowStock() opens the
 * low-stock list with IsFromLowStock set to "0". The tests check rows, filtering by search text,
 * the product returned on a pick and on back, and the offline message.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The product picker (as TransactionActivity opens it) and Low stock (Home's card). */
@RunWith(RobolectricTestRunner.class)
public class SearchAndLowStockTest {

    @Before
    public void setUp() {
        owner("pick");
    }

    private static SearchProductActivity picker(GetAllProductData given) {
        Intent i = new Intent(Host.context(), SearchProductActivity.class);
        // A null product leaves the extra out, which the back test relies on to get a result with
        // no product.
        if (given != null) i.putExtra("Product", given);
        return Robolectric.buildActivity(SearchProductActivity.class, parcelled(i)).setup().get();
    }

    private static LowStockActivity lowStock() {
        return Robolectric.buildActivity(LowStockActivity.class, new Intent(Host.context(), LowStockActivity.class)
                .putExtra("IsFromLowStock", "0")).setup().get();
    }

    @Test
    public void searchesAndPicksAProduct() {
        product("P1", "Pen", "2", null, "0");
        product("C1", "Cup", "3", null, "0");
        SearchProductActivity s = picker(null);
        RecyclerView list = s.findViewById(R.id.recyclerView);
        assertEquals(List.of("Pen", "PID - P1"), row(list, 2, 0).subList(0, 2));
        // No match for "zz" shows the empty text; searching "C1" matches by product id and leaves
        // Cup at position 0.
        type(in(s), R.id.etSearch, "zz");
        assertTrue(s.findViewById(R.id.tvNoRecordFound).isShown());
        type(in(s), R.id.etSearch, "C1");
        tapRow(list, 0, R.id.llselected);
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("Cup", ((GetAllProductData) shadowOf(s).getResultIntent().getParcelableExtra("Product")).getProductName());
    }

    @Test
    public void backReturnsTheProductGivenOrNone() {
        GetAllProductData pen = product("P1", "Pen", "2", null, "0");
        SearchProductActivity s = picker(pen);
        // The list has loaded before back is pressed, and back hands the given product back by the
        // same id.
        row(s.findViewById(R.id.recyclerView), 1, 0);
        s.onBackPressed();
        assertEquals(pen.getId(), ((GetAllProductData) shadowOf(s).getResultIntent().getParcelableExtra("Product")).getId());

        Host.offline();
        SearchProductActivity t = picker(null);
        assertTrue(screen(t).contains(t.getString(R.string.no_internet_available)));
        t.onBackPressed();
        // Offline with no product given, back still sets a result, but it has no Product extra.
        assertNull(shadowOf(t).getResultIntent().getParcelableExtra("Product"));
    }

    @Test
    public void aGivenProductSinceDeletedIsLeftOut() {
        product("C1", "Cup", "3", null, "0");
        GetAllProductData pen = product("P1", "Pen", "2", null, "0");
        // Pen is deleted after it is captured, so passing it in does not bring it back: Cup is the
        // first row.
        callInBusiness("delete_product", "id", pen.getId());
        SearchProductActivity s = picker(pen);
        assertEquals("Cup", row(list(s), 1, 0).get(0));
    }

    @Test
    public void listsLowStock() {
        // Pen holds 3 against a limit of 5, so it is low, while Cup holds 10 against 2 and Salt
        // has no limit; Pen's row shows its initial, name, id, limit and quantity to two decimals.
        product("P1", "Pen", "2", "5", "0");
        product("C1", "Cup", "3", "2", "0");
        stock("P1", "1", 3, "", System.currentTimeMillis());
        stock("C1", "1", 10, "", System.currentTimeMillis());
        product("S1", "Salt", "1", null, "0");
        LowStockActivity a = lowStock();
        assertEquals("Low Stocks", a.getSupportActionBar().getTitle());
        assertEquals(List.of("P", "Pen", "PID - P1", "Low Stock Limit : 5", "3.00"), row(a.findViewById(R.id.recyclerView), 1, 0));
    }

    @Test
    public void lowStockEmptyOrOffline() {
        product("S1", "Salt", "1", null, "0");
        LowStockActivity a = lowStock();
        // With no product below its limit, the empty text shows.
        Host.waitFor(() -> a.findViewById(R.id.tvNoRecordFound).isShown());

        Host.offline();
        LowStockActivity b = lowStock();
        assertTrue(screen(b).contains(b.getString(R.string.no_internet_available)));
    }
}
