/*
 * Tests SettingActivity opened with a plain intent, each test starting from an owner made by
 * Host.signedInOwner. Rows are clicked, and the tests check the screen started, its request code
 * and extras, dialogs, and the values stored in Mypref. The result left on back carries
 * ISBUSINESSCHANGE true only after an edit returned it. The business row shows for an owner and is
 * gone for a collaborator.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** SettingActivity as Home's drawer opens it (request 1043), and the profile it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Host.server();
        Host.online();
    }

    private static SettingActivity open() {
        // setup() runs the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(SettingActivity.class, new Intent(Host.context(), SettingActivity.class))
                .setup().get();
    }

    @Test
    public void profileOpensAndItsEditSheetClosesOnlyWithCancel() {
        Host.signedInOwner("settings.profile@example.com", "Profile Shop");
        SettingActivity settings = open();
        click(settings, R.id.llProfile);
        Intent next = started(settings);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        // Tapping the name opens a sheet that back and outside taps cannot dismiss; only the
        // cancel icon closes it, once the main looper runs the dismissal.
        click(profile, R.id.edtName);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertFalse(shadowOf(sheet).isCancelable());
        sheet.findViewById(R.id.imgCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void ownerEditsTheBusinessAndSettingsReportTheChange() {
        Host.signedInOwner("settings.owner@example.com", "Owner Shop");
        SettingActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llBusiness).getVisibility());
        click(settings, R.id.llBusiness);
        started(settings);
        // The business edit is started for a result with REQUEST_CODE_SETTING and the EditBusiness
        // flag set.
        ShadowActivity.IntentForResult edit = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(CreateBussinessActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(ConstantData.REQUEST_CODE_SETTING, edit.requestCode);
        assertTrue(edit.intent.getBooleanExtra("EditBusiness", false));

        // A RESULT_OK from the edit with ISBUSINESSCHANGE true is kept and handed on as this
        // screen's own result when back is pressed.
        shadowOf(settings).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("ISBUSINESSCHANGE", true));
        click(settings, R.id.cardBack);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("ISBUSINESSCHANGE", false));
    }

    @Test
    public void collaboratorCannotEditTheBusiness() {
        BussinessData business = Host.signedInOwner("settings.collab@example.com", "Joined Shop");
        // Only the user type changes, and saving it back to Mypref before opening is what the
        // screen reads.
        business.setUserType("Collaborator");
        Mypref.Companion.setBussinessData(business);
        SettingActivity settings = open();
        assertEquals(View.GONE, settings.findViewById(R.id.llBusiness).getVisibility());
        click(settings, R.id.cardBack);
        // With true as the default, the assert passes only if the extra is present and false.
        assertFalse(shadowOf(settings).getResultIntent().getBooleanExtra("ISBUSINESSCHANGE", true));
    }

    @Test
    public void chosenDateFormatIsStoredAndShown() {
        Host.signedInOwner("settings.date@example.com", "Date Shop");
        SettingActivity settings = open();
        click(settings, R.id.llDateFormate);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(0, list.getCheckedItemPosition());   // the stored dd/MM/yyyy
        // Each item shows one sample date in its format, and item 1 is MM/dd/yyyy.
        assertEquals("01/28/2021", list.getAdapter().getItem(1).toString());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("MM/dd/yyyy", Mypref.Companion.getDateFormat());
        // The settings row then shows today's date in the new format.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), text(settings, R.id.tvDate));
    }

    @Test
    public void appLockSwitchesOnlyWithASecureDevice() {
        Host.signedInOwner("settings.lock@example.com", "Lock Shop");
        SettingActivity unsecured = open();
        CompoundButton lock = unsecured.findViewById(R.id.switchappLocak);
        // Without a secure keyguard the switch will not turn on, and nothing is stored.
        lock.performClick();
        assertFalse(lock.isChecked());
        assertFalse(Mypref.Companion.isSystemLock(Host.context()));

        shadowOf(Host.context().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        SettingActivity secured = open();
        lock = secured.findViewById(R.id.switchappLocak);
        lock.performClick();
        assertTrue(lock.isChecked());
        assertTrue(Mypref.Companion.isSystemLock(Host.context()));
        assertTrue(((CompoundButton) open().findViewById(R.id.switchappLocak)).isChecked());   // kept on reopening
        // Turning the switch off clears the stored flag.
        lock.performClick();
        assertFalse(Mypref.Companion.isSystemLock(Host.context()));
    }
}
