/*
 * Shows the signed-in user's businesses fetched from the server and lets the user switch to,
 * delete, leave, create or join one. Each server call checks connectivity first, brackets the
 * request with showProgress and hideProgress, and reports failures in a snackbar. Switching loads
 * the chosen business, writes it, its id and its date format to Mypref, and then BusinessChanged
 * either returns a result or opens Home, depending on businessFound. Results from the create and
 * join screens feed the same path: a created business is already stored, and a joined one is
 * switched to by id. Deleting or leaving updates only the list shown, and the business in use is
 * refused before any request.
 */
package com.albevio.inventorymanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.MyBusinessAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityMyBusinessBinding;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBinding;
import com.albevio.inventorymanagement.model.baseRequest.GetAllBusinessRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetSelectedBusinessDataRequest;
import com.albevio.inventorymanagement.model.baseRequest.LeaveBusinessRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllBusinessResponse;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.GetUserBusinessAndDashboardResponse;
import com.albevio.inventorymanagement.model.baseResponse.JoinBusinessData;
import com.albevio.inventorymanagement.model.baseResponse.LeaveBusinessResponse;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's businesses, the active one highlighted by MyBusinessAdapter. A row tap offers to
 * open the business (it becomes the active one) or to delete it (owner) / leave it (member). The
 * bottom buttons create or join a business, which then becomes the active one. Started by Home for
 * a "BUSINESS_CHANGED" result, or by Splash with "BUSINESS_FOUND" false, in which case a chosen
 * business opens Home.
 */
public class MyBusinessActivity extends AppCompatActivity {
    private ActivityMyBusinessBinding binding;
    private LoginDataResponse loginData;
    /**
     * Handed to the adapter once; it is cleared and refilled in place, so the adapter keeps seeing
     * the same list.
     */
    private List<JoinBusinessData> businessList;
    private MyBusinessAdapter adapter;
    /**
     * Defaults to true, so a caller that passes no extra gets the result-returning behaviour.
     */
    private boolean businessFound = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MyBusinessActivity.this, R.layout.activity_my_business);
        MyProgressDialog.DisplayProgress(this);
        loginData = Mypref.Companion.getLoginData();
        businessFound = getIntent().getBooleanExtra("BUSINESS_FOUND", true);
        InitView();
        businessList = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds businessList itself, so changes made below appear after
        // notifyDataSetChanged.
        adapter = new MyBusinessAdapter(this, businessList);
        adapter.setJoinToBusinessClick(position -> OpenBusinessOptions(position));
        binding.recyclerView.setAdapter(adapter);
        // The request codes route the create and join results into onActivityResult.
        binding.cardCreateBusiness.setOnClickListener(v -> startActivityForResult(new Intent(MyBusinessActivity.this, CreateBussinessActivity.class), ConstantData.REQUEST_FOR_CREATEBUSINESS));
        binding.cardJoinBusiness.setOnClickListener(v -> startActivityForResult(new Intent(MyBusinessActivity.this, JoinToBussinessActivity.class), ConstantData.REQUEST_FOR_JOINBUSINESS));
        if (!businessFound) {
            MyProgressDialog.showSnackbar(this, "Your business was not found. Open, create or join a business.", findViewById(android.R.id.content));
        }
        GetAllBusiness();
    }

    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("My Business");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void showEmpty() {
        // Called after every load, failure and removal, so the empty message always matches the
        // list.
        binding.recyclerView.setVisibility(businessList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvNoRecordFound.setVisibility(businessList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void GetAllBusiness() {
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            showEmpty();
            return;
        }
        MyProgressDialog.showProgress();
        GetAllBusinessRequest request = new GetAllBusinessRequest(loginData.getUserEmail(), Mypref.Companion.getData("Token"));
        RetrofitClient.getInstance().getMyApi().GetAllBusiness(request).enqueue(new Callback<GetAllBusinessResponse>() {
            @Override
            public void onResponse(Call<GetAllBusinessResponse> call, Response<GetAllBusinessResponse> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    // A "true" status with null data falls to the else branch and keeps the
                    // previous list.
                    if (response.body().getStatus().equals("true") && response.body().getData() != null) {
                        businessList.clear();
                        businessList.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        MyProgressDialog.showSnackbar(MyBusinessActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                    }
                } else {
                    MyProgressDialog.showSnackbar(MyBusinessActivity.this, response.message(), findViewById(android.R.id.content));
                }
                // Runs whether or not the answer had a body.
                showEmpty();
            }

            @Override
            public void onFailure(Call<GetAllBusinessResponse> call, Throwable t) {
                MyProgressDialog.hideProgress();
                MyProgressDialog.showSnackbar(MyBusinessActivity.this, t.getMessage(), findViewById(android.R.id.content));
                showEmpty();
            }
        });
    }

    /**
     * Item 0 opens the business; item 1 deletes it when the user's type in it is "Owner", else
     * leaves it.
     */
    private void OpenBusinessOptions(int position) {
        // Ignores a position that no longer exists in the list.
        if (position < 0 || position >= businessList.size()) {
            return;
        }
        JoinBusinessData business = businessList.get(position);
        // An exact, case-sensitive match; any other user type, null included, gets the leave
        // option.
        boolean isOwner = "Owner".equals(business.getUserType());
        String[] options = new String[]{"Open business", isOwner ? "Delete business" : "Leave business"};
        // which is the index into options.
        new AlertDialog.Builder(this).setTitle(business.getBusinessName()).setItems(options, (dialog, which) -> {
            if (which == 0) {
                SwitchBusiness(business.getBusinessId());
            } else {
                OpenDeleteDialog(business, isOwner);
            }
        }).show();
    }

    /**
     * Loads the business as seen by this user and stores it as the active one, as Splash does.
     */
    private void SwitchBusiness(String businessId) {
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        MyProgressDialog.showProgress();
        GetSelectedBusinessDataRequest request = new GetSelectedBusinessDataRequest(loginData.getUserEmail(), businessId);
        RetrofitClient.getInstance().getMyApi().GetSelectedBusinessData(request).enqueue(new Callback<GetUserBusinessAndDashboardResponse>() {
            @Override
            public void onResponse(Call<GetUserBusinessAndDashboardResponse> call, Response<GetUserBusinessAndDashboardResponse> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    // The three Mypref values are written before BusinessChanged, so the next
                    // screen reads the new business.
                    if (response.body().getStatus().equals("true") && response.body().getData() != null) {
                        BussinessData data = response.body().getData();
                        Mypref.Companion.setActiveBusinessId(data.getBusinessId());
                        Mypref.Companion.setBussinessData(data);
                        // "dd/MM/yyyy" is stored when the business has no date format.
                        Mypref.Companion.setDateFormat(data.getDateFormat() != null ? data.getDateFormat() : "dd/MM/yyyy");
                        BusinessChanged();
                    } else if (response.body().getMessage().trim().equalsIgnoreCase("user not found")) {
                        MyProgressDialog.showSnackbar(MyBusinessActivity.this, getString(R.string.user_not_found), findViewById(android.R.id.content));
                    } else {
                        MyProgressDialog.showSnackbar(MyBusinessActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                    }
                } else {
                    MyProgressDialog.showSnackbar(MyBusinessActivity.this, response.message(), findViewById(android.R.id.content));
                }
            }

            @Override
            public void onFailure(Call<GetUserBusinessAndDashboardResponse> call, Throwable t) {
                MyProgressDialog.hideProgress();
                MyProgressDialog.showSnackbar(MyBusinessActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }

    /**
     * The stored business now is the one to work on: back to Home with "BUSINESS_CHANGED" true, or,
     * when Splash sent the user here, Home as a fresh task.
     */
    private void BusinessChanged() {
        if (businessFound) {
            // The launching intent is reused as the result data for Home.
            Intent intent = getIntent();
            intent.putExtra("BUSINESS_CHANGED", true);
            setResult(RESULT_OK, intent);
        } else {
            // Splash left no dashboard totals on this path; Home fetches them.
            if (SplashActivity.dashboardData == null) {
                SplashActivity.dashboardData = new GetDashboardData();
            }
            // Clearing the task drops this screen and anything below it, so back from Home does
            // not return here.
            startActivity(new Intent(MyBusinessActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // Reached on both branches, so this screen always closes after a switch.
        finish();
    }

    /**
     * The business in use (Mypref "Buissness") cannot be removed here; the user opens another one
     * first.
     */
    private void OpenDeleteDialog(JoinBusinessData business, boolean isOwner) {
        // Compared by business id; a null id skips the check.
        if (business.getBusinessId() != null && business.getBusinessId().equals(Mypref.Companion.getBussinessData().getBusinessId())) {
            MyProgressDialog.showSnackbar(this, "This is the business in use. Open another business first.", findViewById(android.R.id.content));
            return;
        }
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(MyBusinessActivity.this);
        LayoutDeleteDialogBinding deleteDialogBinding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(MyBusinessActivity.this));
        mBottomSheetDialog.setContentView(deleteDialogBinding.getRoot());
        // The sheet closes only through its cancel or confirm controls.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        deleteDialogBinding.tvProduct.setText((isOwner ? "Delete - " : "Leave - ") + business.getBusinessName());
        deleteDialogBinding.tvQuestion.setText(isOwner ? "Are you sure ? \n you want to delete this business." : "Are you sure ? \n you want to leave this business.");
        deleteDialogBinding.imgCancel.setOnClickListener(view -> mBottomSheetDialog.dismiss());
        deleteDialogBinding.cardDelete.setOnClickListener(view -> {
            // The sheet goes away first; the progress dialog then covers the request.
            mBottomSheetDialog.dismiss();
            RemoveBusiness(business, isOwner);
        });
    }

    /**
     * delete_my_business for an owned business, leave_business for a joined one; both take a
     * LeaveBusinessRequest.
     */
    private void RemoveBusiness(JoinBusinessData business, boolean isOwner) {
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        MyProgressDialog.showProgress();
        LeaveBusinessRequest request = new LeaveBusinessRequest(loginData.getUserEmail(), business.getBusinessId(), Mypref.Companion.getData("Token"));
        // Both endpoints take the same request; isOwner picks which one is called.
        Call<LeaveBusinessResponse> call = isOwner ? RetrofitClient.getInstance().getMyApi().DeleteMyBusiness(request) : RetrofitClient.getInstance().getMyApi().LeaveBusiness(request);
        call.enqueue(new Callback<LeaveBusinessResponse>() {
            @Override
            public void onResponse(Call<LeaveBusinessResponse> call, Response<LeaveBusinessResponse> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    if (response.body().getStatus().equals("true")) {
                        // The instance came from businessList itself, so remove finds it; the list
                        // is not fetched again.
                        businessList.remove(business);
                        adapter.notifyDataSetChanged();
                        showEmpty();
                    } else {
                        MyProgressDialog.showSnackbar(MyBusinessActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                    }
                } else {
                    MyProgressDialog.showSnackbar(MyBusinessActivity.this, response.message(), findViewById(android.R.id.content));
                }
            }

            @Override
            public void onFailure(Call<LeaveBusinessResponse> call, Throwable t) {
                MyProgressDialog.hideProgress();
                MyProgressDialog.showSnackbar(MyBusinessActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, e.g. backing out of the create
        // screen, which sets no result.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Acts only when the create screen reports a change; it stored the new business before
        // finishing.
        if (requestCode == ConstantData.REQUEST_FOR_CREATEBUSINESS && data.getBooleanExtra("ISBUSINESSCHANGE", false)) {
            // CreateBussinessActivity has already stored the new business as the active one.
            BusinessChanged();
        } else if (requestCode == ConstantData.REQUEST_FOR_JOINBUSINESS && data.hasExtra("JOINBUSINESSDATA")) {
            // Only the business id is used; SwitchBusiness reloads the full business from the
            // server.
            JoinBusinessData joined = data.getParcelableExtra("JOINBUSINESSDATA");
            if (joined != null) {
                SwitchBusiness(joined.getBusinessId());
            }
        }
    }
}
