/*
 * Lists the report files kept in the Documents/Inventory System folder, newest first, and lets the
 * user open, share or delete each one. onCreate binds reportsList to the adapter and wires row
 * taps to openFile and the row image to OpenPopupMenu, which leads to shareFile or deleteFile.
 * InitView then shows progress and runs getFilePath on the io thread. Its results are added to
 * reportsList on the main thread, sorted and shown, and NoRecordFound switches between the list
 * and the empty message. reportsList is the one shared list: adapter positions index straight into
 * it, and every change to it is followed by an adapter notify call.
 */
package com.albevio.inventorymanagement.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.MyReportsAdapter;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.databinding.ActivityMyReportsBinding;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBinding;
import com.albevio.inventorymanagement.interfaces.setOniClick;
import com.albevio.inventorymanagement.interfaces.setiClick;
import com.albevio.inventorymanagement.model.FileModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public class MyReportsActivity extends AppCompatActivity {
    private ActivityMyReportsBinding reportsBinding;
    private MyReportsAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is built over this list, so adapter positions passed to openFile, shareFile and
     * deleteFile are indexes into it.
     */
    private List<FileModel> reportsList;
    private String mimeType;
    /**
     * Holds the load started in InitView. InitView clears it before adding a new load, and
     * onDestroy disposes it.
     */
    public CompositeDisposable disposable;
    /**
     * Overwritten for each MediaStore row read in getFilePath on the io thread. After a load it
     * holds the last row's URI.
     */
    Uri uri;
    /**
     * Set by getFilePath to the folder it scans: a relative path on Q and later, and an absolute
     * path below Q.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportsBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_reports);

        reportsList = new ArrayList<>();
        disposable = new CompositeDisposable();
        reportsBinding.recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(MyReportsActivity.this, RecyclerView.VERTICAL, false);
        reportsBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // InitView and the delete handlers change what the list shows by editing reportsList and
        // then notifying this adapter.
        adapter = new MyReportsAdapter(this, reportsList);
        reportsBinding.recyclerView.setAdapter(adapter);

        // A row tap opens that row's file, using the position the adapter reports.
        adapter.setOniClick(new setOniClick() {
            @Override
            public void onItemClick(int pos) {
                openFile(pos);
            }
        });

        // The row's image is passed along so the popup menu can anchor to it.
        adapter.setClick(new setiClick() {
            @Override
            public void selectPos(int pos, ImageView img) {
                OpenPopupMenu(pos, img);
            }
        });
        // Runs after both listeners are set, since it starts the asynchronous load that fills the
        // list.
        InitView();
    }

    @Override
    protected void onDestroy() {
        // Stops a load still running, so its callback never reaches this screen, and hides the
        // progress as the load's end would have.
        disposable.dispose();
        MyProgressDialog.hideProgress();
        super.onDestroy();
    }

    //open popup
    private void OpenPopupMenu(int pos, ImageView img) {

        PopupMenu popup = new PopupMenu(MyReportsActivity.this, img);
        popup.inflate(R.menu.option_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Share and delete both act on the position of the row whose image was tapped. Any
                // other menu item does nothing.
                switch (item.getItemId()) {
                    case R.id.actionShare:
                        shareFile(pos);
                        break;


                    case R.id.actionDelete:
                        deleteFile(pos);
                        break;

                }
                return false;
            }
        });
        popup.show();
    }

    //open file
    private void openFile(int pos) {
        // The URI form depends on the API level. The MIME type is pdf when adapter.isPdf is true
        // for the row, and the Excel type otherwise.
        Intent share = new Intent(Intent.ACTION_VIEW);
        // Lets the chosen viewer read the content URI without needing storage access of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the FileModel carries the MediaStore content URI. Its path field
                // there holds only the relative folder, so the URI is the handle that reaches the
                // file.
                share.setDataAndType(reportsList.get(pos).getUri(), !adapter.isPdf(pos) ? "application/vnd.ms-excel" : "application/pdf");
            } else {
                // From N to P, the absolute path from getFilePath is turned into a content URI
                // through the app's FileProvider authority.
                share.setDataAndType(FileProvider.getUriForFile(this, "com.albevio.inventorymanagement.provider", new File(
                        reportsList.get(pos).getFilePath())), !adapter.isPdf(pos) ? "application/vnd.ms-excel" : "application/pdf");
            }
        } else {
            // M and earlier still accept a plain file URI.
            share.setDataAndType(Uri.fromFile(new File(reportsList.get(pos).getFilePath())), !adapter.isPdf(pos) ? "application/vnd.ms-excel" : "application/pdf");
        }
        Intent openFile = Intent.createChooser(share, "Open File");
        try {
            // If no activity can be started, the exception is caught and a snackbar is shown
            // instead of crashing.
            startActivity(openFile);
        } catch (ActivityNotFoundException e) {
            MyProgressDialog.showSnackbar(this, "No app to read File", findViewById(android.R.id.content));
        }
    }

    //share
    private void shareFile(int pos) {
        // Sends the file as EXTRA_STREAM with a wildcard type. It picks the URI form by API level
        // in the same way as openFile.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.putExtra(Intent.EXTRA_STREAM, reportsList.get(pos).getUri());
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MyReportsActivity.this, "com.albevio.inventorymanagement.provider", new File(
                        reportsList.get(pos).getFilePath())));
            }
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(reportsList.get(pos).getFilePath())));

        }
        try {
            startActivity(
                    Intent.createChooser(
                            intent,
                            "Share File "));
        } catch (ActivityNotFoundException e) {
            MyProgressDialog.showSnackbar(MyReportsActivity.this, "No app to read File", findViewById(android.R.id.content));
        }
    }


    private void deleteFile(int pos) {
        // Confirmation sheet that neither back press nor an outside tap can close, so it ends only
        // through the cancel image or the delete card.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutDeleteDialogBinding dialogBinding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();
        // The file name is read from reportsList at pos when the sheet opens, and the same pos is
        // used when delete is pressed.
        dialogBinding.tvProduct.setText("Delete - " + reportsList.get(pos).getFileName());
        dialogBinding.tvQuestion.setText("Are you sure ? \n you want to delete this file.");

        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        dialogBinding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Q and later, the row is deleted by its MediaStore URI and must also match
                // the display name. The item is removed from the list before notifyItemRemoved,
                // and the empty view is updated last.
                mBottomSheetDialog.dismiss();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String[] selectionArgs = {reportsList.get(pos).getFileName()};
                        getContentResolver().delete(
                                reportsList.get(pos).getUri(),
                                MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                                selectionArgs
                        );
                        reportsList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        MyProgressDialog.showSnackbar(MyReportsActivity.this, "File deleted.", findViewById(android.R.id.content));
                        NoRecordFound();
                    } else {
                        // Below Q, the absolute path is deleted directly. The row is removed only
                        // when File.delete reports success. If the file no longer exists, nothing
                        // changes and no message appears.
                        File fdelete = new File(reportsList.get(pos).getFilePath());
                        if (fdelete.exists()) {
                            if (fdelete.delete()) {
                                reportsList.remove(pos);
                                adapter.notifyItemRemoved(pos);
                                MyProgressDialog.showSnackbar(MyReportsActivity.this, "File deleted.", findViewById(android.R.id.content));
                                NoRecordFound();
                            } else {
                                MyProgressDialog.showSnackbar(MyReportsActivity.this, "File can't be deleted.", findViewById(android.R.id.content));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in either branch, from the resolver, the file calls or the
                    // list, ends in the same failure snackbar as a failed File.delete.
                    e.printStackTrace();
                    MyProgressDialog.showSnackbar(MyReportsActivity.this, "File can't be deleted.", findViewById(android.R.id.content));
                }


            }
        });
    }

    private void OpenDeleteDialog(String path, String fileName, int pos) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        LayoutDeleteDialogBinding dialogBinding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();
        dialogBinding.tvProduct.setText("Delete - " + fileName);
        dialogBinding.tvQuestion.setText("Are you sure ? \n you want to delete this file.");

        dialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        dialogBinding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                Uri uriForFile = FileProvider.getUriForFile(MyReportsActivity.this, getApplicationContext().getPackageName() + ".provider", new File(path));
                getContentResolver().delete(uriForFile, null, null);
                reportsList.remove(pos);
                adapter.notifyItemRemoved(pos);
                NoRecordFound();
                MyProgressDialog.showSnackbar(MyReportsActivity.this, "File Delete Successfully", findViewById(android.R.id.content));
            }
        });
    }

    private void shareFile(String filePath) {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            String ext = filePath.substring(filePath.lastIndexOf("."));

            if (ext.equals(".xls")) {
                share.setType("application/vnd.ms-excel");
            } else if (ext.equals(".pdf")) {
                share.setType("application/pdf");
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
            } else {
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath)));
            }
            startActivity(Intent.createChooser(share, "SHare Excel Report"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openXLS(String filePath) {
        File file = new File(filePath);
        Uri mUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            mUri = Uri.fromFile(file);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String ext = filePath.substring(filePath.lastIndexOf("."));

        if (ext.equals(".xls")) {
            intent.setDataAndType(mUri, "application/vnd.ms-excel");
        } else if (ext.equals(".pdf")) {
            intent.setDataAndType(mUri, "application/pdf");
        }

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Application not found", Toast.LENGTH_SHORT).show();
        }
    }


    private void InitView() {
        // The toolbar becomes the action bar, so the title set below applies to it. Its navigation
        // icon acts as back.
        setSupportActionBar(reportsBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("My Reports");
        }
        reportsBinding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        reportsBinding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        reportsBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Progress stays up until the load emits, or until onDestroy hides it.
        MyProgressDialog.showProgress();
        // Drops any earlier load, so two results can never both append to reportsList.
        disposable.clear();

        // getFilePath runs on the io thread and returns the files it finds. They join reportsList,
        // the adapter's list, only on the main thread, where the adapter is then notified.
        disposable.add(Observable.fromCallable(() -> {
            return getFilePath();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    // The found items are appended, then sort puts the newest first before the
                    // adapter redraws everything. NoRecordFound runs last, once the list size is
                    // final.
                    MyProgressDialog.hideProgress();
                    reportsList.addAll(found);
                    sort();
                    adapter.notifyDataSetChanged();
                    NoRecordFound();
                }));
    }

    /**
     * Builds and returns a new list and never touches reportsList, so it can run on the io thread.
     * It does write the path and uri fields. Any exception is caught, so the caller gets whatever
     * was collected before it, which may be an empty list.
     */
    private List<FileModel> getFilePath() {
        List<FileModel> found = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = Environment.DIRECTORY_DOCUMENTS + File.separator + "Inventory System";
                // LIKE with % on both sides matches any relative path that contains the folder, so
                // subfolders are included. No file type filter is applied.
                String selection = MediaStore.MediaColumns.RELATIVE_PATH + " like ? ";
                String[] selectionArgs = {"%" + path + "%"};
                String[] projection = new String[]{
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.SIZE,
                        MediaStore.MediaColumns.DATE_ADDED,
                        MediaStore.MediaColumns.DATE_TAKEN,
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        MediaStore.MediaColumns._ID
                };
                // Rows come back ordered by DATE_TAKEN. sort() later re-orders them by the stored
                // date, so this order does not decide what is shown.
                String order = MediaStore.MediaColumns.DATE_TAKEN + " DESC";
                Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, order);

                // A null or empty cursor yields no items. A non-null cursor is closed below either
                // way.
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                            // Each row's content URI is the external files collection URI with the
                            // row id appended. openFile, shareFile and deleteFile use it on Q and
                            // later.
                            uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);

                            // DATE_ADDED is in seconds while File.lastModified gives milliseconds,
                            // so it is scaled by 1000 (5 becomes 5000) to keep both branches
                            // comparable in sort(). The second argument here is RELATIVE_PATH, not
                            // a full path.
                            found.add(new FileModel(uri, cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)), cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)), cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)), cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)) * 1000, true));
                        } while (cursor.moveToNext());
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                // Below Q, the folder is read by absolute path under external storage.
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + "Inventory System";

                // Only the folder's direct entries are listed, directories included. listFiles
                // returns null if the folder is missing or unreadable. The loop then throws, the
                // catch below handles it, and an empty list is returned.
                File[] files = new File(path).listFiles();
                for (int i = 0; i < files.length; i++) {
                    found.add(new FileModel(null, files[i].getAbsolutePath(), files[i].getName(), files[i].length(), files[i].lastModified(), true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }

    //File filter
    private List<File> getListFiles(File parentDir) {
        List<File> inFiles = new ArrayList<>();
        Queue<File> files = new LinkedList<>();
        if (parentDir != null) {
            files.addAll(Arrays.asList(Objects.requireNonNull(parentDir.listFiles())));
            while (!files.isEmpty()) {
                File file = files.remove();
                if (file.isDirectory()) {
                    files.addAll(Arrays.asList(Objects.requireNonNull(file.listFiles())));
                } else if (file.getName().endsWith(".xls")) {
                    inFiles.add(file);
                } else if (file.getName().endsWith(".pdf")) {
                    inFiles.add(file);
                }
            }
            return inFiles;
        } else {
            NoRecordFound();
            return null;
        }
    }

    /**
     * Sorts ascending by the stored date, then reverses, giving newest first. For example, dates
     * 10, 30, 20 become 10, 20, 30 and then 30, 20, 10. Entries with equal dates end up in the
     * reverse of their order after the stable sort.
     */
    private void sort() {
        Collections.sort(reportsList, (m1, m2) -> Long.compare(m1.getLastModifiedDate(), m2.getLastModifiedDate()));
        Collections.reverse(reportsList);
    }

    /**
     * Shows the list when it has at least one item and the empty message otherwise. It is called
     * after the load and after each delete that removes a row, so the shown view always matches
     * the list size.
     */
    private void NoRecordFound() {
        if (reportsList.size() > 0) {
            reportsBinding.recyclerView.setVisibility(View.VISIBLE);
            reportsBinding.tvNoRecordFound.setVisibility(View.GONE);
        } else {
            reportsBinding.recyclerView.setVisibility(View.GONE);
            reportsBinding.tvNoRecordFound.setVisibility(View.VISIBLE);
        }
    }
}
