/*
 * Screen for creating a new product or editing one passed in through the "Product" intent extra.
 * onCreate fills the form from that extra or with defaults, and InitView wires the toolbar, date
 * picker, barcode scanner, low-stock checkbox and Save button. Save reads and checks the fields
 * into responseData, then sends an update request through EditProduct when the product already had
 * a product id, or an insert request through AddProduct when it did not; both calls run
 * asynchronously through Retrofit. A null product id in responseData marks a product not yet
 * saved, and onBackPressed returns the product as the "ADDPRODUCT" extra only when that id is set.
 * The scan flow asks for camera permission, starts ScannerActivity and writes the scanned code
 * into the product id field.
 */
package com.albevio.inventorymanagement.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityAddProductBinding;
import com.albevio.inventorymanagement.model.baseRequest.EditProductRequest;
import com.albevio.inventorymanagement.model.baseRequest.InsertProductRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.InsertProductDataList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductActivity extends AppCompatActivity {
    private ActivityAddProductBinding binding ;
    /**
     * Both are read from Mypref once in onCreate; the requests take the user email from loginData
     * and the business id from bussinessData.
     */
    private LoginDataResponse loginData ;
    private BussinessData bussinessData;
    /**
     * isLowStockWarning starts as "1" to match the checkbox ticked for a new product, and changes
     * only through the checkbox listener; it is the flag that Save stores.
     */
    private String strProductName,strProductId,strDescription,strExpiryDate,isLowStockWarning="1",strLowStockWarning;
    float BuyRate =0.0f;
    float SaleRate =0.0f;
    float LowStockLimit=0.0f;
    /**
     * True while no save request is in flight; Save clears it before sending and the request
     * callbacks set it back, so repeated taps during a request do nothing.
     */
    private boolean isClick = true;
    /**
     * Holds the product being edited, or a fresh one for a new product; its product id tells Save
     * whether to insert or update and tells onBackPressed whether to return it.
     */
    private GetAllProductData responseData;
    private boolean qtyCheck = false;
    /**
     * Stays null until a date is picked; it then holds epoch milliseconds and takes priority over
     * the product's stored expiry.
     */
    private Long dateMillisecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
            MyProgressDialog.DisplayProgress(AddProductActivity.this);
            loginData = Mypref.Companion.getLoginData();
            bussinessData =  Mypref.Companion.getBussinessData();

            // The presence of this extra selects edit mode; without it the form gets new-product
            // defaults.
            if (getIntent().hasExtra("Product")) {
                responseData = getIntent().getParcelableExtra("Product");
                if (responseData != null) {
                    binding.setData(responseData);
                    // A warning flag of "0" means no low-stock warning, so the limit field is
                    // hidden.
                    if (responseData.getIsLowWarning().equals("0")) {
                        binding.etLowWarning.setVisibility(View.GONE);
                    } else {
                        binding.etLowWarning.setVisibility(View.VISIBLE);
                    }
                    // An expiry of "0" means no expiry and shows an empty date; any other value
                    // except the text "null" is parsed as epoch milliseconds and formatted.
                    if (responseData.getProductExpiryDate().equals("0")) {
                        binding.tvExpiryDate.setText(null);
                    } else if (responseData.getProductExpiryDate() != null && !responseData.getProductExpiryDate().equals("null")) {
                        binding.tvExpiryDate.setText(MyProgressDialog.getLongToStringDate(Long.parseLong(responseData.getProductExpiryDate())));
                    }
                }
                binding.tvSubmit.setText("UPDATE");
            }else {
                // The checkbox listener is attached later in InitView, so ticking it here does not
                // fire it; isLowStockWarning already defaults to "1" to match.
                binding.ckLowWarning.setChecked(true);
                binding.etBuyRate.setText("0");
                binding.etSaleRate.setText("0");
                binding.etLowWarning.setText("0");
                // Save treats a null product id on this object as a product that still has to be
                // inserted.
                responseData = new GetAllProductData();
                binding.tvSubmit.setText("SAVE");
            }
            // Runs after the binding exists, since every listener below is attached through it.
            InitView();
    }

    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("New Product");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the expiry card opens the date picker, which sets dateMillisecond.
        binding.cardExpiryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCalender();
            }
        });

        // Tapping the scan area goes through the camera permission check before the scanner opens.
        binding.llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity();
            }
        });

        binding.ckLowWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked state has already changed when this runs, so the afterTextChanged
                // rule below sees it: the "1" set when ticking passes, and the "0" set when
                // unticking is kept because the box is then unchecked, which saves a limit of 0.
                if (isChecked) {
                    isLowStockWarning = "1";
                    binding.etLowWarning.setText("1");
                    binding.etLowWarning.setVisibility(View.VISIBLE);
                } else {
                    isLowStockWarning = "0";
                    binding.etLowWarning.setText("0");
                    binding.etLowWarning.setVisibility(View.GONE);
                 }
            }
        });

        binding.etLowWarning.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // While warnings are on, text starting with "0" or "." is wiped, so typing "0" or
                // ".5" leaves the field empty; an empty field then fails to parse on Save and
                // LowStockLimit keeps its previous value.
                if (binding.ckLowWarning.isChecked()) {
                    if (s.toString().startsWith("0") || s.toString().startsWith(".")) {
                        s.clear();
                    }
                }
            }
        });
        binding.cardSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked first; with no connection nothing is read or sent.
                if (!ConstantData.Companion.isInternetAvailable(AddProductActivity.this)) {
                    MyProgressDialog.showSnackbar(AddProductActivity.this, getString(R.string.no_internet_available),
                    findViewById(android.R.id.content));
                } else {
                    if (isClick) {
                        strProductName = binding.etProductName.getText().toString().trim();
                        strProductId = binding.etProductId.getText().toString().trim();
                        // If parsing fails, BuyRate goes back to 0, so the BuyRate <= 0 check below
                        // rejects the entry.
                        try {
                            BuyRate = Float.parseFloat(binding.etBuyRate.getText().toString().trim());

                        } catch (NumberFormatException e) {
                            BuyRate = 0;
                            MyProgressDialog.showSnackbar(AddProductActivity.this, "Please enter valid buy rate", findViewById(android.R.id.content));
                            e.printStackTrace();
                        }
                        strDescription = binding.etDescription.getText().toString().trim();
                        // A date picked on this screen replaces the product's own expiry ("0",
                        // no expiry, for a new product).
                        if (dateMillisecond != null) {
                            strExpiryDate = String.valueOf(dateMillisecond);
                        } else {
                            strExpiryDate = responseData.getProductExpiryDate();
                        }
                        // A blank or unparsable sale rate is saved as 0; on a parse failure,
                        // LowStockLimit silently keeps its previous value.
                        try {
                            SaleRate = Float.parseFloat(binding.etSaleRate.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            SaleRate = 0;
                            e.printStackTrace();
                        }
                        strLowStockWarning = isLowStockWarning;
                        try {
                            LowStockLimit = Float.parseFloat(binding.etLowWarning.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                            // Fields are checked in this order and only the first failure is
                            // shown; sale rate, description, expiry and limit are not checked.
                            if (strProductName.isEmpty()) {
                                MyProgressDialog.showSnackbar(AddProductActivity.this, "Please Enter Product Name", findViewById(android.R.id.content));
                            } else if (strProductId.isEmpty()) {
                                MyProgressDialog.showSnackbar(AddProductActivity.this, "Please Enter Product Id", findViewById(android.R.id.content));
                            } else if (BuyRate <= 0) {
                                MyProgressDialog.showSnackbar(AddProductActivity.this, "Please Enter Product Buy Rate", findViewById(android.R.id.content));
                            } else {
                                // The edited values go into responseData, which is the object
                                // later returned to the caller; numbers are stored as strings, for
                                // example a buy rate of 12.5 becomes "12.5", and the request
                                // builders parse them back into floats.
                                responseData.setProductName(strProductName);
                                responseData.setBusinessId(bussinessData.getBusinessId());
                                responseData.setBuyRate(BuyRate + "");
                                responseData.setProductDesc(strDescription);
                                // A product with no expiry is sent as "0", the same marker
                                // onCreate reads as empty.
                                responseData.setProductExpiryDate(strExpiryDate != null ?strExpiryDate : "0");
                                responseData.setSaleRate(SaleRate + "");
                                responseData.setIsLowWarning(strLowStockWarning);
                                responseData.setLowStockLimit(LowStockLimit + "");
                                isClick = false;
                                // Sets the static SplashActivity.isRated flag on each save that
                                // passes the checks.
                                SplashActivity.isRated = true;
                                // The id must be tested before it is overwritten with the typed
                                // value: a non-null id means the product already exists and gets
                                // updated, a null one means it is inserted.
                                if (responseData.getProductId() != null) {
                                    responseData.setProductId(strProductId);
                                    EditProduct(responseData);
                                } else {
                                    responseData.setProductId(strProductId);
                                    AddProduct(responseData);
                                }
                            }
                    }
                }
            }
        });
    }


    /**
     * Sends the update request built from data; unlike the insert request it carries data.getId(),
     * and both requests add the "Token" value stored in Mypref.
     */
    private void EditProduct(GetAllProductData data) {
        if (!ConstantData.Companion.isInternetAvailable(AddProductActivity.this)) {
              MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(AddProductActivity.this, getString(R.string.no_internet_available),
            findViewById(android.R.id.content));
        } else {
            EditProductRequest request = new EditProductRequest(loginData.getUserEmail(),
                    data.getId(), bussinessData.getBusinessId(), data.getProductId(),
                    data.getProductName(), Float.parseFloat(data.getBuyRate()),
                    data.getProductDesc(), data.getProductExpiryDate(), Float.parseFloat(data.getSaleRate()),
                    data.getIsLowWarning(), Float.parseFloat(data.getLowStockLimit()),Mypref.Companion.getData("Token"));

            // enqueue runs the call off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they can touch views.
            RetrofitClient.getInstance().getMyApi().UpdateProduct(request)
                    .enqueue(new Callback<InsertProductDataList>() {
                        @Override
                        public void onResponse(Call<InsertProductDataList> call, Response<InsertProductDataList> response) {
                                // Only a "true" status closes the screen and returns the edited
                                // product; otherwise the error is shown and the screen stays.
                                isClick = true;
                                // This local variable shadows the field; onBackPressed below
                                // returns the field, which already holds the edited values and a
                                // non-null product id.
                                InsertProductDataList responseData = response.body();
                                if (responseData != null && responseData.getStatus().equals("true")) {
                                    onBackPressed();
                                } else {
                                    MyProgressDialog.showSnackbar(AddProductActivity.this, responseData != null ? responseData.getMessage() : response.message(),
                                            findViewById(android.R.id.content));
                                }
                        }
                        @Override
                        public void onFailure(Call<InsertProductDataList> call, Throwable t) {
                            // isClick is reset so the user can retry after a network failure.
                            try {
                                isClick = true;
                                MyProgressDialog.showSnackbar(AddProductActivity.this, t.getMessage(), findViewById(android.R.id.content));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * The progress indicator is shown first and hidden on every path below: no connection, any
     * response and failure.
     */
    private void AddProduct(GetAllProductData data) {
        MyProgressDialog.showProgress();
        if (!ConstantData.Companion.isInternetAvailable(AddProductActivity.this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(AddProductActivity.this, getString(R.string.no_internet_available),
        findViewById(android.R.id.content));
        } else {
            // The insert request carries no record id, since the product does not exist yet.
            InsertProductRequest request = new InsertProductRequest(loginData.getUserEmail(),
                    bussinessData.getBusinessId(), data.getProductId(), data.getProductName(),
                    Float.parseFloat(data.getBuyRate()), data.getProductDesc(),data.getProductExpiryDate(),
                    Float.parseFloat(data.getSaleRate()), data.getIsLowWarning(),
                    Float.parseFloat(data.getLowStockLimit()),Mypref.Companion.getData("Token"));

            RetrofitClient.getInstance().getMyApi().InsertProduct(request)
                    .enqueue(new Callback<InsertProductDataList>() {
                        @Override
                        public void onResponse(Call<InsertProductDataList> call, Response<InsertProductDataList> response) {
                                isClick =true;
                                MyProgressDialog.hideProgress();
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("true")) {
                                    // The product sent back by the server replaces the local one
                                    // and goes to the caller as the "ADDPRODUCT" extra with
                                    // RESULT_OK.
                                    responseData = response.body().getData();
                                    Intent intent = getIntent();
                                    intent.putExtra("ADDPRODUCT", responseData);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                } else {
                                    // Clearing the product id keeps the next Save on the insert
                                    // path, and stops onBackPressed from returning a product that
                                    // was never stored.
                                    responseData.setProductId(null);
                                    MyProgressDialog.showSnackbar(AddProductActivity.this, response.body().getMessage(),
                         findViewById(android.R.id.content));
                                }
                            } else {
                                // A null body, for example from an HTTP error status, is handled
                                // like a rejected insert, but shows the HTTP status message.
                                responseData.setProductId(null);
                                MyProgressDialog.showSnackbar(AddProductActivity.this,  response.message(),
                          findViewById(android.R.id.content));
                            }
                        }

                        @Override
                        public void onFailure(Call<InsertProductDataList> call, Throwable t) {
                            // The product id set by Save is left as it is here; only isClick and
                            // the progress indicator are reset.
                            isClick = true;
                            MyProgressDialog.hideProgress();
                            MyProgressDialog.showSnackbar(AddProductActivity.this,  t.getMessage(),
          findViewById(android.R.id.content));
                        }
                    });
        }
    }

    /**
     * The picker opens on today's date; the selected date is only stored once the user confirms
     * it.
     */
    private void OpenCalender() {
          Calendar cal = Calendar.getInstance();
          int year = cal.get(Calendar.YEAR);
          int month = cal.get(Calendar.MONTH);
          int day = cal.get(Calendar.DAY_OF_MONTH);

          DatePickerDialog dialog = new DatePickerDialog(AddProductActivity.this, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
              Calendar newDate = Calendar.getInstance();
              // Only year, month and day are replaced, so the result keeps the current time of
              // day; picking a date at 14:30 stores that date at 14:30 in milliseconds.
              newDate.setTimeInMillis(System.currentTimeMillis());
              newDate.set(Calendar.YEAR, i);
              // DatePicker gives a zero-based month, which is the same scheme Calendar.MONTH uses,
              // so no conversion is needed.
              newDate.set(Calendar.MONTH, i1);
              newDate.set(Calendar.DAY_OF_MONTH, i2);
              dateMillisecond = newDate.getTimeInMillis();
              binding.tvExpiryDate.setText(ConstantData.Companion.getLongToStringDate(dateMillisecond));
          }
      }, year, month, day);
        dialog.show();
        // The minimum is the current moment, so days before today cannot be picked.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
    }

    /**
     * Without camera permission this asks for it and the answer arrives in
     * onRequestPermissionsResult; with permission the scanner opens right away.
     */
    public void launchActivity() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The request code must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, ConstantData.ZXING_CAMERA_PERMISSION);
            }
        } else {
            openScanner();
        }
    }

    private void openScanner(){
        // The request code must match the check in onActivityResult.
        startActivityForResult(new Intent(AddProductActivity.this, ScannerActivity.class),ConstantData.REQUEST_FOR_QR_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled here; other codes are left to the superclass
        // call above.
        if (requestCode == ConstantData.ZXING_CAMERA_PERMISSION) {
            // grantResults can be empty when the request is interrupted, and that case is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner();
            } else {
                MyProgressDialog.showSnackbar(AddProductActivity.this, getString(R.string.camera_permission_denied),
                        findViewById(android.R.id.content));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the scan request is used; a cancelled scan leaves the
        // product id field unchanged.
        if((resultCode == Activity.RESULT_OK) && (requestCode == ConstantData.REQUEST_FOR_QR_SCAN)) {
            if(data != null) {
                // The scanned code is read from the "BuissnessCode" extra and replaces the product
                // id text, which Save reads later.
                String Result = data.getExtras().getString("BuissnessCode");
                binding.etProductId.setText(Result);
            }
        }
    }


    @Override
    public void onBackPressed() {
       // The launching intent is reused and the result is always RESULT_OK, but the product is
       // attached only when its product id is non-null, so a new product that was never saved
       // comes back without the extra.
       Intent intent = getIntent();
       if (responseData.getProductId() != null) {
           intent.putExtra("ADDPRODUCT", responseData);
       }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
