/*
 * Shows the terms screen. The terms and privacy links open their pages through
 * ConstantData.openUrl, the agreement link shows a data-consent dialog, and the continue button
 * records acceptance and moves on to IntroductionActivity.
 */
package com.albevio.inventorymanagement.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityTermsServicesBinding;

public class TermsServicesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermsServicesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_services);

        binding.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantData.Companion.openUrl(TermsServicesActivity.this, "https://vendor.example/policy/termsofservice.html");
            }
        });

        binding.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantData.Companion.openUrl(TermsServicesActivity.this, "https://vendor.example/policy/privacypolicy.html");
            }
        });

        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog();
            }
        });

        binding.addeptContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoToMainScreen();
            }
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or by pressing back, so only "Ok"
     * closes it; the button handler is empty because AlertDialog closes itself when a button is
     * pressed.
     */
    public void disclaimerDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TermsServicesActivity.this);
        alertDialogBuilder.setMessage("We would like to inform you regarding the 'Consent to Collection and Use Of Data'\n\n\n\nWe store your data on your device only, we don’t store them on our server.");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Acceptance is stored before the next screen starts, and finish removes this screen so that
     * pressing back does not return to it. Any exception is printed and the user stays on this
     * screen.
     */
    private void GoToMainScreen() {
        try {
            Mypref.Companion.setIsTermsAccept(true);
            startActivity(new Intent(TermsServicesActivity.this, IntroductionActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
