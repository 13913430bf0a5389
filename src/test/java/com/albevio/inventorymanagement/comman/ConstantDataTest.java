/*
 * Checks ConstantData's formatting helpers under Robolectric. Amounts use the currency symbol of
 * the business stored in Mypref, and currency lookups go by ISO code. Percentages and file sizes
 * follow fixed patterns, and dates are formatted and parsed with the format stored in Mypref.
 * useBusiness replaces the stored business, so each amount check uses the currency that was set
 * just before it.
 */
package com.albevio.inventorymanagement.comman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.albevio.inventorymanagement.model.baseResponse.BussinessData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The number, size, date and currency formats every screen shows, with the business's settings. */
@RunWith(RobolectricTestRunner.class)
public class ConstantDataTest {

    /**
     * Stores a business with only its currency set, which is all the amount formatting reads here.
     */
    private static void useBusiness(String currency) {
        BussinessData business = new BussinessData();
        business.setCurrency(currency);
        Mypref.Companion.setBussinessData(business);
    }

    @Test
    public void amountsTakeTheBusinessCurrencySymbolAndGrouping() {
        useBusiness("EUR");
        // 1234.5 becomes "€ 1,234.5": the symbol, a space, grouping in threes, and no trailing
        // zero.
        assertEquals("€ 1,234.5", ConstantData.Companion.getFormatedAmount(1234.5));
        useBusiness("INR");
        // Grouping stays in threes for rupees too, so 1000000 is "1,000,000".
        assertEquals("₹ 1,000,000", ConstantData.Companion.getFormatedAmount(1000000));
    }

    @Test
    public void currencyLookupIsByCode() {
        assertEquals("$", ConstantData.Companion.getCurrencySymbol("USD"));
        assertEquals("Indian Rupee", ConstantData.Companion.getCurrencyName("INR"));
        // an unknown code has no entry
        assertThrows(IndexOutOfBoundsException.class, () -> ConstantData.Companion.getCurrencySymbol("XXX"));
    }

    @Test
    public void percentKeepsTwoDecimalsAndFileSizesScale() {
        assertEquals("12.50", ConstantData.Companion.getFormatedPercentValue(12.5));
        assertEquals("0.00", ConstantData.Companion.getFormatedPercentValue(0));
        // Zero bytes gives a bare "0" with no unit.
        assertEquals("0", ConstantData.Companion.getFileSize(0));
        assertEquals("1,023 B", ConstantData.Companion.getFileSize(1023));
        // Sizes scale by 1024: 1536 / 1024 = 1.5 kB, while 1023 stays in bytes with grouping.
        assertEquals("1.5 kB", ConstantData.Companion.getFileSize(1536));
        assertEquals("2 MB", ConstantData.Companion.getFileSize(2L * 1024 * 1024));
    }

    @Test
    public void datesFollowTheStoredFormat() throws Exception {
        Calendar day = Calendar.getInstance();
        // clear() drops the time fields, so millis is local midnight of the chosen day.
        day.clear();
        day.set(2026, Calendar.MARCH, 7);
        long millis = day.getTimeInMillis();
        // the default format until a business sets one
        assertEquals("07/03/2026", ConstantData.Companion.getLongToStringDate(millis));
        Mypref.Companion.setDateFormat("yyyy/MM/dd");
        assertEquals("2026/03/07", ConstantData.Companion.getLongToStringDate(millis));
        assertEquals("2026/03/07", ConstantData.Companion.SelectedDateFormate(millis));
        // Parsing uses the stored format, so the formatted string turns back into the same millis.
        assertEquals(millis, ConstantData.Companion.DatetimeToMilisecond("2026/03/07"));
        assertThrows(java.text.ParseException.class, () -> ConstantData.Companion.DatetimeToMilisecond("07/03/2026"));
    }
}
