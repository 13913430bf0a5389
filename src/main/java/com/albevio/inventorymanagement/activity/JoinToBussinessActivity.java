/*
 * Lets a signed-in user join a business by typing or scanning a business code, then sends a join
 * request to the server. onCreate reads the stored login data, prefills the name, wires the
 * toolbar and registers the barcode icon. The icon goes through the camera permission check to
 * ScannerActivity, and its result fills the code field. The toolbar's Done item validates both
 * fields and calls Jointobusiness. The reply leads to one of three outcomes: store the business
 * and restart at HomeActivity, hand the joined data back to the caller, or fetch the full business
 * through GetSelectedBusinessData before going home. A "user not found" message from either
 * request signs the user out.
 */
package com.albevio.inventorymanagement.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityJoinToBussinessBinding;
import com.albevio.inventorymanagement.model.baseRequest.GetSelectedBusinessDataRequest;
import com.albevio.inventorymanagement.model.baseRequest.JoinBusinessDataRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetUserBusinessAndDashboardResponse;
import com.albevio.inventorymanagement.model.baseResponse.JoinBusinessData;
import com.albevio.inventorymanagement.model.baseResponse.JoinBusinessDataList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.albevio.inventorymanagement.utils.SignIn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinToBussinessActivity extends AppCompatActivity {
    /**
     * Read once in onCreate. It supplies the prefilled name and the email sent in both requests.
     */
    private LoginDataResponse loginData;
    private BussinessData businessData;
    private ActivityJoinToBussinessBinding binding;
    private SignIn signIn;
    /**
     * Comes from the launching intent's extra and is false when the extra is absent. It is only
     * consulted when the joined business's isActive is not "0": true fetches the business and
     * opens Home, false returns the data to the caller.
     */
    private boolean MoveToDashboard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before InitView, Clicklistner or the name prefill touch any view.
        binding = DataBindingUtil.setContentView(JoinToBussinessActivity.this, R.layout.activity_join_to_bussiness);
        signIn = new SignIn(JoinToBussinessActivity.this);
        loginData = Mypref.Companion.getLoginData();
        businessData = Mypref.Companion.getBussinessData();
        // Only a starting value: the name actually sent is whatever the field holds when Done is
        // pressed.
        binding.etYourName.setText(loginData.getUserName());
        InitView();
        Clicklistner();
        MoveToDashboard = getIntent().getBooleanExtra("MoveToDashboard", false);
    }

    private void Clicklistner() {
        binding.imgBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity();
            }
        });
    }

    public void launchActivity() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request code must match the case in onRequestPermissionsResult, or the scanner
            // never opens after a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, ConstantData.ZXING_CAMERA_PERMISSION);
        } else {
            openScanner();
        }
    }

    private void openScanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        // The request code must match the check in onActivityResult, which fills the business code field.
        startActivityForResult(intent, ConstantData.REQUEST_FOR_QR_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request code is handled; any other code is ignored.
        switch (requestCode) {
            case ConstantData.ZXING_CAMERA_PERMISSION: {
                // An empty grantResults array (an interrupted request) is treated like a denial
                // and shows the snackbar instead of opening the scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openScanner();
                } else {
                    MyProgressDialog.showSnackbar(this, getString(R.string.camera_permission_denied), findViewById(android.R.id.content));
                }
                return;
            }
        }
    }

    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Join To Business");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        // The back arrow behaves exactly like the system back action.
        binding.toolbar.setNavigationOnClickListener(view ->
                        onBackPressed()
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // The toolbar menu resource is shared; this screen makes only the Done item visible.
        menu.findItem(R.id.action_Done).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_Done: {
                DoneClickEvent();
                break;
            }
        }
        // Every item is reported as consumed, including ones with no case here.
        return true;
    }

    private void DoneClickEvent() {
        // Both checks trim the text, so a whitespace-only name or code is rejected, though the
        // request later sends the untrimmed text.
        if (binding.etYourName.getText().toString().trim().isEmpty()) {
            MyProgressDialog.showSnackbar(this, "Please enter your Name", findViewById(android.R.id.content));
        } else if (binding.etBusinesscode.getText().toString().trim().isEmpty()) {
            MyProgressDialog.showSnackbar(this, "Please enter business code", findViewById(android.R.id.content));
        } else {
            Jointobusiness();
        }
    }

    private void Jointobusiness() {
        // Without a connection the user gets a snackbar and no request is built or sent.
        if (!ConstantData.Companion.isInternetAvailable(JoinToBussinessActivity.this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        // Combines the name field, the stored login email, the typed or scanned code, and the
        // stored "Token" preference value.
        JoinBusinessDataRequest request = new JoinBusinessDataRequest(binding.etYourName.getText().toString(), loginData.getUserEmail(), binding.etBusinesscode.getText().toString(), Mypref.Companion.getData("Token"));
        RetrofitClient.getInstance().getMyApi().JoinBusiness(request).enqueue(new Callback<JoinBusinessDataList>() {
            @Override
            public void onResponse(Call<JoinBusinessDataList> call, Response<JoinBusinessDataList> response) {

                if (response.body() != null) {
                    // Status is compared as the string "true", so any other value falls to the
                    // message branches below.
                    if (response.body().getStatus().equals("true")) {

                        JoinBusinessData data = response.body().getData();
                        // isActive "0" means the response alone is enough: its fields are copied
                        // into a BussinessData, saved as the current business with its date
                        // format, and the app restarts at Home.
                        if (data.getIsActive().equals("0")) {

                            BussinessData bd = new BussinessData();
                            bd.setBusinessId(data.getBusinessId());
                            bd.setBusinessName(data.getBusinessName());
                            bd.setAddress(data.getAddress());
                            bd.setUserType(data.getUserType());
                            bd.setIsActive("0");
                            bd.setBusinessCoverImage(data.getBusinessCoverImage());
                            bd.setCollaborationCode(data.getCollaborationCode());
                            bd.setCurrency(data.getCurrency());
                            bd.setDateFormat(data.getDateFormat());
                            bd.setCurrency(data.getCurrency());
                            Mypref.Companion.setDateFormat(data.getDateFormat());
                            // The saved object is a fresh copy built from bd through the copy
                            // constructor, not bd itself.
                            BussinessData joinedBusiness = new BussinessData(bd);
                            Mypref.Companion.setBussinessData(joinedBusiness);
                            Mypref.Companion.setDateFormat(joinedBusiness.getDateFormat());

                            // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back in
                            // HomeActivity cannot return to this screen.
                            startActivity(new Intent(JoinToBussinessActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();

                        } else if (!MoveToDashboard) {
                            Intent intent = getIntent();
                            intent.putExtra("JOINBUSINESSDATA", data);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {

                            // For a non-"0" isActive with MoveToDashboard set, a second request
                            // loads the full business record before Home opens.
                            GetSelectedBusinessData(data);


                        }
                    } else if (response.body().getMessage().trim().equalsIgnoreCase("user not found")) {
                        MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, getString(R.string.user_not_found), findViewById(android.R.id.content));
                        signIn.signOut();
                    } else {
                        MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                    }
                } else {
                    // With no parsed body, such as an error response, the HTTP status message is
                    // shown instead.
                    MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, response.message(), findViewById(android.R.id.content));

                }
            }

            @Override
            public void onFailure(Call<JoinBusinessDataList> call, Throwable t) {
                // Transport failures such as timeouts show the exception message; nothing is
                // stored.
                MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, t.getMessage(), findViewById(android.R.id.content));

            }
        });

    }

    /**
     * Second request, keyed by the user's email and the joined business id. On success it stores
     * the active business id, the business data and its date format, then opens Home with the same
     * task clearing as the join path.
     */
    private void GetSelectedBusinessData(JoinBusinessData joinBusinessData) {

        if (!ConstantData.Companion.isInternetAvailable(JoinToBussinessActivity.this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        GetSelectedBusinessDataRequest request = new GetSelectedBusinessDataRequest(loginData.getUserEmail(), joinBusinessData.getBusinessId());
        RetrofitClient.getInstance().getMyApi().GetSelectedBusinessData(request).enqueue(new Callback<GetUserBusinessAndDashboardResponse>() {
            @Override
            public void onResponse(Call<GetUserBusinessAndDashboardResponse> call, Response<GetUserBusinessAndDashboardResponse> response) {
                if (response.body() != null) {
                    String status = response.body().getStatus();
                    if (status.equals("true")) {


                        BussinessData selectedBusiness = response.body().getData();
                        // The active id is saved along with the full record so both preferences
                        // name the same business.
                        Mypref.Companion.setActiveBusinessId(selectedBusiness.getBusinessId());
                        Mypref.Companion.setBussinessData(selectedBusiness);
                        Mypref.Companion.setDateFormat(selectedBusiness.getDateFormat());
                        MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, "You have joined business successfully", findViewById(android.R.id.content));
                        startActivity(new Intent(JoinToBussinessActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else if (response.body().getMessage().trim().equalsIgnoreCase("user not found")) {
                        MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, getString(R.string.user_not_found), findViewById(android.R.id.content));
                        signIn.signOut();
                    } else {
                        MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserBusinessAndDashboardResponse> call, Throwable t) {
                MyProgressDialog.showSnackbar(JoinToBussinessActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled scan or any other returning activity leaves the
        // field unchanged.
        if (resultCode == RESULT_OK && requestCode == ConstantData.REQUEST_FOR_QR_SCAN) {
            // The scanner's code is read from the "BuissnessCode" extra and replaces anything
            // already typed.
            String code = data.getExtras().getString("BuissnessCode");
            binding.etBusinesscode.setText(code);

        }

    }
}
