/*
 * Lists a business's collaborators fetched from the server and lets users with collaborator access
 * change them. A tap opens a collaborator for editing, and a long press starts a selection mode
 * whose delete action sends the selected emails to the server. A bottom-sheet filter narrows the
 * list by active status, and a code sheet shows the business's collaboration code as text and as a
 * QR image to copy or share. The fetch and the filter both rebuild collaboratorsDataListFilter
 * from the full collaboratorsDataList using the shared status value ("-1" all, "1" active, "0"
 * inactive), then hand it to the adapter. The QR bitmap is drawn on a background thread when the
 * options menu is built and is read on the UI thread when the code sheet opens.
 */
package com.albevio.inventorymanagement.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.CollaboratorsAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityCollaboratorBinding;
import com.albevio.inventorymanagement.databinding.CollaboratorBarcodeDialogBinding;
import com.albevio.inventorymanagement.databinding.FilterDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBinding;
import com.albevio.inventorymanagement.model.baseRequest.GetAllCollaboratorsRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetSelectedBusinessDataRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsResponse;
import com.albevio.inventorymanagement.model.baseResponse.GetUserBusinessAndDashboardResponse;
import com.albevio.inventorymanagement.model.baseResponse.LeaveBusinessResponse;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.albevio.inventorymanagement.utils.RecyclerItemClickListener;
import com.albevio.inventorymanagement.utils.SignIn;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollaboratorActivity extends AppCompatActivity {

    private ActivityCollaboratorBinding binding;
    private BussinessData businessData;
    private LoginDataResponse loginData;
    private SignIn signIn;
    private MenuItem action_plus, action_filter, action_refresh;
    /**
     * Holds the tag of the chosen filter radio button: "all", "active" or "deActive". It starts at
     * "all", so the first fetch shows every row and the filter icon is drawn in its off state.
     */
    private String strSelected = "all";
    /**
     * The isActive value that rows must match to be shown, where "-1" means no filtering. The
     * filter dialog's OK handler derives it from strSelected, and each later fetch reuses it, so a
     * refresh keeps the chosen filter.
     */
    private String status = "-1";

    /**
     * collaboratorsDataList holds every collaborator from the last fetch. multiselectedList and
     * selectedEmailList are kept in step: each selected row and its email are added and removed
     * together, and the emails are what the delete call sends.
     */
    private List<GetAllCollaboratorsData> collaboratorsDataList, multiselectedList;
    /**
     * The subset the adapter actually displays. It is cleared and refilled from
     * collaboratorsDataList on every successful fetch and on every filter choice, so it is never
     * edited on its own except when deleted rows are removed.
     */
    private List<GetAllCollaboratorsData> collaboratorsDataListFilter;
    private CollaboratorsAdapter adapter;
    private List<String> selectedEmailList;
    /**
     * True while the selection action mode is open. It decides whether a tap toggles a row's
     * selection or opens the edit screen.
     */
    private boolean isMultiSelect = false;
    /**
     * Non-null from the first long press until the mode ends. multi_select does nothing while it
     * is null, so rows cannot be selected without an open action mode.
     */
    private ActionMode mActionMode;
    private CollaboratorBarcodeDialogBinding qrCodeDialogBinding;
    private FilterDialogBinding filterDialogBinding;
    /**
     * Written by the generator thread in generateImage and read on the UI thread when the code
     * sheet opens. The volatile keyword makes the finished bitmap visible across the two threads.
     * It stays null until encoding finishes, and remains null if encoding throws.
     */
    private volatile Bitmap qrImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collaborator);
        MyProgressDialog.DisplayProgress(this);
        signIn = new SignIn(this);
        // Business and login data are read once from stored preferences. The business data's
        // access level and user type drive every permission check in this screen, and this field
        // is not reassigned later in the activity.
        businessData = Mypref.Companion.getBussinessData();
        loginData = Mypref.Companion.getLoginData();

        collaboratorsDataList = new ArrayList<>();
        multiselectedList = new ArrayList<>();
        selectedEmailList = new ArrayList<>();
        collaboratorsDataListFilter = new ArrayList<>();
        InitView();
        binding.recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the same multiselectedList object that multi_select edits. It
        // starts over the full list and is switched to the filtered list by filterList once data
        // arrives.
        adapter = new CollaboratorsAdapter(this, collaboratorsDataList, multiselectedList);
        binding.recyclerView.setAdapter(adapter);
        GetCollaboratorsList();

        // Both handlers look rows up through adapter.getCollaboratorsDataList(), the list the
        // adapter currently holds, so the position refers to the visible, possibly filtered, row.
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In selection mode a tap toggles the row, but only for users whose collaborator
                // access is "Edit", compared case-insensitively. Rows whose role is "Owner" or
                // "You" are refused with a snackbar and are never selected.
                if (isMultiSelect) {
                    if (adapter.getCollaboratorsDataList().get(position).getRoleName().equalsIgnoreCase("Owner")) {
                        MyProgressDialog.showSnackbar(CollaboratorActivity.this, "Changing owner's settings is not available", findViewById(android.R.id.content));
                    } else if (adapter.getCollaboratorsDataList().get(position).getRoleName().equalsIgnoreCase("You")) {
                        MyProgressDialog.showSnackbar(CollaboratorActivity.this, "Changing Your settings is not available", findViewById(android.R.id.content));
                    } else if (businessData.getAccessCollaborators().equalsIgnoreCase("Edit")) {
                        multi_select(position);
                    }
                } else {
                    // Outside selection mode, view-only users get no response at all. Others can
                    // open EditCollaboratorActivity for a row that is not the owner or themselves,
                    // provided they are the owner or have Edit access. The edited row comes back
                    // through onActivityResult under REQUEST_FOR_COLLABORATORS_STATUS.
                    if (!businessData.getAccessCollaborators().equals(MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate())) {
                        if (adapter.getCollaboratorsDataList().get(position).getRoleName().equalsIgnoreCase("Owner")) {
                            MyProgressDialog.showSnackbar(CollaboratorActivity.this, "Changing owner's settings is not available", findViewById(android.R.id.content));
                        } else if (adapter.getCollaboratorsDataList().get(position).getRoleName().equalsIgnoreCase("You")) {
                            MyProgressDialog.showSnackbar(CollaboratorActivity.this, "Changing Your settings is not available", findViewById(android.R.id.content));
                        } else {
                            if (businessData.getUserType().equals("Owner")) {
                                startActivityForResult(new Intent(CollaboratorActivity.this, EditCollaboratorActivity.class).putExtra("COLLABORATORS_DETAIL", adapter.getCollaboratorsDataList().get(position)), ConstantData.REQUEST_FOR_COLLABORATORS_STATUS);
                            } else if (businessData.getAccessCollaborators().equalsIgnoreCase("Edit")) {
                                startActivityForResult(new Intent(CollaboratorActivity.this, EditCollaboratorActivity.class).putExtra("COLLABORATORS_DETAIL", adapter.getCollaboratorsDataList().get(position)), ConstantData.REQUEST_FOR_COLLABORATORS_STATUS);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press enters selection mode. The first press clears any leftover
                // selection, sets the flag and opens the action mode before toggling the pressed
                // row, and later presses only toggle. Refused rows are reported with a toast
                // rather than a snackbar.
                if (!businessData.getAccessCollaborators().equals(MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate())) {
                    if (adapter.getCollaboratorsDataList().get(position).getRoleName().equalsIgnoreCase("Owner")) {
                        Toast.makeText(CollaboratorActivity.this, "Changing owner's settings is not available", Toast.LENGTH_SHORT).show();
                    } else if (adapter.getCollaboratorsDataList().get(position).getRoleName().equalsIgnoreCase("You")) {
                        Toast.makeText(CollaboratorActivity.this, "Changing Your settings is not available", Toast.LENGTH_SHORT).show();
                    } else if (businessData.getAccessCollaborators().equalsIgnoreCase("Edit")) {
                        if (!isMultiSelect) {
                            multiselectedList.clear();
                            selectedEmailList.clear();
                            isMultiSelect = true;
                            if (mActionMode == null) {
                                mActionMode = startActionMode(mActionModeCallback);
                            }
                        }
                        multi_select(position);
                    }
                }

            }
        }));
    }

    /**
     * Toggles the row at position in both selection lists and titles the action mode with the
     * count, so selecting two rows shows "2 selected". Deselecting the last row ends selection
     * mode. Any exception during the update is printed and swallowed, and the row is still
     * redrawn.
     */
    public void multi_select(int position) {
        if (mActionMode != null) {
            try {
                // The contains and remove calls rely on the model's equals method to recognise the
                // row, so that equality decides whether a tap adds or removes the row.
                if (multiselectedList.contains(adapter.getCollaboratorsDataList().get(position))) {
                    multiselectedList.remove(adapter.getCollaboratorsDataList().get(position));
                    selectedEmailList.remove(adapter.getCollaboratorsDataList().get(position).getUserEmail());
                } else
                {
                    multiselectedList.add(adapter.getCollaboratorsDataList().get(position));
                    selectedEmailList.add(adapter.getCollaboratorsDataList().get(position).getUserEmail());
                }

                if (multiselectedList.size() > 0) {
                    mActionMode.setTitle("" + multiselectedList.size() + " selected");
                    for (int i = 0; i < multiselectedList.size(); i++) {
                        if (!"0".equals(multiselectedList.get(i).getIsActive())) {
                            "1".equals(multiselectedList.get(i).getIsActive());
                        }
                    }
                } else {
                    // An empty selection closes the mode and resets the same state that
                    // onDestroyActionMode resets. Either path therefore leaves mActionMode null,
                    // isMultiSelect false and both lists empty.
                    mActionMode.setTitle("");
                    mActionMode.finish();
                    mActionMode = null;
                    isMultiSelect = false;
                    multiselectedList.clear();
                    selectedEmailList.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the toggled row is redrawn, after the adapter is handed the selection list
            // again so it can draw the row's selected state.
            refreshAdapter(position);
        }
    }

    public void refreshAdapter(int position) {
        adapter.setSelectedList(multiselectedList);
        adapter.notifyItemChanged(position);
    }

    /**
     * The sheet cannot be cancelled by back or by an outside touch, so it closes only through its
     * own two buttons. Confirming sends selectedEmailList, the emails of the selected rows.
     */
    private void OpenDeleteDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(CollaboratorActivity.this);
        LayoutDeleteDialogBinding deleteDialogBinding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(CollaboratorActivity.this));
        mBottomSheetDialog.setContentView(deleteDialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        deleteDialogBinding.tvProduct.setText("Delete Collaborators");
        deleteDialogBinding.tvQuestion.setText("Are you sure ? \n you want to delete this Collaborator.");
        deleteDialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        deleteDialogBinding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                DeleteCollaborators(selectedEmailList);
            }
        });
    }

    /**
     * Deletes the collaborators whose emails are in list for the current business, sending the
     * caller's email and the stored token. When the device is offline, the progress indicator is
     * hidden and the method returns without calling the server.
     */
    private void DeleteCollaborators(List<String>list) {
        MyProgressDialog.showProgress();
        if (!ConstantData.Companion.isInternetAvailable(CollaboratorActivity.this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(CollaboratorActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }

        RetrofitClient.getInstance().getMyApi().DeleteCollaborators(list,
                businessData.getBusinessId(), loginData.getUserEmail(), Mypref.Companion.getData("Token")).enqueue(new Callback<LeaveBusinessResponse>() {
            @Override
            public void onResponse(Call<LeaveBusinessResponse> call, Response<LeaveBusinessResponse> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    if (response.body().getStatus().equals("true")) {
                        // On success, each selected object is located by indexOf in the filtered
                        // list and in the full list, and removed from both so the two lists stay
                        // consistent. The selection lists themselves are cleared afterwards, when
                        // finishing the action mode runs onDestroyActionMode.
                        for (int i = 0; i < multiselectedList.size(); i++) {
                            int position = collaboratorsDataListFilter.indexOf(multiselectedList.get(i));
                            int positionMain = collaboratorsDataList.indexOf(multiselectedList.get(i));
                            collaboratorsDataListFilter.remove(position);
                            collaboratorsDataList.remove(positionMain);
                            adapter.notifyDataSetChanged();
                        }
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                    } else {
                        // The server message "user not found", trimmed and compared
                        // case-insensitively, signs the user out. Any other failure message is
                        // simply shown.
                        if (response.body().getMessage().trim().equalsIgnoreCase("user not found")) {
                            MyProgressDialog.showSnackbar(CollaboratorActivity.this, getString(R.string.user_not_found), findViewById(android.R.id.content));
                            signIn.signOut();
                        } else {
                            MyProgressDialog.showSnackbar(CollaboratorActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                        }
                    }
                } else {
                    // A null body, as Retrofit returns for a non-2xx HTTP response, shows the HTTP
                    // status message instead.
                    MyProgressDialog.showSnackbar(CollaboratorActivity.this, response.message(), findViewById(android.R.id.content));
                }
            }

            @Override
            public void onFailure(Call<LeaveBusinessResponse> call, Throwable t) {
                MyProgressDialog.hideProgress();
                MyProgressDialog.showSnackbar(CollaboratorActivity.this, t.getMessage(), findViewById(android.R.id.content));

            }
        });
    }

    /**
     * Defines the contextual bar used during selection. Its only action is delete, which asks for
     * confirmation before anything is sent. Ending the mode by any route, such as the bar's close
     * button, back or finish(), resets the selection state and redraws the whole list in
     * onDestroyActionMode.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_multi_select, menu);
            MenuItem menuItem = menu.findItem(R.id.action_delete);
            menuItem.setVisible(true);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was left unchanged, so it is not
            // refreshed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    OpenDeleteDialog();
                    return true;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mActionMode = null;
            isMultiSelect = false;
            multiselectedList.clear();
            selectedEmailList.clear();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Fetches all collaborators of the business for the logged-in email and shows the progress
     * indicator until the call returns. A body with data replaces the full list and reapplies the
     * current status filter. A null body, null data or a network failure only hides the progress
     * indicator and leaves the shown list unchanged.
     */
    private void GetCollaboratorsList() {
        MyProgressDialog.showProgress();
        if (!ConstantData.Companion.isInternetAvailable(CollaboratorActivity.this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(CollaboratorActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }

        GetAllCollaboratorsRequest request = new GetAllCollaboratorsRequest(loginData.getUserEmail(), businessData.getBusinessId());
        RetrofitClient.getInstance().getMyApi().GetAllCollaborators(request).enqueue(new Callback<GetAllCollaboratorsResponse>() {
            @Override
            public void onResponse(Call<GetAllCollaboratorsResponse> call, Response<GetAllCollaboratorsResponse> response) {
                MyProgressDialog.hideProgress();
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        List<GetAllCollaboratorsData> collaboratorsDataArrayList = response.body().getData();
                        collaboratorsDataList.clear();
                        collaboratorsDataListFilter.clear();
                        collaboratorsDataList.addAll(collaboratorsDataArrayList);

                        // For example, with status "1" only rows whose isActive is "1" are kept.
                        // Calling equals on status lets a row with a null isActive simply drop out
                        // of the filtered list.
                        if (!status.equals("-1")) {
                            collaboratorsDataListFilter.addAll(collaboratorsDataList.stream()
                                    .filter(collabo -> status.equals(collabo.getIsActive()))
                                    .collect(Collectors.toList()));
                        } else {
                            collaboratorsDataListFilter.addAll(collaboratorsDataList);
                        }

                        // The adapter is switched to the filtered list and the filter icon is
                        // updated to match strSelected before the list is redrawn.
                        adapter.filterList(collaboratorsDataListFilter);
                        toolbarFilterselection();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAllCollaboratorsResponse> call, Throwable t) {
                MyProgressDialog.hideProgress();
            }
        });
    }

    /**
     * Shows the off icon for "all" and the on icon for "active" or "deActive"; any other value
     * leaves the icon as it is. The try/catch absorbs the exception thrown when this runs before
     * onCreateOptionsMenu has assigned action_filter.
     */
    private void toolbarFilterselection() {
        try {
            if (strSelected != null) {
                switch (strSelected) {
                    case "all":
                        action_filter.setIcon(getResources().getDrawable(R.drawable.ic_filter__off_svg));
                        break;
                    case "active":
                        action_filter.setIcon(getResources().getDrawable(R.drawable.ic_filter_on_svg));
                        break;
                    case "deActive":
                        action_filter.setIcon(getResources().getDrawable(R.drawable.ic_filter_on_svg));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes the toolbar the action bar, so onCreateOptionsMenu inflates into it, and routes its
     * back arrow to onBackPressed.
     */
    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Collaborators");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * All three items are first made visible and then narrowed by access level. View-only users
     * lose the add item, and the filter item stays visible only when access equals the EDIT value
     * exactly.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        action_plus = menu.findItem(R.id.action_plus);
        action_filter = menu.findItem(R.id.action_Filter);
        action_refresh = menu.findItem(R.id.action_refresh);
        action_plus.setVisible(true);
        action_filter.setVisible(true);
        action_refresh.setVisible(true);

        // The QR bitmap is generated only when the add item is visible, because that item is the
        // only way to open the code sheet that displays it.
        if (businessData.getAccessCollaborators().equals(MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate())) {
            action_plus.setVisible(false);
        } else {
            generateImage();
        }

        if (businessData.getAccessCollaborators().equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
            action_filter.setVisible(true);
        } else {
            action_filter.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_plus:
                OpenQRCodeDIalog();
                return true;

            // Refresh spins the icon, then after a fixed 1000 ms delay on the main thread reloads
            // the collaborators and the business data and stops the spin. Both reloads are
            // asynchronous, so the spin stops on the timer and not when the calls finish.
            case R.id.action_refresh:
                startRotateAni(item);

                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GetCollaboratorsList();
                        GetSelectedBusinessData();
                        stopRotateAni(item);
                    }
                }, 1000);
                return true;
            case R.id.action_Filter:
                FilterDIalog();
                return true;
            default:
                return true;
        }
    }

    /**
     * Reloads this business's data and saves it to preferences without showing a progress
     * indicator. The saved copy is not assigned to businessData, so the permission checks here
     * keep using the values read in onCreate.
     */
    private void GetSelectedBusinessData() {
        if (!ConstantData.Companion.isInternetAvailable(CollaboratorActivity.this)) {
            MyProgressDialog.showSnackbar(CollaboratorActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        GetSelectedBusinessDataRequest request = new GetSelectedBusinessDataRequest(loginData.getUserEmail(), businessData.getBusinessId());
        RetrofitClient.getInstance().getMyApi().GetSelectedBusinessData(request).enqueue(new Callback<GetUserBusinessAndDashboardResponse>() {
            @Override
            public void onResponse(Call<GetUserBusinessAndDashboardResponse> call, Response<GetUserBusinessAndDashboardResponse> response) {

                if (response.body() != null) {
                    if (response.body().getStatus().equals("true")) {
                        BussinessData data = response.body().getData();
                        Mypref.Companion.setBussinessData(data);
                    } else {
                        if (response.body().getMessage().trim().equalsIgnoreCase("user not found")) {

                            MyProgressDialog.showSnackbar(CollaboratorActivity.this, getString(R.string.user_not_found), findViewById(android.R.id.content));
                            signIn.signOut();
                        } else {
                            MyProgressDialog.showSnackbar(CollaboratorActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserBusinessAndDashboardResponse> call, Throwable t) {
                MyProgressDialog.showSnackbar(CollaboratorActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }

    /**
     * Replaces the item's icon with an inflated action view so that it can be rotated. The item is
     * made non-checkable while it spins, and stopRotateAni restores that.
     */
    private void startRotateAni(MenuItem refreshItem) {
        LinearLayout iv = (LinearLayout) getLayoutInflater().inflate(R.layout.action_view, null);
        ImageView imageView = iv.findViewById(R.id.imgView);
        imageView.setImageResource(R.drawable.ic_refresh_svg);
        refreshItem.setActionView(iv);
        // Attach a rotate animation to it
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        rotation.setInterpolator(new LinearInterpolator());
        refreshItem.setCheckable(false);
        iv.startAnimation(rotation);
    }

    /**
     * Removing the action view returns the item to its normal menu icon. A null item or a missing
     * action view is ignored.
     */
    private void stopRotateAni(MenuItem refreshItem) {
        if (refreshItem != null) {
            refreshItem.setCheckable(true);
            View view = refreshItem.getActionView();
            if (view != null) {
                view.clearAnimation();
                refreshItem.setActionView(null);
            }
        }
    }

    /**
     * Opens the filter sheet and preselects the radio button that matches strSelected: "active"
     * maps to 0 and rdActive, "deActive" to 1 and rdDeActive, "all" to 2 and rdAllCollaborators.
     * Any other value gives -1, which checks no button.
     */
    private void FilterDIalog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        filterDialogBinding = com.albevio.inventorymanagement.databinding.FilterDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(filterDialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        int PreSelect = 0;
        if (strSelected != null) {
            switch (strSelected) {
                case "all":
                    PreSelect = 2;
                    break;
                case "active":
                    PreSelect = 0;
                    break;
                case "deActive":
                    PreSelect = 1;
                    break;
                default:
                    PreSelect = -1;
                    break;
            }

            switch (PreSelect) {
                case 0:
                    filterDialogBinding.rdActive.setChecked(true);
                    break;
                case 1:
                    filterDialogBinding.rdDeActive.setChecked(true);
                    break;
                case 2:
                    filterDialogBinding.rdAllCollaborators.setChecked(true);
                    break;
            }
        }

        filterDialogBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        filterDialogBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked button's tag becomes strSelected, so the tags must read "all",
                // "active" or "deActive" for the status mapping and the icon switch to apply. A
                // different tag leaves status at its previous value.
                RadioButton rb = (RadioButton) filterDialogBinding.getRoot().findViewById(filterDialogBinding.radioGroup.getCheckedRadioButtonId());
                strSelected = rb.getTag().toString();

                collaboratorsDataListFilter.clear();

                if (strSelected.equals("all")) {
                    status = "-1";
                } else if (strSelected.equals("active")) {
                    status = "1";
                } else if (strSelected.equals("deActive")) {
                    status = "0";
                }

                if (!status.equals("-1")) {
                    collaboratorsDataListFilter.addAll(collaboratorsDataList.stream()
                            .filter(collabo -> collabo.getIsActive().equals(status))
                            .collect(Collectors.toList()));
                } else {
                    collaboratorsDataListFilter.addAll(collaboratorsDataList);
                }

                // Only the shown subset changes. The full list is kept, so switching back to "all"
                // restores every row without another fetch.
                adapter.filterList(collaboratorsDataListFilter);
                toolbarFilterselection();
                dialog.dismiss();
            }
        });
    }

    /**
     * Encodes the business's collaboration code into a QR matrix on a new thread. The size is 200
     * dp in pixels, so a density of 2.0 gives 400 by 400, and the encoding uses UTF-8 with a
     * one-module margin. Each module is copied pixel by pixel into an RGB_565 bitmap as black or
     * white, and the bitmap is then stored in qrImage.
     */
    private void generateImage() {
        final String text = businessData.getCollaborationCode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int size = CollaboratorActivity.dpToPx(200);
                Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
                hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                hintMap.put(EncodeHintType.MARGIN, 1);
                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                try {
                    BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, size, size, hintMap);
                    int height = bitMatrix.getHeight();
                    int width = bitMatrix.getWidth();
                    // Drawn in full before it is published to the UI thread through qrImage.
                    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    for (int i = 0; i < width; i++) {
                        for (int j = 0; j < height; j++) {
                            image.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    qrImage = image;
                } catch (WriterException e) {
                    e.printStackTrace();
                    alert(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Converts using the system's display density rather than the activity's resources, and the
     * int cast truncates. For example, 200 dp at density 2.625 gives 525 pixels.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Shows a titled message with one button that only dismisses the dialog.
     */
    private void alert(String msg) {
        new AlertDialog.Builder(this).setTitle("QRCode Generator").setMessage(msg).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Opens the code sheet with a peek height of 90% of the screen height, so it opens almost
     * fully expanded; a 2000-pixel-tall screen gives a peek of 1800. The sheet shows the
     * collaboration code with close, copy and share actions.
     */
    private void OpenQRCodeDIalog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(CollaboratorActivity.this);
        qrCodeDialogBinding = CollaboratorBarcodeDialogBinding.inflate(LayoutInflater.from(CollaboratorActivity.this));
        mBottomSheetDialog.setContentView(qrCodeDialogBinding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        //to show bottom of the dialog
        FrameLayout bottomSheet = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(height);
        mBottomSheetDialog.show();

        qrCodeDialogBinding.tvCollaboratorCode.setText(businessData.getCollaborationCode());
        qrCodeDialogBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        qrCodeDialogBinding.cardCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the code shown in the sheet as plain text. The sheet closes and the
                // snackbar appears only when both the clipboard service and the clip are non-null.
                ClipData clip = ClipData.newPlainText("label", qrCodeDialogBinding.tvCollaboratorCode.getText().toString());
                if (clipboard != null && clip != null) {
                    clipboard.setPrimaryClip(clip);
                    mBottomSheetDialog.dismiss();
                    MyProgressDialog.showSnackbar(CollaboratorActivity.this, "QR Code Copied", findViewById(android.R.id.content));
                }
            }
        });

        qrCodeDialogBinding.cardSendInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share the collaboration code as plain text
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text joins a fixed heading, the business name and the code. The
                // chooser lets the user pick the app that receives it.
                String message = "Online Inventory Management System" + "\n\n" + "This QR Code for business named " + businessData.getBusinessName() + " - " + qrCodeDialogBinding.tvCollaboratorCode.getText().toString();
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendIntent, "share_using"));
            }
        });

        // Reads qrImage at the moment the sheet opens. If generation has not finished or has
        // failed, the image view is cleared and nothing updates it afterwards. Reopening the sheet
        // later picks up the finished bitmap.
        runOnUiThread(() -> showImage(qrImage));
    }

    /**
     * A null bitmap clears the image view to transparent and sets the field to null; otherwise the
     * bitmap is displayed.
     */
    private void showImage(Bitmap qrImage) {
        if (qrImage == null) {
            qrCodeDialogBinding.imgQrcode.setImageResource(android.R.color.transparent);
            this.qrImage = null;
        } else {
            qrCodeDialogBinding.imgQrcode.setImageBitmap(qrImage);
        }
    }

    /**
     * When the edit screen returns OK, the returned collaborator replaces its match in the full
     * list and in the adapter's list, both located with indexOf and so with the model's equals.
     * The status filter is not reapplied here, so an edited row stays visible until the next
     * filter choice or fetch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ConstantData.REQUEST_FOR_COLLABORATORS_STATUS) {
            GetAllCollaboratorsData collaboratorsData = data.getParcelableExtra("COLLABORATORS_DETAIL");
            collaboratorsDataList.set(collaboratorsDataList.indexOf(collaboratorsData),collaboratorsData);
            if (adapter != null) {
                adapter.getCollaboratorsDataList().set(adapter.getCollaboratorsDataList().indexOf(collaboratorsData), collaboratorsData);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
