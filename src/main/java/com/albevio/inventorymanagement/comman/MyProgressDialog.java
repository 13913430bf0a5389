/*
 * Collects static helpers used across the app: a shared loading dialog, a custom-styled snackbar,
 * string-coded enums, formatting of amounts, dates and file sizes, reading an asset into a string,
 * locating and checking the public PDF folder, printing a WebView to PDF, AES encryption and a
 * device-lock check. The progress helpers share one static Dialog. DisplayProgress builds it for
 * an activity, and showProgress and hideProgress then act on whichever dialog was built last; they
 * do nothing while none exists. The storage helpers branch on Android Q, where reports are
 * MediaStore records addressed by relative path rather than plain files. The other helpers keep no
 * state and can be called in any order.
 */
package com.albevio.inventorymanagement.comman;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.activity.MyActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class MyProgressDialog {

    /**
     * Holds the dialog built by the latest DisplayProgress call. Each call replaces it, so
     * hideProgress only dismisses the newest one.
     */
    public static Dialog progressDialog;
    /**
     * Holds the snackbar built by the latest showSnackbar call; every call replaces it.
     */
    public static Snackbar snackbar;
    public static final String DOWNLOAD_DIRECTORY = "StocksReports";

    /**
     * Builds and stores a new dialog but does not show it; show it through showProgress or the
     * returned reference. The back key cancels it, while touches outside it are ignored.
     */
    public static Dialog DisplayProgress(Activity activity) {
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.bacup_restore_progress_dialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        ProgressBar progressBar = progressDialog.findViewById(R.id.progress);
        // Multiplying by white leaves every pixel's colour as it was, so the spinner keeps the
        // drawable's own colours.
        progressBar.getIndeterminateDrawable().setColorFilter(activity.getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);


        return progressDialog;
    }

    public static void showProgress() {
        try {
            // The isShowing check stops the same dialog from being shown twice. Any exception
            // thrown while showing is printed and swallowed.
            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void hideProgress() {
        try {
            // Dismissing keeps the stored reference, so a later showProgress reopens the same
            // dialog.
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Encrypts the UTF-8 bytes of message with AES in ECB mode with PKCS5 padding, then
     * Base64-encodes the result using DEFAULT flags, which end the output with a newline. For
     * example, a 5-byte message pads to one 16-byte block, which gives 24 Base64 characters plus
     * that newline.
     */
    public static String encryptMsg(String message, SecretKey secret) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidParameterSpecException,
            IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        byte[] cipherText = cipher.doFinal(message.getBytes("UTF-8"));

        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }


    public static void showSnackbar(Activity activity, String message, View view) {
        // The snackbar is created with empty text because the visible message comes from the
        // inflated custom layout.
        snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);

        View customSnackView = View.inflate(activity, R.layout.layout_snackbar, null);
        // The transparent background and zero padding let the custom layout fill the snackbar with
        // its own styling.
        snackbar.getView().setBackgroundColor(android.graphics.Color.TRANSPARENT);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setPadding(0, 0, 0, 0);
        // Index 0 places the custom view first among the layout's children, ahead of the
        // snackbar's own empty message views.
        snackbarLayout.addView(customSnackView, 0);

        TextView textView = customSnackView.findViewById(R.id.tvsnack);
        textView.setText(message);
        snackbar.show();
    }

    /**
     * Collaboration access levels whose label is also what toString returns. Enum constants are
     * process-wide singletons, so the setter changes the label for every user of that constant.
     */
    public enum EditAccessCollaborate {
        VIEW("View"),
        EDIT("Edit"),
        DENY("Deny");

        private String EditAccessCollaborate;

        EditAccessCollaborate(String editAccessCollaborate) {
            EditAccessCollaborate = editAccessCollaborate;
        }

        public String getEditAccessCollaborate() {
            return EditAccessCollaborate;
        }

        public void setEditAccessCollaborate(String editAccessCollaborate) {
            EditAccessCollaborate = editAccessCollaborate;
        }

        @NonNull
        @Override
        public String toString() {
            return EditAccessCollaborate;
        }
    }

    /**
     * Carries the codes "0" and "1". toString returns debug text such as
     * lowStockFrom{lowstock='0'}, so read the raw code through getLowstock.
     */
    public enum lowStockFrom {
        LOWSTOCK("0"),
        NOTIFICATION("1");

        private String lowstock;

        lowStockFrom(String lowstock) {
            this.lowstock = lowstock;
        }

        public String getLowstock() {
            return lowstock;
        }

        public void setLowstock(String lowstock) {
            this.lowstock = lowstock;
        }

        @NonNull
        @Override
        public String toString() {
            return "lowStockFrom{" +
                    "lowstock='" + lowstock + '\'' +
                    '}';
        }
    }


    /**
     * IN carries "1" and OUT carries "2". getInOut gives the raw code, while toString wraps it in
     * debug text.
     */
    public enum INOUT {
        IN("1"),
        OUT("2");

        private String InOut;

        INOUT(String InOut) {
            this.InOut = InOut;
        }

        public String getInOut() {
            return InOut;
        }

        public void setInOut(String InOut) {
            this.InOut = InOut;
        }

        @NonNull
        @Override
        public String toString() {
            return "INOUT{" +
                    "InOut='" + InOut + '\'' +
                    '}';
        }
    }

    /**
     * TRANSACTION carries "0" and PRODUCT carries "1". Only getTransaction yields the bare code;
     * toString wraps it.
     */
    public enum transactionFrom {
        TRANSACTION("0"),
        PRODUCT("1");

        private String transaction;

        transactionFrom(String transaction) {
            this.transaction = transaction;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }

        @NonNull
        @Override
        public String toString() {
            return "transactionFrom{" +
                    "transaction='" + transaction + '\'' +
                    '}';
        }
    }

    /**
     * Uses the same codes as INOUT, but toString returns the bare code, so a constant can be
     * concatenated directly into a value.
     */
    public enum StockInOut {
        PRODUCT_IN("1"),
        PRODUCT_OUT("2");

        private String StockInOut;

        StockInOut(String stockInOut) {
            StockInOut = stockInOut;
        }

        public String getStockInOut() {
            return StockInOut;
        }

        public void setStockInOut(String stockInOut) {
            StockInOut = stockInOut;
        }

        @NonNull
        @Override
        public String toString() {
            return StockInOut;
        }
    }

    // get formated 2 doule value .
    @SuppressLint("DefaultLocale")
    public static String getFormatedAmountValue(double amount) {
        // The pattern groups digits in threes and keeps at most two decimals, dropping trailing
        // zeros, with half-even rounding. In a locale with comma grouping and dot decimals,
        // 1234567.891 gives "1,234,567.89" and 12.50 gives "12.5".
        DecimalFormat formatAmount = new DecimalFormat("#,###,###.##");

        return formatAmount.format(amount);
    }

    //get Formated Amount
    @SuppressLint("DefaultLocale")
    public static String getFormatedAmount(double amount) {
        // The symbol is looked up from the currency code in the saved business data.
        String curencySymbol = ConstantData.Companion.getCurrencySymbol(Mypref.Companion.getBussinessData().getCurrency());
        // Locale.US fixes comma grouping and a dot decimal, and the number instance keeps up to
        // three decimals. So 1234.5678 becomes "1,234.568", returned after the symbol and one
        // space.
        String formatedAmount = NumberFormat.getNumberInstance(Locale.US).format(amount);
        return curencySymbol + " " + formatedAmount;
    }

    //change long to date string
    public static String getLongToStringDate(Long timeStamp) {
        // A null timestamp falls back to the current time.
        if (timeStamp == null)
            timeStamp = System.currentTimeMillis();
        // The pattern is read from preferences on every call; SimpleDateFormat formats the Long as
        // epoch milliseconds.
        return new SimpleDateFormat(Mypref.Companion.getDateFormat()).format(timeStamp);
    }

    //get file size in mb
    public static String getFileSizeMegaBytes(File file) {
        // Divides by 1,048,576, so 1,572,864 bytes gives "1.5 mb". A file that does not exist has
        // length 0 and gives "0.0 mb".
        return (double) file.length() / (1024 * 1024) + " mb";
    }

    //get file size in kb
    public static String getFileSizeKiloBytes(File file) {
        // Divides by 1,024, so 1,536 bytes gives "1.5" followed by this suffix.
        return (double) file.length() / 1024 + "  kB,";
    }

    //get file size in bytes
    public static String getFileSizeBytes(File file) {
        return file.length() + " bytes";
    }

    /**
     * Reads a UTF-8 asset line by line and joins the lines with no separator, so line breaks are
     * dropped: "<p>a</p>" and "<p>b</p>" on two lines become "<p>a</p><p>b</p>". Read errors are
     * printed, and whatever was read so far is returned.
     */
    public static String convertToHtmlString(Context context, String path) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder buf = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String str;

        try {
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    //get public pdf root path
    public static String getPublicPDFRootPath() {
        File folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on reports are MediaStore records: the folder is their RELATIVE_PATH
            return ConstantData.Companion.getPublicPDFRootPath();
        } else {
            // Below Q the folder "Inventory System" inside the public Documents directory is
            // created on first use. mkdir creates only that last level.
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Inventory System");
            if (!folder.exists()) {
                folder.mkdir();
            }
        }
        // Returns the absolute file-system path of that folder.
        return folder.getPath();
    }

    //check file already available in public directory or not with specific file name.
    public static boolean isFileExists(String filePath, String fileName) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = MyActivity.getContext().getContentResolver();
            // The selection matches any record whose relative path contains filePath followed by a
            // slash and whose display name equals fileName, ignoring case. For filePath "Reports"
            // the pattern is "%Reports/%", which also matches "Documents/Reports/".
            Cursor cursor = resolver.query(
                    MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID},
                    MediaStore.MediaColumns.RELATIVE_PATH + " like ? and " + "lower(" + MediaStore.MediaColumns.DISPLAY_NAME + ")" + " = lower(?)",
                    new String[]{"%" + filePath + "/%", fileName},
                    null);
            boolean fileExists = cursor != null && cursor.getCount() > 0;

            // The cursor is closed after its count is read so the query's resources are released.
            if (cursor != null)
                cursor.close();

            return fileExists;
        } else {
            // Below Q a plain file check in the given directory is enough, and the name match is
            // case-sensitive there.
            File path = new File(filePath, fileName);
            if (path.exists())
                return true;
            else
                return false;
        }
    }

    /**
     * Prints the WebView's content to a PDF at the Uri that PdfPrint gives for fileName, using A4
     * paper, 600 dpi and no margins; view is passed on to PdfPrint. Errors are printed and
     * swallowed, so callers get no failure signal.
     */
    public static void createWebPrintJob(Activity activity, WebView webView, View view, String fileName) {
        try {
            String jobName = activity.getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes
                    .Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrint print = new PdfPrint(attributes);
            Uri uri = PdfPrint.getFileUri(fileName);
            print.print(activity, webView.createPrintDocumentAdapter(jobName), uri, view);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //check lock security of device;
    public static boolean isLockOn(Context context) {
        // isKeyguardSecure is true when a PIN, pattern or password is set, or when the SIM is
        // locked.
        KeyguardManager km = (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        return km.isKeyguardSecure();
    }
}
