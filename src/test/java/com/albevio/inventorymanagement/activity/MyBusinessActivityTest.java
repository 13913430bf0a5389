/*
 * Robolectric tests that drive MyBusinessActivity as the app's screens start it, then check the
 * rows it shows and what it leaves in Mypref and in the server's answers. Each test starts from a
 * signed-in owner, adds businesses of other owners through direct server calls, opens the screen
 * with open(), and acts on rows through choose() and confirmRemoval(). A normal start hands its
 * outcome back as a finishing activity whose result intent carries BUSINESS_CHANGED. A start from
 * Splash with BUSINESS_FOUND false instead starts HomeActivity in a cleared task. Mypref is the
 * shared state: after each switch, the tests read the business in use from it.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** MyBusinessActivity: list, switch, create, join, delete, leave; the path from Splash. */
@RunWith(RobolectricTestRunner.class)
public class MyBusinessActivityTest {

    /**
     * Runs before every test, so each one talks to the server while the device counts as online;
     * removalRefusals switches to offline itself partway through.
     */
    @Before
    public void device() {
        Host.server();
        Host.online();
    }

    /** A business of another owner; returns its id and code. */
    static JsonObject othersBusiness(String name) {
        // The owner signs in through google_login before insert_business, so the new business
        // belongs to that owner and not to the user under test; the returned data object carries
        // business_id, collaboration_code and user_email, which the tests read later.
        String owner = email("owner");
        call("google_login", "user_email", owner, "user_name", "Owner", "login_from", "Google", "token", "t");
        return call("insert_business", "user_email", owner, "business_name", name, "token", "t").getAsJsonObject("data");
    }

    static JsonObject join(String email, JsonObject business) {
        // Joins by the business's collaboration_code, so the business argument must be a data
        // object that carries that key, as othersBusiness returns.
        return call("join_business", "user_email", email, "user_name", "Member", "collaboration_code",
                business.get("collaboration_code").getAsString(), "token", "t");
    }

    /** As Home's drawer opens it. */
    private static MyBusinessActivity open() {
        MyBusinessActivity a = start(MyBusinessActivity.class, new Intent(Host.context(), MyBusinessActivity.class));
        // The list loads asynchronously, so the wait ends when either a row appears or the empty
        // text shows, whichever way the load ends.
        Host.waitFor(() -> list(a).getAdapter().getItemCount() > 0 || shown(a, R.id.tvNoRecordFound) == View.VISIBLE);
        return a;
    }

    /** Taps a business row and picks "Open business" (0) or "Delete/Leave business" (1). */
    private static void choose(Activity a, int position, int option) {
        // The card tap opens an option dialog, so the option index follows the order in which that
        // dialog lists its choices.
        tapRow(list(a), position, R.id.cardView);
        chooseInDialog(option);
    }

    private static void confirmRemoval(String question) {
        // The exact question differs between deleting an owned business and leaving a joined one,
        // so matching it proves which action the row chose.
        assertEquals(question, text(dialog(), R.id.tvQuestion));
        click(dialog(), R.id.cardDelete);
    }

    @Test
    public void listShowsTheBusinessInUseAndSwitches() {
        String email = email("list");
        BussinessData own = Host.signedInOwner(email, "Alpha Store");
        JsonObject joined = othersBusiness("Beta Store");
        join(email, joined);
        signIn(email);   // the login answer names the business last joined, as LoginActivity stores it
        // After signIn the stored business is the joined one, so the later switch to Alpha Store
        // really changes the business in use.
        assertEquals(joined.get("business_id").getAsString(), Mypref.Companion.getBussinessData().getBusinessId());

        MyBusinessActivity a = open();
        // The owned business is row 0 and the joined one row 1, and each row's text names the
        // user's role in it.
        String alpha = row(list(a), 2, 0).toString(), beta = row(list(a), 2, 1).toString();
        assertTrue(alpha, alpha.contains("Alpha Store") && alpha.contains("Owner"));
        assertTrue(beta, beta.contains("Beta Store") && beta.contains("Collaborator"));
        // The row in use (Beta Store at position 1) draws its name in white and the other row in
        // black, so text colour marks the active business.
        assertEquals(Color.WHITE, ((TextView) rowView(list(a), 1).findViewById(R.id.tvWeddingName)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) rowView(list(a), 0).findViewById(R.id.tvWeddingName)).getCurrentTextColor());

        // Option 0 on row 0 opens Alpha Store: the screen finishes with RESULT_OK and
        // BUSINESS_CHANGED, and Mypref then holds Alpha Store as Owner with its id as the active
        // business.
        choose(a, 0, 0);
        Host.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("BUSINESS_CHANGED", false));
        assertEquals("Alpha Store", Mypref.Companion.getBussinessData().getBusinessName());
        assertEquals("Owner", Mypref.Companion.getBussinessData().getUserType());
        assertEquals(own.getBusinessId(), Mypref.Companion.getActiveBusinessId());
    }

    @Test
    public void createFromMyBusiness() {
        String email = email("mbcreate");
        Host.signedInOwner(email, "First Store");
        MyBusinessActivity a = open();
        click(a, R.id.cardCreateBusiness);
        // The create form is started from the intent this screen recorded, and its result is
        // handed back with receiveResult because Robolectric does not deliver results between
        // activities by itself.
        Intent create = started(a);
        CreateBussinessActivity form = start(CreateBussinessActivity.class, create);
        type(form, R.id.etBussinessName, "Second Store");
        click(form, R.id.cardSubmit);
        Host.waitFor(form::isFinishing);
        shadowOf(a).receiveResult(create, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        // A successful create finishes this screen at once and marks the business as changed; the
        // server then lists two businesses for the owner.
        assertTrue(a.isFinishing());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("BUSINESS_CHANGED", false));
        assertEquals("Second Store", Mypref.Companion.getBussinessData().getBusinessName());
        assertEquals(2, call("get_all_business", "user_email", email).getAsJsonArray("data").size());
    }

    @Test
    public void joinFromMyBusiness() {
        String email = email("mbjoin");
        Host.signedInOwner(email, "Own Store");
        JsonObject other = othersBusiness("Joined Store");
        MyBusinessActivity a = open();
        click(a, R.id.cardJoinBusiness);
        Intent joinIntent = started(a);
        JoinToBussinessActivity join = start(JoinToBussinessActivity.class, joinIntent);
        type(join, R.id.etBusinesscode, other.get("collaboration_code").getAsString());
        // The join is submitted from the action bar's Done item, not from a button.
        menu(join, R.id.action_Done);
        Host.waitFor(join::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        shadowOf(a).receiveResult(joinIntent, Activity.RESULT_OK, shadowOf(join).getResultIntent());

        // Unlike the create case, finishing after a join result is awaited rather than asserted at
        // once.
        Host.waitFor(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("BUSINESS_CHANGED", false));
        BussinessData inUse = Mypref.Companion.getBussinessData();
        assertEquals("Joined Store", inUse.getBusinessName());
        assertEquals("Collaborator", inUse.getUserType());
        // The active business id follows the joined business, just as it does after a switch.
        assertEquals(inUse.getBusinessId(), Mypref.Companion.getActiveBusinessId());
    }

    @Test
    public void deleteAnOwnedBusiness() {
        String email = email("delete");
        Host.signedInOwner(email, "Kept Store");
        // Closed Store is created only on the server, so the first load lists Kept Store at
        // position 0 and Closed Store at position 1.
        call("insert_business", "user_email", email, "business_name", "Closed Store", "token", "t");
        MyBusinessActivity a = open();
        choose(a, 1, 1);
        confirmRemoval("Are you sure ? \n you want to delete this business.");
        // Removal reloads the list, and the count dropping to one is the sign that it has
        // finished.
        Host.waitFor(() -> list(a).getAdapter().getItemCount() == 1);
        assertTrue(row(list(a), 1, 0).toString().contains("Kept Store"));
        JsonObject left = call("get_all_business", "user_email", email);
        assertEquals(1, left.getAsJsonArray("data").size());
        assertEquals("Kept Store", left.getAsJsonArray("data").get(0).getAsJsonObject().get("business_name").getAsString());
    }

    @Test
    public void leaveAJoinedBusiness() {
        String email = email("leave");
        Host.signedInOwner(email, "Mine");
        JsonObject other = othersBusiness("Theirs");
        join(email, other);
        MyBusinessActivity a = open();
        choose(a, 1, 1);
        confirmRemoval("Are you sure ? \n you want to leave this business.");
        Host.waitFor(() -> list(a).getAdapter().getItemCount() == 1);
        assertEquals(1, call("get_all_business", "user_email", email).getAsJsonArray("data").size());
        // After the member leaves, the collaborators list the owner sees for that business holds
        // one entry.
        String owner = other.get("user_email").getAsString();
        assertEquals(1, call("get_all_collaborators", "user_email", owner, "business_id",
                other.get("business_id").getAsString()).getAsJsonArray("data").size());
    }

    @Test
    public void removalRefusals() {
        String email = email("refusal");
        Host.signedInOwner(email, "In Use");
        JsonObject second = call("insert_business", "user_email", email, "business_name", "Gone Elsewhere", "token", "t").getAsJsonObject("data");
        MyBusinessActivity a = open();
        // the business in use can't be removed
        choose(a, 0, 1);
        // The refusal comes as a snackbar right after the option is chosen, with no confirm
        // dialog.
        assertEquals("This is the business in use. Open another business first.", snackbar(a));
        // the server refuses a business deleted meanwhile (another device)
        call("delete_my_business", "user_email", email, "business_id", second.get("business_id").getAsString(), "token", "t");
        choose(a, 1, 1);
        confirmRemoval("Are you sure ? \n you want to delete this business.");
        // The server's refusal text is shown as it is, and the list still holds both rows.
        Host.waitFor(() -> "Business not found".equals(snackbar(a)));
        assertEquals(2, list(a).getAdapter().getItemCount());
        // offline: nothing to list
        Host.offline();
        // Checked without waiting: offline, the connection message and the empty text are already
        // in place once start() returns.
        MyBusinessActivity offline = start(MyBusinessActivity.class, new Intent(Host.context(), MyBusinessActivity.class));
        assertEquals("No internet connection available", snackbar(offline));
        assertEquals(View.VISIBLE, shown(offline, R.id.tvNoRecordFound));
    }

    @Test
    public void splashSendsHereWhenTheSavedBusinessIsGone() {
        String email = email("gone");
        BussinessData saved = Host.signedInOwner(email, "Deleted Store");
        call("insert_business", "user_email", email, "business_name", "Other Store", "token", "t");
        // Other Store stays while the saved business is deleted on the server, so Splash finds the
        // stored id gone and sends the user here with BUSINESS_FOUND false.
        call("delete_my_business", "user_email", email, "business_id", saved.getBusinessId(), "token", "t");
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(Host.context(), SplashActivity.class));
        Host.waitFor(splash::isFinishing);
        Intent mine = started(splash);
        assertOpens(mine, MyBusinessActivity.class);
        assertFalse(mine.getBooleanExtra("BUSINESS_FOUND", true));

        MyBusinessActivity a = start(MyBusinessActivity.class, mine);
        // Started with Splash's intent, the screen explains why it opened, and only Other Store is
        // listed.
        assertEquals("Your business was not found. Open, create or join a business.", snackbar(a));
        Host.waitFor(() -> list(a).getAdapter().getItemCount() == 1);
        // Picking the only business starts Home instead of returning a result.
        choose(a, 0, 0);
        Host.waitFor(a::isFinishing);
        Intent home = started(a);
        assertOpens(home, HomeActivity.class);
        // The mask keeps only the CLEAR_TASK bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("Other Store", Mypref.Companion.getBussinessData().getBusinessName());
    }
}
