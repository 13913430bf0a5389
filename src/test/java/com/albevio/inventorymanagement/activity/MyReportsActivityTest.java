/*
 * Tests MyReportsActivity's list of saved report files. Each test installs Host.MediaStoreFiles
 * before the screen opens, and twoReports() saves files with chosen sizes and modification times.
 * The tests then check the rows, the query cursors, and the intents or deletions that taps
 * produce. Open and share go through a chooser whose wrapped intent chosen() unwraps. Delete goes
 * through a row popup, which popup() finds among the window roots, and then a confirm dialog.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Home's "My reports": the saved Excel and PDF reports, opened, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyReportsActivityTest {
    /**
     * One hour in milliseconds, the unit of the modification times passed to save.
     */
    private static final long HOUR = 3600 * 1000L;
    /**
     * Installed anew in setUp; tests read the cursors it recorded and look files up in it.
     */
    private Host.MediaStoreFiles files;
    /**
     * Uris returned by save, compared against the data and streams of the intents the screen
     * starts.
     */
    private Uri week;
    private Uri march;

    @Before
    public void setUp() {
        Host.server();
        Host.online();
        files = Host.MediaStoreFiles.install();
    }

    private void twoReports() throws Exception {
        long now = System.currentTimeMillis();
        // Saved 50 hours back with 1536 bytes, so its row reads "2 days ago" and "1.5 kB".
        march = files.save("march.xls", "application/vnd.ms-excel", new byte[1536], now - 50 * HOUR);
        // Newer than march, so the newest-first list puts week.pdf at position 0; 10 bytes shows
        // as "10 B".
        week = files.save("week.pdf", "application/pdf", new byte[10], now - 2 * HOUR);
    }

    /** The screen as Home's drawer opens it, once the saved files are listed. */
    private MyReportsActivity open() {
        MyReportsActivity a = Robolectric.buildActivity(MyReportsActivity.class,
                new Intent(Host.context(), MyReportsActivity.class)).setup().get();
        // The list fills asynchronously, so the wait ends on either a row or the empty text.
        Host.waitFor(() -> list(a).getAdapter().getItemCount() > 0
                || a.findViewById(R.id.tvNoRecordFound).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The item of the row's option popup with this title, clicked. */
    private static void popup(MyReportsActivity a, int row, String item) {
        tapRow(list(a), row, R.id.imgOption);
        // The popup menu sits in its own window, so the last root view name is taken as that
        // window and searched for its ListView.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView menu = find(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]));
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Clicking through the ListView runs its item listener, which is how the popup
            // delivers the choice.
            if (screen(menu.getChildAt(i)).contains(item)) menu.performItemClick(menu.getChildAt(i), i, i);
        }
        // Runs the main looper so the work posted by the click, such as a dialog, is done before
        // the caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static ListView find(View v) {
        // Depth-first search that returns the first ListView in the view tree, or null when there
        // is none.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = find(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    private static Intent chosen(MyReportsActivity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Open and share are both wrapped in a chooser; the unwrapped EXTRA_INTENT is what the
        // tests inspect.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listTheSavedReports() throws Exception {
        // Opened before any file is saved, so the empty text shows.
        MyReportsActivity none = open();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvNoRecordFound).getVisibility());

        twoReports();
        MyReportsActivity a = open();
        String rows = screen(list(a));
        assertTrue(rows, rows.indexOf("week.pdf") < rows.indexOf("march.xls"));
        assertTrue(rows, rows.contains("2 hours ago\n10 B"));
        assertTrue(rows, rows.contains("2 days ago\n1.5 kB"));
        View first = list(a).findViewHolderForAdapterPosition(0).itemView;
        View second = list(a).findViewHolderForAdapterPosition(1).itemView;
        // The icon follows the file type: the PDF row uses ic_pdf_ and the Excel row ic_csv_.
        assertEquals(R.drawable.ic_pdf_, shadowOf(((ImageView) first.findViewById(R.id.img)).getDrawable())
                .getCreatedFromResId());
        assertEquals(R.drawable.ic_csv_, shadowOf(((ImageView) second.findViewById(R.id.img)).getDrawable())
                .getCreatedFromResId());
    }

    @Test
    public void listingClosesItsQuery() throws Exception {
        twoReports();
        open();
        // At least one query ran, and every cursor it opened is closed once the list is shown.
        assertFalse(files.cursors.isEmpty());
        assertTrue(files.cursors.stream().allMatch(Cursor::isClosed));
    }

    @Test
    public void openAReport() throws Exception {
        twoReports();
        MyReportsActivity a = open();
        tapRow(list(a), 0, R.id.llMain);
        Intent view = chosen(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(week, view.getData());
        assertEquals("application/pdf", view.getType());
        // The read grant flag lets the receiving app open the content Uri.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        tapRow(list(a), 1, R.id.llMain);
        view = chosen(a);
        assertEquals(march, view.getData());
        assertEquals("application/vnd.ms-excel", view.getType());
    }

    @Test
    public void shareAReport() throws Exception {
        twoReports();
        MyReportsActivity a = open();
        popup(a, 1, "Share");
        Intent send = chosen(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(march, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteAReport() throws Exception {
        twoReports();
        MyReportsActivity a = open();
        popup(a, 0, "Delete");
        assertTrue(screen(dialog()).contains("Delete - week.pdf"));
        assertTrue(screen(dialog()).contains("you want to delete this file."));
        // Cancel closes the dialog and leaves the file in place.
        dialog().findViewById(R.id.imgCancel).performClick();
        assertNotNull(files.find("week.pdf"));

        popup(a, 0, "Delete");
        dialog().findViewById(R.id.cardDelete).performClick();
        // Waits for the confirmation text, then checks that the file is gone from the store and
        // from disk and that one row remains.
        Host.waitFor(() -> screen(a).contains("File deleted."));
        assertNull(files.find("week.pdf"));
        assertFalse(files.file(week).exists());
        assertEquals(1, list(a).getAdapter().getItemCount());

        popup(a, 0, "Delete");
        dialog().findViewById(R.id.cardDelete).performClick();
        assertNull(files.find("march.xls"));
        // Deleting the last file brings back the empty text.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNoRecordFound).getVisibility());
    }
}
