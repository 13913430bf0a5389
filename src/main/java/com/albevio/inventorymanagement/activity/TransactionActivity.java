/*
 * Collects a product, an IN or OUT direction, a quantity, a rate, a remark and a date for one
 * stock movement, checks them and posts them through the Retrofit API, then hands a result back to
 * the calling screen. onCreate reads the stored login and business data and the caller's extras,
 * and InitView wires the product picker, the IN/OUT toggles, the date picker and the save card.
 * SaveTransaction validates the form and builds the request, and InsertTransaction sends it
 * asynchronously. On success, InsertTransaction either updates the passed product's stock locally
 * or forwards the server's new row. The isClick flag, shared by these two, blocks a second save
 * while a request is in flight.
 */
package com.albevio.inventorymanagement.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityTransactionBinding;
import com.albevio.inventorymanagement.model.baseRequest.InsertTransactionRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;
import com.albevio.inventorymanagement.model.baseResponse.InsertTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records one stock IN or OUT of a product (insert_transaction). Extras in: "ProductInOut" ("IN" or
 * "OUT"; absent lets the user choose), "IsFromTransaction" ("0" from the transaction screens, "1"
 * from AllProductActivity) and, with "1", "TRANSACTIONPRODUCT" (the product, which then cannot be
 * changed). Otherwise the product is picked with SearchProductActivity. On success it returns
 * RESULT_OK with "IsChange" true and "ALLTRANSACTIONPRODUCT": the new GetAllTransactionData for
 * "0", the product with its updated stock for "1". Back returns RESULT_CANCELED.
 */
public class TransactionActivity extends AppCompatActivity {
    private ActivityTransactionBinding binding;
    private LoginDataResponse loginData;
    private BussinessData bussinessData;
    /**
     * Defaults to the transaction-screen origin, so a missing "IsFromTransaction" extra behaves as
     * if the screen was opened from the transaction list.
     */
    private String isFromTransaction = MyProgressDialog.transactionFrom.TRANSACTION.getTransaction();
    /**
     * Null until the caller passes a product or SearchProductActivity returns one; SaveTransaction
     * refuses to save while it is null.
     */
    private GetAllProductData product;
    /**
     * "IN" or "OUT"; null until the caller or the user chooses.
     */
    private String productInOut;
    /**
     * The transaction date in epoch milliseconds; it starts at the current moment and is sent to
     * the server as a decimal string.
     */
    private long dateMillisecond = System.currentTimeMillis();
    /**
     * False from the moment a request is sent until its callback runs, so repeated taps on save
     * send only one request.
     */
    private boolean isClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction);
        MyProgressDialog.DisplayProgress(this);
        // SaveTransaction reads the user email and business id from these objects without a null
        // check, so a stored login and business are preconditions of saving.
        loginData = Mypref.Companion.getLoginData();
        bussinessData = Mypref.Companion.getBussinessData();

        if (getIntent().hasExtra("IsFromTransaction")) {
            isFromTransaction = getIntent().getStringExtra("IsFromTransaction");
        }
        if (getIntent().hasExtra("TRANSACTIONPRODUCT")) {
            product = getIntent().getParcelableExtra("TRANSACTIONPRODUCT");
        }
        // Any value other than "IN" or "OUT" is kept as given; ClickInOut then highlights neither
        // side, and SaveTransaction asks the user to choose.
        if (getIntent().hasExtra("ProductInOut")) {
            productInOut = getIntent().getStringExtra("ProductInOut");
        }
        InitView();
    }

    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Stock IN / OUT");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The product is shown before ClickInOut runs, so a preset product and direction already
        // fill the rate field on open; for example, a product passed with "OUT" shows its sale
        // rate.
        showProduct();
        ClickInOut(productInOut);
        binding.tvDate.setText(ConstantData.Companion.getLongToStringDate(dateMillisecond));

        // A product handed over by AllProductActivity is fixed: its updated copy goes back there.
        if (!isFromProduct()) {
            binding.tvProductName.setOnClickListener(v -> {
                Intent intent = new Intent(TransactionActivity.this, SearchProductActivity.class);
                if (product != null) {
                    // The current product goes to the picker so that it can hand the same product
                    // back when the user leaves without choosing.
                    intent.putExtra("Product", product);
                }
                startActivityForResult(intent, ConstantData.REQUEST_CODE_PRODUCT_NAME);
            });
        }
        binding.tvIn.setOnClickListener(v -> ClickInOut("IN"));
        binding.tvOut.setOnClickListener(v -> ClickInOut("OUT"));
        binding.tvDate.setOnClickListener(v -> OpenCalender());
        binding.cardSave.setOnClickListener(v -> SaveTransaction());
    }

    private boolean isFromProduct() {
        // Calling equals on the constant makes a null isFromTransaction count as not coming from
        // the product screen instead of throwing.
        return MyProgressDialog.transactionFrom.PRODUCT.getTransaction().equals(isFromTransaction);
    }

    private void showProduct() {
        // With no product, setText(null) leaves the field empty.
        binding.tvProductName.setText(product != null ? product.settitle() : null);
    }

    /**
     * Highlights the chosen type (as FilterActivity does) and proposes the product's buy rate for
     * IN and its sale rate for OUT.
     */
    private void ClickInOut(String inOut) {
        int padding = getResources().getDimensionPixelSize(R.dimen._10sdp);
        productInOut = inOut;
        boolean in = "IN".equals(inOut);
        boolean out = "OUT".equals(inOut);
        // A null or unknown inOut leaves both sides gray.
        binding.tvIn.setBackgroundDrawable(getResources().getDrawable(in ? R.drawable.square_in : R.drawable.squar_gray));
        binding.tvIn.setTextColor(getResources().getColor(in ? R.color.white : R.color.gray));
        binding.tvOut.setBackgroundDrawable(getResources().getDrawable(out ? R.drawable.square_out : R.drawable.squar_gray));
        binding.tvOut.setTextColor(getResources().getColor(out ? R.color.white : R.color.gray));
        // setBackgroundDrawable can replace a view's padding with the drawable's own padding, so
        // the same padding is applied again after both backgrounds change.
        binding.tvIn.setPadding(padding, padding, padding, padding);
        binding.tvOut.setPadding(padding, padding, padding, padding);
        // The rate is overwritten whenever the direction or the product changes, which replaces
        // any rate the user typed; for example, switching from IN to OUT swaps the buy rate for
        // the sale rate.
        if (product != null && (in || out)) {
            binding.etRate.setText(in ? product.getBuyRate() : product.getSaleRate());
        }
    }

    private void OpenCalender() {
        Calendar cal = Calendar.getInstance();
        // The dialog opens on the currently chosen date, not always on today.
        cal.setTimeInMillis(dateMillisecond);
        DatePickerDialog dialog = new DatePickerDialog(TransactionActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picked day keeps the current time of day, as in AddProductActivity.
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, the same as Calendar's, so it is passed
                // through unchanged.
                newDate.set(year, month, day);
                dateMillisecond = newDate.getTimeInMillis();
                binding.tvDate.setText(ConstantData.Companion.getLongToStringDate(dateMillisecond));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void SaveTransaction() {
        // The connection check comes before the isClick check, so an offline tap shows the
        // snackbar even while a request is pending.
        if (!ConstantData.Companion.isInternetAvailable(TransactionActivity.this)) {
            MyProgressDialog.showSnackbar(TransactionActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        if (!isClick) {
            return;
        }
        // The quantity text is sent exactly as typed, while qty is used only for validation and
        // the local stock update; for example, "2.50" is sent as "2.50" and adds 2.5.
        String quantity = binding.etQuantity.getText().toString().trim();
        String rate = binding.etRate.getText().toString().trim();
        // An empty or unparsable quantity becomes 0 and is rejected below.
        double qty = isNumber(quantity) ? Double.parseDouble(quantity) : 0;
        // An empty rate is sent as "0", so the rate is optional; non-empty text that does not
        // parse is rejected below.
        if (rate.isEmpty()) {
            rate = "0";
        }
        // The checks run in the order product, direction, quantity, rate, and only the first
        // failure is shown.
        if (product == null) {
            MyProgressDialog.showSnackbar(TransactionActivity.this, "Please select product", findViewById(android.R.id.content));
        } else if (productInOut == null || !(productInOut.equals("IN") || productInOut.equals("OUT"))) {
            MyProgressDialog.showSnackbar(TransactionActivity.this, "Please select IN or OUT", findViewById(android.R.id.content));
        } else if (qty <= 0) {
            MyProgressDialog.showSnackbar(TransactionActivity.this, "Please enter quantity", findViewById(android.R.id.content));
        } else if (!isNumber(rate)) {
            MyProgressDialog.showSnackbar(TransactionActivity.this, "Please enter valid rate", findViewById(android.R.id.content));
        } else {
            // isClick is cleared before the call and set again in both callbacks.
            isClick = false;
            boolean in = productInOut.equals("IN");
            // type and sale_type carry the direction: "1" IN, "2" OUT.
            InsertTransactionRequest request = new InsertTransactionRequest(loginData.getUserEmail(),
                    bussinessData.getBusinessId(), product.getProductId(),
                    (in ? MyProgressDialog.INOUT.IN : MyProgressDialog.INOUT.OUT).getInOut(), quantity,
                    binding.etRemark.getText().toString().trim(), String.valueOf(dateMillisecond),
                    (in ? MyProgressDialog.StockInOut.PRODUCT_IN : MyProgressDialog.StockInOut.PRODUCT_OUT).getStockInOut(),
                    rate, Mypref.Companion.getData("Token"));
            InsertTransaction(request, in, qty);
        }
    }

    private boolean isNumber(String text) {
        try {
            // Accepts anything Double.parseDouble accepts, for example "1e3"; an empty string
            // throws NumberFormatException and yields false.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void InsertTransaction(InsertTransactionRequest request, boolean in, double qty) {
        MyProgressDialog.showProgress();
        // Retrofit delivers both callbacks on Android's main thread, so they can touch views and
        // finish the activity directly.
        RetrofitClient.getInstance().getMyApi().InsertTransaction(request).enqueue(new Callback<InsertTransactionDataList>() {
            @Override
            public void onResponse(Call<InsertTransactionDataList> call, Response<InsertTransactionDataList> response) {
                MyProgressDialog.hideProgress();
                isClick = true;
                // A null body covers HTTP error responses; response.message() is then the HTTP
                // status text.
                if (response.body() == null) {
                    MyProgressDialog.showSnackbar(TransactionActivity.this, response.message(), findViewById(android.R.id.content));
                } else if (!response.body().getStatus().equals("true") || (!isFromProduct() && response.body().getData() == null)) {
                    MyProgressDialog.showSnackbar(TransactionActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                } else {
                    // One more transaction of this business, for the free-limit test of the callers.
                    SplashActivity.transactionSize++;
                    // Reusing the starting intent means the result also carries the caller's
                    // original extras.
                    Intent intent = getIntent();
                    if (isFromProduct()) {
                        if (in) {
                            // Stock counts are held as strings, and a null count is treated as 0;
                            // for example, "10" with a qty of 2 becomes "12.0".
                            product.setInStock(String.valueOf(toDouble(product.getpdfInStock()) + qty));
                        } else {
                            product.setOutStock(String.valueOf(toDouble(product.getPdfOutStock()) + qty));
                        }
                        // Refreshes the in-hand value that getTotalStockAmount caches (and parcels).
                        product.getTotalStock();
                        intent.putExtra("ALLTRANSACTIONPRODUCT", product);
                    } else {
                        GetAllTransactionData data = response.body().getData();
                        // When the server row has no product name, the name of the chosen product
                        // is used so that the caller's list can still show it.
                        if (data.getProductName() == null) {
                            data.setProductName(product.getProductName());
                        }
                        intent.putExtra("ALLTRANSACTIONPRODUCT", data);
                    }
                    intent.putExtra("IsChange", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<InsertTransactionDataList> call, Throwable t) {
                MyProgressDialog.hideProgress();
                // Restoring isClick lets the user retry after a network failure.
                isClick = true;
                MyProgressDialog.showSnackbar(TransactionActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }

    private double toDouble(String value) {
        // A null value counts as 0, while a non-numeric string throws NumberFormatException.
        return value == null ? 0 : Double.parseDouble(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchProductActivity returns its pick (or, on back, the product it was given) as "Product".
        if (requestCode == ConstantData.REQUEST_CODE_PRODUCT_NAME && resultCode == RESULT_OK && data != null) {
            GetAllProductData picked = data.getParcelableExtra("Product");
            if (picked != null) {
                product = picked;
                showProduct();
                // Runs again so that the rate is proposed from the newly picked product for the
                // current direction.
                ClickInOut(productInOut);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // No intent is attached, so the caller gets no "IsChange" extra.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
