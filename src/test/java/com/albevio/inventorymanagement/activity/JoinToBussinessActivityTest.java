/*
 * Exercises JoinToBussinessActivity end to end, with server calls made through Host. It covers
 * joining another user's business by a typed or a scanned collaboration code, each message the
 * screen shows when it refuses, a stale login being signed out, and rejoining an inactive
 * membership. The shared helpers open the screen as the introduction does and check a successful
 * join: a snackbar, Home started with FLAG_ACTIVITY_CLEAR_TASK, and the joined business saved in
 * Mypref.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static com.albevio.inventorymanagement.activity.MyBusinessActivityTest.join;
import static com.albevio.inventorymanagement.activity.MyBusinessActivityTest.othersBusiness;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JoinToBussinessActivity: join by typed or scanned code, and each refusal it handles. */
@RunWith(RobolectricTestRunner.class)
public class JoinToBussinessActivityTest {

    @Before
    public void device() {
        Host.server();
        Host.online();
    }

    /** As IntroductionActivity and LoginActivity start it. */
    static JoinToBussinessActivity openToJoin() {
        // MoveToDashboard set to true is the extra the introduction and login add when they start
        // this screen.
        return start(JoinToBussinessActivity.class, new Intent(Host.context(), JoinToBussinessActivity.class).putExtra("MoveToDashboard", true));
    }

    static String code(JsonObject business) {
        return business.get("collaboration_code").getAsString();
    }

    /** Done, the joined business stored, Home opened as a fresh task. */
    static void joinsAndOpensHome(JoinToBussinessActivity a, JsonObject business) {
        // Done is a menu item. The join completes asynchronously, so the checks wait until the
        // activity finishes.
        menu(a, R.id.action_Done);
        Host.waitFor(a::isFinishing);
        assertEquals("You have joined business successfully", snackbar(a));
        Intent home = started(a);
        assertOpens(home, HomeActivity.class);
        // Masking checks only that CLEAR_TASK is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BussinessData inUse = Mypref.Companion.getBussinessData();
        assertEquals(business.get("business_id").getAsString(), inUse.getBusinessId());
        // The stored business must also be the active one, with the user recorded as Collaborator.
        assertEquals(inUse.getBusinessId(), Mypref.Companion.getActiveBusinessId());
        assertEquals("Collaborator", inUse.getUserType());
    }

    @Test
    public void joinByTypedCode() {
        String email = email("typed");
        LoginDataResponse login = signIn(email);
        JsonObject business = othersBusiness("Typed Store");
        JoinToBussinessActivity a = openToJoin();
        // The name field starts with the signed-in user's name; typing a different one lets the
        // server record be told apart.
        assertEquals(login.getUserName(), text(a, R.id.etYourName));
        type(a, R.id.etYourName, "Sam Typist");
        type(a, R.id.etBusinesscode, code(business));
        joinsAndOpensHome(a, business);
        // Index 1 is the new member: before a join the list holds one entry, which is the count
        // unknownUserIsSignedOut expects after a failed join.
        JsonObject member = call("get_all_collaborators", "user_email", business.get("user_email").getAsString(),
                "business_id", business.get("business_id").getAsString()).getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(email, member.get("user_email").getAsString());
        assertEquals("Sam Typist", member.get("user_name").getAsString());
    }

    @Test
    public void joinByScannedCode() {
        signIn(email("scan"));
        JsonObject business = othersBusiness("Scanned Store");
        JoinToBussinessActivity a = openToJoin();
        click(a, R.id.imgBarcode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) Host.context()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records the permission request but does not answer it. The grant is
        // therefore made on the application, and the callback is invoked by hand with
        // ZXING_CAMERA_PERMISSION.
        a.onRequestPermissionsResult(ConstantData.ZXING_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = started(a);
        assertOpens(scan, ScannerActivity.class);
        start(ScannerActivity.class, scan);
        // The result copies the scan intent and adds the code under BuissnessCode; the activity
        // writes that code into the code field.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent(scan).putExtra("BuissnessCode", code(business)));
        assertEquals(code(business), text(a, R.id.etBusinesscode));
        joinsAndOpensHome(a, business);
    }

    @Test
    public void joinRefusals() {
        String email = email("refused");
        // The user owns a business here, and its code is used below to reach the owner refusal.
        Host.signedInOwner(email, "My Own");
        JsonObject own = call("get_all_business", "user_email", email).getAsJsonArray("data").get(0).getAsJsonObject();
        JoinToBussinessActivity a = openToJoin();
        // A single space counts as no name. The local checks answer at once, so their snackbars
        // are read without waiting.
        type(a, R.id.etYourName, " ");
        menu(a, R.id.action_Done);
        assertEquals("Please enter your Name", snackbar(a));
        type(a, R.id.etYourName, "Pat");
        menu(a, R.id.action_Done);
        assertEquals("Please enter business code", snackbar(a));
        // Unknown and own codes are refused from the server reply, so these steps poll until the
        // expected snackbar appears.
        type(a, R.id.etBusinesscode, "NOSUCH99");
        menu(a, R.id.action_Done);
        Host.waitFor(() -> "Invalid business code".equals(snackbar(a)));
        type(a, R.id.etBusinesscode, code(own));
        menu(a, R.id.action_Done);
        Host.waitFor(() -> "You are the owner of this business".equals(snackbar(a)));
        click(a, R.id.imgBarcode);
        a.onRequestPermissionsResult(ConstantData.ZXING_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera permission denied", snackbar(a));
        Host.offline();
        menu(a, R.id.action_Done);
        assertEquals("No internet connection available", snackbar(a));
        // After every refusal the screen stays open, and the owner's own business is still the
        // stored one.
        assertFalse(a.isFinishing());
        assertEquals("My Own", Mypref.Companion.getBussinessData().getBusinessName());
    }

    @Test
    public void unknownUserIsSignedOut() {
        signIn(email("known"));
        JsonObject business = othersBusiness("Any Store");
        // Keeps the session but points the stored login at an email never registered, so the join
        // meets a user the server does not know.
        Mypref.Companion.setLoginData(GSON.fromJson("{\"user_email\":\"" + email("unknown") + "\",\"user_name\":\"Ghost\"}", LoginDataResponse.class));
        JoinToBussinessActivity a = openToJoin();
        type(a, R.id.etBusinesscode, code(business));
        menu(a, R.id.action_Done);
        Host.waitFor(a::isFinishing);
        assertEquals("User not found", snackbar(a));
        assertOpens(started(a), IntroductionActivity.class);
        // Signing out clears the Token, and the collaborator list still holds only its single
        // entry.
        assertNull(Mypref.Companion.getData("Token"));
        assertEquals(1, call("get_all_collaborators", "user_email", business.get("user_email").getAsString(),
                "business_id", business.get("business_id").getAsString()).getAsJsonArray("data").size());
    }

    @Test
    public void inactiveMembershipJoinedFromMyBusinessOpensHomeOnIt() {
        String email = email("inactive");
        Host.signedInOwner(email, "Own Shop");
        JsonObject business = othersBusiness("Paused Store");
        join(email, business);
        // Sets the membership inactive on the server, so the join below meets an existing but
        // paused membership.
        call("update_collaborator", "business_id", business.get("business_id").getAsString(), "user_email", email, "is_active", "0");

        MyBusinessActivity mine = start(MyBusinessActivity.class, new Intent(Host.context(), MyBusinessActivity.class));
        // The join screen is opened with whatever intent MyBusinessActivity's card starts, not
        // with openToJoin's extras.
        click(mine, R.id.cardJoinBusiness);
        JoinToBussinessActivity a = start(JoinToBussinessActivity.class, started(mine));
        type(a, R.id.etBusinesscode, code(business));
        menu(a, R.id.action_Done);
        Host.waitFor(a::isFinishing);
        Intent home = started(a);
        assertOpens(home, HomeActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("Paused Store", Mypref.Companion.getBussinessData().getBusinessName());
        // Home opens on the business even though its stored is_active value is "0".
        assertEquals("0", Mypref.Companion.getBussinessData().getIsActive());
    }
}
