/*
 * Start screen that sends the user to create a business, join one, or log in, depending on whether
 * a session token is stored. The token is read from Mypref when the screen is built and kept in a
 * field. Both business buttons branch on that cached value, and the login section is shown only
 * while it is null. A login started from here comes back through onActivityResult, which reads the
 * token again and updates the login section.
 */
package com.albevio.inventorymanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityIntroductionBinding;

public class IntroductionActivity extends AppCompatActivity {

    private ActivityIntroductionBinding binding;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        InitView();
        clickListner();
    }

    private void InitView() {
        // A null token means no stored session. INVISIBLE hides the login section but keeps its
        // space in the layout.
        token = Mypref.Companion.getData("Token");
        if (token == null) {
            binding.linearLogin.setVisibility(View.VISIBLE);
        } else {
            binding.linearLogin.setVisibility(View.INVISIBLE);
        }
    }

    private void clickListner() {
        binding.tvCreateWedding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a token, the user skips login and goes straight to business creation.
                // Without one, LoginActivity receives the CREATE_BUSSINESS action so it knows
                // where to continue after login.
                if (token != null) {
                    startActivity(new Intent(IntroductionActivity.this, CreateBussinessActivity.class).putExtra("MoveToDashboard", true));
                } else {
                    startActivity(new Intent(IntroductionActivity.this, LoginActivity.class).putExtra("BuissnessAction", LoginActivity.CREATE_BUSSINESS));
                }
            }
        });
        binding.tvExistingWedding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null) {
                    startActivity(new Intent(IntroductionActivity.this, JoinToBussinessActivity.class).putExtra("MoveToDashboard", true));
                } else {
                    startActivity(new Intent(IntroductionActivity.this, LoginActivity.class).putExtra("BuissnessAction", LoginActivity.JOIN_BUSSINESS));
                }
            }
        });

        binding.tvLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code must match the check in onActivityResult.
                startActivityForResult(new Intent(IntroductionActivity.this, LoginActivity.class), ConstantData.REQUEST_FOR_LOGIN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three checks must pass. A cancelled login, another request code or a missing result
        // intent leaves the cached token and the layout unchanged.
        if (resultCode == RESULT_OK && requestCode == ConstantData.REQUEST_FOR_LOGIN && data != null) {
            Boolean loginSuccess = data.getBooleanExtra("SuccessLogin", false);
            if (loginSuccess) {
                token = Mypref.Companion.getData("Token");
                if (token == null) {
                    binding.linearLogin.setVisibility(View.VISIBLE);
                } else {
                    binding.linearLogin.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


}
