/*
 * Builds an HTML report of stock transactions and shows it in an off-screen WebView, then asks the
 * user for a PDF file name. printHtml reads the template asset on an IO thread and passes it to
 * createHtml. createHtml calls getTableText and addProductToTable, which fill one row per
 * transaction and also sum the IN and OUT quantities into fields that createHtml reads afterwards,
 * so the table must be built before the totals are substituted. The finished string is kept in the
 * html field, and the main-thread subscriber hands it to loadUrl. When the page finishes loading,
 * OpenPdfRenameDialog collects a file name and passes the rendered view to
 * MyProgressDialog.createWebPrintJob.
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
import android.view.ViewGroup;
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
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransactionListReport {
    WebView webView;
    String html = "";
    /**
     * Running sums of IN and OUT quantities, rebuilt by addProductToTable on each report build and
     * read by createHtml for the grand totals.
     */
    double total_InProduct = 0;
    double total_OutProduct = 0;
    /**
     * Public so the owner can dispose a pending build when the screen goes away.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    boolean isHtml = false;
    Activity context;
    List<GetAllTransactionData> transactionList;
    /**
     * Non-cancelable "Please wait" dialog, dismissed in onPageFinished.
     */
    Dialog progressDialog;

    View activityView;

    public TransactionListReport(Activity context, List<GetAllTransactionData> transactionList, View activityView) {
        this.context = context;
        this.transactionList = transactionList;

        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.bacup_restore_progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtMessage = progressDialog.findViewById(R.id.message);
        txtMessage.setText("Please wait");
        progressDialog.setCancelable(false);
        this.activityView = activityView;
    }

    @SuppressWarnings("CheckResult")
    public void printHtml() {
        MyProgressDialog.showProgress();
        // Drops any earlier pending build so two builds do not both write the shared html field.
        disposable.clear();
        disposable.add(Observable.fromCallable(() -> {
            String htmlText = MyProgressDialog.convertToHtmlString(context,  "reports/TransactionList.html");
            html = createHtml(htmlText);
            // The return value only signals completion; the result travels through the html field.
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            MyProgressDialog.hideProgress();
            loadUrl(html);
        }, throwable -> {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(context, "" + throwable.getMessage(), activityView);
        }));
    }

    public void setIsHtml(boolean isHtml) {
        this.isHtml = isHtml;
    }


    /*Create HTML Formet*/
    private String createHtml(String htmlText) {

        String html = htmlText;
        String table = getTableText(transactionList);

        // With an empty transaction list getTableText returns "", so the #table placeholder stays
        // in the page as literal text.
        if (table != null && table.length() != 0) {
            htmlText = html.replace("#table", table);
        } else {
            htmlText = html;
        }

        // An empty cover-image string falls back to the logo bundled in the app's assets.
        htmlText = htmlText.replace("#photourl", "" + (!Mypref.Companion.getBussinessData().getBusinessCoverImage().equals("") ?
                Mypref.Companion.getBussinessData().getBusinessCoverImage() : "file:///android_asset/reports/logo.png"));
        htmlText = htmlText.replace("#totalCount", "" + transactionList.size());

        // Balance in hand is IN minus OUT, for example 10 in and 4 out gives 6 before formatting.
        // The business name is HTML-escaped because it is user text.
        htmlText = htmlText.replace("#grandIn", ConstantData.Companion.getFormatedPercentValue(total_InProduct)).replace("#grandOut", ConstantData.Companion.getFormatedPercentValue(total_OutProduct)).replace("#graninHand", ConstantData.Companion.getFormatedPercentValue(total_InProduct - total_OutProduct)).replace("#businessName", TextUtils.htmlEncode(Mypref.Companion.getBussinessData().getBusinessName()));

        return htmlText;

    }


    /*Row Of TableText*/
    private String getTableText(List<GetAllTransactionData> getAllTransactionData) {

        // The row template is fetched once and reused as the starting text for every row.
        StringBuilder tableRows = new StringBuilder();
        addProductToTable(getAllTransactionData, getTableRow(), tableRows);

        return tableRows.toString();
    }

    /**
     * Fills the row template tableRow once per transaction and appends it to tableRows. Serial
     * numbers start at 1. Type "1" is IN and any other value is OUT. getTransDate must hold a
     * number, because Long.parseLong throws on any other text. getQuantity must parse as a double.
     */
    private void addProductToTable(List<GetAllTransactionData> transactionData, String tableRow, StringBuilder tableRows) {
        // Zeroing here keeps a second printHtml call from adding onto the previous totals.
        total_InProduct = total_OutProduct = 0;
        for (int i = 0; i < transactionData.size(); i++) {
            GetAllTransactionData allTransactionData = transactionData.get(i);

            // Serial numbers follow list order, so index 0 prints as "1".
            int sno = i + 1;
            // Strings are immutable, so each row starts from an untouched copy of the template.
            String row = tableRow;
            // User-entered text is escaped before it goes into the HTML
            row = row.replace("#srno", String.valueOf(sno))
                    .replace("#tranDate", ConstantData.Companion.SelectedDateFormate(Long.parseLong(allTransactionData.getTransDate())))
                    .replace("#productName", TextUtils.htmlEncode(allTransactionData.getProductName()))
                    .replace("#productId", TextUtils.htmlEncode(allTransactionData.getProductId()))
                    .replace("#type", "" + (allTransactionData.getType().equals("1") ? "IN" : "OUT"))
                    .replace("#qty", allTransactionData.getQuantity())
                    .replace("#remark", TextUtils.htmlEncode(allTransactionData.getRemaks()))
                    .replace("#colur", "" + (allTransactionData.getType().equals("1") ? "green" : "red"));


            // For example, rows of type "1" with quantity "5" and type "2" with quantity "3" give
            // IN 5 and OUT 3.
            if (allTransactionData.getType().equals("1")) {
                total_InProduct = total_InProduct + Double.parseDouble(allTransactionData.getQuantity());
            } else {
                total_OutProduct = total_OutProduct + Double.parseDouble(allTransactionData.getQuantity());
            }

            tableRows.append(row);
        }
    }

    /*Detail Of Table*/
    public String setDetails(String content, String detailTag, String id, String html) {
        if (content != null) {
            if (content.length() != 0)
                html = html.replace(detailTag, content);
            else {
                html = getHideTag(html, getDetailTag(), id);
                return html;
            }
        } else {
            html = getHideTag(html, getDetailTag(), id);
            return html;
        }

        return html;
    }

    private String getHideTag(String html, String detailTag, String id) {
        // Matches the exact text space, id, equals, quoted id, and appends an inline display:none
        // style to every such occurrence; for id "notes" the tag becomes id="notes"
        // style="display: none;".
        return html.replace(" id=\"" + id + "\"", " id=\"" + id + "\" style=\"display: none;\"");
    }

    private String getHideTag(String html, String id) {
        return html.replace(" id=\"" + id + "\"", " id=\"" + id + "\" style=\"display: none;\"");
    }


    // Load String in Web
    public void loadUrl(String html) {
        // A new WebView is created on every call and is never attached to a layout; it exists only
        // to render the page for printing.
        try {
            webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Wide viewport plus overview mode fit the page width to the view, and zoom works by
            // gesture without on-screen buttons.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setOnKeyListener(new backInWB());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The dialog receives the rendered view so the later print job captures this
                    // page.
                    OpenPdfRenameDialog(context, view,activityView);
                    progressDialog.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Errors are ignored
                }
            });
            // The base URL is the app's data directory, so relative references in the template
            // resolve there.
            webView.loadDataWithBaseURL("file:////data/user/0/com.albevio.inventorymanagement/", html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            // Failures here are only printed to the log; the user sees no message and the progress
            // dialog stays up.
            e.printStackTrace();
        }
    }


    /**
     * Consumes a back key-down only when the WebView has history to go back to; otherwise it
     * returns false so normal back handling continues.
     */
    class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) view;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        }
    }

    public static void OpenPdfRenameDialog(Activity context, WebView view,View activityView) {
        // Held in a one-element array so the anonymous click listeners below can reach the dialog
        // from an effectively final variable.
        final Dialog[] bottomSheetDialog = {new Dialog(context, R.style.DialogCustomTheme)};
        PdfRenameDialogBinding dialogBinding = PdfRenameDialogBinding.inflate(LayoutInflater.from(context));

        bottomSheetDialog[0].setContentView(dialogBinding.getRoot());
        // Not cancelable, so only the cancel icon or a successful OK closes it.
        bottomSheetDialog[0].setCancelable(false);
        bottomSheetDialog[0].getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog[0].show();

        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog[0].dismiss();
            }
        });

        dialogBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBinding.etRename.getText().toString().trim().isEmpty()){
                    Toast.makeText(context,"Please enter file name",Toast.LENGTH_SHORT).show();
                }else {
                    // The typed name is trimmed and given a .pdf extension, so "stock " becomes
                    // "stock.pdf".
                    String fileName = dialogBinding.etRename.getText().toString().trim() + ".pdf";
                    // An existing file with that name in the public PDF folder leaves the dialog
                    // open so another name can be entered.
                    if (MyProgressDialog.isFileExists(MyProgressDialog.getPublicPDFRootPath(), fileName)) {
                        MyProgressDialog.showSnackbar(context, "File already exists",context.findViewById(android.R.id.content));
                    } else {
                        MyProgressDialog.createWebPrintJob(context, view, activityView, fileName);
                        bottomSheetDialog[0].dismiss();
                    }
                }

            }
        });

    }

    // DeTailHeder Of WebView Table
    public static String getDetailTag(){
        // Empty string; getHideTag receives it but builds its result from html and id only.
        return "" ;
    }

    // Table row template
    private String getTableRow() {
        // Placeholders are filled by addProductToTable; #colur sets the colour of the IN/OUT
        // label.
        return "<tr>\n" +
                "                <td>#srno</td>\n" +
                "                <td>#tranDate</td>\n" +
                "                <td>#productName<br>(#productId)</td>\n" +
                "\n" +
                "                <td style=\"text-align:right;\"><span style=\"font-weight:bold;color:#colur;\">#type : </span>#qty<br/>\n" +
                "                </td>\n" +
                "                <td>#remark</td>\n" +
                "            </tr>";
    }
}
