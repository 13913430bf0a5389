/*
 * Turns a print adapter's output into a PDF at a content or file Uri without showing any print
 * dialog. A caller first gets a target Uri from getFileUri, then builds a PdfPrint with the page
 * attributes and calls print. print drives the adapter by hand through onStart, onLayout, onWrite
 * and onFinish, in that order. The write starts only from onLayoutFinished, and each callback path
 * closes the descriptor it opened and calls onFinish once. Success offers a snackbar action that
 * opens the PDF through a chooser; a failure deletes the target and shows a failure snackbar.
 */
package android.print;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.albevio.inventorymanagement.activity.MyActivity;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;

/**
 * Writes a PrintDocumentAdapter (a WebView's) straight into a PDF file, without the print dialog.
 * It lives in android.print to reach the package-private constructors of the adapter's callbacks.
 */
public class PdfPrint {
    /**
     * Page size, resolution and margins handed to onLayout; they are fixed per instance, so every
     * print call on it lays out the same way.
     */
    private final PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * Creates fileName in Documents/Inventory System, like the Excel export: a MediaStore record
     * from Android Q on, else a file in the public folder shared through the app's FileProvider.
     */
    public static Uri getFileUri(String fileName) throws IOException {
        // Relies on the application context stored in MyActivity.onCreate; before that runs, the
        // context is null.
        Context context = MyActivity.getContext();
        String folderPath = ConstantData.Companion.getPublicPDFRootPath();
        // The same folder string serves as RELATIVE_PATH in the MediaStore record here and as a
        // File path in the branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath);
            // insert returns null when no row could be created; that case becomes an IOException,
            // so callers handle one failure type.
            Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            if (uri == null) throw new IOException("Failed to create new MediaStore record.");
            return uri;
        }
        File folder = new File(folderPath);
        if (!folder.exists()) folder.mkdirs();
        File file = new File(folder, fileName);
        // createNewFile returns false when the file already exists, so an existing file of the
        // same name is reused as the target.
        file.createNewFile();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return FileProvider.getUriForFile(context, "com.albevio.inventorymanagement.provider", file);
        }
        return Uri.fromFile(file);
    }

    /** Lays the document out, writes all pages to uri, then tells the user on a snackbar over view. */
    public void print(final Activity activity, final PrintDocumentAdapter adapter, final Uri uri, final View view) {
        adapter.onStart();
        // Passing null as the old attributes makes this a first layout; the trailing null is the
        // extras bundle.
        adapter.onLayout(null, printAttributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor fd;
                try {
                    // Opened only after layout succeeds; from here on this descriptor belongs to
                    // the write callbacks, which close it on each outcome.
                    fd = activity.getContentResolver().openFileDescriptor(uri, "rw");
                } catch (Exception e) {
                    failed(activity, adapter, uri, view, null);
                    return;
                }
                // ALL_PAGES asks for every page the layout produced, written into the descriptor.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // The descriptor is closed before the snackbar appears, so the viewer
                        // opened from it reads a finished file.
                        close(fd);
                        adapter.onFinish();
                        Snackbar.make(view, "Report Generated", Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent viewPdf = new Intent(Intent.ACTION_VIEW);
                                // The read grant lets the chosen viewer open the content Uri,
                                // which it could not read on its own.
                                viewPdf.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                viewPdf.setDataAndType(uri, "application/pdf");
                                activity.startActivity(Intent.createChooser(viewPdf, "Open Report Using"));
                            }
                        }).show();
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        failed(activity, adapter, uri, view, fd);
                    }

                    @Override
                    public void onWriteCancelled() {
                        failed(activity, adapter, uri, view, fd);
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                // No descriptor exists yet at layout stage, hence null.
                failed(activity, adapter, uri, view, null);
            }

            @Override
            public void onLayoutCancelled() {
                failed(activity, adapter, uri, view, null);
            }
        }, null);
    }

    /** Drops the unfinished file and says so. */
    private static void failed(Activity activity, PrintDocumentAdapter adapter, Uri uri, View view, ParcelFileDescriptor fd) {
        close(fd);
        adapter.onFinish();
        try {
            // Removes the partial or empty target; any exception from delete is ignored so the
            // failure snackbar is still shown.
            activity.getContentResolver().delete(uri, null, null);
        } catch (Exception ignored) {
        }
        Snackbar.make(view, "Report not generated", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Accepts null, which the layout-stage failures pass, and ignores an IOException on close.
     */
    private static void close(ParcelFileDescriptor fd) {
        try {
            if (fd != null) fd.close();
        } catch (IOException ignored) {
        }
    }
}
