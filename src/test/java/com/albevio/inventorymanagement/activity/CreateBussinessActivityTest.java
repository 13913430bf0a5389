/*
 * Checks the business form under Robolectric, both when it creates a business and when it edits
 * one, against the server Host provides. Setup gives a fixed content URI some bytes, so the
 * gallery pick in pickLogo has a logo to upload. Creating opens the form with MoveToDashboard and
 * expects it to finish by starting Home in a new, cleared task. Editing, from Settings or with
 * EditBusiness, expects RESULT_OK carrying ISBUSINESSCHANGE. Each test checks the saved values on
 * the server and in Mypref.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

/** CreateBussinessActivity: create, edit from Settings, logo, currency, date format. */
@RunWith(RobolectricTestRunner.class)
public class CreateBussinessActivityTest {
    /**
     * A content URI with no app behind it; setUp registers a stream for it so the resolver can
     * open it.
     */
    private static final Uri LOGO = Uri.parse("content://gallery/logo.png");

    @Before
    public void device() {
        Host.server();
        Host.online();
        // Registered before each test, so every gallery pick in that test resolves to a readable
        // stream.
        shadowOf(Host.context().getContentResolver()).registerInputStream(LOGO, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}));
    }

    /** As IntroductionActivity and LoginActivity start it. */
    private static CreateBussinessActivity openToCreate() {
        // With MoveToDashboard set, a successful create starts Home instead of returning a result.
        return start(CreateBussinessActivity.class, new Intent(Host.context(), CreateBussinessActivity.class).putExtra("MoveToDashboard", true));
    }

    /** The user picks a logo in the gallery the screen opens. */
    private static void pickLogo(Activity a) {
        // Tapping the logo must launch ACTION_GET_CONTENT. The test returns the picked URI as an
        // OK result, and the cancel icon appearing shows the form took it.
        click(a, R.id.imgBussinessLogo);
        Intent pick = started(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(LOGO));
        assertEquals(View.VISIBLE, shown(a, R.id.imgCancel));
    }

    private static void pickCurrency(Activity a, String search) {
        click(a, R.id.etCurrency);
        // The search must narrow the currency list to exactly one row, which is then tapped;
        // idling the main looper first lets the filtered adapter update.
        type(dialog(), R.id.etSearch, search);
        RecyclerView currencies = list(dialog());
        ShadowLooper.idleMainLooper();
        assertEquals(1, currencies.getAdapter().getItemCount());
        currencies.getChildAt(0).findViewById(R.id.tv_currency).performClick();
    }

    @Test
    public void createWithLogoCurrencyAndDateFormatOpensHome() {
        String email = email("create");
        signIn(email);
        SplashActivity.dashboardData = new GetDashboardData();
        CreateBussinessActivity a = openToCreate();
        assertEquals(email, text(a, R.id.tvEmail));
        // No logo has been picked yet, so the cancel icon is hidden.
        assertEquals(View.GONE, shown(a, R.id.imgCancel));
        type(a, R.id.etBussinessName, "Corner Shop");
        type(a, R.id.etMobileNo, "555 0101");
        type(a, R.id.etAddress, "1 High Street");
        pickCurrency(a, "Indian");
        assertEquals("INR, Indian Rupee", text(a, R.id.etCurrency));
        click(a, R.id.etDateFormate);
        // Entry 1 of the date format list shows as 01/28/2021 and is stored as MM/dd/yyyy, as
        // checked below.
        chooseInDialog(1);
        assertEquals("01/28/2021", text(a, R.id.etDateFormate));
        pickLogo(a);

        click(a, R.id.cardSubmit);
        Host.waitFor(a::isFinishing);
        Intent home = started(a);
        assertOpens(home, HomeActivity.class);
        // Both flags must be present whatever other flags are set; together they clear the task,
        // so Back from Home does not return to the form.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, home.getFlags() & newTask);
        // The user had no business before, so the first stored business is the one just created.
        JsonObject stored = call("get_all_business", "user_email", email).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Corner Shop", stored.get("business_name").getAsString());
        assertEquals("555 0101", stored.get("phone").getAsString());
        assertEquals("1 High Street", stored.get("address").getAsString());
        assertEquals("INR", stored.get("currency").getAsString());
        assertEquals("MM/dd/yyyy", stored.get("dateFormat").getAsString());
        // The uploaded logo leaves a non-empty cover image value.
        assertFalse(stored.get("business_cover_image").getAsString().isEmpty());
        BussinessData inUse = Mypref.Companion.getBussinessData();
        assertEquals(stored.get("business_id").getAsString(), inUse.getBusinessId());
        // The new business is also the active one.
        assertEquals(inUse.getBusinessId(), Mypref.Companion.getActiveBusinessId());
        assertEquals("MM/dd/yyyy", Mypref.Companion.getDateFormat());
        // Home started with the returned intent shows the new name.
        assertTrue(texts(start(HomeActivity.class, home).findViewById(android.R.id.content)).contains("Corner Shop"));
    }

    @Test
    public void createRefusals() {
        String email = email("refuse");
        signIn(email);
        CreateBussinessActivity a = openToCreate();
        // A name made only of spaces counts as missing.
        type(a, R.id.etBussinessName, "   ");
        click(a, R.id.cardSubmit);
        assertEquals("Please enter business name", snackbar(a));
        // a session the server does not know is refused with its message
        Mypref.Companion.setLoginData(GSON.fromJson("{\"user_email\":\"" + email("nobody") + "\"}", LoginDataResponse.class));
        // The login record now holds only an unknown email, so the server answers this create with
        // User not found.
        CreateBussinessActivity stranger = openToCreate();
        type(stranger, R.id.etBussinessName, "Ghost Shop");
        click(stranger, R.id.cardSubmit);
        Host.waitFor(() -> "User not found".equals(snackbar(stranger)));
        assertFalse(stranger.isFinishing());

        // The first form is reused offline; the refusal happens on the device, and the real user
        // still has no business on the server.
        type(a, R.id.etBussinessName, "Offline Shop");
        Host.offline();
        click(a, R.id.cardSubmit);
        assertEquals("No internet connection available", snackbar(a));
        assertFalse(a.isFinishing());
        assertEquals(0, call("get_all_business", "user_email", email).getAsJsonArray("data").size());
    }

    @Test
    public void editFromSettingsSavesTheChanges() {
        String email = email("edit");
        BussinessData owned = Host.signedInOwner(email, "Old Name");
        SettingActivity settings = start(SettingActivity.class, new Intent(Host.context(), SettingActivity.class));
        // The business row in Settings starts the form filled from the stored business, here with
        // USD.
        click(settings, R.id.llBusiness);
        CreateBussinessActivity a = start(CreateBussinessActivity.class, started(settings));
        assertEquals("Old Name", text(a, R.id.etBussinessName));
        assertEquals("USD, US Dollar", text(a, R.id.etCurrency));
        type(a, R.id.etBussinessName, "New Name");
        type(a, R.id.etAddress, "2 Low Road");
        // Two currency picks in a row: the second one, Euro, is the one that gets saved.
        pickCurrency(a, "Namibia");
        assertEquals("NAD, Namibia Dollar", text(a, R.id.etCurrency));
        pickCurrency(a, "Euro");
        click(a, R.id.cardSubmit);
        Host.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Edit mode returns RESULT_OK with ISBUSINESSCHANGE instead of opening Home.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("ISBUSINESSCHANGE", false));

        // The server record and the business in Mypref must both hold the new name, address and
        // currency.
        BussinessData onServer = serverBusiness(email, owned.getBusinessId());
        assertEquals("New Name", onServer.getBusinessName());
        assertEquals("2 Low Road", onServer.getAddress());
        assertEquals("EUR", onServer.getCurrency());
        assertEquals("New Name", Mypref.Companion.getBussinessData().getBusinessName());
        assertEquals("EUR", Mypref.Companion.getBussinessData().getCurrency());
    }

    @Test
    public void editWithANewLogoThenRemoveIt() {
        String email = email("logo");
        BussinessData owned = Host.signedInOwner(email, "Logo Shop");
        // EditBusiness opens the form for the stored business directly, without going through
        // Settings.
        Intent edit = new Intent(Host.context(), CreateBussinessActivity.class).putExtra("EditBusiness", true);
        CreateBussinessActivity a = start(CreateBussinessActivity.class, edit);
        pickLogo(a);
        click(a, R.id.cardSubmit);
        Host.waitFor(a::isFinishing);
        String cover = serverBusiness(email, owned.getBusinessId()).getBusinessCoverImage();
        assertFalse(cover.isEmpty());
        assertEquals(cover, Mypref.Companion.getBussinessData().getBusinessCoverImage());

        // Reopened with the same intent, the form shows the saved logo, so the cancel icon is
        // visible.
        CreateBussinessActivity again = start(CreateBussinessActivity.class, edit);
        assertEquals(View.VISIBLE, shown(again, R.id.imgCancel));
        // Removing the logo is saved without pressing Submit: the server and Mypref both have an
        // empty cover image before Back is pressed.
        click(again, R.id.imgCancel);
        Host.waitFor(() -> shown(again, R.id.imgCancel) == View.GONE);
        assertEquals("", serverBusiness(email, owned.getBusinessId()).getBusinessCoverImage());
        assertEquals("", Mypref.Companion.getBussinessData().getBusinessCoverImage());
        // Leaving with Back after that change still reports RESULT_OK with ISBUSINESSCHANGE.
        again.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("ISBUSINESSCHANGE", false));
    }
}
