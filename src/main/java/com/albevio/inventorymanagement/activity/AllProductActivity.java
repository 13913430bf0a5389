/*
 * Shows the products of the stored business in a searchable list, loaded from the server, and lets
 * the user add, scan, inspect, edit, delete and export them. getAllProductDataList holds the full
 * server list, and filterProduct holds the current search hits. isfilter decides which of the two
 * the adapter shows, which one list positions refer to and which one gets change notifications.
 * Results from the add, edit, transaction and scanner screens come back through onActivityResult,
 * which patches both lists in place and recomputes the stock totals. An Excel export runs in three
 * steps: initExcel opens the file, fillExcelData writes the cells on an IO thread, and closeExcel
 * writes and closes the file on the main thread. On back, the change and delete flags go back to
 * the caller.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.GetAllProductAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityAllProductBinding;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutExportDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutProductDetailDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutSubscriptionDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
import com.albevio.inventorymanagement.databinding.PdfRenameDialogBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.model.baseRequest.DeleteProductRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetAllProductRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetProductByIdRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.DeleteProductDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetProductByIdDataList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.reports.ProductListReport;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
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
 * The list screen, its detail bottom sheet and the export code share the mutable fields below, and
 * every list update runs on the main thread through Retrofit and activity callbacks.
 */
public class AllProductActivity extends AppCompatActivity {

    ActionBar actionBar;
    private ActivityAllProductBinding binding;
    private BottomSheetDialog mBottomSheetDialogEdit;
    /**
     * Binding of the detail sheet that is open now, replaced on each OpenDialogEdit call.
     */
    private LayoutProductDetailDialogBinding dialogBinding;
    private BussinessData businessdata;
    private LoginDataResponse logIndata;
    /**
     * The full product list from the server. getProductData clears and refills this object in
     * place instead of assigning a new list, so the reference handed to the adapter in onCreate
     * stays the same object. Totals and the Excel export are always computed from this list, never
     * from the search hits.
     */
    private List<GetAllProductData> getAllProductDataList;
    /**
     * Null until the first filter call; each search keystroke assigns a new list. It is read only
     * while isfilter is true, and isfilter becomes true only right before filter assigns it.
     */
    private List<GetAllProductData> filterProduct;
    /**
     * Product from the last list tap or from the last transaction result.
     */
    private GetAllProductData productDetail;
    private GetAllProductAdapter adapter;
    /**
     * Export kind kept across the storage permission request: 1 is Excel and 2 is PDF. Any other
     * value makes the export steps do nothing.
     */
    private int selection;
    private double sum_TotalStockInHand = 0;
    private double sum_TotalStockPrice = 0;
    /**
     * Set by any add, edit, transaction or successful delete result, and returned to the caller as
     * "IsChange" on back.
     */
    private boolean isChange = false;
    public CompositeDisposable disposable;
    /**
     * True while the search text is non-blank after trimming. It picks the list that adapter
     * positions and notifications refer to.
     */
    private boolean isfilter = false;
    /**
     * Cell formats built in initExcel and used only by fillExcelData; every workbook export
     * rebuilds them.
     */
    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeaderIN;
    private WritableCellFormat writableCellFormatHeaderOUT;
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableRightFormatValue;
    private WritableCellFormat writableRightFormatValueBold;
    /**
     * Workbook and sheet of the export in progress. initExcel sets them and closeExcel writes and
     * closes the workbook.
     */
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    private String fileName = null;
    /**
     * Together these name the single sheet "StockManager List".
     */
    private final String repoType = "StockManager";
    private final String repoTitle = "List";
    /**
     * Content URI of the exported file, set in initExcel and opened by the VIEW action of the
     * snackbar in closeExcel.
     */
    Uri uri;
    OutputStream outputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_product);

        // Prepares the progress helper for this activity before getProductData calls showProgress.
        MyProgressDialog.DisplayProgress(this);
        disposable = new CompositeDisposable();
        // Login and business data from preferences. Every request below reads the user email and
        // business id from these two objects.
        logIndata = Mypref.Companion.getLoginData();
        businessdata = Mypref.Companion.getBussinessData();
        mBottomSheetDialogEdit = new BottomSheetDialog(this);
        getAllProductDataList = new ArrayList<>();
        // Runs while the list is still empty and isfilter is false, so the "no record" view shows
        // until the first response arrives.
        NoProductFound();

        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter starts on the full list; filter and the cancel action later swap its list
        // through filterList.
        adapter = new GetAllProductAdapter(getAllProductDataList);
        binding.recyclerView.setAdapter(adapter);
        InitView();
        ClickListner();
        // Asynchronous; the list fills in onResponse.
        getProductData();

        // Adapter positions refer to whichever list is shown, so isfilter picks the list to read
        // the tapped product from.
        adapter.setOniClick(new setOniClick() {
            @Override
            public void onItemClick(int position) {
                // isClick is re-armed whenever the detail sheet is hidden. While the sheet is
                // showing, a tap opens it again only if isClick is still true, so a second tap on
                // an open sheet is ignored until the sheet closes or onActivityResult sets isClick
                // back.
                if (!mBottomSheetDialogEdit.isShowing()) {
                    isClick = true;
                }
                if (isClick) {
                    isClick = false;
                    if (isfilter) {
                        productDetail = filterProduct.get(position);
                        OpenDialogEdit(productDetail);
                    } else {
                        productDetail = getAllProductDataList.get(position);
                        OpenDialogEdit(productDetail);
                    }
                }
            }
        });
    }

    /**
     * Shows progress and stops with a snackbar when there is no network. Otherwise it posts the
     * user email and business id and handles the reply on the main thread. A code of 0 first
     * checks for a newer app version, and only a "true" status with non-null data replaces the
     * list. A code of 1 shows the maintenance dialog. NoProductFound runs after any response or
     * failure, and the search is not re-applied to the new data.
     */
    private void getProductData() {

        MyProgressDialog.showProgress();
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        GetAllProductRequest getAllProductRequest = new GetAllProductRequest(logIndata.getUserEmail(), businessdata.getBusinessId());

        RetrofitClient.getInstance()
                .getMyApi()
                .GetAllProduct(getAllProductRequest)
                .enqueue(new Callback<GetAllProductDataList>() {
                    @Override
                    public void onResponse(Call<GetAllProductDataList> call, Response<GetAllProductDataList> response) {

                        MyProgressDialog.hideProgress();
                        if (response.body() != null) {
                            if (response.body().getCode() == 0) {
                                // codemessage carries the required version code and must parse as
                                // an integer, or Integer.parseInt throws. Example: installed
                                // version 12 with codemessage "13" shows the update dialog, and
                                // the list is not loaded.
                                if (BuildConfig.VERSION_CODE < Integer.parseInt(response.body().getCodemessage())) {
                                    AppUpdateDialog();
                                } else {
                                    if (response.body().getStatus().equals("true")) {
                                        if (response.body().getData() != null) {
                                            // Clears and refills the list in place, so the
                                            // adapter's reference stays valid; then the totals are
                                            // recomputed from the new contents.
                                            getAllProductDataList.clear();
                                            getAllProductDataList.addAll(response.body().getData());
                                            adapter.notifyDataSetChanged();
                                            titleCalculation();
                                        }
                                    }
                                }
                            } else if (response.body().getCode() == 1) {
                                // On a code of 1, codemessage holds the maintenance text instead
                                // of a version number.
                                OpenServermaintenanceDialog(response.body().getCodemessage());
                            }
                        }
                        NoProductFound();
                    }

                    @Override
                    public void onFailure(Call<GetAllProductDataList> call, Throwable t) {
                        MyProgressDialog.hideProgress();
                        NoProductFound();
                        MyProgressDialog.showSnackbar(AllProductActivity.this, t.getMessage(), findViewById(android.R.id.content));
                    }
                });

    }

    /**
     * Touching outside does not close this dialog. setCancelable is left at its default, so the
     * back key can still cancel it.
     */
    private void OpenServermaintenanceDialog(String message) {
        final Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding layoutServermaintananceDialogBinding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(layoutServermaintananceDialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // Full-width, content-height window on a transparent background, so only the layout's own
        // background shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        layoutServermaintananceDialogBinding.tvmessage.setText(message);
    }

    /**
     * Cannot be dismissed by back or by touching outside, so the screen stays blocked behind it.
     * The update card is the only action.
     */
    private void AppUpdateDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding layoutUpdateappDialogBinding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(layoutUpdateappDialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // BuildConfig.VERSION_CODE is the installed version, not the one the server asked for.
        layoutUpdateappDialogBinding.tvTitle.setText("New Update available " + BuildConfig.VERSION_CODE);
        layoutUpdateappDialogBinding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = AllProductActivity.this.getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    MyProgressDialog.showSnackbar(AllProductActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));
                }
            }
        });
    }

    /**
     * Wires the toolbar and bottom actions: export, add, scan, the search field, and the search
     * and cancel cards that switch the toolbar between its title and search modes.
     */
    private void ClickListner() {
        binding.llExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDialogExport();
            }
        });

        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs product access equal to EDIT, compared ignoring case. The new
                // product comes back in onActivityResult under REQUEST_CODE_ADDPRODUCT.
                if (businessdata.getAccessProducts().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                    startActivityForResult(new Intent(AllProductActivity.this, AddProductActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                            ConstantData.REQUEST_CODE_ADDPRODUCT);
                } else {
                    MyProgressDialog.showSnackbar(AllProductActivity.this, getString(R.string.product_permission), findViewById(android.R.id.content));
                }
            }
        });

        binding.llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity();
            }
        });

        binding.toolbarSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or spaces-only text leaves filter mode, but filter still runs so the
                // adapter gets the full list back. Non-blank text is matched untrimmed, so " ab"
                // keeps its leading space in the match.
                if (editable.toString().trim().isEmpty()) {
                    isfilter = false;
                    filter(editable.toString());
                } else {
                    isfilter = true;
                    filter(editable.toString());
                }
            }
        });

        // Switches the toolbar into search mode: the title hides and the focused search field
        // appears.
        binding.toolbarSearch.cardSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.toolbarSearch.cardSearch.setVisibility(View.GONE);
                binding.toolbarSearch.cardCancel.setVisibility(View.VISIBLE);
                binding.toolbarSearch.tvToolbarTitle.setVisibility(View.GONE);
                binding.toolbarSearch.etSearch.setVisibility(View.VISIBLE);
                binding.toolbarSearch.etSearch.requestFocus();
            }
        });

        binding.toolbarSearch.cardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires afterTextChanged with empty text, which turns isfilter
                // off and gives the adapter the full list before the toolbar returns to title
                // mode.
                binding.toolbarSearch.etSearch.getText().clear();
                binding.toolbarSearch.cardSearch.setVisibility(View.VISIBLE);
                binding.toolbarSearch.cardCancel.setVisibility(View.GONE);
                binding.toolbarSearch.tvToolbarTitle.setVisibility(View.VISIBLE);
                binding.toolbarSearch.etSearch.setVisibility(View.GONE);
                if (isfilter) {
                    adapter.filterList(getAllProductDataList);
                }
            }
        });

    }

    /**
     * Case-insensitive substring match on product name or product ID. Empty text matches every
     * product. Each call builds a new list, so earlier filterProduct references are left
     * untouched. With no search (isfilter false) the adapter shows the full list itself.
     */
    private void filter(String text) {
        // creating a new array list to filter our data.
        filterProduct = new ArrayList<>();
        // Example: the text "ab" keeps a product named "Tablet" ("tablet" contains "ab") or one
        // with the id "AB12", and drops "Chair" with the id "C1".
        for (GetAllProductData data : getAllProductDataList) {
            // checking if the entered string matched with any item of our recycler view.
            if (data.getProductName().toLowerCase().contains(text.toLowerCase()) || data.getProductId().toLowerCase().contains(text.toLowerCase())) {
                filterProduct.add(data);
            }
        }

        // The adapter now shows the list isfilter selects, and NoProductFound checks that list.
        adapter.filterList(isfilter ? filterProduct : getAllProductDataList);
        NoProductFound();
    }

    /**
     * Without camera permission it only sends the request; openScanner then runs from
     * onRequestPermissionsResult once the permission is granted.
     */
    private void launchActivity() {
        if (ContextCompat.checkSelfPermission(AllProductActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(AllProductActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AllProductActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        ConstantData.ZXING_CAMERA_PERMISSION);
            }
        } else {
            openScanner();
        }
    }

    /**
     * The scanner reports back under REQUEST_FOR_QR_SCAN, with the product id in the
     * "BuissnessCode" extra.
     */
    private void openScanner() {
        startActivityForResult(new Intent(AllProductActivity.this, ScannerActivity.class),
                ConstantData.REQUEST_FOR_QR_SCAN);
    }

    /**
     * Re-reads the business data from preferences and replaces the field, so this and every later
     * purchase or access check uses the stored values. The Excel card needs an active purchase and
     * shows the subscription sheet otherwise; the PDF card has no purchase check. Both cards
     * dismiss the sheet before going through RequestStoragePermission.
     */
    private void OpenDialogExport() {
        businessdata = Mypref.Companion.getBussinessData();
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutExportDialogBinding layoutExportDialogBinding = LayoutExportDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(layoutExportDialogBinding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);

        // An active purchase is the string "1"; imgPro is hidden in that case.
        if (businessdata.getIsPurchaseActive().equals("1")) {
            layoutExportDialogBinding.imgPro.setVisibility(View.GONE);
        }

        mBottomSheetDialog.show();
        layoutExportDialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        layoutExportDialogBinding.cardExportCsv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                if (businessdata.getIsPurchaseActive().equals("1")) {
                    layoutExportDialogBinding.imgPro.setVisibility(View.GONE);
                    // Selection 1 leads to saveExcel once storage permission is in place.
                    RequestStoragePermission(1);
                } else {
                    OpenSubscriptionDialog();
                }
            }
        });
        layoutExportDialogBinding.cardExportPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                // Selection 2 leads to GeneratPdf once storage permission is in place.
                RequestStoragePermission(2);
            }
        });

    }

    /**
     * Only the business owner, whose business email equals the login email, gets the buy-premium
     * card that opens SubscriptionActivity. Any other user gets just an OK card that closes the
     * sheet.
     */
    private void OpenSubscriptionDialog() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutSubscriptionDialogBinding layoutSubscriptionDialogBinding = LayoutSubscriptionDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(layoutSubscriptionDialogBinding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();
        if (businessdata.getUserEmail().equals(logIndata.getUserEmail())) {
            layoutSubscriptionDialogBinding.cardOk.setVisibility(View.GONE);
            layoutSubscriptionDialogBinding.cardByPremium.setVisibility(View.VISIBLE);
        } else {
            layoutSubscriptionDialogBinding.cardOk.setVisibility(View.VISIBLE);
            layoutSubscriptionDialogBinding.cardByPremium.setVisibility(View.GONE);
        }

        layoutSubscriptionDialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        layoutSubscriptionDialogBinding.cardByPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                startActivity(new Intent(AllProductActivity.this, SubscriptionActivity.class));
            }
        });
        layoutSubscriptionDialogBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Stores the selection first, because a permission request ends in onRequestPermissionsResult,
     * which reads it from the field. From API 23 on, a missing write permission is requested under
     * PERMISSIONS_REQUEST_WRITE_STORAGE whether or not a rationale should be shown. Below API 23
     * the permission comes with the install, so the export runs at once.
     */
    private void RequestStoragePermission(int selection) {
        this.selection = selection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(AllProductActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(AllProductActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE);

                } else {
                    ActivityCompat.requestPermissions(AllProductActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE);
                }
            } else {
                if (selection == 1) {
                    saveExcel();
                } else if (selection == 2) {
                    GeneratPdf();
                }
            }
        } else {
            if (selection == 1) {
                saveExcel();
            } else if (selection == 2) {
                GeneratPdf();
            }
        }
    }

    private void saveExcel() {
        // The check is on the full list, even during a search. A non-empty list leads to the
        // file-name dialog.
        if (getAllProductDataList.size() > 0) {
            OpenExcelRenameDialog();
        } else {
            MyProgressDialog.showSnackbar(this, "No Products Found", findViewById(android.R.id.content));
        }
    }

    private void GeneratPdf() {
        if (getAllProductDataList.size() > 0) {
            // Reports adapter.getProductList(), while the emptiness check above looks at the full
            // list.
            ProductListReport productListReport = new ProductListReport(this, adapter.getProductList(), findViewById(android.R.id.content));
            productListReport.printHtml();
        } else {
            MyProgressDialog.showSnackbar(this, "No Products Found", findViewById(android.R.id.content));
        }
    }

    /**
     * Sets the toolbar to title mode with the "All Product" caption. Back goes through
     * onBackPressed so the result extras are still set.
     */
    private void InitView() {
        binding.toolbarSearch.tvToolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbarSearch.etSearch.setVisibility(View.GONE);
        binding.toolbarSearch.cardSearch.setVisibility(View.VISIBLE);
        binding.toolbarSearch.cardCancel.setVisibility(View.GONE);
        binding.toolbarSearch.tvToolbarTitle.setText("All Product");

        binding.toolbarSearch.cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so IsChange and IsDelete reach the caller.
                onBackPressed();
            }
        });

    }

    /**
     * Handles the camera and storage request codes separately. An empty result array, which a
     * cancelled request gives, counts as a denial. A granted storage permission resumes the export
     * kind kept in selection.
     */
    @Override
    public void onRequestPermissionsResult(int currentRequestCode, @NonNull String[] perm, final @NonNull int[] result) {
        super.onRequestPermissionsResult(currentRequestCode, perm, result);
        if (currentRequestCode == ConstantData.ZXING_CAMERA_PERMISSION) {
            if (result.length > 0 && result[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner();
            } else {
                MyProgressDialog.showSnackbar(this, getString(R.string.camera_permission_denied), findViewById(android.R.id.content));
            }
        }
        if (currentRequestCode == ConstantData.PERMISSIONS_REQUEST_WRITE_STORAGE) {
            if (result.length > 0
                    && result[0] == PackageManager.PERMISSION_GRANTED) {
                if (selection == 1) {
                    saveExcel();
                } else if (selection == 2) {
                    GeneratPdf();
                }
            } else {
                Toast.makeText(this, "You have disabled a contacts permission", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Looks up one product by its scanned id, sending the user email, business id and the stored
     * "Token". A "true" status with at least one item opens the detail sheet for the first item.
     * An empty or missing list, a non-true status or a null body shows the server or HTTP message
     * instead. The lists on screen are not changed here.
     */
    private void getProductDataById(String Id) {

        MyProgressDialog.showProgress();
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        GetProductByIdRequest getProductByIdRequest = new GetProductByIdRequest(logIndata.getUserEmail(),
                businessdata.getBusinessId(),
                Id,
                Mypref.Companion.getData("Token"));

        RetrofitClient.getInstance()
                .getMyApi()
                .GetProductById(getProductByIdRequest)
                .enqueue(new Callback<GetProductByIdDataList>() {
                    @Override
                    public void onResponse(Call<GetProductByIdDataList> call, Response<GetProductByIdDataList> response) {

                        MyProgressDialog.hideProgress();
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("true")) {
                                if (response.body().getData() != null) {
                                    List<GetAllProductData> getAllProductData = response.body().getData();
                                    if (getAllProductData.size() > 0) {
                                        OpenDialogEdit(getAllProductData.get(0));
                                    } else {
                                        MyProgressDialog.showSnackbar(AllProductActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                                    }
                                } else {
                                    MyProgressDialog.showSnackbar(AllProductActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                                }
                            } else {
                                MyProgressDialog.showSnackbar(AllProductActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                            }
                        } else {
                            MyProgressDialog.showSnackbar(AllProductActivity.this, response.message(), findViewById(android.R.id.content));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProductByIdDataList> call, Throwable t) {
                        MyProgressDialog.hideProgress();
                        MyProgressDialog.showSnackbar(AllProductActivity.this, t.getMessage(), findViewById(android.R.id.content));
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. After any of them the totals are recomputed and list
        // taps are re-armed.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstantData.REQUEST_FOR_QR_SCAN) {
                // Expects the scanner to return an intent with extras; the scanned id is read from
                // "BuissnessCode".
                String scannedProductId = data.getExtras().getString("BuissnessCode");
                isClick = true;
                if (scannedProductId != null) {
                    try {
                        getProductDataById(scannedProductId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A new product is appended to the full list and, during a search, to the search hits
            // as well, whether or not it matches the current text. Only the list on screen is
            // notified, at its last index. Example: with three hits shown, the new item is
            // reported at position 3.
            if (requestCode == ConstantData.REQUEST_CODE_ADDPRODUCT) {
                if (data != null) {
                    isChange = true;
                    GetAllProductData ADDPRODUCT = data.getParcelableExtra("ADDPRODUCT");

                    if (ADDPRODUCT != null) {
                        if (isfilter) {
                            filterProduct.add(ADDPRODUCT);
                            adapter.notifyItemInserted(filterProduct.size() - 1);
                        }
                        getAllProductDataList.add(ADDPRODUCT);
                        if (!isfilter) adapter.notifyItemInserted(getAllProductDataList.size() - 1);
                        NoProductFound();
                    }
                }
            }
            // Reopens the sheet with the edited product and replaces the equal entry in the search
            // hits, if any, and in the full list.
            if (requestCode == ConstantData.REQUEST_CODE_PRODUCT_EDIT) {
                if (data != null) {
                    isChange = true;
                    GetAllProductData ADDPRODUCT = data.getParcelableExtra("ADDPRODUCT");

                    if (ADDPRODUCT != null) {
                        // The detail sheet is reopened with the edited product. indexOf relies on
                        // GetAllProductData.equals to find the entry being replaced; a scanned
                        // product outside the search is only in the full list.
                        OpenDialogEdit(ADDPRODUCT);
                        if (isfilter && filterProduct.contains(ADDPRODUCT)) {
                            int index = filterProduct.indexOf(ADDPRODUCT);
                            filterProduct.set(index, ADDPRODUCT);
                            adapter.notifyItemChanged(index);
                        }
                        // indexOf gives -1 when no entry is equal, and List.set rejects -1, so the
                        // edited product must already be in the full list.
                        int index = getAllProductDataList.indexOf(ADDPRODUCT);
                        getAllProductDataList.set(index, ADDPRODUCT);
                        if (!isfilter) adapter.notifyItemChanged(index);
                    }
                }
            }
            if (requestCode == ConstantData.REQUEST_CODE_TRANSACTION) {
                if (data != null) {
                    isChange = true;
                    // A transaction result comes back under "ALLTRANSACTIONPRODUCT" and replaces
                    // the entry in both lists; the adapter is told about the list it is showing.
                    productDetail = data.getParcelableExtra("ALLTRANSACTIONPRODUCT");
                    OpenDialogEdit(productDetail);

                    if (isfilter && filterProduct.contains(productDetail)) {
                        int index = filterProduct.indexOf(productDetail);
                        filterProduct.set(index, productDetail);
                        adapter.notifyItemChanged(index);
                    }
                    // As with edits, productDetail must equal an entry of the full list for
                    // indexOf to find a valid index.
                    int index = getAllProductDataList.indexOf(productDetail);
                    getAllProductDataList.set(index, productDetail);
                    if (!isfilter) adapter.notifyItemChanged(index);
                }
            }
            // Recomputes the totals from the full list after every accepted result, the scan case
            // included.
            titleCalculation();
            isClick = true;
        }
    }

    /**
     * Tap guard shared by the adapter listener and onActivityResult; see the listener in onCreate.
     */
    private boolean isClick = true;

    /**
     * Reuses the one mBottomSheetDialogEdit and gives it a new binding on each call, so a second
     * call replaces the content of an open sheet. A null business id closes the sheet at once with
     * a snackbar. Otherwise the product is bound and the edit, cancel, delete and transaction
     * actions are wired, each checking access before it acts. Exceptions from inflating or binding
     * are printed, and the listeners below are still set on dialogBinding.
     */
    private void OpenDialogEdit(GetAllProductData data) {
        try {
            dialogBinding = LayoutProductDetailDialogBinding.inflate(LayoutInflater.from(this));
            mBottomSheetDialogEdit.setContentView(dialogBinding.getRoot());
            mBottomSheetDialogEdit.setCanceledOnTouchOutside(false);
            mBottomSheetDialogEdit.show();

            if (businessdata.getBusinessId() == null) {
                mBottomSheetDialogEdit.dismiss();
                MyProgressDialog.showSnackbar(AllProductActivity.this, "No product found in your inventory", dialogBinding.constrain);
                return;
            } else {
                dialogBinding.setData(data);
                // Editing needs product access equal to EDIT. The product goes to
                // AddProductActivity under "Product", and the result returns under
                // REQUEST_CODE_PRODUCT_EDIT.
                dialogBinding.cardEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (businessdata.getAccessProducts().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                            mBottomSheetDialogEdit.dismiss();
                            startActivityForResult(new Intent(AllProductActivity.this, AddProductActivity.class)
                                            .putExtra("Product", data),
                                    ConstantData.REQUEST_CODE_PRODUCT_EDIT);
                        } else {
                            Toast.makeText(AllProductActivity.this, getString(R.string.product_permission), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialogEdit.dismiss();
            }
        });
        dialogBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs the same product EDIT access as adding and editing.
                if (businessdata.getAccessProducts().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                    OpenDialogDelete(data);
                } else {
                    Toast.makeText(AllProductActivity.this, getString(R.string.product_permission), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogBinding.cardTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transactions need transaction EDIT access. Without an active purchase, the count
                // in SplashActivity.transactionSize may be at most 50: 50 still opens the screen,
                // while 51 shows the free-limit toast.
                if (businessdata.getAccessTransactions().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                    if (!(businessdata.getIsPurchaseActive().equals("1")) && SplashActivity.transactionSize > 50) {
                        Toast.makeText(AllProductActivity.this, getString(R.string.freeLimit_permission), Toast.LENGTH_SHORT).show();
                    } else {
                        mBottomSheetDialogEdit.dismiss();
                        // The product goes out under "TRANSACTIONPRODUCT", together with a marker
                        // that the call came from the product screen. The updated product returns
                        // under REQUEST_CODE_TRANSACTION.
                        startActivityForResult(new Intent(AllProductActivity.this, TransactionActivity.class)
                                        .putExtra("TRANSACTIONPRODUCT", data)
                                        .putExtra("IsFromTransaction", MyProgressDialog.transactionFrom.PRODUCT.getTransaction()),
                                ConstantData.REQUEST_CODE_TRANSACTION);
                    }
                } else {
                    Toast.makeText(AllProductActivity.this, getString(R.string.transaction_permission), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Set once the user confirms a delete, before the server replies, and returned to the caller
     * as "IsDelete".
     */
    private boolean isDelete = false;

    /**
     * Confirmation sheet that back and touching outside cannot close, so only the cancel or delete
     * card ends it. A missing network is checked before anything is removed, so an offline tap
     * leaves the lists untouched.
     */
    private void OpenDialogDelete(GetAllProductData data) {
        final BottomSheetDialog mBottomSheetDialogDelete = new BottomSheetDialog(this);
        LayoutDeleteDialogBinding layoutDeleteDialogBinding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialogDelete.setContentView(layoutDeleteDialogBinding.getRoot());
        mBottomSheetDialogDelete.setCancelable(false);
        mBottomSheetDialogDelete.setCanceledOnTouchOutside(false);
        mBottomSheetDialogDelete.show();

        layoutDeleteDialogBinding.tvProduct.setText("Delete - " + data.getProductName());
        layoutDeleteDialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialogDelete.dismiss();
            }
        });
        layoutDeleteDialogBinding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialogDelete.dismiss();
                if (!ConstantData.Companion.isInternetAvailable(AllProductActivity.this)) {
                    Toast.makeText(AllProductActivity.this, getString(R.string.no_internet_available), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The product is removed from the local lists before the delete request is sent.
                // A refused or failed delete reloads the list, which restores the item.
                if (isfilter) {
                    // indexOf relies on GetAllProductData.equals, as the edit handling does, to
                    // locate the entry in each list.
                    int index = filterProduct.indexOf(data);
                    filterProduct.remove(index);
                    adapter.notifyItemRemoved(index);
                }

                int index = getAllProductDataList.indexOf(data);
                getAllProductDataList.remove(index);
                // The full list is always updated, but the adapter is notified only when it is
                // showing that list.
                if (!isfilter) adapter.notifyItemRemoved(index);
                isDelete = true;
                NoProductFound();
                // Totals drop right away with the local removal, ahead of the server reply.
                titleCalculation();
                try {
                    DeleteProduct(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closes both the confirmation sheet and the detail sheet behind it.
                mBottomSheetDialogDelete.dismiss();
                mBottomSheetDialogEdit.dismiss();
            }
        });
    }

    /**
     * Sends the delete without a progress dialog. A "true" status only sets isChange; a refusal or
     * a failure shows the error text and reloads the list, which brings the product back.
     */
    private void DeleteProduct(GetAllProductData getallproductData) {
        // Carries both the record id and the product id of the item, plus the business id and
        // stored token.
        DeleteProductRequest deleteProductRequest = new DeleteProductRequest(
                logIndata.getUserEmail(),
                getallproductData.getId(),
                businessdata.getBusinessId(),
                getallproductData.getProductId(),
                Mypref.Companion.getData("Token"));

        RetrofitClient.getInstance()
                .getMyApi()
                .DeleteProduct(deleteProductRequest)
                .enqueue(new Callback<DeleteProductDataList>() {
                    @Override
                    public void onResponse(Call<DeleteProductDataList> call, Response<DeleteProductDataList>
                            response) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equals("true")) {
                                isChange = true;
                                return;
                            }
                        }
                        // A null body falls back to the HTTP status message. The reload that
                        // follows replaces the full list with server data.
                        MyProgressDialog.showSnackbar(AllProductActivity.this, response.body() != null ? response.body().getMessage() : response.message(), findViewById(android.R.id.content));
                        getProductData();
                    }

                    @Override
                    public void onFailure(Call<DeleteProductDataList> call, Throwable t) {
                        MyProgressDialog.showSnackbar(AllProductActivity.this, t.getMessage(), findViewById(android.R.id.content));
                        MyProgressDialog.hideProgress();
                        getProductData();
                    }
                });
    }

    /**
     * Sums totalStock and totalStockAmount over the full list, never over the search hits. Each
     * value must parse as a double, or parseDouble throws. Example: stocks "5" and "2.5" give 7.5.
     * An empty list gives 0.0 for both sums.
     */
    public void titleCalculation() {
        sum_TotalStockInHand = Double.parseDouble(String.valueOf(getAllProductDataList
                .stream()
                .mapToDouble(getAllProductData -> Double.parseDouble(getAllProductData.getTotalStock()))
                .sum()));

        sum_TotalStockPrice = Double.parseDouble(String.valueOf(getAllProductDataList
                .stream()
                .mapToDouble(getAllProductData -> Double.parseDouble(getAllProductData.getTotalStockAmount()))
                .sum()));
        binding.tvTotalStock.setText(ConstantData.Companion.getFormatedPercentValue(sum_TotalStockInHand));
        binding.tvTotalStockPrice.setText(ConstantData.Companion.getFormatedAmount(sum_TotalStockPrice));
        // The stock sum is also written to the shared dashboard data as text, for example "7.5".
        SplashActivity.dashboardData.setTotalProducts(String.valueOf(sum_TotalStockInHand));
    }

    /**
     * Refreshes the totals and the dashboard value, then returns the launching intent with
     * IsChange and IsDelete added. The result is always RESULT_OK, and finish runs without calling
     * the superclass method.
     */
    @Override
    public void onBackPressed() {
        titleCalculation();
        Intent intent = getIntent();
        intent.putExtra("IsChange", isChange);
        intent.putExtra("IsDelete", isDelete);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The local mBottomSheetDialogEdit and dialogBinding shadow the fields of the same names, so
     * the detail sheet is not touched here. An empty name keeps the dialog open with a snackbar.
     * Otherwise ".xls" is appended to the trimmed name, for example "stock" becomes "stock.xls". A
     * name that isFileExists finds under getPublicPDFRootPath is refused, and any other starts the
     * export and closes the dialog.
     */
    private void OpenExcelRenameDialog() {
        final Dialog mBottomSheetDialogEdit = new Dialog(this, R.style.DialogCustomTheme);
        PdfRenameDialogBinding dialogBinding = PdfRenameDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialogEdit.setContentView(dialogBinding.getRoot());
        mBottomSheetDialogEdit.setCancelable(false);
        mBottomSheetDialogEdit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialogEdit.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        mBottomSheetDialogEdit.show();

        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialogEdit.dismiss();
            }
        });
        dialogBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBinding.etRename.getText().toString().trim().isEmpty()) {
                    MyProgressDialog.showSnackbar(AllProductActivity.this, "Please enter file name", findViewById(android.R.id.content));
                } else {
                    String excelname = dialogBinding.etRename.getText().toString().trim() + ".xls";
                    boolean exists = MyProgressDialog.isFileExists(MyProgressDialog.getPublicPDFRootPath(), excelname);

                    if (exists) {
                        MyProgressDialog.showSnackbar(AllProductActivity.this, "File already exists", findViewById(android.R.id.content));
                    } else {
                        GenerateExcel(excelname);
                        mBottomSheetDialogEdit.dismiss();
                    }
                }
            }
        });
    }

    /**
     * initExcel runs on the calling main thread. Then clear disposes any export still pending, and
     * fillExcelData runs on an IO thread. closeExcel runs on the main thread once it returns, and
     * the returned false is ignored. The subscription has no error consumer, so an exception in
     * fillExcelData goes to RxJava's global error handler and closeExcel does not run.
     */
    private void GenerateExcel(String excelname) {
        initExcel(excelname);

        disposable.clear();
        disposable.add(Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {

                fillExcelData();
                return false;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    closeExcel();
                }));
    }

    /**
     * write must come before close, because jxl writes the whole workbook at write time. The
     * stream is closed last, after the workbook.
     */
    private void closeExcel() {
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            MyProgressDialog.showSnackbar(AllProductActivity.this, "Report Generated Successfully.", findViewById(android.R.id.content));
            // The VIEW action opens the saved URI as an Excel file through a chooser and grants
            // read access to the app that is picked.
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Report Generated", Snackbar.LENGTH_LONG)
                    .setAction("VIEW", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.ms-excel");
                            startActivity(Intent.createChooser(intent, "Open Report Using"));
                        }
                    });
            snackbar.show();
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
     * Gets the target URI from FilterActivity, opens it for read and write, and builds the
     * workbook on that stream with US locale settings. It then creates the single sheet and every
     * format fillExcelData uses: 10-point Times, wrapping row and header fonts in black, red,
     * green and blue, and right-aligned value formats that shrink to fit. If opening the stream
     * throws, the exception is only printed.
     */
    private void initExcel(String excelname) {

        uri = FilterActivity.getFileUriforexcel(excelname);

        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(Locale.US);
        try {
            outputStream = getContentResolver().openOutputStream(uri, "rw");
            workbook = Workbook.createWorkbook(outputStream, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }

        workbook.createSheet(repoType + " " + repoTitle, 0);
        excelSheet = workbook.getSheet(0);
        WritableFont roww = new WritableFont(WritableFont.TIMES, 10);

        // Plain wrapping format for body cells and numbers.
        writableCellFormatRow = new WritableCellFormat(roww);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont rowred = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);

        writableCellFormatRowRed = new WritableCellFormat(rowred);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont rowgreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);

        writableCellFormatRowGreen = new WritableCellFormat(rowgreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

        writableCellFormatHeader = new WritableCellFormat(cellFont);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont rightHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

        // Right-aligned, non-bold format for the formatted rate text in body rows.
        writableRightFormatValue = new WritableCellFormat(rightHeader);
        try {
            writableRightFormatValue.setAlignment(Alignment.RIGHT);
            writableRightFormatValue.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont rightHeaderbold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

        // Bold right-aligned format, used for the stock price total.
        writableRightFormatValueBold = new WritableCellFormat(rightHeaderbold);
        try {
            writableRightFormatValueBold.setAlignment(Alignment.RIGHT);
            writableRightFormatValueBold.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont celllFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);

        writableCellFormatHeaderRed = new WritableCellFormat(celllFont);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellgreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);

        writableCellFormatHeaderGreen = new WritableCellFormat(cellgreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellblue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);

        writableCellFormatHeaderBlue = new WritableCellFormat(cellblue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellin = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);

        writableCellFormatHeaderIN = new WritableCellFormat(cellin);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellout = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);

        writableCellFormatHeaderOUT = new WritableCellFormat(cellout);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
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
        cv.setFormat(writableCellFormatRow);
        cv.setFormat(writableCellFormatRowRed);
        cv.setFormat(writableCellFormatRowGreen);
        cv.setAutosize(true);
    }

    /**
     * Writes header row 0 with eleven columns, then one row per product from row 1, in full-list
     * order. Buy and sale rates go in as formatted text, not numbers. Stock figures must parse as
     * floats and go in as numbers. Totals follow a few rows below the data, and the columns are
     * sized at the end.
     */
    private void fillExcelData() {

        addLabel(excelSheet, 0, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Product Name", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Product ID", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Buy Rate", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Remark", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Expiry Date", writableCellFormatHeader);
        addLabel(excelSheet, 6, 0, "Sale Rate", writableCellFormatHeader);
        addLabel(excelSheet, 7, 0, "Low Stock Warning", writableCellFormatHeader);
        addLabel(excelSheet, 8, 0, "Total In", writableCellFormatHeader);
        addLabel(excelSheet, 9, 0, "Total Out", writableCellFormatHeader);
        addLabel(excelSheet, 10, 0, "In Hand", writableCellFormatHeader);
        int i = 0;

        for (i = 0; i < getAllProductDataList.size(); i++) {
            int rowno = i + 1;
            // Sr No. is the sheet row number, so the first product gets 1.
            addNumber(excelSheet, 0, rowno, rowno, writableCellFormatRow);
            addLabel(excelSheet, 1, rowno, getAllProductDataList.get(i).getProductName(), writableCellFormatRow);
            addLabel(excelSheet, 2, rowno, getAllProductDataList.get(i).getProductId(), writableCellFormatRow);
            addLabel(excelSheet, 3, rowno, ConstantData.Companion.getFormatedAmount(Double.parseDouble(getAllProductDataList.get(i).getBuyRate())), writableRightFormatValue);
            addLabel(excelSheet, 4, rowno, getAllProductDataList.get(i).getProductDesc(), writableCellFormatRow);
            // An expiry of "0" is written as " - ". Any other value must parse as a long for
            // getLongToStringDate.
            addLabel(excelSheet, 5, rowno, getAllProductDataList.get(i).getProductExpiryDate().equals("0") ? " - " : ConstantData.Companion.getLongToStringDate(Long.parseLong(getAllProductDataList.get(i).getProductExpiryDate())), writableCellFormatRow);
            addLabel(excelSheet, 6, rowno, ConstantData.Companion.getFormatedAmount(Double.parseDouble(getAllProductDataList.get(i).getSaleRate())), writableRightFormatValue);
            addNumber(excelSheet, 7, rowno, Float.parseFloat(getAllProductDataList.get(i).getLowStockLimit()), writableCellFormatRow);
            addNumber(excelSheet, 8, rowno, Float.parseFloat(getAllProductDataList.get(i).getInStock()), writableCellFormatRow);
            addNumber(excelSheet, 9, rowno, Float.parseFloat(getAllProductDataList.get(i).getOutStock()), writableCellFormatRow);
            addNumber(excelSheet, 10, rowno, Float.parseFloat(getAllProductDataList.get(i).getTotalStock()), writableCellFormatRow);
        }

        // Recomputed here on the IO thread from the same full list, so these two fields also end
        // up with the exported sums.
        sum_TotalStockInHand = Double.parseDouble(String.valueOf(getAllProductDataList
                .stream()
                .mapToDouble(getAllProductData -> Double.parseDouble(getAllProductData.getTotalStock()))
                .sum()));

        sum_TotalStockPrice = Double.parseDouble(String.valueOf(getAllProductDataList
                .stream()
                .mapToDouble(getAllProductData -> Double.parseDouble(getAllProductData.getTotalStockAmount()))
                .sum()));

        double sum_TotalstockIN = Double.parseDouble(String.valueOf(getAllProductDataList
                .stream()
                .mapToDouble(getAllProductData -> Double.parseDouble(getAllProductData.getInStock()))
                .sum()));

        double sum_TotalstockOUT = Double.parseDouble(String.valueOf(getAllProductDataList
                .stream()
                .mapToDouble(getAllProductData -> Double.parseDouble(getAllProductData.getOutStock()))
                .sum()));

        // i equals the list size after the loop. Example: three products fill rows 1 to 3,
        // TotalRow is 8 (so rows 4 to 7 stay empty), and TOTAL IN, TOTAL OUT, TOTAL IN HAND and
        // STOCK PRICE land in rows 9 to 12.
        int TotalRow = i + 5;

        // The bordered overload sets a thick top border on the format object it is given,
        // writableCellFormatHeaderGreen, before adding each empty cell.
        addLabel(excelSheet, 0, TotalRow, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        addLabel(excelSheet, 1, TotalRow, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        addLabel(excelSheet, 2, TotalRow, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        addLabel(excelSheet, 3, TotalRow, "", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);

        int TotalIn_TotalRow = TotalRow + 1;
        addLabel(excelSheet, 1, TotalIn_TotalRow, "TOTAL IN", writableCellFormatHeaderIN);
        addNumber(excelSheet, 2, TotalIn_TotalRow, sum_TotalstockIN, writableCellFormatHeader);

        int TotalOut_TotalRow = TotalIn_TotalRow + 1;
        addLabel(excelSheet, 1, TotalOut_TotalRow, "TOTAL OUT", writableCellFormatHeaderOUT);
        addNumber(excelSheet, 2, TotalOut_TotalRow, sum_TotalstockOUT, writableCellFormatHeader);

        int TotalInhand_TotalRow = TotalOut_TotalRow + 1;
        // This call changes writableCellFormatHeader itself, the same object used by the header
        // row and the total numbers.
        addLabel(excelSheet, 1, TotalInhand_TotalRow, "TOTAL IN HAND", writableCellFormatHeader, Border.TOP, BorderLineStyle.NONE);
        addNumber(excelSheet, 2, TotalInhand_TotalRow, sum_TotalStockInHand, writableCellFormatHeader);

        int StockPrice_TotalRow = TotalInhand_TotalRow + 1;

        addLabel(excelSheet, 1, StockPrice_TotalRow, "STOCK PRICE", writableCellFormatHeaderBlue);
        // The stock price is written as formatted text, not as a number.
        addLabel(excelSheet, 2, StockPrice_TotalRow, ConstantData.Companion.getFormatedAmount(sum_TotalStockPrice), writableRightFormatValueBold);
        // Runs last, so the widths account for every cell written above.
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Sets each column's width from the longest trimmed, non-empty content in it. The candidate is
     * picked by its untrimmed length, and its trimmed length is kept. Columns with no cells or
     * only empty text keep their width. The length is capped at 255, and jxl measures widths in
     * 1/256 of a character. Example: "Low Stock Warning" has 17 characters, giving 17 * 256 + 100
     * = 4452.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0) continue;
            int longestStrLen = -1;

            for (int j = 0; j < cells.length; j++) {
                if (cells[j].getContents().length() > longestStrLen) {
                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty()) continue;
                    longestStrLen = str.trim().length();
                }
            }
            if (longestStrLen == -1) continue;
            if (longestStrLen > 255) longestStrLen = 255;
            CellView cv = sheet.getColumnView(i);
            cv.setSize(longestStrLen * 256 + 100);
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * Adds a numeric cell. A WriteException is printed and the cell is left out.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double values, WritableCellFormat cellFormat) {
        jxl.write.Number number = new jxl.write.Number(column, row, values, cellFormat);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a text cell. A WriteException is printed and the cell is left out.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String values, WritableCellFormat cellFormat) {
        Label label = new Label(column, row, values, cellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * setBorder changes the format passed in, not a copy, so every cell sharing that format also
     * carries the border. Both failures are printed and skipped.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String values, WritableCellFormat cellFormat,
                          Border border, BorderLineStyle borderLineStyle) {
        try {
            cellFormat.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, values, cellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the recycler when the list that isfilter picks has items, and the "no record" text
     * when it is empty. The search hits are read only while isfilter is true, which keeps the null
     * filterProduct out of use before the first search.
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
