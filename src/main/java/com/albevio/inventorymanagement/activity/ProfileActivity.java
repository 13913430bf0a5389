/*
 * Shows the profile layout. Tapping the name field opens an edit bottom sheet, whose cancel image
 * is the only control this code wires.
 */
package com.albevio.inventorymanagement.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.ActivityProfileBinding;
import com.albevio.inventorymanagement.databinding.LayoutEditProfileDialogBinding;

public class ProfileActivity extends AppCompatActivity {

    private ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_profile);
        InitView();
    }

    private void InitView() {
        // The name field works as a trigger: a click on it opens the edit sheet.
        binding.edtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditDialog();
            }
        });
    }

    /**
     * Builds a new sheet on each tap. Back press and outside taps are disabled, so the sheet
     * closes only through the cancel image, and repeated taps can stack several sheets.
     */
    private void EditDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutEditProfileDialogBinding dialogBinding=LayoutEditProfileDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }
}
