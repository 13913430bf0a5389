/*
 * Drives the collaborator list and editor screens under Robolectric against the server Host
 * provides, covering joining, rights, status filters, invitations, multi-select delete, refresh
 * and editing. Each test first calls team(), which sets up the owner's business and registers and
 * joins each named member directly on the server, so the screens read state that already exists
 * there. onServer() reads the stored team back and setOnServer() changes it behind the screens, so
 * tests can compare what is shown with what is stored. Tests switch users with signIn, and offline
 * steps come last because nothing in a test turns the network back on.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static com.albevio.inventorymanagement.activity.JoinToBussinessActivityTest.openToJoin;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** CollaboratorActivity and EditCollaboratorActivity. */
@RunWith(RobolectricTestRunner.class)
public class CollaboratorActivityTest {
    /**
     * Set by team() and read by onServer(); it stays null until team() has run, so the server
     * helpers must follow team().
     */
    private String owner;
    /**
     * The business team() creates; its id and collaboration code feed every later server call and
     * assertion.
     */
    private BussinessData business;

    @Before
    public void device() {
        // Runs before every test and ahead of team(), so the server calls made while building the
        // team have a server and network to reach.
        Host.server();
        Host.online();
    }

    /** The owner's session with a business; each member joins it by its code (on the server). */
    private String[] team(String... members) {
        // The owner is signed in with a new business named Team Store, which every member below
        // joins.
        owner = email("owner");
        business = Host.signedInOwner(owner, "Team Store");
        String[] emails = new String[members.length];
        for (int i = 0; i < members.length; i++) {
            emails[i] = email(members[i]);
            // Each member is registered through google_login before join_business attaches them to
            // the owner's business with its collaboration code.
            call("google_login", "user_email", emails[i], "user_name", members[i], "login_from", "Google", "token", "t");
            call("join_business", "user_email", emails[i], "user_name", members[i], "collaboration_code", business.getCollaborationCode(), "token", "t");
        }
        // Returned in the order given, so emails[i] matches members[i]. In the owner's list
        // members follow the owner row: team("Ann", "Bob", "Cid") puts Ann at row 1 and Cid at row
        // 3.
        return emails;
    }

    private void setOnServer(String member, String key, String value) {
        // Writes one field of a member's record on the server directly, for example is_active to 0
        // or access_collaborators to Edit, without going through any screen.
        call("update_collaborator", "business_id", business.getBusinessId(), "user_email", member, key, value);
    }

    private JsonArray onServer() {
        // The owner's team as stored; index 0 is the owner and members follow, which is why tests
        // read get(1) for the first remaining member.
        return call("get_all_collaborators", "user_email", owner, "business_id", business.getBusinessId()).getAsJsonArray("data");
    }

    /** As Home's drawer opens it, once the list is in. */
    private static CollaboratorActivity open() {
        CollaboratorActivity a = start(CollaboratorActivity.class, new Intent(Host.context(), CollaboratorActivity.class));
        // Waits for at least one row, the owner, so callers see a loaded list instead of the
        // adapter's empty starting state.
        Host.waitFor(() -> list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    private static void tap(Activity a, int position, boolean longPress) {
        // position counts rows from the top with the owner at 0; a long press enters multi-select
        // mode instead of opening the row.
        touchRow(list(a), position, longPress);
    }

    /** The invitation sheet, once the QR image is drawn. */
    private static void openInvite(CollaboratorActivity a) throws Exception {
        // Waits until the activity's qrImage field is non-null before pressing the plus action, so
        // the sheet can show the image.
        Host.waitFor(() -> field(a, "qrImage") != null);
        menu(a, R.id.action_plus);
    }

    @Test
    public void aMemberWhoJoinsByCodeShowsInTheOwnersList() {
        // With no members, only the owner is on the team; the member below joins through the real
        // join screen rather than the server call.
        team();
        String member = email("member");
        signIn(member);
        JoinToBussinessActivity join = openToJoin();
        type(join, R.id.etYourName, "Robin Member");
        type(join, R.id.etBusinesscode, business.getCollaborationCode());
        menu(join, R.id.action_Done);
        Host.waitFor(join::isFinishing);

        // Signing in again as the owner must load the owner's Team Store into Mypref before the
        // list opens.
        signIn(owner);
        assertEquals("Team Store", Mypref.Companion.getBussinessData().getBusinessName());
        CollaboratorActivity a = open();
        // The list now holds the owner at row 0 and the new member at row 1.
        String first = row(list(a), 2, 0).toString(), second = row(list(a), 2, 1).toString();
        assertTrue(first, first.contains(owner) && first.contains("Owner"));
        assertTrue(second, second.contains("Robin Member") && second.contains(member)
                && second.contains("Collaborator") && second.contains("Active"));
    }

    @Test
    public void theRightsTheOwnerSetsAreTheRightsTheMembersScreensApply() {
        String member = team("Kim")[0];
        // The member's login and business are kept so the member's device can be restored later
        // without a new sign-in.
        LoginDataResponse memberLogin = signIn(member);
        BussinessData memberBusiness = Mypref.Companion.getBussinessData();
        // With the default View rights, the member sees neither the invite action nor the filter
        // action.
        CollaboratorActivity before = open();
        assertFalse(menuShown(before, R.id.action_plus));
        assertFalse(menuShown(before, R.id.action_Filter));

        signIn(owner);
        CollaboratorActivity a = open();
        // A short tap on Kim's row starts EditCollaboratorActivity; the test starts that intent
        // itself and later hands the editor's result back.
        tap(a, 1, false);
        Intent edit = started(a);
        EditCollaboratorActivity editor = start(EditCollaboratorActivity.class, edit);
        assertEquals("Collaborator", text(editor, R.id.etRole));
        assertTrue(((RadioButton) editor.findViewById(R.id.tvViewCollaborator)).isChecked());
        type(editor, R.id.etRole, "Manager");
        // These clicks switch collaborators and transactions to Edit and leave products at View,
        // as the server values below confirm.
        click(editor, R.id.tvEditCollaborator);
        click(editor, R.id.tvEditTransaction);
        menu(editor, R.id.action_Done);
        Host.waitFor(editor::isFinishing);
        // Delivers the editor's result to the list by hand, because the two activities run
        // separately here; the list updates the row from it.
        shadowOf(a).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(row(list(a), 2, 1).toString().contains("Manager"));
        // The role reaches the server asynchronously, so the test polls until it reads Manager
        // before checking the rights.
        Host.waitFor(() -> "Manager".equals(onServer().get(1).getAsJsonObject().get("role_name").getAsString()));
        JsonObject kim = onServer().get(1).getAsJsonObject();
        assertEquals("Edit", kim.get("access_collaborators").getAsString());
        assertEquals("Edit", kim.get("access_transactions").getAsString());
        assertEquals("View", kim.get("access_products").getAsString());

        // the member's device, as it was, starts the app again
        Mypref.Companion.setLoginData(memberLogin);
        // The member's business is restored without signIn, so the new rights must be loaded by
        // the splash start-up.
        Mypref.Companion.setBussinessData(memberBusiness);
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(Host.context(), SplashActivity.class));
        Host.waitFor(splash::isFinishing);
        assertOpens(started(splash), HomeActivity.class);
        CollaboratorActivity after = open();
        // After the restart, the Edit right on collaborators shows both the invite and the filter
        // actions.
        assertTrue(menuShown(after, R.id.action_plus));
        assertTrue(menuShown(after, R.id.action_Filter));
        // Row 1 is Kim herself, and her own row stays closed even with Edit rights.
        tap(after, 1, false);
        assertEquals("Changing Your settings is not available", snackbar(after));
    }

    @Test
    public void filterByStatus() {
        String[] members = team("Active Ann", "Paused Pat");
        // Pat is switched off on the server before the list loads, so the list holds the owner and
        // Ann as active and Pat as inactive.
        setOnServer(members[1], "is_active", "0");
        CollaboratorActivity a = open();
        String[] choice = {"deActive", "active", "all"};
        int[] radios = {R.id.rdDeActive, R.id.rdActive, R.id.rdAllCollaborators};
        // Each pass picks one radio and checks the row count: inactive gives Pat alone (1), active
        // gives the owner and Ann (2), and all gives 3. choice[i] names the failing case.
        int[] expected = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            menu(a, R.id.action_Filter);
            click(dialog(), radios[i]);
            click(dialog(), R.id.cardOk);
            assertEquals(choice[i], expected[i], list(a).getAdapter().getItemCount());
        }
        // Filtering back to inactive leaves Pat alone at row 0, so the row text can be checked.
        menu(a, R.id.action_Filter);
        click(dialog(), R.id.rdDeActive);
        click(dialog(), R.id.cardOk);
        String paused = row(list(a), 1, 0).toString();
        assertTrue(paused, paused.contains("Paused Pat") && paused.contains("Inactive"));
    }

    @Test
    public void theInviteSheetShowsTheCodeAndItsQrImage() throws Exception {
        team();
        CollaboratorActivity a = open();
        openInvite(a);
        assertEquals(business.getCollaborationCode(), text(dialog(), R.id.tvCollaboratorCode));
        // ZXing decodes the drawn bitmap; PURE_BARCODE tells the reader the image holds only the
        // code, so the reader does not have to search for it.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog().findViewById(R.id.imgQrcode)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(business.getCollaborationCode(), read);
    }

    @Test
    public void copyTheCode() throws Exception {
        team();
        CollaboratorActivity a = open();
        openInvite(a);
        click(dialog(), R.id.cardCopyCode);
        ClipboardManager clipboard = Host.context().getSystemService(ClipboardManager.class);
        // The copied text is read back from the system clipboard and must be the code alone.
        assertEquals(business.getCollaborationCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("QR Code Copied", snackbar(a));
    }

    @Test
    public void sendAnInvitation() throws Exception {
        team();
        CollaboratorActivity a = open();
        openInvite(a);
        click(dialog(), R.id.cardSendInvitation);
        // The invite goes out as a share chooser wrapping an ACTION_SEND whose text names the
        // business and ends with the code.
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Online Inventory Management System\n\nThis QR Code for business named Team Store - "
                + business.getCollaborationCode(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteCollaboratorsWithMultiSelect() {
        String[] members = team("Ann", "Bob", "Cid");
        CollaboratorActivity a = open();
        // A long press on Ann starts selection mode; after that a short tap on Bob adds him to the
        // selection instead of opening the editor.
        tap(a, 1, true);
        assertNotNull(findText(a, "1 selected"));
        tap(a, 2, false);
        assertNotNull(findText(a, "2 selected"));
        findText(a, "Delete").performClick();
        assertEquals("Delete Collaborators", text(dialog(), R.id.tvProduct));
        click(dialog(), R.id.cardDelete);
        // Deleting Ann and Bob leaves the owner and Cid, so the list drops from 4 rows to 2 once
        // the server has answered.
        Host.waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        assertTrue(row(list(a), 2, 1).toString().contains("Cid"));
        assertNull(findText(a, "2 selected"));
        JsonArray left = onServer();
        // On the server, too, only the owner and Cid remain, with Cid at index 1.
        assertEquals(2, left.size());
        assertEquals(members[2], left.get(1).getAsJsonObject().get("user_email").getAsString());
    }

    @Test
    public void refreshLoadsNewMembersAndTheBusiness() {
        team();
        CollaboratorActivity a = open();
        assertEquals(1, list(a).getAdapter().getItemCount());
        String late = email("late");
        // Lee joins and the business is renamed on the server while the list is open, so only the
        // refresh action can bring in either change.
        call("google_login", "user_email", late, "user_name", "Late Lee", "login_from", "Google", "token", "t");
        call("join_business", "user_email", late, "collaboration_code", business.getCollaborationCode(), "token", "t");
        call("update_business_detail", "user_email", owner, "business_id", business.getBusinessId(), "business_name", "Renamed Store", "token", "t");
        menu(a, R.id.action_refresh);
        Host.waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        assertTrue(row(list(a), 2, 1).toString().contains("Late Lee"));
        // The refresh also reloads the business into Mypref, which is polled here.
        Host.waitFor(() -> "Renamed Store".equals(Mypref.Companion.getBussinessData().getBusinessName()));
    }

    @Test
    public void collaboratorListRules() {
        String[] members = team("Viewer Val", "Editor Eve");
        // Eve gets Edit on collaborators, and Val keeps the default View.
        setOnServer(members[1], "access_collaborators", "Edit");
        CollaboratorActivity a = open();
        // Row 0 is the owner: a short tap answers with a snackbar and a long press with a toast,
        // and neither one starts a selection.
        tap(a, 0, false);
        assertEquals("Changing owner's settings is not available", snackbar(a));
        tap(a, 0, true);
        assertEquals("Changing owner's settings is not available", ShadowToast.getTextOfLatestToast());
        assertNull(findText(a, "1 selected"));

        // a member with View rights: rows open nothing
        signIn(members[0]);
        // For Val, a View member, tapping Eve's row at 2 starts nothing and selects nothing.
        CollaboratorActivity viewer = open();
        tap(viewer, 2, false);
        tap(viewer, 2, true);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertNull(findText(viewer, "1 selected"));

        // a member whose Edit right was withdrawn meanwhile is refused by the server
        signIn(members[1]);
        CollaboratorActivity editor = open();
        // Eve's right is withdrawn after her list has loaded, so the screen still offers delete
        // and only the server refuses it.
        setOnServer(members[1], "access_collaborators", "View");
        tap(editor, 1, true);
        findText(editor, "Delete").performClick();
        click(dialog(), R.id.cardDelete);
        Host.waitFor(() -> "You don't have permission to delete collaborators".equals(snackbar(editor)));
        // The owner, Val and Eve are all still stored.
        assertEquals(3, onServer().size());

        Host.offline();
        // Started directly instead of through open(), because offline the list never gets a row
        // and open() would wait for one.
        CollaboratorActivity offline = start(CollaboratorActivity.class, new Intent(Host.context(), CollaboratorActivity.class));
        assertEquals("No internet connection available", snackbar(offline));
        assertEquals(0, list(offline).getAdapter().getItemCount());
    }

    @Test
    public void editCollaboratorRules() {
        String member = team("Sam")[0];
        CollaboratorActivity a = open();
        tap(a, 1, false);
        Intent edit = started(a);
        EditCollaboratorActivity editor = start(EditCollaboratorActivity.class, edit);
        // A padded owner and You are both refused as role names, each with the same snackbar.
        type(editor, R.id.etRole, " owner ");
        menu(editor, R.id.action_Done);
        assertEquals("Sorry... can't insert this role name", snackbar(editor));
        type(editor, R.id.etRole, "You");
        menu(editor, R.id.action_Done);
        assertEquals("Sorry... can't insert this role name", snackbar(editor));

        // switching the member off makes the row inactive, here and on the server
        type(editor, R.id.etRole, "Helper");
        // imgOnOff switches Sam off; together with the new role, the row shows Helper and
        // Inactive.
        click(editor, R.id.imgOnOff);
        menu(editor, R.id.action_Done);
        Host.waitFor(editor::isFinishing);
        shadowOf(a).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        String helper = row(list(a), 2, 1).toString();
        assertTrue(helper, helper.contains("Helper") && helper.contains("Inactive"));
        Host.waitFor(() -> "0".equals(onServer().get(1).getAsJsonObject().get("is_active").getAsString()));
        assertEquals(member, onServer().get(1).getAsJsonObject().get("user_email").getAsString());

        // the member left meanwhile: the refused edit is shown, not returned as saved
        call("leave_business", "user_email", member, "business_id", business.getBusinessId(), "token", "t");
        // The same edit intent reopens the editor for a member who has left, and the server's
        // refusal keeps it open with RESULT_CANCELED.
        EditCollaboratorActivity refused = start(EditCollaboratorActivity.class, edit);
        menu(refused, R.id.action_Done);
        Host.waitFor(() -> "Collaborator not found".equals(snackbar(refused)));
        assertFalse(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());

        Host.offline();
        // Offline, the save is refused with a snackbar and the editor stays open.
        EditCollaboratorActivity offline = start(EditCollaboratorActivity.class, edit);
        menu(offline, R.id.action_Done);
        assertEquals("No internet connection available", snackbar(offline));
        assertFalse(offline.isFinishing());
    }
}
