/*
 * Shows a business's stock transactions fetched from the server in pages. The user can search them
 * by remark, open one in a bottom sheet to edit its product or delete it, and export the loaded
 * rows to a spreadsheet file. transactionDatalist is the same object the adapter displays, so page
 * replies, deletes, search resets and results from child screens change it and then notify the
 * adapter. Paging is driven by the scroll listener through currentPage and the userScrolled gate,
 * and each page request carries the last submitted searchText. Export runs as a permission check,
 * a file-name dialog, initExcel, fillExcelData on an io thread, then closeExcel on the main
 * thread.
 */
package com.albevio.inventorymanagement.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.albevio.inventorymanagement.databinding.ActivityAllTransactionListBinding;
import com.albevio.inventorymanagement.databinding.DialogTransactionInfoBinding;
import com.albevio.inventorymanagement.databinding.LayoutDashbordProductDetailDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutSubscriptionDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
import com.albevio.inventorymanagement.databinding.PdfRenameDialogBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseRequest.DeleteTransactionRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetAllTransactionRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetDashboardRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetProductByIdRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.DeleteTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.model.baseResponse.GetProductByIdDataList;
import com.albevio.inventorymanagement.reports.TransactionListReport;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * Most state lives in fields that the main-thread callbacks read and change. The export fields are
 * the exception: fillExcelData also uses them from an io thread while an export runs.
 */
public class AllTransactionListActivity extends AppCompatActivity {

    AllTransactionListActivity allTransactionListActivity;
    private LinearLayoutManager linearLayoutManager;

    private ActivityAllTransactionListBinding binding;
    private PaginationAdapter adapter;

    /**
     * The adapter was built on this exact list object. Adding, removing or clearing rows here only
     * shows on screen after the matching adapter notify call.
     */
    private List<GetAllTransactionData> transactionDatalist;
    /**
     * Index of the first page. Page 0 uses the full-screen progress, and later pages use the small
     * progress view under the list.
     */
    private final int PAGE_START = 0;

    /**
     * Page index sent with the next list request. The scroll listener raises it before a request,
     * a failed later page lowers it back, and a new or cancelled search resets it to PAGE_START.
     */
    private int currentPage = PAGE_START;

    /**
     * Paging gate: it is cleared when a page request starts from the scroll listener and set back
     * to true when a non-empty page arrives or the page cannot be fetched. After an empty page it
     * stays false, so scrolling requests no more pages until something else sets it true.
     */
    private boolean userScrolled = true;
    /**
     * One sheet is reused for every tapped row. OpenDialogEdit replaces its content view each time
     * it opens.
     */
    private BottomSheetDialog mBottomSheetDialogEdit;

    private BussinessData businessData;

    /**
     * Created by initExcel, filled by fillExcelData on an io thread, then written and closed by
     * closeExcel. These fields hold only the most recent export.
     */
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;

    /**
     * Built fresh by initExcel for each export. The IN formats use green and the OUT formats use
     * red, both in bold and non-bold variants, and the row formats are plain Times 10 with
     * wrapping.
     */
    private WritableCellFormat writableCellFormatHeader,writableCellFormatHeaderNOBoldIN,writableCellFormatHeaderNOBoldOUT
            ,writableCellFormatHeaderIN,writableCellFormatHeaderOUT,writableCellFormatHeaderBlue
            ,writableCellFormatHeaderGreen,writableCellFormatHeaderRed,writableCellFormatRow,
            writableCellFormatRowGreen,writableCellFormatRowRed;

    /**
     * Export kind, where 1 means spreadsheet and 2 means PDF. It is stored before a permission
     * request so onRequestPermissionsResult can carry on with the same export once the user
     * answers.
     */
    private int selection;
    private LoginDataResponse loginData;
    /**
     * Location of the spreadsheet being exported. The VIEW action on the success snackbar also
     * opens this location.
     */
    Uri uri;
    OutputStream outputStream;
    private String fileName = null;

    /**
     * repoType and repoTitle are joined with a space to name the spreadsheet's only sheet.
     */
    private final String repoType = "StockManager";
    private final String repoTitle = "List";
    /**
     * The info dialog and its binding are built once in onCreate. getTransactionInfo fills and
     * shows them on each tap of the stock info button.
     */
    DialogTransactionInfoBinding infodialogBinding;
    Dialog bottomSheetInfoDialog;
    /**
     * Tap guard for the row sheet. A row tap clears it before opening the sheet, so a second quick
     * tap does nothing. The sheet's buttons, back, and a new-transaction result set it true again.
     */
    private boolean isClick = true;

    /**
     * Holds the running export job. GenerateExcel clears it before starting a new one, which
     * disposes any earlier job still attached.
     */
    public CompositeDisposable disposable;
    public boolean isFilter = false;
    /**
     * Search of the rows listed, taken from the box when a search is submitted or cancelled; every
     * page of the list is asked for with it.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the progress helper is set up first, then the info dialog, then the
        // stored login and business data, then the adapter and listeners. The first page load
        // comes last, because it reads all of these.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_transaction_list);

        // This is called before any showProgress or hideProgress call made by this screen.
        MyProgressDialog.DisplayProgress(this);

        // The dialog is not cancelable, so only its cancel image closes it.
        bottomSheetInfoDialog = new Dialog(AllTransactionListActivity.this, R.style.DialogCustomTheme);
        infodialogBinding = DialogTransactionInfoBinding.inflate(LayoutInflater.from(this));
        bottomSheetInfoDialog.setContentView(infodialogBinding.getRoot());
        bottomSheetInfoDialog.setCancelable(false);
        bottomSheetInfoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheetInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        infodialogBinding.imgCancel.setOnClickListener(v -> {
            bottomSheetInfoDialog.dismiss();
        });

        disposable = new CompositeDisposable();

        // Every request made by this screen reads the user email and business id from these two
        // objects.
        loginData = Mypref.Companion.getLoginData();
        businessData = Mypref.Companion.getBussinessData();

        mBottomSheetDialogEdit = new BottomSheetDialog(AllTransactionListActivity.this);

        // Created once. Later code clears or edits this same list, and never replaces it, because
        // the adapter keeps the reference.
        transactionDatalist = new ArrayList<>();

        // The list is still empty here, so the no-record text shows until the first page arrives.
        NoTransactionFound();

        binding.toolbar2.cardFilter.setVisibility(View.VISIBLE);

        // The layout manager is kept in a field because the scroll listener asks it for the item
        // count and the last visible position.
        binding.recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the same list object and the activity, and it reads isFilter from
        // that activity.
        adapter = new PaginationAdapter(this, transactionDatalist,AllTransactionListActivity.this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOniClick(new setOniClick() {
            @Override
            public void onItemClick(int position) {
                // A sheet closed by dragging it away or by the back key does not reset isClick.
                // Resetting it whenever the sheet is not showing keeps later taps working.
                if (!mBottomSheetDialogEdit.isShowing())
                    isClick = true;
                // A position that is no longer in the list makes get throw. The catch logs it and
                // the tap does nothing, and the next tap recovers, because the sheet is not
                // showing.
                try {
                    if (isClick){
                        isClick = false;
                        GetAllTransactionData productDetail = transactionDatalist.get(position);
                        OpenDialogEdit(productDetail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        InitView();
        ClickListner();

        loadFirstPage();

        // The listener is added after the first request is sent. RecyclerView also calls
        // onScrolled with dx and dy of 0 after a layout pass, so a short list can pull the next
        // page without any user scroll.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 25 items and position 15 as the last one visible, 25 <= 15 + 10
                // holds and page currentPage + 1 is requested. With 30 items the check fails until
                // position 20 is visible.
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // load the next page when within 10 items of the end
                if (userScrolled && (totalItemCount <= (lastVisibleItem + 10))) {
                    userScrolled = false;

                    // The page number is raised before the request, because loadFirstPage reads
                    // currentPage to build it.
                    currentPage++;
                    try {
                        loadFirstPage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*********
     * Loads a page of transactions from the server.
     *********/
    private void loadFirstPage() {

        // The full-screen progress is used only for page 0. Later pages use binding.progress in
        // the else branch below.
        if (currentPage == PAGE_START)
            MyProgressDialog.showProgress();

        // With no connection nothing is sent. Only page 0 keeps its number, since the next
        // submitted search or cancel resets it anyway.
        if (!ConstantData.Companion.isInternetAvailable(AllTransactionListActivity.this)) {
            MyProgressDialog.hideProgress();
            // A later page that could not be asked for is asked for again on the next scroll.
            if (currentPage > PAGE_START) {
                currentPage--;
                userScrolled = true;
            }
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
        } else {
            if (currentPage > PAGE_START)
                binding.progress.setVisibility(View.VISIBLE);
            else
                MyProgressDialog.showProgress();

            // The search last submitted goes with every page, whatever the box holds meanwhile,
            // so later pages continue the rows already listed.
            GetAllTransactionRequest request = new GetAllTransactionRequest(currentPage,loginData.getUserEmail()
                    , businessData.getBusinessId(), searchText);
            RetrofitClient.getInstance().getMyApi().GetAllTransaction(request).enqueue(new Callback<GetAllTransactionDataList>() {
                @Override
                public void onResponse(@NonNull Call<GetAllTransactionDataList> call, @NonNull Response<GetAllTransactionDataList> response) {
                    MyProgressDialog.hideProgress();
                    // A null body comes with an unsuccessful HTTP status or a body that could not
                    // be parsed. Only the response's status message is shown then.
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            // Handling of a code 0 reply: codemessage must be numeric text. A
                            // value above the app's version code opens the update dialog instead
                            // of showing data. Code 1 opens the maintenance dialog with
                            // codemessage as its text.
                            if (BuildConfig.VERSION_CODE >= Integer.parseInt(response.body().getCodemessage())) {
                                // Status is text and is compared exactly with "true". Any other
                                // value shows the server's message and appends nothing.
                                if (response.body().getStatus().equals("true")) {
                                    if (response.body().getData() != null) {
                                        List<GetAllTransactionData> results = response.body().getData();

                                        // Example: a page of 20 rows on a list of 40 gives 60 rows
                                        // and re-enables the scroll trigger. A page of 0 rows
                                        // leaves the list unchanged and keeps the trigger off.
                                        if (results.size() > 0) {
                                            transactionDatalist.addAll(results);
                                            adapter.notifyDataSetChanged();

                                            userScrolled = true;

                                            if (currentPage > PAGE_START) {
                                                binding.progress.setVisibility(View.GONE);
                                            } else
                                                MyProgressDialog.hideProgress();

                                        } else {
                                            userScrolled = false;
                                            binding.progress.setVisibility(View.GONE);
                                        }

                                        // This runs after each reply that carried a data list, so
                                        // the empty text matches the list even when page 0 came
                                        // back empty.
                                        NoTransactionFound();

                                    } else {
                                        MyProgressDialog.showSnackbar(AllTransactionListActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                                    }

                                } else {
                                    MyProgressDialog.showSnackbar(AllTransactionListActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                                }
                            } else {
                                AppUpdateDialog();
                            }

                        } else if (response.body().getCode() == 1) {
                            // The progress was already hidden above. A reply code other than 0 or
                            // 1 shows nothing at all.
                            OpenServermaintenanceDialog(response.body().getCodemessage());

                        }
                    } else {
                        MyProgressDialog.showSnackbar(AllTransactionListActivity.this, response.message(), findViewById(android.R.id.content));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetAllTransactionDataList> call, @NonNull Throwable t) {
                    MyProgressDialog.hideProgress();
                    binding.progress.setVisibility(View.GONE);
                    // A later page that did not arrive is asked for again on the next scroll.
                    if (currentPage > PAGE_START) {
                        currentPage--;
                        userScrolled = true;
                    }
                    MyProgressDialog.showSnackbar(AllTransactionListActivity.this, t.getMessage(), findViewById(android.R.id.content));
                }
            });
        }

    }

    /**
     * A new dialog is built on each call. Outside touches do not close it, but the back key can,
     * since setCancelable is left unchanged. The message is set after show, and it appears once
     * the view updates.
     */
    private void OpenServermaintenanceDialog(String message) {
        Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding dialogBinding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        dialogBinding.tvmessage.setText(message);

    }

    /**
     * The dialog is neither cancelable nor closed by outside touches, so it stays over the screen.
     * Its update card is the only control wired here.
     */
    private void AppUpdateDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding dialogBinding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The title shows the same version code used in the codemessage check.
        dialogBinding.tvTitle.setText("New Update available " + BuildConfig.VERSION_CODE);

        dialogBinding.cardUpdate.setOnClickListener(v -> {
            // The market scheme is handled by a store app if one is installed. Without one,
            // startActivity throws ActivityNotFoundException and a snackbar is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                MyProgressDialog.showSnackbar(AllTransactionListActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));
            }
        });
    }

    /**
     * The local binding here hides the activity's binding field, so inside this method binding
     * means the sheet's layout and not the screen's.
     */
    private void OpenDialogEdit(GetAllTransactionData productDetail) {
        LayoutDashbordProductDetailDialogBinding binding = LayoutDashbordProductDetailDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialogEdit.setContentView(binding.getRoot());
        mBottomSheetDialogEdit.setCanceledOnTouchOutside(false);
        mBottomSheetDialogEdit.show();

        // The sheet's layout binds to the tapped row object directly. It shows that row's values
        // at the moment the sheet opens.
        binding.setData(productDetail);

        // The sheet is dismissed straight after the request is queued, without waiting for the
        // reply. The edit screen opens later from the callback, or a snackbar reports why it could
        // not.
        binding.cardEdit.setOnClickListener(v -> {
            isClick = true;
            // The sheet holds a transaction: the edit screen is handed the product it belongs to.
            RetrofitClient.getInstance().getMyApi().GetProductById(new GetProductByIdRequest(loginData.getUserEmail(), businessData.getBusinessId(),
                    productDetail.getProductId(), Mypref.Companion.getData("Token"))).enqueue(new Callback<GetProductByIdDataList>() {
                @Override
                public void onResponse(Call<GetProductByIdDataList> call, Response<GetProductByIdDataList> response) {
                    // Only the first entry of the returned data is passed on as the product to
                    // edit.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        // The edit screen returns under REQUEST_CODE_PRODUCT_EDIT.
                        // onActivityResult has no branch for that code, so on RESULT_OK it only
                        // refreshes the empty-state view.
                        startActivityForResult(new Intent(AllTransactionListActivity.this, AddProductActivity.class).putExtra("Product", response.body().getData().get(0)), ConstantData.REQUEST_CODE_PRODUCT_EDIT);
                    } else {
                        MyProgressDialog.showSnackbar(AllTransactionListActivity.this, response.body() != null ? response.body().getMessage() : response.message(), findViewById(android.R.id.content));
                    }
                }

                @Override
                public void onFailure(Call<GetProductByIdDataList> call, Throwable t) {
                    MyProgressDialog.showSnackbar(AllTransactionListActivity.this, t.getMessage(), findViewById(android.R.id.content));
                }
            });
            mBottomSheetDialogEdit.dismiss();
        });

        binding.imgCancel.setOnClickListener(v -> {
            isClick = true;
            mBottomSheetDialogEdit.dismiss();
        });

        binding.imgDelete.setOnClickListener(v -> {

            // Only the EDIT access value allows deleting. The comparison here is case-sensitive,
            // while the add button compares ignoring case. The edit sheet stays open under the
            // delete sheet.
            if (businessData.getAccessTransactions().equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                isClick = true;
                OpenDialogDelete(productDetail);
            } else {
                Toast.makeText(AllTransactionListActivity.this, getString(R.string.transaction_permission), Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * A new sheet is built per call. It can be closed only through its cancel image or its delete
     * card.
     */
    private void OpenDialogDelete(GetAllTransactionData productDetail) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(AllTransactionListActivity.this);
        LayoutDeleteDialogBinding dialogBinding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        // The title names the product the transaction belongs to, not the transaction itself.
        dialogBinding.tvProduct.setText("Delete - " + productDetail.getProductName());

        dialogBinding.imgCancel.setOnClickListener(view -> {
            mBottomSheetDialog.dismiss();
        });

        // The sheet closes first, whatever happens next. When offline, nothing is removed, and the
        // edit sheet stays open behind the toast.
        dialogBinding.cardDelete.setOnClickListener(view -> {
            mBottomSheetDialog.dismiss();
            if (!ConstantData.Companion.isInternetAvailable(AllTransactionListActivity.this))
                Toast.makeText(AllTransactionListActivity.this, getString(R.string.no_internet_available), Toast.LENGTH_SHORT).show();
            else {
                // The row leaves the list before the server answers. If the server then refuses,
                // the row stays hidden until the list is loaded again, and the refusal shows only
                // as a toast.
                int index = transactionDatalist.indexOf(productDetail);
                transactionDatalist.remove(index);
                adapter.notifyItemRemoved(index);
                try {
                    DeleteTransaction(productDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NoTransactionFound();
                // The delete sheet was already dismissed above. Dismissing the edit sheet here
                // closes both, leaving the list on screen.
                mBottomSheetDialog.dismiss();
                mBottomSheetDialogEdit.dismiss();
            }

        });

    }

    /**
     * A failed call or a refusal by the server is reported with a toast.
     */
    private void DeleteTransaction(GetAllTransactionData productDetail) {
        // The transaction is identified by its transId, together with the stored token, the user
        // email and the business id.
        DeleteTransactionRequest baseRequest = new DeleteTransactionRequest(loginData.getUserEmail(),
                businessData.getBusinessId(), productDetail.getTransId(),Mypref.Companion.getData("Token"));
        RetrofitClient.getInstance().getMyApi().DeleteTransaction(baseRequest).enqueue(new Callback<DeleteTransactionDataList>() {
            @Override
            public void onResponse(@NonNull Call<DeleteTransactionDataList> call, @NonNull Response<DeleteTransactionDataList> response) {
                // A status other than "true" shows the server's message. A missing body shows the
                // HTTP status message instead.
                if (response.body() == null || !response.body().getStatus().equals("true"))
                    Toast.makeText(AllTransactionListActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<DeleteTransactionDataList> call, @NonNull Throwable t) {
                Toast.makeText(AllTransactionListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void ClickListner() {

        // Typing only switches the toolbar buttons. No request is sent until the arrow card or the
        // keyboard's done action submits the text.
        binding.toolbar2.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isFilter follows whether the box has text. It picks the buttons shown here, and
                // the rows show their remark while it is true.
                isFilter = !s.toString().isEmpty();
                if (isFilter){
                    binding.toolbar2.cardSearchArrow.setVisibility(View.VISIBLE);
                    binding.toolbar2.cardFilter.setVisibility(View.GONE);
                }
                else{
                    binding.toolbar2.cardSearchArrow.setVisibility(View.GONE);
                    binding.toolbar2.cardFilter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A submitted search starts over from page 0 with an empty list, so rows from the previous
        // search are not mixed in.
        binding.toolbar2.cardSearchArrow.setOnClickListener(view -> {
            searchText = binding.toolbar2.etSearch.getText().toString();
            currentPage = PAGE_START;
            transactionDatalist.clear();
            adapter.notifyDataSetChanged();
            loadFirstPage();
        });

        // Only the done action starts a search. Returning false for other actions leaves their
        // default handling in place.
        binding.toolbar2.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSuccess = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchText = binding.toolbar2.etSearch.getText().toString();
                currentPage = PAGE_START;
                transactionDatalist.clear();
                adapter.notifyDataSetChanged();
                loadFirstPage();
                isSuccess = true;
            }
            return isSuccess;
        });

        // Opening the search box does not query anything. It only swaps the title for the text box
        // and the search card for the cancel card.
        binding.toolbar2.cardSearch.setOnClickListener(view -> {
            binding.toolbar2.cardSearch.setVisibility(View.GONE);
            binding.toolbar2.cardCancel.setVisibility(View.VISIBLE);
            binding.toolbar2.tvToolbarTitle.setVisibility(View.GONE);
            binding.toolbar2.etSearch.setVisibility(View.VISIBLE);
        });

        // Clearing the box also fires onTextChanged, which hides the arrow card and shows the
        // filter card again. The list is then reloaded from page 0 with an empty searchText.
        binding.toolbar2.cardCancel.setOnClickListener(view -> {
            isFilter = false;
            binding.toolbar2.etSearch.getText().clear();

            binding.toolbar2.cardSearch.setVisibility(View.VISIBLE);
            binding.toolbar2.cardCancel.setVisibility(View.GONE);
            binding.toolbar2.tvToolbarTitle.setVisibility(View.VISIBLE);
            binding.toolbar2.etSearch.setVisibility(View.GONE);

            searchText = "";
            currentPage = PAGE_START;
            transactionDatalist.clear();
            adapter.notifyDataSetChanged();
            loadFirstPage();
        });

        // The box is cleared and closed, but searchText is left as it was and nothing is reloaded.
        // The filter screen's result is handled in onActivityResult.
        binding.toolbar2.cardFilter.setOnClickListener(v -> {

            binding.toolbar2.etSearch.getText().clear();

            binding.toolbar2.cardSearch.setVisibility(View.VISIBLE);
            binding.toolbar2.cardCancel.setVisibility(View.GONE);
            binding.toolbar2.tvToolbarTitle.setVisibility(View.VISIBLE);
            binding.toolbar2.etSearch.setVisibility(View.GONE);

            startActivityForResult(new Intent(AllTransactionListActivity.this, FilterActivity.class)
                    , ConstantData.REQUEST_CODE_FITERTRANSACTION);

        });

        // Adding needs EDIT access, compared ignoring case, and either an active purchase ("1") or
        // at most 50 transactions counted. Example: a count of 50 opens the add screen, while 51
        // without a purchase opens the subscription sheet.
        binding.imgAdd.setOnClickListener(v -> {

            if (businessData.getAccessTransactions().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                if (businessData.getIsPurchaseActive().equals("1") || SplashActivity.transactionSize <= 50)
                    startActivityForResult(new Intent(AllTransactionListActivity.this, TransactionActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), ConstantData.REQUEST_CODE_ALLTRANSACTION);
                else
                    OpenSubscriptionDialog();
            } else {
                MyProgressDialog.showSnackbar(AllTransactionListActivity.this, getString(R.string.transaction_permission), findViewById(android.R.id.content));
            }

        });
    }

    /**
     * Sets the toolbar's starting state, with the title shown and the search box hidden, and wires
     * the back, export and stock info buttons.
     */
    private void InitView() {

        binding.toolbar2.etSearch.setHint("Search by remarks");
        binding.toolbar2.tvToolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbar2.etSearch.setVisibility(View.GONE);
        binding.toolbar2.cardSearch.setVisibility(View.VISIBLE);
        binding.toolbar2.cardCancel.setVisibility(View.GONE);
        binding.toolbar2.tvToolbarTitle.setText("Transactions");

        binding.toolbar2.cardBack.setOnClickListener(view -> {
            isClick = true;
            onBackPressed();
        });

        // The pro badge is hidden only when the purchase flag is exactly "1". Any other value
        // leaves it as the layout sets it.
        if (businessData.getIsPurchaseActive().equals("1"))
            binding.imgPro.setVisibility(View.GONE);

        // Export is open only to an active purchase, and it passes 1 so the spreadsheet path is
        // taken once storage access is settled.
        binding.llExportCsv.setOnClickListener(view -> {
            if (businessData.getIsPurchaseActive().equals("1"))
                RequestStoragePermission(1);
            else
                OpenSubscriptionDialog();
        });

        // The connection is checked here, before getTransactionInfo sends its request.
        binding.llStockInfo.setOnClickListener(v -> {
            if (!ConstantData.Companion.isInternetAvailable(AllTransactionListActivity.this))
                MyProgressDialog.showSnackbar(AllTransactionListActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            else
                OpenDialogTransactionInfo();
        });
    }


    /**
     * Any exception thrown while building or queuing the request is logged and the dialog does not
     * open.
     */
    private void OpenDialogTransactionInfo() {
        try {
            getTransactionInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The summary reply is stored in SplashActivity's static fields before it is shown. This
     * updates transactionSize, which the add button checks against 50.
     */
    private void getTransactionInfo() {
        MyProgressDialog.showProgress();
        GetDashboardRequest dashboardRequest = new GetDashboardRequest(loginData.getUserEmail(), businessData.getBusinessId());
        RetrofitClient.getInstance().getMyApi().GetTransactionInfo(dashboardRequest).enqueue(new Callback<GetDashboardList>() {
            @Override
            public void onResponse(@NonNull Call<GetDashboardList> call, @NonNull Response<GetDashboardList> response) {
                // The progress is hidden on every path of this callback: here for a parsed body,
                // and in the else branch and onFailure for the rest.
                if (response.body() != null) {

                    MyProgressDialog.hideProgress();
                    if (response.body().getCode() == 0) {
                        // Same version gate as the list. A codemessage above the app's version
                        // code opens the update dialog instead of the info dialog.
                        if (BuildConfig.VERSION_CODE >= Integer.parseInt(response.body().getCodemessage())) {
                            if (response.body().getStatus().equals("true")) {
                                if (response.body().getData() != null) {
                                    List<GetDashboardData> dashboardData = response.body().getData();
                                    // Only the first summary entry is used, and it is copied into
                                    // a new object before being stored.
                                    SplashActivity.dashboardData = new GetDashboardData(dashboardData.get(0));
                                    SplashActivity.transactionSize = SplashActivity.dashboardData.getTotalTransaction();
                                    infodialogBinding.setData(SplashActivity.dashboardData);
                                    bottomSheetInfoDialog.show();
                                }
                            }
                        } else {
                            AppUpdateDialog();
                        }

                    } else if (response.body().getCode() == 1) {
                        OpenServermaintenanceDialog(response.body().getCodemessage());
                    }
                } else {
                    MyProgressDialog.hideProgress();
                    MyProgressDialog.showSnackbar(AllTransactionListActivity.this, response.message(), findViewById(android.R.id.content));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetDashboardList> call, @NonNull Throwable t) {
                MyProgressDialog.hideProgress();
                MyProgressDialog.showSnackbar(AllTransactionListActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }



    private void OpenSubscriptionDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(AllTransactionListActivity.this);
        LayoutSubscriptionDialogBinding binding = LayoutSubscriptionDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(binding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        // The business owner, whose email matches the logged-in user, is offered the premium
        // purchase. Any other user sees only an OK card.
        if (businessData.getUserEmail().equals(loginData.getUserEmail())) {
            binding.cardOk.setVisibility(View.GONE);
            binding.cardByPremium.setVisibility(View.VISIBLE);
        } else {
            binding.cardOk.setVisibility(View.VISIBLE);
            binding.cardByPremium.setVisibility(View.GONE);
        }

        binding.imgCancel.setOnClickListener(view -> {
            mBottomSheetDialog.dismiss();
        });

        binding.cardByPremium.setOnClickListener(view -> {
            mBottomSheetDialog.dismiss();
            startActivity(new Intent(AllTransactionListActivity.this, SubscriptionActivity.class));
        });

        binding.cardOk.setOnClickListener(view -> {
            mBottomSheetDialog.dismiss();
        });

    }

    /**
     * The export choice is stored before any request, so a granted permission can resume it. With
     * the permission already granted, or below Android 6, where it is granted at install, the
     * export starts at once.
     */
    private void RequestStoragePermission(int selection) {
        this.selection = selection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Both branches ask for the same permission under the same request code. The
                // answer comes back in onRequestPermissionsResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE);
                else
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE);

            } else {
                if (selection == 1)
                    saveExcel();
                else if (selection == 2)
                    GeneratePdf();
            }
        } else {
            if (selection == 1)
                saveExcel();
            else if (selection == 2)
                GeneratePdf();
        }
    }

    /**
     * The report is built from the list the adapter returns, so it covers only the rows loaded so
     * far.
     */
    private void GeneratePdf() {

        TransactionListReport transactionListReport = new TransactionListReport(this,adapter.GetTransactionList(),findViewById(android.R.id.content));
        transactionListReport.printHtml();

    }

    private void saveExcel() {
        OpenExcelRenameDialog();
    }


    /**
     * The local dialog reuses the name mBottomSheetDialogEdit and hides the row-sheet field within
     * this method.
     */
    private void OpenExcelRenameDialog() {
        Dialog mBottomSheetDialogEdit = new Dialog(this, R.style.DialogCustomTheme);
        PdfRenameDialogBinding dialogBinding = PdfRenameDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialogEdit.setContentView(dialogBinding.getRoot());
        mBottomSheetDialogEdit.setCancelable(false);
        mBottomSheetDialogEdit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBottomSheetDialogEdit.show();

        dialogBinding.imgCancel.setOnClickListener(v -> {
            mBottomSheetDialogEdit.dismiss();
        });

        dialogBinding.cardOk.setOnClickListener(v -> {

            // An empty or blank name keeps the dialog open with a snackbar. Example: "  march " is
            // trimmed and becomes "march.xls".
            if (dialogBinding.etRename.getText().toString().trim().isEmpty()) {
                MyProgressDialog.showSnackbar(AllTransactionListActivity.this, "Please enter file name", findViewById(android.R.id.content));
            } else {
                String fileName = dialogBinding.etRename.getText().toString().trim() + ".xls";

                // Both an existing name and an empty name keep the dialog open. It closes only
                // once GenerateExcel has been started.
                if (MyProgressDialog.isFileExists(MyProgressDialog.getPublicPDFRootPath(), fileName)) {
                    MyProgressDialog.showSnackbar(AllTransactionListActivity.this, "File already exists", findViewById(android.R.id.content));
                } else {
                    GenerateExcel(fileName);
                    mBottomSheetDialogEdit.dismiss();
                }
            }
        });
    }

    /**
     * initExcel runs on the main thread and opens the file. Filling happens on an io thread, and
     * writing and closing return to the main thread through the subscribe callbacks.
     */
    private void GenerateExcel(String filename) {

        // When no file could be opened, nothing is queued and the other export fields are left as
        // they were.
        if (!initExcel(filename)) {
            MyProgressDialog.showSnackbar(this, "Report not generated", findViewById(android.R.id.content));
            return;
        }

        disposable.clear();
        // The io thread reads a copy, which paging and deletes on the main thread leave alone.
        List<GetAllTransactionData> rows = new ArrayList<>(transactionDatalist);
        // The callable returns a dummy value only so the success callback runs. closeExcel ignores
        // that value.
        disposable.add(Observable.fromCallable(() -> {
            fillExcelData(rows);
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> closeExcel(), error -> {
                    // A row that does not parse: nothing is written and the stream is closed.
                    MyProgressDialog.showSnackbar(AllTransactionListActivity.this, "Report not generated", findViewById(android.R.id.content));
                    outputStream.close();
                })
        );

    }

    /**
     * Returns false when the file cannot be created or opened.
     */
    private boolean initExcel(String filename) {

        // The file location comes from FilterActivity.getFileUriforexcel. A null location ends the
        // export before any stream is opened.
        try {

            uri = FilterActivity.getFileUriforexcel(filename);
            if (uri == null)
                return false;
            WorkbookSettings wbSettings = new WorkbookSettings();
            // The workbook's settings are fixed to US English, whatever the device locale is.
            wbSettings.setLocale(new Locale("en", "US"));
            // The stream stays open in a field until closeExcel writes the workbook and closes both.
            outputStream = getContentResolver().openOutputStream(uri, "rw");
            workbook= Workbook.createWorkbook(outputStream,wbSettings);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // The sheet is named "StockManager List" and placed at index 0, which the next line reads
        // back.
        workbook.createSheet(repoType+" "+repoTitle, 0);

        excelSheet = workbook.getSheet(0);

        // Every format uses Times at size 10 and turns on wrapping. A WriteException from setWrap
        // is logged, and that format is kept without wrapping.
        WritableFont cellFont = new WritableFont(WritableFont.TIMES, 10);

        writableCellFormatRow = new WritableCellFormat(cellFont);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(cellFontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(cellFontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // The header format is bold black. fillExcelData uses it for the column titles and the
        // total figures.
        WritableFont cellFontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(cellFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontHeaderRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(cellFontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontHeaderGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(cellFontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(cellFontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // The IN and OUT header formats carry the same fonts as the green and red headers. They
        // are separate objects, so a border set on one does not reach the other.
        WritableFont cellFontHeaderIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(cellFontHeaderIN);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontHeaderOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(cellFontHeaderOUT);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // These non-bold IN and OUT formats colour the type column of each data row.
        WritableFont cellFontNoBoldIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderNOBoldIN = new WritableCellFormat(cellFontNoBoldIN);
        try {
            writableCellFormatHeaderNOBoldIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontNoBoldOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderNOBoldOUT = new WritableCellFormat(cellFontNoBoldOUT);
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
     * Sheet layout: row 0 holds the headers and rows 1 to n hold one transaction each. Rows n+1 to
     * n+4 stay blank, row n+5 carries a thick top border across columns 0 to 3, and rows n+6 to
     * n+8 hold the IN, OUT and IN HAND totals in columns 1 and 2. For example, with 3 transactions
     * the data fills rows 1 to 3, the border is on row 8 and the totals are on rows 9, 10 and 11.
     * It runs on an io thread, over the copy of the rows it is given.
     */
    private void fillExcelData(List<GetAllTransactionData> transactionDatalist) {

        // Row 0 holds the column titles. Each transaction then takes the next row, so its 1-based
        // position in the list equals its row number.
        int row=0;
        addLabel(excelSheet,0,row,"Sr No." ,writableCellFormatHeader);
        addLabel(excelSheet,1,row,"Date" ,writableCellFormatHeader);
        addLabel(excelSheet,2,row,"Product Name" ,writableCellFormatHeader);
        addLabel(excelSheet,3,row,"IN/OUT" ,writableCellFormatHeader);
        addLabel(excelSheet,4,row,"Quantity" ,writableCellFormatHeader);
        addLabel(excelSheet,5,row,"Remark" ,writableCellFormatHeader);

        for (int i=0;i<transactionDatalist.size();i++){
            row++;
            // The serial number is the sheet row index itself. The third transaction, for example,
            // sits on row 3 and shows 3.
            addNumber(excelSheet,0,row,row,writableCellFormatRow);
            // A transaction date of "0" is written as " - ". Any other value is parsed as a long,
            // and a non-numeric date throws, which ends the export through the error callback.
            addLabel(excelSheet,1,row,transactionDatalist.get(i).getTransDate().equals("0") ? " - " : ConstantData.Companion.getLongToStringDate(Long.parseLong(transactionDatalist.get(i).getTransDate())),writableCellFormatRow);
            // The product id is put in parentheses after the name. Example: name "Pen" with id 12
            // gives "Pen (12) ".
            addLabel(excelSheet,2,row,transactionDatalist.get(i).getProductName()+ " (" + transactionDatalist.get(i).getProductId() + ") ",writableCellFormatRow);
            // Type "1" counts as IN and any other value as OUT. The totals below split the rows by
            // the same test.
            addLabel(excelSheet,3,row,transactionDatalist.get(i).getType().equals("1") ? "IN" : "OUT "
                    ,transactionDatalist.get(i).getType().equals("1") ? writableCellFormatHeaderNOBoldIN: writableCellFormatHeaderNOBoldOUT);
            // The quantity text is parsed as a double. A value that does not parse throws and
            // stops the export.
            addNumber(excelSheet,4,row,Double.parseDouble(transactionDatalist.get(i).getQuantity()),writableCellFormatRow);
            addLabel(excelSheet,5,row,transactionDatalist.get(i).getRemaks() ,writableCellFormatRow);
        }

        double totalIn,totalOut,inHand;

        // Example: IN quantities 10 and 5 with an OUT quantity of 3 give totalIn 15, totalOut 3
        // and inHand 12. The String.valueOf and parseDouble round trip returns the same number.
        totalIn = Double.parseDouble(String.valueOf(transactionDatalist.stream().parallel()
                .filter(data -> data.getType().equals("1"))
                .mapToDouble(sp -> Double.parseDouble(sp.getQuantity()))
                .sum()));

        totalOut = Double.parseDouble(String.valueOf(transactionDatalist.stream().parallel()
                .filter(data -> !data.getType().equals("1"))
                .mapToDouble(sp -> Double.parseDouble(sp.getQuantity()))
                .sum()));

        inHand=totalIn-totalOut;

        // The last data row plus 5 gives the border row, leaving four blank rows between the data
        // and the totals.
        row=row+5;

        // The bordered overload sets the top border on the shared green header format object
        // itself. Only these four cells use that format during an export.
        addLabel(excelSheet, 0, row, "", writableCellFormatHeaderGreen,Border.TOP,BorderLineStyle.THICK);
        addLabel(excelSheet, 1, row, "", writableCellFormatHeaderGreen,Border.TOP,BorderLineStyle.THICK);
        addLabel(excelSheet, 2, row, "", writableCellFormatHeaderGreen,Border.TOP,BorderLineStyle.THICK);
        addLabel(excelSheet, 3, row, "", writableCellFormatHeaderGreen,Border.TOP,BorderLineStyle.THICK);

        row++;
        addLabel(excelSheet,1,row,"IN" ,writableCellFormatHeaderIN);
        addNumber(excelSheet,2,row,totalIn,writableCellFormatHeader);

        row++;
        addLabel(excelSheet,1,row,"OUT" ,writableCellFormatHeaderOUT);
        addNumber(excelSheet,2,row,totalOut,writableCellFormatHeader);

        row++;
        addLabel(excelSheet,1,row,"IN HAND" ,writableCellFormatHeaderBlue);
        addNumber(excelSheet,2,row,inHand,writableCellFormatHeader);

        // Column widths are set last, so they account for the totals as well as the data rows.
        sheetAutoFitColumns(excelSheet);

    }

    private void closeExcel() {

        boolean written = true;
        try {
            // The workbook writes to the stream opened in initExcel. An IOException here is caught
            // so the workbook and stream are still closed below.
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }

        try {
            Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "Report Generated", Snackbar.LENGTH_LONG)
                    .setAction("VIEW", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The viewer gets read permission on the file for this one intent, and
                            // the chooser lets the user pick which app opens the spreadsheet.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri,"application/vnd.ms-excel");
                            startActivity(Intent.createChooser(intent, "Open Report Using"));
                        }
                    });

            // A file the workbook could not be written to is not offered as a report.
            if (written)
                snackbar.show();
            else
                MyProgressDialog.showSnackbar(this, "Report not generated", findViewById(android.R.id.content));

            // Closing the workbook can throw WriteException or IOException. Both are logged, and
            // the stream is closed only if workbook.close returns normally.
            workbook.close();
            // The workbook does not close the stream it was built on.
            if (outputStream != null)
                outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, because exactly one permission is requested. A
        // granted permission resumes the export chosen before the request.
        if (requestCode == ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (selection == 1)
                    saveExcel();
                else if (selection == 2)
                    GeneratePdf();

            } else
                Toast.makeText(this, "You have disabled a contacts permission", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, including the empty-state refresh at the end.
        if (resultCode == RESULT_OK) {

            if (requestCode == ConstantData.REQUEST_CODE_ALLTRANSACTION) {
                if (data != null) {
                    // The new transaction arrives as a parcelable under ALLTRANSACTIONPRODUCT. It
                    // is added and the list is re-sorted, so it appears among the loaded rows in
                    // date order and not at the end.
                    GetAllTransactionData allTransactionData = data.getParcelableExtra("ALLTRANSACTIONPRODUCT");
                    transactionDatalist.add(allTransactionData);
                    sort();
                    adapter.notifyDataSetChanged();
                }
                isClick = true;
            }

            if (requestCode == ConstantData.REQUEST_CODE_FITERTRANSACTION) {
                if (data != null) {

                    // The filter screen returns the transactions it deleted. removeAll drops every
                    // loaded row equal to one of them, using the model's equals.
                    List<GetAllTransactionData> list = data.getParcelableArrayListExtra("DeleteTransactionList");

                    transactionDatalist.removeAll(list);

                    adapter.notifyDataSetChanged();
                }
            }

            NoTransactionFound();
        }
    }

    // newest transactions first
    private void sort() {
        // Dates are parsed as longs, sorted ascending, then reversed. Example: 100, 300, 200
        // becomes 300, 200, 100, and rows with date "0" move to the end. A non-numeric date throws
        // here.
        Collections.sort(transactionDatalist, Comparator.comparingLong((GetAllTransactionData data) -> Long.parseLong(data.getTransDate())));
        Collections.reverse(transactionDatalist);
    }

    /**
     * Each column is sized to its longest trimmed cell text, measured in characters. Columns with
     * no cells, or only empty ones, keep their default width.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        int columnCount = sheet.getColumns();
        for (int i = 0; i < columnCount; i++) {
            Cell[] cells = sheet.getColumn(i);
            int lens = cells.length;

            if (lens == 0){
                continue;
            }

            int maxwidth = -1;
            for (int j = 0; j < lens; j++) {
                // The untrimmed length decides whether a cell is checked, but the trimmed length
                // is what gets stored. Empty cells, such as the border row, never set the width.
                int width = cells[j].getContents().length();
                if (width > maxwidth) {
                    String cellString = cells[j].getContents();
                    if (cellString == null || cellString.isEmpty()) {
                        continue;
                    }
                    maxwidth = cellString.trim().length();
                }
            }
            if (maxwidth == -1) {
                continue;
            }
            // Example: a longest text of 12 characters gives 12 * 256 + 100 = 3172 width units.
            // Anything over 255 characters is capped at 255, which gives 65380.
            if (maxwidth > 255) {
                maxwidth = 255;
            }

            CellView cv = sheet.getColumnView(i);
            cv.setSize(maxwidth * 256 + 100);
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * A WriteException from addCell is logged and the cell is left out of the sheet. The rest of
     * the export carries on.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double value, WritableCellFormat writableCellFormat) {
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, value, writableCellFormat);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat format) {
        Label label;
        label = new Label(column, row, s, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The border is applied to the format object passed in, not to this cell alone, so every other
     * cell sharing that format shows it too.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat format,Border border,BorderLineStyle borderLineStyle) {
        Label label;

        try {
            format.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        label = new Label(column, row, s, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back resets the tap guard and closes the screen without the default back handling.
        isClick = true;
        finish();
    }

    /**
     * Shows the list when it has at least one row, and shows the no-record text when it is empty.
     */
    private void NoTransactionFound() {
        if (transactionDatalist.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvNoRecordFound.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoRecordFound.setVisibility(View.VISIBLE);
        }
    }

    private void GetSearchData() {
    }
}
