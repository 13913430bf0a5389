/*
 * Shows a searchable list of the products the server returns for the logged-in user's business,
 * and hands the tapped product back to the calling screen. onCreate loads the login and business
 * data, and InitView gives the adapter an empty list and starts getProductData, whose callback
 * fills that list in place, puts back any product passed in the "Product" extra and updates the
 * empty-state view. Each edit of the search field rebuilds filterProduct through filter. The
 * isfilter flag decides whether the adapter, a tap and NoProductFound read the filtered list or
 * the full list.
 */
package com.albevio.inventorymanagement.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.SearchProductAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivitySearchProductBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseRequest.GetAllProductRequest;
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

public class SearchProductActivity extends AppCompatActivity {

    private ActivitySearchProductBinding binding;
    private LoginDataResponse loginData;
    private BussinessData bussinessData;
    /**
     * Cleared and refilled in place, never reassigned, so it stays the same object that InitView
     * handed to the adapter.
     */
    private List<GetAllProductData> getAllProductDataList;
    private SearchProductAdapter searchProductAdapter;
    private GetAllProductData productData;
    /**
     * True while the search text is non-blank.
     */
    private boolean isfilter = false;
    /**
     * Null until the first text change; it is only read while isfilter is true, and filter always
     * assigns it before that.
     */
    private List<GetAllProductData>filterProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_product);
        // Runs before InitView, which starts getProductData and its showProgress call.
        MyProgressDialog.DisplayProgress(this);
        // Both must be loaded before InitView, because getProductData builds its request from the
        // user email and business id.
        loginData = Mypref.Companion.getLoginData();
        bussinessData = Mypref.Companion.getBussinessData();

        InitView();

        ClickListner();
    }

    private void ClickListner() {

        binding.toolbar.cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.toolbar.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isfilter decides which list the adapter shows, and so which list a tapped
                // position and the empty-state check read. Both branches rebuild filterProduct.
                if (s.toString().trim().isEmpty()) {
                    isfilter = false;
                    filter(s.toString());
                } else {
                    isfilter = true;
                    filter(s.toString());
                }
            }
        });
    }

    private void InitView() {

        getAllProductDataList = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        searchProductAdapter = new SearchProductAdapter(getAllProductDataList);
        binding.recyclerView.setAdapter(searchProductAdapter);

        getProductData();

        searchProductAdapter.setOniClick(new setOniClick() {
            @Override
            public void onItemClick(int postion) {
                if (isfilter) {
                    filterProduct.set(filterProduct.indexOf(filterProduct.get(postion)), filterProduct.get(postion));
                    // indexOf finds the first entry equal to the tapped item, which is the tapped
                    // one unless an earlier entry compares equal to it.
                    filterProduct.get(filterProduct.indexOf(filterProduct.get(postion))).setSelect(true);
                    searchProductAdapter.notifyItemChanged(filterProduct.indexOf(filterProduct.get(postion)));
                    // Reuses the launching intent, so the caller's other extras come back with the
                    // result and "Product" is overwritten by the tapped item.
                    Intent intent = getIntent();
                    intent.putExtra("Product", filterProduct.get(postion));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    getAllProductDataList.set(getAllProductDataList.indexOf(getAllProductDataList.get(postion)), getAllProductDataList.get(postion));
                    getAllProductDataList.get(getAllProductDataList.indexOf(getAllProductDataList.get(postion))).setSelect(true);
                    searchProductAdapter.notifyItemChanged(getAllProductDataList.indexOf(getAllProductDataList.get(postion)));
                    Intent intent = getIntent();
                    intent.putExtra("Product", getAllProductDataList.get(postion));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void getProductData() {
        MyProgressDialog.showProgress();
        // With no connection the list stays empty and NoProductFound is not called, so the list
        // and empty-state views keep their layout visibility.
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        GetAllProductRequest getAllProductRequest = new GetAllProductRequest(
                loginData.getUserEmail(), bussinessData.getBusinessId()
        );
        // enqueue sends the request in the background; Retrofit delivers the callbacks on the
        // Android main thread, where they can touch the views.
        RetrofitClient.getInstance().getMyApi().GetAllProduct(getAllProductRequest).enqueue(new Callback<GetAllProductDataList>() {
            @Override
            public void onResponse(Call<GetAllProductDataList> call, Response<GetAllProductDataList> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        // codemessage carries the minimum supported app version
                        if (BuildConfig.VERSION_CODE >= Integer.parseInt(response.body().getCodemessage())) {
                            // The status is compared as the text "true", not as a boolean.
                            if (response.body().getStatus().equals("true")) {
                                if (response.body().getData() != null) {
                                    getAllProductDataList.clear();
                                    getAllProductDataList.addAll(response.body().getData());
                                    searchProductAdapter.notifyDataSetChanged();

                                    // A product the caller passed in replaces its equal entry,
                                    // found by indexOf, so the caller's copy and its selection
                                    // state are shown; one no longer in the list is left out.
                                    if (getIntent().hasExtra("Product")) {
                                        // Assigned whenever the extra is present, even when the
                                        // product is not found in the list, so onBackPressed
                                        // returns it either way.
                                        productData = getIntent().getParcelableExtra("Product");
                                        // contains and indexOf depend on GetAllProductData.equals,
                                        // and a null product id skips the replacement.
                                        if (productData != null && productData.getProductId() != null && getAllProductDataList.contains(productData)) {
                                            getAllProductDataList.set(getAllProductDataList.indexOf(productData),productData);
                                            searchProductAdapter.notifyItemChanged(getAllProductDataList.indexOf(productData));
                                        }
                                    }
                                }
                            }
                            // Also runs when the status is not "true" or the data is null, so an
                            // unchanged list shows the no-record view.
                            NoProductFound();
                        } else {
                            AppUpdateDialog();
                        }
                    } else if (response.body().getCode() == 1) {
                        OpenServermaintenanceDialog(response.body().getCodemessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAllProductDataList> call, Throwable t) {
                MyProgressDialog.hideProgress();
                // The list keeps its earlier contents, which are empty on the first load, so the
                // failure usually shows the no-record view.
                NoProductFound();
                MyProgressDialog.showSnackbar(SearchProductActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }
    /**
     * The dialog has no button wired; it ignores touches outside but can still be closed with
     * back.
     */
    private void OpenServermaintenanceDialog(String msg) {

        Dialog builder = new Dialog(this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding layoutServermaintananceDialogBinding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(this));
        builder.setContentView(layoutServermaintananceDialogBinding.getRoot());
        builder.setCanceledOnTouchOutside(false);
        // Set after setContentView so the dialog fills the screen width; the transparent
        // background lets the layout's own shape show.
        builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.show();

        layoutServermaintananceDialogBinding.tvmessage.setText(msg);
    }

    /**
     * Neither back nor an outside touch closes this dialog, so opening the store listing is the
     * only action it offers.
     */
    private void AppUpdateDialog() {
        Dialog builder = new Dialog(this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding layoutUpdateappDialogBinding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(this));
        builder.setContentView(layoutUpdateappDialogBinding.getRoot());
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.show();

        // The title shows the installed version code, not the minimum that the server requires.
        layoutUpdateappDialogBinding.tvTitle.setText("New Update Available - " + BuildConfig.VERSION_CODE);
        layoutUpdateappDialogBinding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market scheme is handled by a store app; with none installed, startActivity
                // throws ActivityNotFoundException and a snackbar is shown.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    MyProgressDialog.showSnackbar(SearchProductActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));
                }
            }
        });
    }

    /**
     * Matches a case-insensitive substring of the product name or id, and both must be non-null.
     * For example, "AB" matches the name "Table". Empty text matches every item because
     * contains("") is true.
     */
    private void filter(String text) {
        filterProduct = new ArrayList<>();
        for (GetAllProductData item : getAllProductDataList) {
            if (item.getProductName().toLowerCase().contains(text.toLowerCase()) || item.getProductId().toLowerCase().contains(text.toLowerCase())) {
                filterProduct.add(item);
            }
        }
        // While not filtering, the adapter gets the full list even though filterProduct was
        // rebuilt.
        searchProductAdapter.filterList(isfilter ? filterProduct : getAllProductDataList);
        NoProductFound();
    }

    @Override
    public void onBackPressed() {
        // Uses a fresh intent, so only "Product" is returned; it is null unless a successful
        // response arrived while the launch intent carried a product.
        Intent intent = new Intent();
        intent.putExtra("Product", productData);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the list or the no-record text depending on whether the list that isfilter selects has
     * any items.
     */
    private void NoProductFound() {
        if (isfilter) {
            if (filterProduct.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.tvNoRecordFound.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.tvNoRecordFound.setVisibility(View.VISIBLE);
            }
        } else {
            if (getAllProductDataList.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.tvNoRecordFound.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.tvNoRecordFound.setVisibility(View.VISIBLE);
            }
        }
    }
}
