/*
 * Fetches the current business's low-stock products from the server and lists them, or shows a
 * no-record view, an update prompt or a maintenance notice. onCreate reads the stored login and
 * business data, builds the RecyclerView around lowStockDataList, sets up the toolbar, then
 * requests the data once. The reply's code field picks the outcome: 0 runs a version check and
 * then fills the list, 1 opens the maintenance dialog, and other codes change nothing on screen.
 */
package com.albevio.inventorymanagement.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.LowStockDataAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityLowStockBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
import com.albevio.inventorymanagement.model.baseRequest.GetLowStockRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductDataList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LowStockActivity extends AppCompatActivity {
    private ActivityLowStockBinding binding;
    /**
     * The adapter is built around this same list instance, so the callback refreshes it in place
     * with clear and addAll instead of assigning a new list.
     */
    private List<GetAllProductData> lowStockDataList;
    private LowStockDataAdapter adapter;
    private LoginDataResponse loginData;
    private BussinessData businessData;
    /**
     * Toolbar mode from the "IsFromLowStock" extra; "0" is the default when the extra is missing.
     */
    private String isfromLowStock="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_low_stock);
        MyProgressDialog.DisplayProgress(this);

        // Both must already be stored, since getLowStockData dereferences them to build its
        // request.
        loginData = Mypref.Companion.getLoginData();
        businessData = Mypref.Companion.getBussinessData();

        if (getIntent().hasExtra("IsFromLowStock")){
            isfromLowStock=getIntent().getStringExtra("IsFromLowStock");
        }
        lowStockDataList = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(LowStockActivity.this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LowStockDataAdapter(lowStockDataList);
        binding.recyclerView.setAdapter(adapter);

        // The list and adapter are set up before the request starts, because its callback writes
        // into them.
        InitView();

        getLowStockData();

    }
    private void getLowStockData() {

        MyProgressDialog.showProgress();
        // Offline, the snackbar appears and the list and no-record views are left as they are.
        if (!ConstantData.Companion.isInternetAvailable(LowStockActivity.this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(LowStockActivity.this, LowStockActivity.this.getString(R.string.no_internet_available), LowStockActivity.this.findViewById(android.R.id.content));
        } else {
            // The request carries the logged-in user's email and the current business id.
            GetLowStockRequest getLowStockRequest=new GetLowStockRequest(loginData.getUserEmail(),businessData.getBusinessId());
            RetrofitClient.getInstance().getMyApi().GetLowStocks(getLowStockRequest).enqueue(new Callback<GetAllProductDataList>() {
                @Override
                public void onResponse(Call<GetAllProductDataList> call, Response<GetAllProductDataList> response) {
                    MyProgressDialog.hideProgress();
                    if (response.body() != null) {
                        // codemessage has two meanings: with code 0 it is the minimum version
                        // code, with code 1 the maintenance text. E.g. a build with version code
                        // 12 passes "10" and shows the list, but "15" opens AppUpdateDialog; a
                        // non-numeric value makes Integer.parseInt throw.
                        if (response.body().getCode() == 0) {

                            // the app's version code compared with the minimum version sent by the server
                            if (BuildConfig.VERSION_CODE >= Integer.parseInt(response.body().getCodemessage())) {

                                if (response.body().getStatus().equals("true")) {
                                    if (response.body().getData() != null) {
                                        List<GetAllProductData> dataList = response.body().getData();
                                        // An empty list, null data or a status other than "true"
                                        // all end in the no-record view; only a non-empty list
                                        // replaces the shown items.
                                        if (dataList.size() > 0) {
                                            binding.recyclerView.setVisibility(View.VISIBLE);
                                            binding.tvNoRecordFound.setVisibility(View.GONE);

                                            lowStockDataList.clear();
                                            lowStockDataList.addAll(dataList);
                                            // notifyDataSetChanged redraws every row because the
                                            // whole content was replaced.
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            binding.recyclerView.setVisibility(View.GONE);
                                            binding.tvNoRecordFound.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        binding.recyclerView.setVisibility(View.GONE);
                                        binding.tvNoRecordFound.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.tvNoRecordFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                AppUpdateDialog();
                            }
                        } else if (response.body().getCode() == 1) {
                            OpenServermaintenanceDialog(response.body().getCodemessage());
                        }

                    } else {
                        // No parsed body, e.g. a non-2xx HTTP reply, shows the no-record view and
                        // the HTTP status message.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.tvNoRecordFound.setVisibility(View.VISIBLE);
                        MyProgressDialog.showSnackbar(LowStockActivity.this, response.message(), LowStockActivity.this.findViewById(android.R.id.content));
                    }
                }

                @Override
                public void onFailure(Call<GetAllProductDataList> call, Throwable t) {
                    // Transport failures also hide the progress and show the no-record view plus
                    // the exception message.
                    MyProgressDialog.hideProgress();
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.tvNoRecordFound.setVisibility(View.VISIBLE);
                    MyProgressDialog.showSnackbar(LowStockActivity.this, t.getMessage(), LowStockActivity.this.findViewById(android.R.id.content));
                }
            });
        }
    }

    private void OpenServermaintenanceDialog(String codemessage) {

        // Back can close this dialog but a touch outside cannot; MATCH_PARENT width and a
        // transparent window background leave only the inflated layout's own background visible.
        Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding layoutServermaintananceDialogBinding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(layoutServermaintananceDialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The server's text is shown as sent.
        layoutServermaintananceDialogBinding.tvmessage.setText(codemessage);

    }

    private void AppUpdateDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding layoutUpdateappDialogBinding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(layoutUpdateappDialogBinding.getRoot());
        // Unlike the maintenance dialog, neither Back nor an outside touch closes this one;
        // cardUpdate is the only control wired here.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The title shows this build's own version code, not the minimum sent by the server.
        String title = "New Update available " + BuildConfig.VERSION_CODE;
        layoutUpdateappDialogBinding.tvTitle.setText(title);
        layoutUpdateappDialogBinding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MyProgressDialog.showSnackbar(LowStockActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));

                }
            }
        });
    }

    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {

            // Values "0" and "1" both set the same title; any other number keeps the default
            // title, and a non-numeric extra makes Integer.parseInt throw.
            if (isfromLowStock!=null){
                if (Integer.parseInt(isfromLowStock)==0){
                    ab.setTitle("Low Stocks");
                } else if (Integer.parseInt(isfromLowStock)==1) {
                    ab.setTitle("Low Stocks");

                }
            }


        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.ic_back_svg));
        // The toolbar's back arrow goes through onBackPressed, so it behaves like the system Back
        // key.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

}
