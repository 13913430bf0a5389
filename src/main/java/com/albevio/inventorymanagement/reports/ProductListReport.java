/*
 * Builds a printable product stock report and hands it to the print flow. printHtml reads an HTML
 * template off the main thread, and createHtml fills its placeholders with rows from
 * addProductToTable, which also sums the grand totals the page needs. loadUrl then loads the
 * finished string into a newly created WebView. When that page finishes rendering,
 * OpenPdfRenameDialog asks for a file name and starts a print job from the WebView. The html and
 * grand total fields are shared state that each run rewrites.
 */
package com.albevio.inventorymanagement.reports;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.PdfRenameDialogBinding;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductListReport {

    /**
     * Last page built by printHtml. It is written on the io thread and read in the main-thread
     * callback that observeOn schedules afterwards.
     */
    private String html = "";
    /**
     * Running sums over the listed products, reset and refilled by addProductToTable and then read
     * by createHtml. They are valid only after getTableText has run for the current list.
     */
    double grandTotalIN = 0, grandTotalOUT = 0, grandTotalInHand = 0, grandTotalStockValue = 0;
    Activity context;
    WebView webView;
    List<GetAllProductData> productList;
    /**
     * Holds the pending build. printHtml clears it first, so a new request drops an earlier one
     * still running, and the owner can clear or dispose it to stop a build.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    Dialog progressDialog;
    /**
     * The list is kept by reference, so changes made to it before printHtml runs show up in the
     * report. view is the anchor for error snackbars.
     */
    public ProductListReport(Activity context, List<GetAllProductData> productList,View view) {
        this.context = context;
        this.productList = productList;
            // This dialog is set up here and dismissed in onPageFinished. Since it is not
            // cancelable, back presses and outside touches cannot close it.
            progressDialog = new Dialog(context);
            progressDialog.setContentView(R.layout.bacup_restore_progress_dialog);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView txtTitle=progressDialog.findViewById(R.id.message);
            txtTitle.setText("Please wait");
        progressDialog.setCancelable(false);
        this.activityView=view;
    }
    View activityView;
    public void printHtml() {
        MyProgressDialog.showProgress();

        disposable.clear();
        // Runs on Schedulers.io: it reads reports/ProductList.html and fills it, and any exception
        // thrown here goes to the error branch below.
        disposable.add(Observable.fromCallable(() -> {
            html = createHtml(MyProgressDialog.convertToHtmlString(context, "reports/ProductList.html"));
            // The boolean only signals completion to subscribe; the real result travels through
            // the html field.
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    MyProgressDialog.hideProgress();
                    loadUrl(html);
                }, throwable -> {
                    MyProgressDialog.hideProgress();
                    MyProgressDialog.showSnackbar(context, "" + throwable.getMessage(), activityView);
                }));


    }

    boolean isHtml = false;

    public void setIsHtml(boolean isHtml) {
        this.isHtml = isHtml;
    }

    /**
     * Order matters: getTableText must run first because it recomputes the grand totals used by
     * the #grandIn, #grandOut, #graninHand and #stockValue tags. String.replace swaps every
     * occurrence of a tag.
     */
    private String createHtml(String html) {
        String productsTable = getTableText(productList);
        // With an empty product list the row text is empty, and the #table tag stays in the page
        // as is.
        if (productsTable != null && productsTable.length() != 0) {
            html = html.replace("#table", productsTable);
        }
        // A non-empty business cover image is HTML-escaped and used as the logo source. An empty
        // one falls back to the bundled logo asset.
        html = html.replace("#photourl", "" +
                (!Mypref.Companion.getBussinessData().getBusinessCoverImage().equals("") ?
                        TextUtils.htmlEncode(Mypref.Companion.getBussinessData().getBusinessCoverImage()) : "file:///android_asset/reports/logo.png"));

        html = html.replace("#totalCount", "" + productList.size());
        html = html.replace("#totalCount", "" + productList.size());
        // Example: in-stock values "10" and "2.5" sum to 12.5, which getFormatedPercentValue turns
        // into the text for #grandIn.
        html = html.replace("#grandIn", ConstantData.Companion.getFormatedPercentValue(Double.parseDouble("" + grandTotalIN)));
        html = html.replace("#grandOut", ConstantData.Companion.getFormatedPercentValue(Double.parseDouble("" + grandTotalOUT)));
        html = html.replace("#graninHand", ConstantData.Companion.getFormatedPercentValue(Double.parseDouble("" + grandTotalInHand)));
        html = html.replace("#stockValue", ConstantData.Companion.getFormatedAmount(grandTotalStockValue));
        html = html.replace("#businessName", TextUtils.htmlEncode(Mypref.Companion.getBussinessData().getBusinessName()));
        return html;
    }

    /**
     * Builds one row per product, in list order, from a single shared row template. The result is
     * empty for an empty list.
     */
    private String getTableText(List<GetAllProductData> partList) {
        StringBuilder text = new StringBuilder();
        String tableRow = getTableRow();

        addProductToTable(partList, tableRow, text);

        return text.toString();
    }

    private void addProductToTable(List<GetAllProductData> partData,
                                   String tableRow, StringBuilder html) {

        // Resetting here keeps a second printHtml on the same object from adding onto the previous
        // totals.
        grandTotalIN = grandTotalOUT = grandTotalInHand = grandTotalStockValue = 0;
        for (int i = 0; i < partData.size(); i++) {
            String cTableRow = tableRow;
            GetAllProductData singlePart = partData.get(i);
            // Serial numbers start at 1, so the product at index 0 prints as 1.
            int srno = i + 1;
            cTableRow = cTableRow.replace("#srno", String.valueOf(srno));
            // Free text is HTML-escaped, so a name such as A<B shows literally instead of opening
            // a tag.
            cTableRow = cTableRow.replace("#productName", TextUtils.htmlEncode(singlePart.getProductName()));
            cTableRow = cTableRow.replace("#productId", TextUtils.htmlEncode(singlePart.getProductId()));
            // Rates are parsed as doubles, so a non-numeric or empty rate throws
            // NumberFormatException and ends the whole build in printHtml's error branch.
            cTableRow = cTableRow.replace("#buyRate", ConstantData.Companion.getFormatedAmount(Double.parseDouble(singlePart.getBuyRate())));
            // An empty description prints as a dash.
            cTableRow = cTableRow.replace("#remark", singlePart.getProductDesc().equals("") ? " - " : TextUtils.htmlEncode(singlePart.getProductDesc()));
            // An expiry of "0" prints as a dash. Any other value is parsed as a long and formatted
            // as a date, so a non-numeric value throws and the build fails.
            cTableRow = cTableRow.replace("#expDate", singlePart.getProductExpiryDate().equals("0") ? " - " : ConstantData.Companion.SelectedDateFormate(Long.parseLong(singlePart.getProductExpiryDate())));
            cTableRow = cTableRow.replace("#saleRate", ConstantData.Companion.getFormatedAmount(Double.parseDouble(singlePart.getSaleRate())));
            cTableRow = cTableRow.replace("#lowStock", TextUtils.htmlEncode(singlePart.getLowStockLimit()));
            cTableRow = cTableRow.replace("#totalIn", "" + singlePart.getInStock());
            cTableRow = cTableRow.replace("#totalOut", "" + singlePart.getOutStock());
            cTableRow = cTableRow.replace("#totalHand", singlePart.totalInHand());
            cTableRow = cTableRow.replace("#grandIn", "" + Double.parseDouble(singlePart.getInStock()));
            // Totals accumulate the parsed stock values. The in-hand and stock-value figures come
            // from the product's own totalInHand and totalStockValue strings.
            grandTotalIN = grandTotalIN + Double.parseDouble(singlePart.getInStock());
            grandTotalOUT = grandTotalOUT + Double.parseDouble(singlePart.getOutStock());
            grandTotalInHand = grandTotalInHand + Double.parseDouble(singlePart.totalInHand());
            grandTotalStockValue = grandTotalStockValue + Double.parseDouble(singlePart.totalStockValue());
            html.append(cTableRow);

        }
    }

    /**
     * Fills tag with value when value is non-empty. For a null or empty value it instead hides the
     * element whose id is detailVar: for example, detailVar "phone" turns ' id="phone"' into '
     * id="phone" style="display: none;"'.
     */
    public String setDetails(String value, String tag, String detailVar, String html) {
        if (value != null && value.length() != 0) {
            html = html.replace(tag, value);
        } else {
            html = getHideTag(html, getDetailTag(), detailVar);
        }

        return html;
    }

    public static String getDetailTag() {
        return "";
    }

    private String getHideTag(String html, String tag, String detailVar) {
        // The match includes the leading space and the quotes, so only an id attribute exactly
        // equal to detailVar is touched, and every such occurrence is hidden.
        return html.replace(" id=\"" + detailVar + "\"", " id=\"" + detailVar + "\" style=\"display: none;\"");
    }

    private String getHideTag(String html, String detailVal) {
        return html.replace(" id=\"" + detailVal + "\"", " id=\"" + detailVal + "\" style=\"display: none;\"");
    }


    /**
     * Row template whose # tags addProductToTable replaces for each product. The cell widths add
     * up to 100%.
     */
    private String getTableRow() {
        return "<tr>\n" +
                "                <td style=\"width: 5%; text-align: center;\">#srno</td>\n" +
                "                <td style=\"width: 20%;\"><b>#productName<br>(#productId)</b></td>\n" +
                "                <td style=\"width: 10%;text-align:right;\">#buyRate</td>\n" +
                "                <td style=\"width: 15%;\">#remark</td>\n" +
                "                <td style=\"width: 10%;\">#expDate</td>\n" +
                "                <td style=\"width: 10%;text-align:right;\">#saleRate</td>\n" +
                "                <td style=\"width: 10%;text-align:right;\">#lowStock</td>\n" +
                "                <td style=\"width: 20%;text-align:right;\"><b>IN : </b>#totalIn<br/>\n" +
                "                    <b>OUT : </b>#totalOut<br/>\n" +
                "                    <b>IN HAND:</b> #totalHand<br/>\n" +
                "                </td>\n" +
                "            </tr>";
    }

    /**
     * Creates a fresh WebView on each call, so the print job started later works from the WebView
     * of the latest load. Setup errors are caught and only logged.
     */
    public void loadUrl(String htmlDta) {
        try {
            webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setOnKeyListener(new backInWB());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs after the loaded HTML has rendered, so the rename dialog receives a
                    // view whose content is ready to print.
                    super.onPageFinished(view, url);
                    // Ask for a file name and print once the report has rendered
                    OpenPdfRenameDialog(context, view,activityView);
                    progressDialog.dismiss();

                }



            });
            // Loading with a file: base URL gives the page a file origin, so file URLs such as the
            // fallback logo can resolve.
            webView.loadDataWithBaseURL("file:////data/user/0/com.albevio.inventorymanagement/", htmlDta, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a back key press it steps the WebView back through its history and consumes the event.
     * With no history, or for other keys and key-up events, it returns false so normal handling
     * runs.
     */
    class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            WebView web = ((WebView) v);
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && (web.canGoBack())) {
                web.goBack();
                return true;
            }
            return false;
        }

    }

    /**
     * Shows a non-cancelable file name dialog. Cancel just closes it, while OK validates the name
     * before printing webView to a PDF.
     */
    public static void OpenPdfRenameDialog(final Activity context, WebView webView,View activityView) {
        final Dialog mBottomSheetDialogEdit = new Dialog(context, R.style.DialogCustomTheme);
        PdfRenameDialogBinding dialogAddBinding = PdfRenameDialogBinding.inflate(LayoutInflater.from(context));
        mBottomSheetDialogEdit.setContentView(dialogAddBinding.getRoot());
        mBottomSheetDialogEdit.setCancelable(false);
        mBottomSheetDialogEdit.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mBottomSheetDialogEdit.show();


        dialogAddBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialogEdit.dismiss();
            }
        });
        dialogAddBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name is rejected with a toast, and the dialog stays
                // open.
                if (dialogAddBinding.etRename.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "Please enter file name", Toast.LENGTH_SHORT).show();
                } else {
                    // The trimmed name gets a .pdf suffix, so input " stock " becomes "stock.pdf".
                    String fileName =  dialogAddBinding.etRename.getText().toString().trim() + ".pdf";
                    // If that file already exists in the public PDF folder, a snackbar says so and
                    // the dialog stays open for another name.
                    if (MyProgressDialog.isFileExists(MyProgressDialog.getPublicPDFRootPath(), fileName)) {
                        MyProgressDialog.showSnackbar(context,"File already exists",
                                context.findViewById(android.R.id.content));
                        return;
                    }
                    // The dialog closes only after the print job has been requested.
                    MyProgressDialog.createWebPrintJob(context, webView,activityView, fileName);
                    mBottomSheetDialogEdit.dismiss();
                }

            }
        });
    }
}
