/*
 * Filters an inventory's transactions by product, IN/OUT type and date range, fetches the matches
 * from the server page by page, and lets each row be viewed, sent to product editing, deleted, or
 * exported as an .xls sheet or a PDF. Click listeners write the filter fields, and loadFirstPage
 * turns them into a GetFilterTransactionRequest and adds each page to filtertransactionDatalist,
 * which PaginationAdapter shows; the scroll listener asks for further pages. Deleted rows gather
 * in deletetransactionDatalist and go back to the caller on back press. The Excel export runs
 * initExcel, then fillExcelData on an io thread, then closeExcel, and these share the workbook,
 * sheet, format, uri and stream fields.
 */
package com.albevio.inventorymanagement.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.PaginationAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityFilterBinding;
import com.albevio.inventorymanagement.databinding.LayoutDashbordProductDetailDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutExportDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutSubscriptionDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
import com.albevio.inventorymanagement.databinding.PdfRenameDialogBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseRequest.DeleteTransactionRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetProductByIdRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.DeleteTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetFilterTransactionRequest;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.model.baseResponse.GetProductByIdDataList;
import com.albevio.inventorymanagement.reports.TransactionListReport;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Filter, paging and export state all live in fields shared by the listeners below; only
 * fillExcelData touches the sheet off the main thread.
 */
public class FilterActivity extends AppCompatActivity {

    /**
     * Resolved through MyActivity.getContext() when the activity object is constructed, before
     * onCreate runs, and reapplied to every chip after its background changes.
     */
    private final int chipPadding = MyActivity.getContext().getResources().getDimensionPixelSize(R.dimen._10sdp);
    private ActivityFilterBinding binding;
    /**
     * Holds "", "IN" or "OUT" from the type chips, or null after CleareFilter; loadFirstPage maps
     * it to the server's type code.
     */
    private String selectType = "";
    /**
     * Holds "TODAY", "YESTERDAY", "THIS MONTH" or "LAST MONTH" from the quick chips, "" once a
     * date is picked by hand, or null after CleareFilter.
     */
    private String quickType = "";
    /**
     * Set from the picked product's getId() in onActivityResult; null until a pick or after a
     * clear, and turned into "" before a load so the request never carries null for it.
     */
    private String ProductId;
    /**
     * Last date picked in either picker, 0 before any pick.
     */
    private long dateMillisecond;
    /**
     * Start of the filter range in epoch milliseconds; the quick chips and the FROM picker put it
     * at 00:00:00.000 local time of its day.
     */
    private long fromMillis;
    /**
     * End of the filter range in epoch milliseconds; the quick chips and the TO picker put it at
     * 23:59:59.000 of its day, so the whole last day is inside the range.
     */
    private long toMillis;
    /**
     * Set when either date picker opens and never reset; the Clear chip uses it to decide whether
     * there is anything to clear.
     */
    private boolean isSelected = false;
    /**
     * Holds the Excel export subscription; GenerateExcel clears it before each new export so only
     * one export writes to the shared workbook fields.
     */
    public CompositeDisposable disposable;
    private BussinessData businessData;
    private LoginDataResponse loginData;
    private PaginationAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows on screen, shared with the adapter; page 0 replaces its content, later pages are
     * appended, and deletes remove from it, each followed by a notify call.
     */
    private List<GetAllTransactionData> filtertransactionDatalist;
    /**
     * Rows removed in this session; a failed delete takes its row back out, and onBackPressed
     * hands the rest to the caller.
     */
    private List<GetAllTransactionData> deletetransactionDatalist;
    private Animation animShow, animHide;
    Handler mHandler = new Handler();
    Runnable mRunnable1;
    Runnable mRunnable;
    /**
     * First page index; currentPage is compared with it to tell a fresh load (progress dialog,
     * list replaced) from a scroll load (small progress bar, rows appended).
     */
    int PAGE_START = 0;
    /**
     * Page index sent to the server. It goes up by one per scroll-triggered load, back by one when
     * that load fails, and is reset to PAGE_START when the filter is applied.
     */
    private int currentPage = PAGE_START;
    /**
     * Gate so that only one page request runs at a time. It is cleared before a request and set
     * again when a page comes back with rows or fails to come, so an empty page ends scroll loading.
     */
    private boolean userScrolled = true;
    /**
     * True while the filter form is showing, so the next llFilter or tvOk click shows the result
     * list and loads; false while the list shows, so the next click returns to the form.
     */
    boolean isUp = true;
    /**
     * Kept in a field so the delete confirmation can close the detail sheet it was opened from,
     * along with itself.
     */
    private BottomSheetDialog mBottomSheetDialogEdit;
    /**
     * Cell formats built by initExcel and read by fillExcelData; they are null until the first
     * export runs initExcel.
     */
    private WritableCellFormat writableCellFormatRow;
    private WritableSheet excelSheet;
    private WritableWorkbook workbook;
    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeaderIN;
    private WritableCellFormat writableCellFormatHeaderOUT;
    private WritableCellFormat writableCellFormatHeaderNOBoldIN;
    private WritableCellFormat writableCellFormatHeaderNOBoldOUT;
    /**
     * Export chosen before the permission prompt, 1 for Excel and 2 for PDF, so
     * onRequestPermissionsResult can carry on with the same export once access is granted.
     */
    private int selection;
    /**
     * Opened by initExcel on the export target and closed by closeExcel, or by the error handler
     * when filling the sheet fails.
     */
    OutputStream outputStream;
    /**
     * Target of the current Excel export, set by initExcel; the VIEW action of the success
     * snackbar opens this URI.
     */
    Uri uri;
    private String fileName = null;
    /**
     * Together with repoType it names the only sheet of the workbook, "StockManager List".
     */
    private String repoTitle = "List";
    private String repoType = "StockManager";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        // Sets up MyProgressDialog with this activity before loadFirstPage and its callbacks call
        // its show and hide methods.
        MyProgressDialog.DisplayProgress(this);
        disposable = new CompositeDisposable();
        // Login and business data are read once here and used in every request; OpenDialogExport
        // reads the business data again so the purchase flag is current.
        loginData = Mypref.Companion.getLoginData();
        businessData = Mypref.Companion.getBussinessData();
        filtertransactionDatalist = new ArrayList<>();
        deletetransactionDatalist = new ArrayList<>();

        // Declares that item changes do not resize the RecyclerView, so adding or removing rows
        // does not trigger a full relayout of it.
        binding.recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(FilterActivity.this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over the same list object this activity fills, so every change to
        // filtertransactionDatalist only shows after one of the notify calls.
        adapter = new PaginationAdapter(this, filtertransactionDatalist, this);
        binding.recyclerView.setAdapter(adapter);
        // A tap opens the detail sheet for the row at that position; a position no longer in the
        // list throws, and the exception is only printed.
        adapter.setOniClick(new setOniClick() {
            @Override
            public void onItemClick(int position) {
                try {
                    GetAllTransactionData productDetail = filtertransactionDatalist.get(position);
                    OpenDialogEdit(productDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Despite its name this is the total item count, not the visible count; with 30
                // rows and the last visible at index 20, 30 <= 20 + 10 holds and the next page is
                // asked for.
                int visibleItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findLastVisibleItemPosition();
                // load the next page when the end of the list comes within 10 items
                if (userScrolled) {
                    if (visibleItemCount <= (pastVisibleItems + 10)) {
                        // Closing the gate before the request keeps further scroll events from
                        // starting a second load of the same page; currentPage is raised first so
                        // loadFirstPage asks for the next one.
                        userScrolled = false;
                        currentPage++;
                        loadFirstPage();
                    }
                }
            }
        });
        // Listeners are set before initAnimation loads the animations; they only use them from
        // clicks, which cannot come before onCreate returns.
        InitView();
        initAnimation();
    }

    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(this, R.anim.view_hide);
    }

    /**
     * Sets up the toolbar, puts the filter on TODAY with a matching range and wires the product
     * picker and the two buttons that switch between form and results.
     */
    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Filter");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes through onBackPressed so the deleted rows are returned to
                // the caller, as with the system back button.
                onBackPressed();
            }
        });

        // The screen opens on TODAY: at 14:30 the range runs from 00:00:00.000 to 23:59:59.000 of
        // the same day, and both date labels show today.
        quickType = "TODAY";
        QuickTypeSelection(quickType);
        binding.tvFromDate.setText(ConstantData.Companion.getLongToStringDate(System.currentTimeMillis()));
        binding.tvToDate.setText(ConstantData.Companion.getLongToStringDate(System.currentTimeMillis()));

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTimeInMillis((System.currentTimeMillis()));
        // Hour, minute, second and millisecond are all zeroed; leaving the millisecond as it was
        // would shift the start by up to 999 ms past midnight.
        calFrom.set(Calendar.HOUR_OF_DAY, 0);
        calFrom.set(Calendar.MINUTE, 0);
        calFrom.set(Calendar.SECOND, 0);
        calFrom.set(Calendar.MILLISECOND, 0);
        fromMillis = calFrom.getTimeInMillis();

        Calendar calTo = Calendar.getInstance();
        calTo.setTimeInMillis((System.currentTimeMillis()));
        // The end is 23:59:59 with milliseconds zeroed, so a transaction stamped in the last
        // second's final milliseconds falls outside the range.
        calTo.set(Calendar.HOUR_OF_DAY, 23);
        calTo.set(Calendar.MINUTE, 59);
        calTo.set(Calendar.SECOND, 59);
        calTo.set(Calendar.MILLISECOND, 0);
        toMillis = calTo.getTimeInMillis();
        // InOutClick wires the type chips, quick-range chips, date pickers, the Clear chip and the
        // export button.
        InOutClick();
        // The product search opens for a result; onActivityResult reads the chosen product for
        // REQUEST_CODE_FILTERPRODUCT.
        binding.tvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FilterActivity.this, SearchProductActivity.class);
                startActivityForResult(intent, ConstantData.REQUEST_CODE_FILTERPRODUCT);
            }
        });
        // Switches between the filter form and the result list; when showing results it reloads
        // from page 0 but keeps the current rows until a first page with rows replaces them in
        // onResponse.
        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only lowers the page; currentPage never goes below PAGE_START, so this always
                // ends at PAGE_START.
                if (currentPage > PAGE_START) {
                    currentPage = PAGE_START;
                }
                // A filter without a picked product is sent with an empty product id instead of
                // null.
                if (ProductId == null) {
                    ProductId = "";
                }
                // Showing the list starts a load; going back to the form also hides the export
                // button, which onResponse shows again when rows arrive.
                if (isUp) {
                    binding.llRecyClerView.setVisibility(View.VISIBLE);
                    binding.llRecyClerView.startAnimation(animShow);
                    binding.linearMain.setVisibility(View.GONE);
                    binding.linearMain.startAnimation(animHide);
                    binding.imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_on_svg));
                    loadFirstPage();
                } else {
                    binding.llRecyClerView.setVisibility(View.GONE);
                    binding.llRecyClerView.startAnimation(animHide);
                    binding.linearMain.setVisibility(View.VISIBLE);
                    binding.linearMain.startAnimation(animShow);
                    binding.llExport.setVisibility(View.GONE);
                    binding.imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter__off_svg));
                }
                // Flipped after either branch so the next click does the opposite.
                isUp = !isUp;
            }
        });
        // Same toggle as llFilter, but it empties the list and refreshes the adapter before
        // loading, so old rows never show under a new filter.
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProductId == null) {
                    ProductId = "";
                }
                if (isUp) {
                    binding.llRecyClerView.setVisibility(View.VISIBLE);
                    binding.llRecyClerView.startAnimation(animShow);
                    binding.linearMain.setVisibility(View.GONE);
                    binding.linearMain.startAnimation(animHide);
                    filtertransactionDatalist.clear();
                    adapter.notifyDataSetChanged();
                    // A new filter starts from the first page again, as llFilter does.
                    currentPage = PAGE_START;
                    binding.imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_on_svg));
                    loadFirstPage();
                } else {
                    binding.llRecyClerView.setVisibility(View.GONE);
                    binding.llRecyClerView.startAnimation(animHide);
                    binding.linearMain.setVisibility(View.VISIBLE);
                    binding.linearMain.startAnimation(animShow);
                    binding.imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter__off_svg));
                    binding.llExport.setVisibility(View.GONE);
                }
                isUp = !isUp;
            }
        });
    }

    /**
     * Fetches page currentPage for the current filter fields and serves every page, not only the
     * first; page 0 uses the blocking progress dialog, later pages the small bar below the list.
     */
    private void loadFirstPage() {
        if (currentPage == PAGE_START) {
            MyProgressDialog.showProgress();
        }
        if (ConstantData.Companion.isInternetAvailable(this)) {
            if (currentPage > PAGE_START) {
                binding.progress.setVisibility(View.VISIBLE);
            }
            // CleareFilter sets selectType to null; it is turned back into "" here so the type
            // mapping below cannot fail on it.
            if (selectType == null) {
                selectType = "";
            }
            // Maps "" to "" (both types), "IN" to "1" and anything else to "2"; "1" is also the
            // code fillExcelData treats as IN.
            String type = "";
            if (selectType.equals("")) {
                type = "";
            } else if (selectType.equals("IN")) {
                type = "1";
            } else {
                type = "2";
            }
            // The formatted range only goes to the log; the request carries the raw millisecond
            // values.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
            Log.e("fromMillis", formatter.format(fromMillis) + ", To==" + formatter.format(toMillis));

            // Sends page, user email, business id, product id, type code, quickType (which may be
            // "" or null after manual picks or a clear), both range bounds as strings and the
            // current time.
            GetFilterTransactionRequest request = new GetFilterTransactionRequest(currentPage, loginData.getUserEmail(), businessData.getBusinessId(), ProductId, type, quickType, String.valueOf(fromMillis), String.valueOf(toMillis), String.valueOf(System.currentTimeMillis()));
            Call<GetAllTransactionDataList> call = RetrofitClient.getInstance().getMyApi().GetFilterTransaction(request);
            // Retrofit delivers these callbacks on the Android main thread, so the views and lists
            // can be changed directly inside them.
            call.enqueue(new Callback<GetAllTransactionDataList>() {
                @Override
                public void onResponse(Call<GetAllTransactionDataList> call, Response<GetAllTransactionDataList> response) {
                    // A null body means no parsable response; the dialog is hidden and the HTTP
                    // status message is shown.
                    if (response.body() != null) {
                        // Code 0 is the normal path and code 1 shows the maintenance dialog with
                        // the server's message; no branch handles any other code.
                        if (response.body().getCode() == 0) {
                            // codemessage must parse as an int. A value above the app's version
                            // code shows the update dialog instead of any rows.
                            if (BuildConfig.VERSION_CODE < Integer.parseInt(response.body().getCodemessage())) {
                                AppUpdateDialog();
                            } else {
                                // Status arrives as the string "true", not a boolean, so it is
                                // compared with equals.
                                if (response.body().getStatus().equals("true")) {
                                    Log.e("response", "GetFilterTransactionRequest=" + currentPage);
                                    if (response.body().getData() != null) {
                                        List<GetAllTransactionData> results = response.body().getData();
                                        if (results.size() > 0) {
                                            binding.llRecyClerView.setVisibility(View.VISIBLE);
                                            binding.tvNoRecordFound.setVisibility(View.GONE);
                                            // Page 0 replaces the rows while later pages append: a
                                            // first page of 20 rows shows 20, and a scroll-loaded
                                            // page of 20 more makes 40.
                                            if (currentPage == PAGE_START) filtertransactionDatalist.clear();
                                            filtertransactionDatalist.addAll(results);
                                            adapter.notifyDataSetChanged();
                                            // The gate reopens only when a page brought rows, so
                                            // the scroll listener may ask for the next one.
                                            userScrolled = true;
                                            if (currentPage > PAGE_START) {
                                                binding.progress.setVisibility(View.GONE);
                                            } else {
                                                MyProgressDialog.hideProgress();
                                            }
                                        } else {
                                            // An empty page leaves the gate closed, so scrolling
                                            // stops asking; it reopens only when a later filter
                                            // load comes back with rows.
                                            userScrolled = false;
                                            if (filtertransactionDatalist.size() < 1) {
                                                binding.llRecyClerView.setVisibility(View.GONE);
                                                binding.tvNoRecordFound.setVisibility(View.VISIBLE);
                                            }
                                            // Hides the page-load bar; the blocking dialog is
                                            // hidden further down for every code-0 response.
                                            binding.progress.setVisibility(View.GONE);
                                        }
                                        // Export and the no-record text follow whether any rows
                                        // are held across all pages, not only whether this page
                                        // had rows.
                                        if (filtertransactionDatalist.size() > 0) {
                                            binding.llExport.setVisibility(View.VISIBLE);
                                            binding.tvNoRecordFound.setVisibility(View.GONE);
                                        } else {
                                            Toast.makeText(FilterActivity.this, "No record found!", Toast.LENGTH_SHORT).show();
                                            binding.tvNoRecordFound.setVisibility(View.VISIBLE);
                                            binding.llExport.setVisibility(View.GONE);
                                        }
                                    } else {
                                        MyProgressDialog.showSnackbar(FilterActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                                    }
                                } else {
                                    MyProgressDialog.showSnackbar(FilterActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                                }
                            }
                            // Hides the blocking dialog for every code-0 outcome, including the
                            // update dialog and the error snackbars; an exception from hiding is
                            // only printed.
                            try {
                                MyProgressDialog.hideProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getCode() == 1) {
                            MyProgressDialog.hideProgress();
                            OpenServermaintenanceDialog(response.body().getCodemessage());
                        }
                    } else {
                        MyProgressDialog.hideProgress();
                        MyProgressDialog.showSnackbar(FilterActivity.this, response.message(), findViewById(android.R.id.content));
                    }
                }

                @Override
                public void onFailure(Call<GetAllTransactionDataList> call, Throwable t) {
                    MyProgressDialog.hideProgress();
                    binding.progress.setVisibility(View.GONE);
                    // A page that did not arrive is asked for again on the next scroll.
                    if (currentPage > PAGE_START) {
                        currentPage--;
                        userScrolled = true;
                    }
                    MyProgressDialog.showSnackbar(FilterActivity.this, t.getMessage(), findViewById(android.R.id.content));
                }
            });
        } else {
            MyProgressDialog.hideProgress();
            // As for a failed request, the next scroll asks for the page again.
            if (currentPage > PAGE_START) {
                currentPage--;
                userScrolled = true;
            }
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
        }
    }

    /**
     * Shows the server's maintenance message; an outside tap does not close it, but the back key
     * can.
     */
    private void OpenServermaintenanceDialog(String message) {
        Dialog mBottomSheetDialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding dialogBinding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBottomSheetDialog.show();
        dialogBinding.tvmessage.setText(message);
    }

    /**
     * Blocks the screen until the app is updated: back and outside taps are disabled, and the only
     * button opens the store page.
     */
    private void AppUpdateDialog() {
        Dialog mBottomSheetDialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding dialogBinding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBottomSheetDialog.show();

        // The title shows this build's own version code, not the one the server sent.
        dialogBinding.tvTitle.setText("New Update available " + BuildConfig.VERSION_CODE);
        dialogBinding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A market: URI is handled only by a store app; when none is installed,
                // ActivityNotFoundException leads to the snackbar.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    MyProgressDialog.showSnackbar(FilterActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));
                }
            }
        });
    }

    /**
     * Shows the tapped transaction through data binding, with buttons to edit its product, close,
     * or delete it.
     */
    private void OpenDialogEdit(GetAllTransactionData productDetail) {
        mBottomSheetDialogEdit = new BottomSheetDialog(this);
        LayoutDashbordProductDetailDialogBinding dialogBinding = LayoutDashbordProductDetailDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialogEdit.setContentView(dialogBinding.getRoot());
        mBottomSheetDialogEdit.setCanceledOnTouchOutside(false);
        mBottomSheetDialogEdit.show();
        dialogBinding.setData(productDetail);
        dialogBinding.cardEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet holds a transaction: the edit screen is handed the product it belongs to.
                RetrofitClient.getInstance().getMyApi().GetProductById(new GetProductByIdRequest(loginData.getUserEmail(), businessData.getBusinessId(),
                        productDetail.getProductId(), Mypref.Companion.getData("Token"))).enqueue(new Callback<GetProductByIdDataList>() {
                    @Override
                    public void onResponse(Call<GetProductByIdDataList> call, Response<GetProductByIdDataList> response) {
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                            // The first product of the response is passed as the "Product" extra;
                            // onActivityResult here acts only on the product-pick code, so the
                            // edit screen's result changes nothing on this screen.
                            startActivityForResult(new Intent(FilterActivity.this, AddProductActivity.class).putExtra("Product", response.body().getData().get(0)), ConstantData.REQUEST_CODE_PRODUCT_EDIT);
                        } else {
                            MyProgressDialog.showSnackbar(FilterActivity.this, response.body() != null ? response.body().getMessage() : response.message(), findViewById(android.R.id.content));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProductByIdDataList> call, Throwable t) {
                        MyProgressDialog.showSnackbar(FilterActivity.this, t.getMessage(), findViewById(android.R.id.content));
                    }
                });
                // The sheet closes as soon as the request is queued; the edit screen opens later,
                // when the response arrives.
                mBottomSheetDialogEdit.dismiss();
            }
        });
        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialogEdit.dismiss();
            }
        });
        dialogBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete needs the EDIT access value for transactions; with any other access the
                // tap does nothing.
                if (businessData.getAccessTransactions().equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                    OpenDialogDelete(productDetail);
                }
            }
        });
    }

    /**
     * Confirmation for a delete; back and outside taps are blocked, so only the cancel icon or the
     * delete card closes it.
     */
    private void OpenDialogDelete(GetAllTransactionData productDetail) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutDeleteDialogBinding dialogBinding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        dialogBinding.tvProduct.setText("Delete - " + productDetail.getProductName());
        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        dialogBinding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the connectivity check, so going offline still
                // closes it and then shows the toast.
                mBottomSheetDialog.dismiss();
                if (ConstantData.Companion.isInternetAvailable(FilterActivity.this)) {
                    // The row leaves the list and is recorded for the caller before the server
                    // call. A refused or failed call shows a toast and takes the row off the
                    // record, so the caller keeps it.
                    int position = filtertransactionDatalist.indexOf(productDetail);
                    deletetransactionDatalist.add(filtertransactionDatalist.get(position));
                    filtertransactionDatalist.remove(position);
                    adapter.notifyItemRemoved(position);
                    try {
                        DeleteTransaction(productDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Closes both the confirmation and the detail sheet it came from, which is why
                    // the detail sheet is kept in a field.
                    mBottomSheetDialog.dismiss();
                    mBottomSheetDialogEdit.dismiss();
                } else {
                    // Offline, nothing is removed from the list or the record.
                    Toast.makeText(FilterActivity.this, getString(R.string.no_internet_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the transaction id with the stored token; on success nothing else happens, since the
     * row was already taken off the list before the call.
     */
    private void DeleteTransaction(GetAllTransactionData selectTrans) {
        DeleteTransactionRequest request = new DeleteTransactionRequest(loginData.getUserEmail(), businessData.getBusinessId(), selectTrans.getTransId(), Mypref.Companion.getData("Token"));
        Call<DeleteTransactionDataList> call = RetrofitClient.getInstance().getMyApi().DeleteTransaction(request);
        call.enqueue(new Callback<DeleteTransactionDataList>() {
            @Override
            public void onResponse(Call<DeleteTransactionDataList> call, Response<DeleteTransactionDataList> response) {
                // A null body or any status other than "true" counts as refused; the toast shows
                // the server's message, or the HTTP message when there is no body.
                if (response.body() == null || !response.body().getStatus().equals("true")) {
                    deletetransactionDatalist.remove(selectTrans);
                    Toast.makeText(FilterActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteTransactionDataList> call, Throwable t) {
                deletetransactionDatalist.remove(selectTrans);
                Toast.makeText(FilterActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wires the IN/OUT chips, the four quick-range chips, both date labels, the Clear chip and the
     * export button.
     */
    private void InOutClick() {
        binding.tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two chips set a type; selectType goes back to "both" only through
                // CleareFilter, which sets it to null.
                selectType = "IN";
                ClickInOut(selectType);
            }
        });
        binding.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = "OUT";
                ClickInOut(selectType);
            }
        });

        // Same range as the screen's default: midnight to 23:59:59 of the current day.
        binding.tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quickType = "TODAY";
                QuickTypeSelection(quickType);
                binding.tvFromDate.setText(ConstantData.Companion.getLongToStringDate(System.currentTimeMillis()));
                binding.tvToDate.setText(ConstantData.Companion.getLongToStringDate(System.currentTimeMillis()));
                Calendar calFrom = Calendar.getInstance();
                calFrom.setTimeInMillis((System.currentTimeMillis()));
                calFrom.set(Calendar.HOUR_OF_DAY, 0);
                calFrom.set(Calendar.MINUTE, 0);
                calFrom.set(Calendar.SECOND, 0);
                calFrom.set(Calendar.MILLISECOND, 0);
                fromMillis = calFrom.getTimeInMillis();

                Calendar calTo = Calendar.getInstance();
                calTo.setTimeInMillis((System.currentTimeMillis()));
                calTo.set(Calendar.HOUR_OF_DAY, 23);
                calTo.set(Calendar.MINUTE, 59);
                calTo.set(Calendar.SECOND, 59);
                calTo.set(Calendar.MILLISECOND, 0);
                toMillis = calTo.getTimeInMillis();
            }
        });
        // Adding -1 to DATE rolls over month and year, so on the first day of a month the range
        // covers the last day of the previous month.
        binding.tvYeasterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quickType = "YESTERDAY";
                QuickTypeSelection(quickType);
                Calendar calFrom = Calendar.getInstance();
                // Adds -1 day to the current time before the fields are reset, so the time of day
                // does not matter for the result.
                calFrom.add(Calendar.DATE, -1);
                calFrom.set(Calendar.HOUR_OF_DAY, 0);
                calFrom.set(Calendar.MINUTE, 0);
                calFrom.set(Calendar.SECOND, 0);
                calFrom.set(Calendar.MILLISECOND, 0);
                fromMillis = calFrom.getTimeInMillis();

                Calendar calTo = Calendar.getInstance();
                calTo.add(Calendar.DATE, -1);
                calTo.set(Calendar.HOUR_OF_DAY, 23);
                calTo.set(Calendar.MINUTE, 59);
                calTo.set(Calendar.SECOND, 59);
                calTo.set(Calendar.MILLISECOND, 0);
                toMillis = calTo.getTimeInMillis();
                // The labels are set from the computed bounds, unlike TODAY, which formats the
                // current time directly.
                binding.tvFromDate.setText(ConstantData.Companion.getLongToStringDate(fromMillis));
                binding.tvToDate.setText(ConstantData.Companion.getLongToStringDate(toMillis));
            }
        });
        binding.tvthisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range runs from the 1st at 00:00:00.000 to the last day of this month at
                // 23:59:59.000, future days included.
                quickType = "THIS MONTH";
                QuickTypeSelection(quickType);
                long fromdate = thisMonthFromDate("FROM");
                long toDate = thisMonthFromDate("TO");
                binding.tvFromDate.setText(ConstantData.Companion.getLongToStringDate(fromdate));
                binding.tvToDate.setText(ConstantData.Companion.getLongToStringDate(toDate));
                fromMillis = fromdate;
                toMillis = toDate;
            }
        });
        binding.tvlastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range covers the whole previous month; lastmonthDate handles month lengths.
                quickType = "LAST MONTH";
                QuickTypeSelection(quickType);
                long fromdate = lastmonthDate("FROM");
                long Todate = lastmonthDate("TO");
                binding.tvFromDate.setText(ConstantData.Companion.getLongToStringDate(fromdate));
                binding.tvToDate.setText(ConstantData.Companion.getLongToStringDate(Todate));
                fromMillis = fromdate;
                toMillis = Todate;
            }
        });

        // Both labels open a date picker, which also clears the quick-range choice once a date is
        // set.
        binding.tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCalender("FROM");
            }
        });
        binding.tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCalender("TO");
            }
        });
        // Clears only when something is set; after one CleareFilter, isSelected stays true, so
        // further taps still run it.
        binding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectType == null && quickType == null && !isSelected && ProductId == null) {
                    return;
                } else {
                    CleareFilter();
                }
            }
        });
        // The export sheet offers the Excel and PDF choices.
        binding.llExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenDialogExport();
            }
        });
    }

    /**
     * Offers Excel and PDF export of the listed rows; Excel needs an active purchase, PDF does
     * not.
     */
    private void OpenDialogExport() {
        // Reloaded from Mypref so a purchase made since onCreate is seen here.
        businessData = Mypref.Companion.getBussinessData();
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutExportDialogBinding dialogBinding = LayoutExportDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();
        // The pro badge shows only while no purchase is active.
        if (businessData.getIsPurchaseActive().equals("1")) {
            dialogBinding.imgPro.setVisibility(View.GONE);
        }
        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Despite the card's name this writes an .xls workbook, selection 1; without an active
        // purchase it shows the subscription dialog.
        dialogBinding.cardExportCsv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                if (businessData.getIsPurchaseActive().equals("1")) {
                    if (adapter.GetTransactionList().size() > 0) {
                        RequestStoragePermission(1);
                    } else {
                        MyProgressDialog.showSnackbar(FilterActivity.this, "No Transaction Found", findViewById(android.R.id.content));
                    }
                } else {
                    OpenSubscriptionDialog();
                }
            }
        });

        // PDF export, selection 2, has no purchase check.
        dialogBinding.cardExportPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                if (adapter.GetTransactionList().size() > 0) {
                    RequestStoragePermission(2);
                } else {
                    MyProgressDialog.showSnackbar(FilterActivity.this, "No Transaction Found", findViewById(android.R.id.content));
                }
            }
        });
    }

    /**
     * Tells the user that the export needs a subscription; the buy card shows only when the
     * business owner's email equals the signed-in user's, others only get OK.
     */
    private void OpenSubscriptionDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutSubscriptionDialogBinding dialogBinding = LayoutSubscriptionDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();
        if (businessData.getUserEmail().equals(loginData.getUserEmail())) {
            dialogBinding.cardOk.setVisibility(View.GONE);
            dialogBinding.cardByPremium.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.cardOk.setVisibility(View.VISIBLE);
            dialogBinding.cardByPremium.setVisibility(View.GONE);
        }
        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        dialogBinding.cardByPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                Intent intent = new Intent(FilterActivity.this, SubscriptionActivity.class);
                startActivity(intent);
            }
        });
        dialogBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Runs the chosen export once write access to storage is held, or asks for it and lets
     * onRequestPermissionsResult resume with the saved selection.
     */
    private void RequestStoragePermission(int exportType) {
        // Saved before any prompt, because the permission result arrives in a separate callback
        // with no reference to the export type.
        selection = exportType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Both branches make the same request, whether or not a rationale should be shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE);
                }
            } else {
                if (exportType == 1) {
                    saveExcel();
                } else if (exportType == 2) {
                    GeneratePdf();
                }
            }
        } else {
            if (exportType == 1) {
                saveExcel();
            } else if (exportType == 2) {
                GeneratePdf();
            }
        }
    }

    /**
     * Builds a TransactionListReport from the adapter's rows and the content view, and prints it
     * as HTML.
     */
    private void GeneratePdf() {
        TransactionListReport transactionListReport = new TransactionListReport(FilterActivity.this, adapter.GetTransactionList(), findViewById(android.R.id.content));
        transactionListReport.printHtml();
    }

    /**
     * Excel export always starts by asking for a file name.
     */
    private void saveExcel() {
        OpenExcelRenameDialog();
    }

    /**
     * The local dialog shares its name with the field but shadows it, so the transaction detail
     * sheet kept in the field is left alone.
     */
    private void OpenExcelRenameDialog() {
        Dialog mBottomSheetDialogEdit = new Dialog(this, R.style.DialogCustomTheme);
        PdfRenameDialogBinding dialogBinding = PdfRenameDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialogEdit.setContentView(dialogBinding.getRoot());
        mBottomSheetDialogEdit.setCancelable(false);
        mBottomSheetDialogEdit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBottomSheetDialogEdit.show();
        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialogEdit.dismiss();
            }
        });
        dialogBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only names are rejected; the dialog stays open to take another name.
                if (dialogBinding.etRename.getText().toString().trim().isEmpty()) {
                    MyProgressDialog.showSnackbar(FilterActivity.this, "Please enter file name", findViewById(android.R.id.content));
                } else {
                    // ".xls" is appended to the trimmed name: typing " stock " gives "stock.xls".
                    String excelRename = dialogBinding.etRename.getText().toString().trim() + ".xls";
                    // An existing file of that name keeps the dialog open with a snackbar;
                    // otherwise the export runs and the dialog closes.
                    if (!MyProgressDialog.isFileExists(MyProgressDialog.getPublicPDFRootPath(), excelRename)) {
                        GenerateExcel(excelRename);
                        mBottomSheetDialogEdit.dismiss();
                    } else {
                        MyProgressDialog.showSnackbar(FilterActivity.this, "File already exists", findViewById(android.R.id.content));
                    }
                }
            }
        });
    }

    /**
     * initExcel has to succeed first, because it sets uri, outputStream, workbook, excelSheet and
     * every format that the two later steps use.
     */
    private void GenerateExcel(String excelRename) {
        if (!initExcel(excelRename)) {
            MyProgressDialog.showSnackbar(this, "Report not generated", findViewById(android.R.id.content));
            return;
        }
        // Disposes an earlier export that is still running, so two exports never write to the same
        // workbook fields at once.
        disposable.clear();
        // The io thread reads a copy, which paging and deletes on the main thread leave alone.
        List<GetAllTransactionData> rows = new ArrayList<>(filtertransactionDatalist);
        // The returned false only signals that filling finished, and the success handler ignores
        // it.
        disposable.add(Observable.fromCallable(() -> {
                    fillExcelData(rows);
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // closeExcel runs on the main thread, because it shows a snackbar and starts
                    // an activity.
                    closeExcel();
                }, error -> {
                    // A row that does not parse: nothing is written and the stream is closed.
                    MyProgressDialog.showSnackbar(FilterActivity.this, "Report not generated", findViewById(android.R.id.content));
                    outputStream.close();
                }));
    }

    /**
     * Returns a writable URI for the named file in the public report folder, or null when it
     * cannot be created; it is static and uses MyActivity's context.
     */
    public static Uri getFileUriforexcel(String excelRename) {
        // From Android 10 on, the file is created through MediaStore instead of a direct path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                return saveXLS28Above(MyActivity.getContext(), excelRename, ConstantData.Companion.getPublicPDFRootPath());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // On older versions the folder is created when missing, and the file is then made
            // inside it.
            File folder = new File(ConstantData.Companion.getPublicPDFRootPath());
            if (!folder.exists()) {
                folder.mkdirs();
            }

            try {
                File file = new File(folder, excelRename);
                // createNewFile returns false for a file that already exists; the URI is returned
                // either way.
                file.createNewFile();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    return FileProvider.getUriForFile(MyActivity.getContext(), "com.albevio.inventorymanagement.provider", file);
                } else {
                    return Uri.fromFile(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    // creates a MediaStore record for the file and checks that it can be written to
    private static Uri saveXLS28Above(Context context, String fileName, String folderPath) throws IOException {
        // Name, MIME type and relative folder define the MediaStore entry; RELATIVE_PATH is only
        // accepted from Android 10, which matches the caller's check.
        ContentValues newValues = new ContentValues();
        newValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        newValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.ms-excel");
        newValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath);

        ContentResolver resolver = context.getContentResolver();
        OutputStream outputStream = null;
        Uri uri = null;
        try {
            // Inserts into the external Files collection, which accepts any MIME type, including a
            // spreadsheet.
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), newValues);
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            // The stream is opened only to prove the entry can be written, then closed in finally;
            // initExcel opens it again for the real write.
            outputStream = resolver.openOutputStream(uri);
            if (outputStream == null) {
                throw new IOException("Failed to get output stream.");
            }
        } catch (IOException e) {
            // A failed open deletes the entry, so no empty file is left behind before the
            // IOException is rethrown.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }

        return uri;
    }

    /**
     * Opens the target URI and creates the workbook with the sheet "StockManager List", plus the
     * cell formats. All formats use 10 pt Times with wrapping, green for IN and red for OUT.
     * Returns false when the file cannot be created or opened.
     */
    private boolean initExcel(String excelRename) {
        // Stores the target in the field so closeExcel's VIEW action can open the same file.
        uri = getFileUriforexcel(excelRename);
        if (uri == null) {
            return false;
        }
        WorkbookSettings ws = new WorkbookSettings();
        // The workbook locale is fixed to US, so its settings do not change with the device
        // locale.
        ws.setLocale(Locale.US);
        try {
            // The stream is opened in "rw" mode on the content or file URI, and the workbook will
            // write all of its output to it.
            outputStream = getContentResolver().openOutputStream(uri, "rw");
            workbook = Workbook.createWorkbook(outputStream, ws);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The workbook gets exactly one sheet, at index 0, which excelSheet then refers to.
        workbook.createSheet(repoType + " " + repoTitle, 0);
        excelSheet = workbook.getSheet(0);

        // Each format follows the same pattern: build the font, wrap it in a format, turn on
        // wrapping; a WriteException is only printed and the format is used without wrapping.
        WritableFont times10pt = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(times10pt);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10rowred = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(times10rowred);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10rowGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(times10rowGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10poinBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(times10poinBold);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont times10poinBoldRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(times10poinBoldRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont times10poinBoldGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(times10poinBoldGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10poinBolBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(times10poinBolBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10poinBolGREN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(times10poinBolGREN);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont times10poinBolRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(times10poinBolRed);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont times10poinNOBoldGREEN = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderNOBoldIN = new WritableCellFormat(times10poinNOBoldGREEN);
        try {
            writableCellFormatHeaderNOBoldIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont times10NOBoldpointRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderNOBoldOUT = new WritableCellFormat(times10NOBoldpointRed);
        try {
            writableCellFormatHeaderNOBoldOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        CellView cv = new CellView();
        cv.setFormat(writableCellFormatHeader);
        cv.setFormat(writableCellFormatHeaderRed);
        cv.setFormat(writableCellFormatHeaderGreen);
        cv.setFormat(writableCellFormatHeaderBlue);
        cv.setFormat(writableCellFormatHeaderIN);
        cv.setFormat(writableCellFormatHeaderOUT);
        cv.setFormat(writableCellFormatHeaderNOBoldIN);
        cv.setFormat(writableCellFormatHeaderNOBoldOUT);
        cv.setFormat(writableCellFormatRow);
        cv.setFormat(writableCellFormatRowRed);
        cv.setFormat(writableCellFormatRowGreen);
        cv.setAutosize(true);
        return true;
    }

    /**
     * Runs on an io thread, over the copy of the rows it is given. Row 0 holds the headers, rows
     * 1..n hold the transactions with the row number as "Sr No.", and the totals go below.
     */
    private void fillExcelData(List<GetAllTransactionData> filtertransactionDatalist) {

        // column and row titles
        addLabel(excelSheet, 0, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Date", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Product Name", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "IN/OUT", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Remark", writableCellFormatHeader);

        // number counts rows from 1 and serves both as the sheet row index and the Sr No. value,
        // since row 0 holds the headers.
        int number = 0;
        for (int i = 0; i < filtertransactionDatalist.size(); i++) {
            number = number + 1;
            addNumber(excelSheet, 0, number, number, writableCellFormatRow);
            // A date of "0" shows " - "; any other value must parse as epoch milliseconds, or the
            // exception reaches the error handler in GenerateExcel.
            addLabel(excelSheet, 1, number, filtertransactionDatalist.get(i).getTransDate().equals("0") ? " - " : ConstantData.Companion.getLongToStringDate(Long.parseLong(filtertransactionDatalist.get(i).getTransDate())), writableCellFormatRow);
            // The product column shows the name with its product id in brackets, for example "Pen
            // (P12) ".
            addLabel(excelSheet, 2, number, filtertransactionDatalist.get(i).getProductName() + " (" + filtertransactionDatalist.get(i).getProductId() + ") ", writableCellFormatRow);
            // Type "1" writes "IN" in green; every other value writes "OUT " in red, matching the
            // totals below.
            addLabel(excelSheet, 3, number, filtertransactionDatalist.get(i).getType().equals("1") ? "IN" : "OUT ", filtertransactionDatalist.get(i).getType().equals("1") ? writableCellFormatHeaderNOBoldIN : writableCellFormatHeaderNOBoldOUT);
            // Quantity is written as a number cell, so it must parse as a double; text that does
            // not parse ends the export through the error handler.
            addNumber(excelSheet, 4, number, Double.parseDouble(filtertransactionDatalist.get(i).getQuantity()), writableCellFormatRow);
            addLabel(excelSheet, 5, number, filtertransactionDatalist.get(i).getRemaks(), writableCellFormatRow);
        }
        // IN sums the quantities of type "1" rows and OUT sums all others: rows IN 5, IN 3 and OUT
        // 2 give IN 8 and OUT 2.
        double quantityIN = Double.parseDouble(String.valueOf(filtertransactionDatalist.stream().parallel().filter(tran -> tran.getType().equals("1")).mapToDouble(tran -> Double.parseDouble(tran.getQuantity())).sum()));
        double quantityOUT = Double.parseDouble(String.valueOf(filtertransactionDatalist.stream().parallel().filter(tran -> !tran.getType().equals("1")).mapToDouble(tran -> Double.parseDouble(tran.getQuantity())).sum()));
        // Stock in hand is IN minus OUT, 8 - 2 = 6 in the example above, and it is negative when
        // more went out than came in.
        double inHand = quantityIN - quantityOUT;
        int col = 1;
        // The totals start five rows below the last data row: with 3 rows the border row is 8,
        // then IN on 9, OUT on 10 and IN HAND on 11, leaving rows 4 to 7 empty.
        int row = number + 5;

        // These four empty cells draw a thick top border across columns 0 to 3 above the totals.
        addLabel(excelSheet, 0, row, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        addLabel(excelSheet, 1, row, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        addLabel(excelSheet, 2, row, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        addLabel(excelSheet, 3, row, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        // Each label goes in column 1 with its value in column 2, and ++row moves down one row
        // before each label.
        addLabel(excelSheet, col, ++row, "IN", writableCellFormatHeaderIN);
        addNumber(excelSheet, col + 1, row, quantityIN, writableCellFormatHeader);
        addLabel(excelSheet, col, ++row, "OUT", writableCellFormatHeaderOUT);
        addNumber(excelSheet, col + 1, row, quantityOUT, writableCellFormatHeader);
        addLabel(excelSheet, col, ++row, "IN HAND", writableCellFormatHeaderBlue);
        addNumber(excelSheet, col + 1, row, inHand, writableCellFormatHeader);

        // Widths are fitted last, once every cell, totals included, is in place.
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Sets each column's width from its longest cell text, so no column is narrower than its
     * content.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {

        // getColumns counts up to the last column holding a cell, so fully empty columns beyond it
        // are never visited.
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;

            int longestStrLen = -1;

            for (int j = 0; j < cells.length; j++) {
                // A cell whose untrimmed text is no longer than the current longest cannot win, so
                // it is skipped before the trim.
                if (cells[j].getContents().length() <= longestStrLen)
                    continue;

                String cellValue = cells[j].getContents();

                if (cellValue == null || cellValue.isEmpty())
                    continue;

                // The trimmed length is stored, so surrounding spaces such as in "OUT " do not
                // widen the column.
                longestStrLen = cellValue.trim().length();
            }

            if (longestStrLen == -1)
                continue;

            // The length is capped at 255 characters, keeping the width within what a single
            // column can hold.
            if (longestStrLen > 255)
                longestStrLen = 255;
            // Width is in 1/256 of a character: a longest text of 12 characters gives 256 * 12 +
            // 100 = 3172.
            int width = 256 * longestStrLen + 100;
            CellView cv = sheet.getColumnView(i);
            cv.setSize(width);
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * Writes a text cell; a WriteException is only printed, and the cell is then missing from the
     * sheet.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat wrCellFormat) {
        Label label;
        label = new Label(column, row, s, wrCellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the border on the format object itself, so every later cell that uses the same format
     * carries that border too.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat wrCellFormat, Border border, BorderLineStyle borderLineStyle) {
        try {
            wrCellFormat.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label;
        label = new Label(column, row, s, wrCellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a numeric cell, so the spreadsheet can sum or sort the column; a WriteException is
     * only printed.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double number, WritableCellFormat wrCellFormat) {
        jxl.write.Number nmbr;
        nmbr = new jxl.write.Number(column, row, number, wrCellFormat);
        try {
            sheet.addCell(nmbr);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the workbook to the stream, reports the outcome, then closes the workbook and the
     * stream.
     */
    private void closeExcel() {
        boolean written = true;
        try {
            // write is the step that puts the whole workbook into the stream; until it runs the
            // target holds no spreadsheet.
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }
        try {
            Snackbar report = Snackbar.make(findViewById(android.R.id.content), "Report Generated", Snackbar.LENGTH_LONG)
                    .setAction("VIEW", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewExcel = new Intent(android.content.Intent.ACTION_VIEW);
                            // Grants the viewer read access to the content URI, without which the
                            // opening app could not read the file.
                            viewExcel.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            viewExcel.setDataAndType(uri, "application/vnd.ms-excel");
                            // A chooser lets the user pick which installed app opens the sheet.
                            Intent intent = Intent.createChooser(viewExcel, "Open Report Using");
                            startActivity(intent);
                        }
                    });
            // A file the workbook could not be written to is not offered as a report.
            if (written) {
                report.show();
            } else {
                MyProgressDialog.showSnackbar(this, "Report not generated", findViewById(android.R.id.content));
            }
            // The workbook is closed before the stream it writes to.
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a date picker for one bound of the range; picking a date overwrites that bound and
     * clears the quick-range chip.
     */
    private void OpenCalender(String fromTo) {
        isSelected = true;
        Calendar cal = Calendar.getInstance();
        // The picker opens on the bound's current day, so a TO picker after THIS MONTH starts on
        // the month's last day.
        if (fromTo.equals("FROM")) {
            cal.setTimeInMillis(fromMillis);
        } else if (fromTo.equals("TO")) {
            cal.setTimeInMillis(toMillis);
        }
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog d = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // A fresh Calendar takes the picked year, month and day; the time fields are then
                // fixed to the start or the end of that day.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (fromTo.equals("FROM")) {
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                } else {
                    cal.set(Calendar.HOUR_OF_DAY, 23);
                    cal.set(Calendar.MINUTE, 59);
                    cal.set(Calendar.SECOND, 59);
                    cal.set(Calendar.MILLISECOND, 0);
                }
                dateMillisecond = cal.getTimeInMillis();
                // Clearing the quick type sends quickType "" with the picked bounds instead of the
                // chip's name.
                if (fromTo.equals("FROM")) {
                    ClearQuickTypeFilter();
                    binding.tvFromDate.setText(ConstantData.Companion.getLongToStringDate(dateMillisecond));
                    fromMillis = dateMillisecond;
                } else if (fromTo.equals("TO")) {
                    ClearQuickTypeFilter();
                    binding.tvToDate.setText(ConstantData.Companion.getLongToStringDate(dateMillisecond));
                    toMillis = dateMillisecond;
                }
            }
        }, mYear, mMonth, mDay);
        DatePicker datePicker = d.getDatePicker();
        if (fromTo.equals("TO")) {
            // The range cannot end before it starts.
            datePicker.setMinDate(fromMillis);
        }
        d.show();
    }

    /**
     * Highlights the chosen quick-range chip with the toolbar colour and white text, and greys the
     * other three.
     */
    private void QuickTypeSelection(String Type) {
        if (Type.equals("TODAY")) {
            binding.tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_tollbar_color));
            binding.tvToday.setTextColor(getResources().getColor(R.color.white));
            binding.tvYeasterday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvYeasterday.setTextColor(getResources().getColor(R.color.gray));
            binding.tvthisMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvthisMonth.setTextColor(getResources().getColor(R.color.gray));
            binding.tvlastMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvlastMonth.setTextColor(getResources().getColor(R.color.gray));
        } else if (Type.equals("YESTERDAY")) {
            binding.tvYeasterday.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_tollbar_color));
            binding.tvYeasterday.setTextColor(getResources().getColor(R.color.white));
            binding.tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvToday.setTextColor(getResources().getColor(R.color.gray));
            binding.tvthisMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvthisMonth.setTextColor(getResources().getColor(R.color.gray));
            binding.tvlastMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvlastMonth.setTextColor(getResources().getColor(R.color.gray));
        } else if (Type.equals("THIS MONTH")) {
            binding.tvthisMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_tollbar_color));
            binding.tvthisMonth.setTextColor(getResources().getColor(R.color.white));
            binding.tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvToday.setTextColor(getResources().getColor(R.color.gray));
            binding.tvYeasterday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvYeasterday.setTextColor(getResources().getColor(R.color.gray));
            binding.tvlastMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvlastMonth.setTextColor(getResources().getColor(R.color.gray));
        } else if (Type.equals("LAST MONTH")) {
            binding.tvlastMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_tollbar_color));
            binding.tvlastMonth.setTextColor(getResources().getColor(R.color.white));
            binding.tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvToday.setTextColor(getResources().getColor(R.color.gray));
            binding.tvYeasterday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvYeasterday.setTextColor(getResources().getColor(R.color.gray));
            binding.tvthisMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvthisMonth.setTextColor(getResources().getColor(R.color.gray));
        }
        // Setting a background drawable can replace a view's padding, so every chip gets
        // chipPadding back afterwards.
        binding.tvToday.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvYeasterday.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvthisMonth.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvlastMonth.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
    }

    /**
     * Returns the current moment minus one day, with the time of day kept.
     */
    private long yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime().getTime();
    }

    /**
     * Returns the 1st of this month at 00:00:00.000 for "FROM", or the last day of this month at
     * 23:59:59.000 for anything else.
     */
    private long thisMonthFromDate(String fromTO) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Moves to the 1st of the current month, keeping the current time of day until the fields
        // below reset it.
        calendar.set(year, month, 1);
        if (fromTO.equals("FROM")) {

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } else {
            // From the 1st, adding the month length minus one reaches the last day: in a 30-day
            // month, 1 + 29 gives the 30th.
            calendar.add(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);

            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        }
    }

    /**
     * Returns the last day of the current month with the current time of day, computed as in
     * thisMonthFromDate.
     */
    private long thisMonthToDate() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        calendar.set(year, month, 1);
        calendar.add(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        return calendar.getTime().getTime();
    }

    /**
     * Returns the 1st of the previous month at 00:00:00.000 for "FROM", or its last day at
     * 23:59:59.000 otherwise.
     */
    private long lastmonthDate(String fromTO) {
        Calendar cal = Calendar.getInstance();
        // Going back a month clamps the day: on the 31st, with a 30-day previous month, it lands
        // on the 30th, and DATE 1 then moves it to the 1st.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);
        if (fromTO.equals("FROM")) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTimeInMillis();
        } else {
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 0);
            // The last day is set after the time, with getActualMaximum read for the previous
            // month, so a 28-day month ends on the 28th at 23:59:59.
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            return cal.getTimeInMillis();
        }
    }

    /**
     * Highlights the chosen type chip in its own IN or OUT colour and greys the other; any other
     * value changes nothing.
     */
    private void ClickInOut(String selectType) {
        if (selectType.equals("IN")) {
            binding.tvIn.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_in));
            binding.tvIn.setTextColor(getResources().getColor(R.color.white));
            binding.tvOut.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvOut.setTextColor(getResources().getColor(R.color.gray));
            binding.tvIn.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
            binding.tvOut.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        } else if (selectType.equals("OUT")) {
            binding.tvOut.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_out));
            binding.tvOut.setTextColor(getResources().getColor(R.color.white));
            binding.tvIn.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
            binding.tvIn.setTextColor(getResources().getColor(R.color.gray));
            binding.tvOut.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
            binding.tvIn.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        }
    }

    /**
     * Nulls the type, quick range and product and greys every chip; the range bounds, date labels
     * and listed rows stay as they were.
     */
    private void CleareFilter() {
        selectType = null;
        quickType = null;
        ProductId = null;
        binding.tvProductName.setText(null);
        binding.tvIn.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvIn.setTextColor(getResources().getColor(R.color.gray));
        binding.tvOut.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvOut.setTextColor(getResources().getColor(R.color.gray));
        binding.tvIn.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvOut.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);

        binding.tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvToday.setTextColor(getResources().getColor(R.color.gray));
        binding.tvYeasterday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvYeasterday.setTextColor(getResources().getColor(R.color.gray));
        binding.tvthisMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvthisMonth.setTextColor(getResources().getColor(R.color.gray));
        binding.tvlastMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvlastMonth.setTextColor(getResources().getColor(R.color.gray));
        binding.tvToday.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvYeasterday.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvthisMonth.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvlastMonth.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
    }

    /**
     * Called when a date is picked by hand: the quick type becomes "" and all four quick chips
     * turn grey.
     */
    private void ClearQuickTypeFilter() {
        quickType = "";
        binding.tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvToday.setTextColor(getResources().getColor(R.color.gray));
        binding.tvYeasterday.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvYeasterday.setTextColor(getResources().getColor(R.color.gray));
        binding.tvthisMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvthisMonth.setTextColor(getResources().getColor(R.color.gray));
        binding.tvlastMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.squar_gray));
        binding.tvlastMonth.setTextColor(getResources().getColor(R.color.gray));
        binding.tvToday.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvYeasterday.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvthisMonth.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        binding.tvlastMonth.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
    }

    /**
     * Receives the answer to the storage prompt raised by RequestStoragePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the export saved in selection before the prompt.
                if (selection == 1) {
                    saveExcel();
                } else if (selection == 2) {
                    GeneratePdf();
                }
            } else {
                // Shown when access is denied or the prompt is dismissed; no export runs.
                Toast.makeText(this, "You have disabled a contacts permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only a successful product pick is handled here; any other request code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ConstantData.REQUEST_CODE_FILTERPRODUCT) {
            if (data != null) {
                GetAllProductData selectedproduct = data.getParcelableExtra("Product");
                if (selectedproduct != null) {
                    // The server filter gets the product's getId(), while the label shows the name
                    // and getProductId(), for example "Pen-P12".
                    ProductId = selectedproduct.getId();
                    binding.tvProductName.setText(selectedproduct.getProductName() + "-" + selectedproduct.getProductId());
                }
            }
        }
    }

    /**
     * Returns the deleted rows to the caller in the launching intent with RESULT_OK, every time
     * the user leaves, even when nothing was deleted.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // The rows are copied into a new ArrayList, the type the parcelable list extra needs.
        intent.putParcelableArrayListExtra("DeleteTransactionList", new ArrayList<>(deletetransactionDatalist));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Makes the view visible and slides it up from 2500 px below into place over 500 ms, staying
     * where the animation ends.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                2500,
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    // slide the view from its current position to below itself
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                2500);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        // GONE is set right after starting the animation, so the view may disappear before the
        // slide is seen.
        view.setVisibility(View.GONE);
    }

    /**
     * Like slideUp, but the slide starts one view height below; a view not yet laid out has height
     * 0 and appears without moving.
     */
    public void slideUpRecyClerView(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Slides the view down by its own height over 500 ms and sets it GONE at once, as slideDown
     * does.
     */
    public void slideDownRecyClerView(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }
}
