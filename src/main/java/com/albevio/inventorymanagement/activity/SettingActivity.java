/*
 * Settings screen with links to the profile and business editors, a date-format picker and an
 * app-lock switch stored in Mypref. onCreate hides the business entry unless the user type is
 * "Owner", attaches the listeners, reads whether the device has a lock, and only then restores the
 * switch, so the restore passes through the listener. The listener keeps the switch off when the
 * device has no lock. A business edit reported by CreateBussinessActivity refreshes the shown date
 * and is passed back to the caller on back press.
 */
package com.albevio.inventorymanagement.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivitySettingBinding;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;

import java.util.Arrays;

public class SettingActivity extends AppCompatActivity {

    private ActivitySettingBinding binding;
    /**
     * Set from the business editor's result and returned to the caller in onBackPressed.
     */
    private boolean isBusinessChange = false;
    private BussinessData bussinessData;
    /**
     * Read once in onCreate, so a device lock set while this screen is open is only seen after the
     * screen is recreated.
     */
    private boolean isPhoneLocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SettingActivity.this, R.layout.activity_setting);

        bussinessData = Mypref.Companion.getBussinessData();
        // getUserType must be non-null; users who are not owners cannot open the business editor.
        if (!bussinessData.getUserType().equals("Owner")) {
            binding.llBusiness.setVisibility(View.GONE);
        }

        InitView();

        ClickListner();

        // Must be set before the setChecked calls below, because the listener they trigger reads
        // it.
        isPhoneLocked = MyProgressDialog.isLockOn(SettingActivity.this);
        if (Mypref.Companion.isSystemLock(SettingActivity.this)) {
            binding.switchappLocak.setChecked(true);
            // Writes back the switch's state: the listener has turned it off when the device has no lock.
            Mypref.Companion.setSystemLock(SettingActivity.this, binding.switchappLocak.isChecked());
        } else {
            binding.switchappLocak.setChecked(false);
            // Also clears any stale stored value, so the preference and the switch agree.
            Mypref.Companion.setSystemLock(SettingActivity.this, false);
        }
    }

    private void ClickListner() {
        binding.llProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ProfileActivity.class));
            }
        });
        binding.llBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingActivity.this, CreateBussinessActivity.class).putExtra("EditBusiness", true), ConstantData.REQUEST_CODE_SETTING);
            }
        });
        binding.llDateFormate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFormatDialog();
            }
        });
        binding.switchappLocak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no device lock, every change is forced back off and the preference is not
                // written.
                if (isPhoneLocked) {
                    if (isChecked) {
                        // Setting the value the switch already has does not fire the listener
                        // again, so this cannot loop.
                        binding.switchappLocak.setChecked(true);
                        Mypref.Companion.setSystemLock(SettingActivity.this, true);
                    } else {
                        binding.switchappLocak.setChecked(false);
                        Mypref.Companion.setSystemLock(SettingActivity.this, false);
                    }
                } else {
                    // Turning a checked switch off fires the listener once more with false, which
                    // lands here again and changes nothing.
                    binding.switchappLocak.setChecked(false);
                }
            }
        });
    }

    private void InitView() {
        binding.tvDate.setText(ConstantData.Companion.getLongToStringDate(System.currentTimeMillis()));
        binding.cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void openFormatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Date format");

        // Index-aligned with dateFormatValue: entry i is a sample date rendered with pattern i.
        final String[] displayDateFormatList = new String[]{"28/01/2021", "01/28/2021", "2021/01/28", "2021/28/01","28/01/21","Thu, Jan, 28 2021","Jan, 28 2021"};
        final String[] dateFormatValue = new String[]{"dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd", "yyyy/dd/MM","dd/MM/yy","EEE, MMM, dd yyyy","MMM, dd yyyy"};

        // indexOf returns -1 when the saved pattern is not in the list, and then no item is
        // preselected.
        builder.setSingleChoiceItems(displayDateFormatList, Arrays.asList(dateFormatValue).indexOf(Mypref.Companion.getDateFormat()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is saved and the dialog closes on the first tap, with no confirm
                // step.
                Mypref.Companion.setDateFormat(dateFormatValue[which]);
                dialog.dismiss();
                binding.tvDate.setText(ConstantData.Companion.SelectedDateFormate(System.currentTimeMillis()));
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a null data intent leave isBusinessChange unchanged.
        if (resultCode == RESULT_OK && requestCode == ConstantData.REQUEST_CODE_SETTING) {
            if (data != null) {
                isBusinessChange = data.getBooleanExtra("ISBUSINESSCHANGE", false);
                if (isBusinessChange) {
                    binding.tvDate.setText(ConstantData.Companion.getLongToStringDate(System.currentTimeMillis()));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the launching intent, so the caller's extras come back along with the flag.
        Intent intent = getIntent();
        intent.putExtra("ISBUSINESSCHANGE", isBusinessChange);
        setResult(RESULT_OK, intent);
        finish();
    }
}
