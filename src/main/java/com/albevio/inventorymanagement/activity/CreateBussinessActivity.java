/*
 * Collects a business's name, phone, address, currency and date format, with an optional logo, and
 * sends them to the server as a new business or as changes to the stored active one. onCreate
 * reads the intent flags and the stored login and business data, fills the fields and wires the
 * listeners. The currency and date-format pickers change only selectedCurrency or
 * selectedDateFormat and the text shown. logoPath, set once a picked image has been copied to a
 * local file, decides between the multipart and the JSON request. A successful save stores the
 * returned business as the active one and then either opens Home or finishes with a result;
 * removing a stored logo takes effect on the server at once and is reported on back press.
 */
package com.albevio.inventorymanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevio.inventorymanagement.CropImage.ImageListener;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.CurrencyAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Currency;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityCreateBussinessBinding;
import com.albevio.inventorymanagement.databinding.CurrencyDialogBinding;
import com.albevio.inventorymanagement.model.CurrencyData;
import com.albevio.inventorymanagement.model.baseRequest.InsertBussinessRequest;
import com.albevio.inventorymanagement.model.baseRequest.UpdateBusinessDetailRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.BussinessDataList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.model.baseResponse.RemoveBusinessCoverPhotoRequest;
import com.albevio.inventorymanagement.model.baseResponse.RemoveBusinessCoverPhotoResponse;
import com.albevio.inventorymanagement.model.baseResponse.UpdateCollaboratorsResponse;
import com.albevio.inventorymanagement.retrofit.API;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a business, or edits the active one when started with "EditBusiness" true. A logo picked
 * from the gallery is copied into the app's ProfileImage folder and sent as the multipart file
 * part "business_cover_image"; without a logo the JSON requests are used.
 */
public class CreateBussinessActivity extends AppCompatActivity implements ImageListener {
    /**
     * Matches the gallery pick's result in onActivityResult.
     */
    private static final int REQUEST_PICK_LOGO = 1044;
    private ActivityCreateBussinessBinding binding;
    private LoginDataResponse loginData;
    /**
     * Set only in edit mode and null otherwise; showLogo, RemoveLogo and SubmitBusiness read it
     * only when isEditBusiness is true.
     */
    private BussinessData businessData;
    private boolean isEditBusiness = false;
    /**
     * Lets a caller have a newly created business open Home instead of returning a result.
     */
    private boolean moveToDashboard = false;
    /**
     * Turns true only after the stored logo is removed on the server; onBackPressed reports it to
     * the caller.
     */
    private boolean isBusinessChange = false;
    /**
     * Path of the logo picked on this screen and not yet sent; null when none.
     */
    private String logoPath;
    /**
     * Defaults for a new business, and for an edited one whose stored value is null.
     */
    private String selectedCurrency = "USD";
    private String selectedDateFormat = "dd/MM/yyyy";
    /**
     * The list the currency dialog currently shows, full or filtered, so a tapped position maps to
     * the entry actually on screen.
     */
    private List<CurrencyData> currencyShown;
    // The two arrays are parallel, as in SettingActivity: sample i shows pattern i.
    private final String[] displayDateFormatList = new String[]{"28/01/2021", "01/28/2021", "2021/01/28", "2021/28/01", "28/01/21", "Thu, Jan, 28 2021", "Jan, 28 2021"};
    private final String[] dateFormatValue = new String[]{"dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd", "yyyy/dd/MM", "dd/MM/yy", "EEE, MMM, dd yyyy", "MMM, dd yyyy"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(CreateBussinessActivity.this, R.layout.activity_create_bussiness);
        MyProgressDialog.DisplayProgress(this);
        loginData = Mypref.Companion.getLoginData();
        // With no extras both flags stay false, which means create mode that returns a result.
        isEditBusiness = getIntent().getBooleanExtra("EditBusiness", false);
        moveToDashboard = getIntent().getBooleanExtra("MoveToDashboard", false);
        binding.tvEmail.setText(loginData.getUserEmail());
        if (isEditBusiness) {
            businessData = Mypref.Companion.getBussinessData();
            binding.etBussinessName.setText(businessData.getBusinessName());
            binding.etMobileNo.setText(businessData.getPhone());
            binding.etAddress.setText(businessData.getAddress());
            // A null stored currency or date format keeps the defaults, so both pickers always
            // hold a value.
            if (businessData.getCurrency() != null) {
                selectedCurrency = businessData.getCurrency();
            }
            if (businessData.getDateFormat() != null) {
                selectedDateFormat = businessData.getDateFormat();
            }
            binding.btnSubmit.setText(R.string.biz_update);
        }
        // Run after the edit fields are loaded so they render the stored logo, currency and
        // pattern rather than the defaults.
        showLogo();
        showCurrency();
        showDateFormat();
        ClickListener();
    }

    private void ClickListener() {
        binding.etCurrency.setOnClickListener(v -> OpenCurrencyDialog());
        binding.etDateFormate.setOnClickListener(v -> OpenDateFormatDialog());
        binding.imgBussinessLogo.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The picked image comes back to onActivityResult under REQUEST_PICK_LOGO.
            startActivityForResult(intent, REQUEST_PICK_LOGO);
        });
        binding.imgCancel.setOnClickListener(v -> RemoveLogo());
        binding.cardSubmit.setOnClickListener(v -> SubmitBusiness());
    }

    /**
     * Shows the picked logo, else the stored one (edit mode), else the placeholder. imgCancel is
     * visible only while there is a logo to remove.
     */
    private void showLogo() {
        // Outside edit mode there is no stored cover, so only a picked logo or the placeholder can
        // show. An empty cover counts as none; RemoveLogo stores exactly that after a removal.
        String cover = isEditBusiness ? businessData.getBusinessCoverImage() : null;
        if (logoPath != null) {
            Glide.with(this).load(new File(logoPath)).placeholder(R.drawable.launcher3).into(binding.imgBussinessLogo);
        } else if (cover != null && !cover.isEmpty()) {
            Glide.with(this).load(cover).placeholder(R.drawable.launcher3).into(binding.imgBussinessLogo);
        } else {
            binding.imgBussinessLogo.setImageResource(R.drawable.launcher3);
        }
        binding.imgCancel.setVisibility(logoPath != null || (cover != null && !cover.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    private void showCurrency() {
        List<CurrencyData> list = Currency.Companion.getCurrency();
        // List.indexOf matches the code-only instance through CurrencyData.equals; with no match
        // the index is -1 and only the bare code is shown, e.g. "USD" instead of the code followed
        // by its name.
        int index = list.indexOf(new CurrencyData(selectedCurrency));
        binding.etCurrency.setText(index >= 0 ? selectedCurrency + ", " + list.get(index).getCurrencyName() : selectedCurrency);
    }

    private void showDateFormat() {
        // A pattern not in dateFormatValue gives -1 and is shown raw; "MM/dd/yyyy", for example,
        // is index 1 and shows "01/28/2021".
        int index = Arrays.asList(dateFormatValue).indexOf(selectedDateFormat);
        binding.etDateFormate.setText(index >= 0 ? displayDateFormatList[index] : selectedDateFormat);
    }

    /**
     * Bottom sheet with every currency of Currency.getCurrency(), the current one checked; the
     * search field filters by code or name.
     */
    private void OpenCurrencyDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        CurrencyDialogBinding currencyDialogBinding = CurrencyDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(currencyDialogBinding.getRoot());
        final List<CurrencyData> currencyList = new ArrayList<>();
        boolean found = false;
        // Each entry is rebuilt with its own selection flag instead of changing the objects
        // Currency.getCurrency() returns.
        for (CurrencyData data : Currency.Companion.getCurrency()) {
            // Only the first entry of a code repeated in the list is checked.
            boolean isSelect = !found && data.getCurrency().equals(selectedCurrency);
            found = found || isSelect;
            currencyList.add(new CurrencyData(data.getCurrency(), data.getCurrencySymbol(), data.getCurrencyName(), isSelect));
        }
        // Starts as the full list; the click handler and the search filter both work on this
        // field.
        currencyShown = currencyList;
        final CurrencyAdapter adapter = new CurrencyAdapter(currencyShown);
        currencyDialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        currencyDialogBinding.recyclerView.setAdapter(adapter);
        adapter.setOniClick(position -> {
            // The bounds check keeps a position that no longer exists in the shown list from being
            // used.
            if (position >= 0 && position < currencyShown.size()) {
                selectedCurrency = currencyShown.get(position).getCurrency();
                showCurrency();
                dialog.dismiss();
            }
        });
        currencyDialogBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A case-insensitive substring test on code or name: "us" keeps every entry whose
                // code or name contains "us" in any case, and an empty query keeps all.
                String text = s.toString().trim().toLowerCase(Locale.ROOT);
                List<CurrencyData> filter = new ArrayList<>();
                // Filtering always starts from the full list, not the last result, so deleting
                // characters widens the list again.
                for (CurrencyData data : currencyList) {
                    if (data.getCurrency().toLowerCase(Locale.ROOT).contains(text) || data.getCurrencyName().toLowerCase(Locale.ROOT).contains(text)) {
                        filter.add(data);
                    }
                }
                // The field and the adapter get the same filtered list, so a tapped position
                // indexes the entry the user saw.
                currencyShown = filter;
                adapter.filterList(currencyShown);
            }
        });
        currencyDialogBinding.imgCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void OpenDateFormatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Date format");
        // The checked item is the current pattern's index, or -1 (nothing checked) for an unknown
        // one; which indexes dateFormatValue directly because the arrays are parallel.
        builder.setSingleChoiceItems(displayDateFormatList, Arrays.asList(dateFormatValue).indexOf(selectedDateFormat), (dialog, which) -> {
            selectedDateFormat = dateFormatValue[which];
            showDateFormat();
            dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_LOGO && data != null && data.getData() != null) {
            // The picked image is copied so that it can still be sent after the picker's grant ends.
            File file = ConstantData.Companion.profilePicStoreParent(this);
            // Both streams are closed even when copying fails; a null input stream fails on read
            // and lands in the catch.
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies 8192-byte chunks until read returns -1 at end of stream.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                MyProgressDialog.showSnackbar(this, "Image could not be read", findViewById(android.R.id.content));
                // On a failed copy logoPath keeps its previous value.
                return;
            }
            // Goes through the same ImageListener entry point as other image sources.
            onImageCopy(file.getAbsolutePath());
        }
    }

    @Override
    public void onImageCopy(String imagePath) {
        logoPath = imagePath;
        showLogo();
    }

    /**
     * A logo picked here is just dropped. A stored logo of the edited business is removed on the
     * server through removeBusinessProfilePhoto.
     */
    private void RemoveLogo() {
        // A picked logo is handled first: with both a picked and a stored logo, the first tap
        // drops only the picked one and the stored one shows again.
        if (logoPath != null) {
            logoPath = null;
            showLogo();
            return;
        }
        // A new business has no stored logo, so there is nothing more to remove.
        if (!isEditBusiness) {
            return;
        }
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        MyProgressDialog.showProgress();
        // Sends the current cover value with the business id, email and stored token.
        RemoveBusinessCoverPhotoRequest request = new RemoveBusinessCoverPhotoRequest(loginData.getUserEmail(), businessData.getBusinessCoverImage(), businessData.getBusinessId(), Mypref.Companion.getData("Token"));
        RetrofitClient.getInstance().getMyApi().removeCoverPhoto(request).enqueue(new Callback<RemoveBusinessCoverPhotoResponse>() {
            @Override
            public void onResponse(Call<RemoveBusinessCoverPhotoResponse> call, Response<RemoveBusinessCoverPhotoResponse> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    // Status is compared with the string "true"; any other value shows the
                    // server's message.
                    if (response.body().getStatus().equals("true")) {
                        // An empty string, not null, so showLogo treats it as no cover and hides
                        // imgCancel; the stored business is updated at once, before any submit.
                        businessData.setBusinessCoverImage("");
                        Mypref.Companion.setBussinessData(businessData);
                        isBusinessChange = true;
                        showLogo();
                    } else {
                        MyProgressDialog.showSnackbar(CreateBussinessActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                    }
                } else {
                    MyProgressDialog.showSnackbar(CreateBussinessActivity.this, response.message(), findViewById(android.R.id.content));
                }
            }

            @Override
            public void onFailure(Call<RemoveBusinessCoverPhotoResponse> call, Throwable t) {
                MyProgressDialog.hideProgress();
                MyProgressDialog.showSnackbar(CreateBussinessActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }

    private void SubmitBusiness() {
        // Only the name is required; phone and address may be empty.
        String name = binding.etBussinessName.getText().toString().trim();
        String phone = binding.etMobileNo.getText().toString().trim();
        String address = binding.etAddress.getText().toString().trim();
        if (name.isEmpty()) {
            MyProgressDialog.showSnackbar(this, "Please enter business name", findViewById(android.R.id.content));
            return;
        }
        // Checked before showProgress, so these early returns leave no progress dialog open.
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        String email = loginData.getUserEmail();
        String token = Mypref.Companion.getData("Token");
        API api = RetrofitClient.getInstance().getMyApi();
        MyProgressDialog.showProgress();
        // Both create calls share businessCallback with no fallback, so an answer without business
        // data is treated as a failure in afterSave.
        if (!isEditBusiness) {
            Call<BussinessDataList> call = logoPath != null
                    ? api.InsertBusiness(logoPart(), text(email), text(name), text(phone), text(selectedDateFormat), text(address), text(selectedCurrency), text(token))
                    : api.InsertBussiness(new InsertBussinessRequest(email, name, phone, selectedDateFormat, address, selectedCurrency, token));
            call.enqueue(businessCallback(null));
            return;
        }
        // A fresh copy of the stored business with the edits; it is stored when the server answers
        // without business data.
        BussinessData edited = Mypref.Companion.getBussinessData();
        edited.setBusinessName(name);
        edited.setPhone(phone);
        edited.setAddress(address);
        edited.setCurrency(selectedCurrency);
        edited.setDateFormat(selectedDateFormat);
        if (logoPath != null) {
            // The multipart update may answer with a business; if not, the locally edited copy is
            // stored.
            api.UpdateBusinessDetail(logoPart(), text(email), text(businessData.getBusinessId()), text(name), text(phone), text(selectedDateFormat), text(address), text(selectedCurrency), text(token)).enqueue(businessCallback(edited));
        } else {
            // Only status and message are read from this answer, so on success the locally edited
            // copy is what gets stored.
            api.UpdateBusinessDetail(new UpdateBusinessDetailRequest(email, businessData.getBusinessId(), name, phone, selectedDateFormat, address, selectedCurrency, token)).enqueue(new Callback<UpdateCollaboratorsResponse>() {
                @Override
                public void onResponse(Call<UpdateCollaboratorsResponse> call, Response<UpdateCollaboratorsResponse> response) {
                    MyProgressDialog.hideProgress();
                    if (response.body() != null) {
                        afterSave(response.body().getStatus(), response.body().getMessage(), edited);
                    } else {
                        MyProgressDialog.showSnackbar(CreateBussinessActivity.this, response.message(), findViewById(android.R.id.content));
                    }
                }

                @Override
                public void onFailure(Call<UpdateCollaboratorsResponse> call, Throwable t) {
                    MyProgressDialog.hideProgress();
                    MyProgressDialog.showSnackbar(CreateBussinessActivity.this, t.getMessage(), findViewById(android.R.id.content));
                }
            });
        }
    }

    /**
     * Callback of insert_business and of the multipart update_business_detail; fallback is stored
     * when the answer carries no business.
     */
    private Callback<BussinessDataList> businessCallback(final BussinessData fallback) {
        return new Callback<BussinessDataList>() {
            @Override
            public void onResponse(Call<BussinessDataList> call, Response<BussinessDataList> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    BussinessData data = response.body().getData();
                    // The server's business wins; the fallback is used only when the answer
                    // carries none.
                    afterSave(response.body().getStatus(), response.body().getMessage(), data != null ? data : fallback);
                } else {
                    MyProgressDialog.showSnackbar(CreateBussinessActivity.this, response.message(), findViewById(android.R.id.content));
                }
            }

            @Override
            public void onFailure(Call<BussinessDataList> call, Throwable t) {
                MyProgressDialog.hideProgress();
                MyProgressDialog.showSnackbar(CreateBussinessActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        };
    }

    /**
     * On a "true" status the business becomes the stored active one. A new business opens Home as a
     * fresh task when "MoveToDashboard" was given; otherwise the caller gets RESULT_OK with
     * "ISBUSINESSCHANGE" true.
     */
    private void afterSave(String status, String message, BussinessData data) {
        // Any status other than "true", or no business to store, leaves the stored data untouched
        // and shows the server's message.
        if (!"true".equals(status) || data == null) {
            MyProgressDialog.showSnackbar(this, message, findViewById(android.R.id.content));
            return;
        }
        Mypref.Companion.setActiveBusinessId(data.getBusinessId());
        Mypref.Companion.setBussinessData(data);
        // When the server gives no date format, the pattern picked here is stored instead.
        Mypref.Companion.setDateFormat(data.getDateFormat() != null ? data.getDateFormat() : selectedDateFormat);
        if (!isEditBusiness && moveToDashboard) {
            // CLEAR_TASK with NEW_TASK removes the earlier screens, so back from Home does not
            // return here.
            startActivity(new Intent(CreateBussinessActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            // The launching intent is reused as the result data.
            Intent intent = getIntent();
            intent.putExtra("ISBUSINESSCHANGE", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private MultipartBody.Part logoPart() {
        File file = new File(logoPath);
        return MultipartBody.Part.createFormData("business_cover_image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    private static RequestBody text(String value) {
        // A null value becomes an empty part, so every form field is still sent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    @Override
    public void onBackPressed() {
        if (isEditBusiness) {
            // As in SettingActivity, the caller learns whether the stored business changed (a
            // removed logo counts).
            Intent intent = getIntent();
            intent.putExtra("ISBUSINESSCHANGE", isBusinessChange);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Create mode sets no result, so the caller receives RESULT_CANCELED.
            super.onBackPressed();
        }
    }
}
