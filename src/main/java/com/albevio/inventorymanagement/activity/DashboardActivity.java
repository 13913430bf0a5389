/*
 * Shows a business dashboard: summary totals from a dashboard request and the latest transactions
 * in a RecyclerView, with cards that open transaction, product and low-stock screens after access
 * and free-limit checks. onCreate reads the stored business and login data, attaches the adapter
 * to transactionDatalist and loads the transactions. Creating the options menu starts the
 * dashboard request, whose reply updates SplashActivity.dashboardData, the layout binding and the
 * notification icon, or opens an update or maintenance dialog instead. Tapping a row opens a
 * bottom sheet to edit the transaction's product or delete the transaction, and the row is removed
 * locally before the server call. Results from launched screens add a returned transaction or
 * refresh the totals, and leaving returns IsChange to the caller.
 */
package com.albevio.inventorymanagement.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.adapter.GetAllTransactionAdapter;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityDashBinding;
import com.albevio.inventorymanagement.databinding.LayoutDashbordProductDetailDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutDeleteDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutSubscriptionDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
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
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends AppCompatActivity {

    /**
     * Binding for activity_dash; the dialog methods declare local variables with the same name,
     * which hide this field inside them.
     */
    private ActivityDashBinding binding;
    /**
     * Read once in onCreate; supplies the business id for every request and the access and
     * purchase flags checked by the click handlers.
     */
    private BussinessData businessData;
    /**
     * Read once in onCreate; its user email goes into every request and is compared with the
     * business email to tell the owner apart.
     */
    private LoginDataResponse loginData;
    /**
     * One sheet reused for every tapped row; OpenDialogEdit replaces its content each time, and a
     * confirmed delete dismisses it.
     */
    private BottomSheetDialog mBottomSheetDialogEdit;
    private GetAllTransactionAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so every change to it must be followed by a
     * notify call before the RecyclerView reflects it.
     */
    private List<GetAllTransactionData> transactionDatalist;
    private GetAllTransactionData transactionDetail;
    /**
     * Filled from result extras of launched screens and handed back to this screen's caller in
     * onBackPressed.
     */
    private boolean isChange = false;
    private boolean isDelete = false;
    /**
     * Stay null until onCreateOptionsMenu runs; the dashboard reply sets the icon of
     * imgNotification.
     */
    private MenuItem imgNotification, imgRefresh;
    /**
     * Gate against opening the detail sheet twice from quick taps: cleared when the sheet opens
     * and set back by the sheet's buttons, by onResume, by onBackPressed and whenever a tap finds
     * the sheet not showing.
     */
    private boolean isClick = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dash);

        // Runs before GetLast10Transaction, which calls showProgress for this same activity.
        MyProgressDialog.DisplayProgress(DashboardActivity.this);
        businessData = Mypref.Companion.getBussinessData();
        loginData = Mypref.Companion.getLoginData();

        mBottomSheetDialogEdit = new BottomSheetDialog(DashboardActivity.this);

        // Created before the adapter so that the adapter and this activity share one list.
        transactionDatalist = new ArrayList<GetAllTransactionData>();

        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linerlayout = new LinearLayoutManager(DashboardActivity.this);
        binding.recyclerView.setLayoutManager(linerlayout);

        adapter = new GetAllTransactionAdapter(transactionDatalist, DashboardActivity.this);
        binding.recyclerView.setAdapter(adapter);

        // Row taps arrive with the adapter position, which indexes transactionDatalist directly.
        adapter.setOniClick(new setOniClick() {
            @Override
            public void onItemClick(int position) {

                // If the sheet was closed without a button resetting the gate, the gate is
                // reopened here so the tap is not ignored.
                if (!mBottomSheetDialogEdit.isShowing()) {
                    isClick = true;
                }

                if (isClick) {
                    isClick = false;
                    try {

                        // Any exception here is printed only; isClick then stays false, and the
                        // next tap reopens it because the sheet is not showing.
                        transactionDetail = transactionDatalist.get(position);
                        OpenDialogEdit(transactionDetail);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });

        // Toolbar first, then the click handlers, then the transaction load, which may show a
        // snackbar in the content view.
        InitView();

        ClickListner();

        GetLast10Transaction();

    }


    private void GetLast10Transaction() {
        // The progress indicator is hidden on every exit: the offline return, the reply and the
        // failure.
        MyProgressDialog.showProgress();

        if (!ConstantData.Companion.isInternetAvailable(DashboardActivity.this)) {
            MyProgressDialog.hideProgress();
            MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }


        // Built from the logged-in email and the current business id.
        GetAllTransactionRequest transactionRequest = new GetAllTransactionRequest(0, loginData.getUserEmail(), businessData.getBusinessId(), "");


        RetrofitClient.getInstance().getMyApi().GetLast10Transaction(transactionRequest).enqueue(new Callback<GetAllTransactionDataList>() {
            @Override
            public void onResponse(Call<GetAllTransactionDataList> call, Response<GetAllTransactionDataList> response) {
                MyProgressDialog.hideProgress();

                if (response.body() != null) {
                    // Status is a string, so only the exact text "true" counts as success.
                    if (response.body().getStatus().equals("true")) {
                        if (response.body().getData() != null) {
                            List<GetAllTransactionData> data = response.body().getData();


                            // Contents are replaced inside the same list rather than assigning a
                            // new one, so the adapter keeps its reference; notifyDataSetChanged
                            // then redraws all rows.
                            transactionDatalist.clear();
                            transactionDatalist.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            MyProgressDialog.showSnackbar(DashboardActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                        }
                        // Runs on every "true" status; when data is null the previous rows stay
                        // and the visibility follows them.
                        NoTransactionData();
                    } else {
                        MyProgressDialog.showSnackbar(DashboardActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                    }

                } else {
                    MyProgressDialog.showSnackbar(DashboardActivity.this, response.message(), findViewById(android.R.id.content));
                }
            }

            @Override
            public void onFailure(Call<GetAllTransactionDataList> call, Throwable t) {
                MyProgressDialog.hideProgress();
                // The list is left as it was and only the empty-state views are brought in line
                // with it.
                NoTransactionData();
                MyProgressDialog.showSnackbar(DashboardActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });

    }

    private void ClickListner() {

        // Needs transaction access equal to EDIT, ignoring case. On the free tier
        // (IsPurchaseActive not "1") a transactionSize above 50 opens the subscription sheet
        // instead: 51 is blocked, 50 still goes through.
        binding.imgAdd.setOnClickListener(view -> {
            if (businessData.getAccessTransactions().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                if (!businessData.getIsPurchaseActive().equals("1") && SplashActivity.transactionSize > 50) {
                    OpenSubscriptionDialog();
                    return;
                }
                startActivityForResult(new Intent(DashboardActivity.this, TransactionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("IsFromTransaction", MyProgressDialog.transactionFrom.TRANSACTION.getTransaction()), ConstantData.REQUEST_CODE_ALLTRANSACTION);
            } else {
                MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.transaction_permission), findViewById(android.R.id.content));
            }
        });

        // Same checks as the add button, but reaching the free limit shows a snackbar instead of
        // the subscription sheet; the screen opens with ProductInOut set to "IN".
        binding.cardProductIn.setOnClickListener(view -> {
            if (businessData.getAccessTransactions().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                if (!businessData.getIsPurchaseActive().equals("1") && SplashActivity.transactionSize > 50) {
                    MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.freeLimit_permission), findViewById(android.R.id.content));
                    return;
                }
                startActivityForResult(new Intent(DashboardActivity.this, TransactionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("ProductInOut", "IN").putExtra("IsFromTransaction", MyProgressDialog.transactionFrom.TRANSACTION.getTransaction()), ConstantData.REQUEST_CODE_ALLTRANSACTION);
            } else {
                MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.transaction_permission), findViewById(android.R.id.content));
            }
        });

        // Mirror of the stock-in card, opening the transaction screen with ProductInOut set to
        // "OUT".
        binding.cardProductOut.setOnClickListener( view -> {
            if (businessData.getAccessTransactions().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                if (!businessData.getIsPurchaseActive().equals("1") && SplashActivity.transactionSize > 50) {
                    MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.freeLimit_permission), findViewById(android.R.id.content));
                    return;
                }
                startActivityForResult(new Intent(DashboardActivity.this, TransactionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("ProductInOut", "OUT").putExtra("IsFromTransaction", MyProgressDialog.transactionFrom.TRANSACTION.getTransaction()), ConstantData.REQUEST_CODE_ALLTRANSACTION);
            } else {
                MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.transaction_permission), findViewById(android.R.id.content));
            }
        });

        // Needs product access equal to EDIT; started without a result, so nothing here refreshes
        // on return.
        binding.cardLowStock.setOnClickListener(view -> {
            if (businessData.getAccessProducts().equalsIgnoreCase(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                startActivity(new Intent(DashboardActivity.this, LowStockActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("IsFromLowStock", MyProgressDialog.lowStockFrom.LOWSTOCK.getLowstock()));
            } else {
                MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.product_permission), findViewById(android.R.id.content));
            }
        });

        // No access check; the result comes back under REQUEST_CODE_ALLPRODUCT and may refresh the
        // totals and the list in onActivityResult.
        binding.cardProduct.setOnClickListener(view -> {
            startActivityForResult(new Intent(DashboardActivity.this, AllProductActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), ConstantData.REQUEST_CODE_ALLPRODUCT);
        });

        // Started without a result, so changes made there are not reflected here until a refresh.
        binding.tvAllTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardActivity.this, AllTransactionListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

    }


    private void OpenSubscriptionDialog() {
        // A new sheet for each call; it can only be closed through its buttons, not by touching
        // outside it.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(DashboardActivity.this);
        LayoutSubscriptionDialogBinding binding = LayoutSubscriptionDialogBinding.inflate(LayoutInflater.from(DashboardActivity.this));
        mBottomSheetDialog.setContentView(binding.getRoot());
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        // When the logged-in email equals the business email, the buy-premium card shows; any
        // other user sees only the OK card.
        if (businessData.getUserEmail().equals(loginData.getUserEmail())) {
            binding.cardOk.setVisibility(View.GONE);
            binding.cardByPremium.setVisibility(View.VISIBLE);
        } else {
            binding.cardOk.setVisibility(View.VISIBLE);
            binding.cardByPremium.setVisibility(View.GONE);
        }

        binding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        binding.cardByPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                startActivity(new Intent(DashboardActivity.this, SubscriptionActivity.class));
            }
        });

        binding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * The navigation icon goes through onBackPressed, so the toolbar back arrow also returns the
     * IsChange result.
     */
    private void InitView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Dashboard");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    /**
     * The shared sheet gets a freshly inflated layout each call, so listeners from an earlier row
     * do not carry over.
     */
    private void OpenDialogEdit(GetAllTransactionData transactionData) {
        LayoutDashbordProductDetailDialogBinding binding = LayoutDashbordProductDetailDialogBinding.inflate(LayoutInflater.from(DashboardActivity.this));
        mBottomSheetDialogEdit.setContentView(binding.getRoot());
        mBottomSheetDialogEdit.setCanceledOnTouchOutside(false);
        mBottomSheetDialogEdit.show();

        // Data binding fills the sheet's views from the tapped transaction.
        binding.setData(transactionData);

        // The lookup is sent and the sheet is dismissed at once; the reply arrives afterwards and
        // opens the product editor.
        binding.cardEdit.setOnClickListener(view -> {
            isClick = true;
            // The sheet holds a transaction: the edit screen is handed the product it belongs to.
            RetrofitClient.getInstance().getMyApi().GetProductById(new GetProductByIdRequest(loginData.getUserEmail(), businessData.getBusinessId(),
                    transactionData.getProductId(), Mypref.Companion.getData("Token"))).enqueue(new Callback<GetProductByIdDataList>() {
                @Override
                public void onResponse(Call<GetProductByIdDataList> call, Response<GetProductByIdDataList> response) {
                    // Needs a body with a non-empty data list; only the first product found is
                    // passed on. onActivityResult has no branch for REQUEST_CODE_PRODUCT_EDIT.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        startActivityForResult(new Intent(DashboardActivity.this, AddProductActivity.class).putExtra("Product", response.body().getData().get(0)), ConstantData.REQUEST_CODE_PRODUCT_EDIT);
                    } else {
                        // Shows the server's message when there is a body, otherwise the HTTP
                        // status message.
                        MyProgressDialog.showSnackbar(DashboardActivity.this, response.body() != null ? response.body().getMessage() : response.message(), findViewById(android.R.id.content));
                    }
                }

                @Override
                public void onFailure(Call<GetProductByIdDataList> call, Throwable t) {
                    MyProgressDialog.showSnackbar(DashboardActivity.this, t.getMessage(), findViewById(android.R.id.content));
                }
            });
            mBottomSheetDialogEdit.dismiss();
        });

        binding.imgCancel.setOnClickListener(view -> {
            isClick = true;
            mBottomSheetDialogEdit.dismiss();
        });

        // This check compares with equals, which is case-sensitive, while the card checks in
        // ClickListner use equalsIgnoreCase; the detail sheet stays open beneath the delete sheet.
        binding.imgDelete.setOnClickListener(view -> {
            isClick = true;
            if (businessData.getAccessTransactions().equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())) {
                OpenDialogDelete(transactionData);
            } else {
                MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.transaction_permission), findViewById(android.R.id.content));
            }
        });

    }

    private void OpenDialogDelete(GetAllTransactionData transactionData) {
        // setCancelable(false) keeps the back key from closing it as well, so only the cancel and
        // delete buttons do.
        BottomSheetDialog mDialogDelete = new BottomSheetDialog(DashboardActivity.this);
        LayoutDeleteDialogBinding binding = LayoutDeleteDialogBinding.inflate(LayoutInflater.from(DashboardActivity.this));
        mDialogDelete.setContentView(binding.getRoot());
        mDialogDelete.setCancelable(false);
        mDialogDelete.setCanceledOnTouchOutside(false);
        mDialogDelete.show();

        binding.tvProduct.setText("Delete - " + transactionData.getProductName());

        binding.imgCancel.setOnClickListener(view -> {
            mDialogDelete.dismiss();
        });

        binding.cardDelete.setOnClickListener(view -> {
            // Closed first; the offline return that follows leaves the row in the list and the
            // detail sheet open.
            mDialogDelete.dismiss();

            if (!ConstantData.Companion.isInternetAvailable(DashboardActivity.this)) {
                MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
                return;
            }

            // The row leaves the list before the server call. A refused delete reloads the list;
            // a failed request shows only a snackbar.
            int index = transactionDatalist.indexOf(transactionData);
            // transactionData is the object taken from this list in onItemClick, so indexOf finds
            // its current position even if earlier rows have moved.
            transactionDatalist.remove(index);
            // Only the removed row is animated, instead of redrawing the whole list.
            adapter.notifyItemRemoved(index);
            // Removing the last row switches to the no-data image.
            NoTransactionData();

            try {
                DeleteTransaction(transactionData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialogDelete.dismiss();
            // The detail sheet closes too, so it no longer shows the removed transaction.
            mBottomSheetDialogEdit.dismiss();
        });

    }

    private void DeleteTransaction(GetAllTransactionData allTransactionData) {


        // Identifies the transaction by its id and sends the stored token with the login email and
        // business id.
        DeleteTransactionRequest request = new DeleteTransactionRequest(loginData.getUserEmail(),
                businessData.getBusinessId(),
                allTransactionData.getTransId(),
                Mypref.Companion.getData("Token"));

        // A successful reply needs no action, since the row was already removed.
        RetrofitClient.getInstance().getMyApi().DeleteTransaction(request).enqueue(new Callback<DeleteTransactionDataList>() {
            @Override
            public void onResponse(Call<DeleteTransactionDataList> call, Response<DeleteTransactionDataList> response) {
                // A refused delete reloads the list, so the row comes back.
                if (response.body() == null || !response.body().getStatus().equals("true")) {
                    MyProgressDialog.showSnackbar(DashboardActivity.this, response.body() != null ? response.body().getMessage() : response.message(), findViewById(android.R.id.content));
                    GetLast10Transaction();
                }
            }

            @Override
            public void onFailure(Call<DeleteTransactionDataList> call, Throwable t) {
                MyProgressDialog.showSnackbar(DashboardActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        imgNotification = menu.findItem(R.id.action_Notification);
        imgRefresh = menu.findItem(R.id.action_refresh);
        imgNotification.setVisible(true);
        imgRefresh.setVisible(true);

        // The reply sets the icon of imgNotification, which is assigned just above.
        getDashboardData();

        // Until the request replies, the icon comes from the cached dashboard data: a low-stock
        // count of "3" turns it on, "0" turns it off, and a null count leaves the menu's own icon.
        if (SplashActivity.dashboardData.getTotalLow() != null) {
            if (Integer.parseInt(SplashActivity.dashboardData.getTotalLow()) > 0) {
                imgNotification.setIcon(getResources().getDrawable(R.drawable.ic_notification_on));
            } else {
                imgNotification.setIcon(getResources().getDrawable(R.drawable.ic_notification_off));
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int menuItemId = item.getItemId();

        if (menuItemId == R.id.action_Notification) {
            // Opens the low-stock list marked as coming from the notification icon rather than
            // from the dashboard card.
            startActivity(new Intent(DashboardActivity.this, LowStockActivity.class).putExtra("IsFromLowStock", MyProgressDialog.lowStockFrom.NOTIFICATION.getLowstock()));
            return true;
        } else if (menuItemId == R.id.action_refresh) {
            // The icon spins for one second on the main thread; the two requests are then only
            // started, and the spin stops before their replies arrive.
            startRotateAni(item);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDashboardData();
                    GetLast10Transaction();
                    stopRotateAni(item);
                }
            }, 1000);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    private void startRotateAni(MenuItem item) {
        // The rotating view replaces the item's icon until stopRotateAni removes it.
        LinearLayout mAnimImageView = (LinearLayout) getLayoutInflater().inflate(R.layout.action_view, null);
        ImageView imageView = mAnimImageView.findViewById(R.id.imgView);
        imageView.setImageResource(R.drawable.ic_refresh_svg);
        item.setActionView(mAnimImageView);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        // A linear interpolator keeps the rotation speed constant.
        rotate.setInterpolator(new LinearInterpolator());
        item.setCheckable(false);
        mAnimImageView.startAnimation(rotate);
    }

    /**
     * Clearing the animation and the action view brings back the plain menu icon; both null checks
     * let this run on an item that was never animated.
     */
    private void stopRotateAni(MenuItem item) {
        if (item != null) {
            item.setCheckable(true);
            View view = item.getActionView();
            if (view != null) {
                view.clearAnimation();
                item.setActionView(null);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstantData.REQUEST_CODE_ALLTRANSACTION && data != null) {
                // The returned transaction is appended and the list is re-sorted newest first;
                // nothing is dropped, so the list can grow beyond what GetLast10Transaction
                // loaded.
                GetAllTransactionData transaction = data.getParcelableExtra("ALLTRANSACTIONPRODUCT");
                isChange = data.getBooleanExtra("IsChange", false);
                if (isChange) {
                    // The totals are fetched again only when the transaction screen reports a
                    // change.
                    getDashboardData();
                }

                transactionDatalist.add(transaction);
                sort();
                adapter.notifyDataSetChanged();
                NoTransactionData();

            } else if (requestCode == ConstantData.REQUEST_CODE_DASHBOARD_PRODUCT && data != null) {
                isChange = data.getBooleanExtra("IsChange", false);
                if (isChange) {
                    getDashboardData();
                }
            } else if (requestCode == ConstantData.REQUEST_CODE_ALLPRODUCT && data != null) {
                // A change or a deletion refreshes the totals, and a deletion also reloads the
                // transaction list.
                isChange = data.getBooleanExtra("IsChange", false);
                isDelete = data.getBooleanExtra("IsDelete", false);
                if (isChange == true || isDelete == true) {
                    getDashboardData();
                }

                if (isDelete) {
                    GetLast10Transaction();
                }
            }
        }
    }

    /**
     * Returning from any launched screen reopens the tap gate for the detail sheet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isClick = true;
    }

    /**
     * Unlike the transaction load, this request shows no progress indicator.
     */
    private void getDashboardData() {
        if (!ConstantData.Companion.isInternetAvailable(DashboardActivity.this)) {
            MyProgressDialog.showSnackbar(DashboardActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }

        GetDashboardRequest dashboardRequest = new GetDashboardRequest(loginData.getUserEmail(), businessData.getBusinessId());
        RetrofitClient.getInstance().getMyApi().GetDashboard(dashboardRequest).enqueue(new Callback<GetDashboardList>() {
            @Override
            public void onResponse(Call<GetDashboardList> call, Response<GetDashboardList> response) {
                if (response.body() != null) {
                    // Code 0 is the normal reply and code 1 means maintenance; any other code is
                    // ignored.
                    if (response.body().getCode() == 0) {

                        int appVersion = BuildConfig.VERSION_CODE;
                        // With code 0, Codemessage holds a number that is compared with the
                        // build's version code; with code 1 it holds the text shown in the
                        // maintenance dialog.
                        int appCode = Integer.parseInt(response.body().getCodemessage());

                        // If the server code is above the app's version code (4), e.g. 5, only
                        // the update dialog appears and the dashboard data in this reply is not
                        // applied.
                        if (appVersion < appCode) {
                            AppUpdateDialog();
                        } else {
                            // Status is compared as the string "true"; any other value leaves the
                            // screen unchanged.
                            if (response.body().getStatus().equals("true")) {

                                if (response.body().getData() != null) {
                                    List<GetDashboardData> data = response.body().getData();
                                    // The first element is copied into a new object; an empty list
                                    // gives a default GetDashboardData instead.
                                    SplashActivity.dashboardData = data.isEmpty() ? new GetDashboardData() : new GetDashboardData(data.get(0));

                                    // Data binding redraws the summary cards from the new totals.
                                    binding.setData(SplashActivity.dashboardData);

                                    // The low-stock count arrives as a string and is parsed: above
                                    // zero turns the bell on, otherwise off.
                                    if (Integer.parseInt(SplashActivity.dashboardData.getTotalLow()) > 0) {
                                        imgNotification.setIcon(getResources().getDrawable(R.drawable.ic_notification_on));
                                    } else {
                                        imgNotification.setIcon(getResources().getDrawable(R.drawable.ic_notification_off));
                                    }
                                }

                            }
                        }
                    } else if (response.body().getCode() == 1) {
                        OpenServermaintenanceDialog(response.body().getCodemessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDashboardList> call, Throwable t) {

                MyProgressDialog.showSnackbar(DashboardActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });

    }


    /**
     * The window is made full-width with a transparent background, so only the inflated layout
     * shows; it sets no buttons and turns off only outside-touch cancelling.
     */
    private void OpenServermaintenanceDialog(String codemessage) {
        Dialog mDialog = new Dialog(DashboardActivity.this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding binding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(DashboardActivity.this));
        mDialog.setContentView(binding.getRoot());
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();

        binding.tvmessage.setText(codemessage);


    }

    /**
     * Neither the back key nor an outside touch closes it, and no listener here dismisses it, so
     * it stays over the dashboard.
     */
    private void AppUpdateDialog() {
        Dialog mDialog = new Dialog(DashboardActivity.this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding binding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(DashboardActivity.this));
        mDialog.setContentView(binding.getRoot());
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();


        // The title shows the app's own version code, not the code the server sent.
        binding.tvTitle.setText("New Update available " + BuildConfig.VERSION_CODE);
        binding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's package; ActivityNotFoundException is
                // raised when nothing on the device handles market links.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    MyProgressDialog.showSnackbar(DashboardActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));
                }
            }
        });
    }


    /**
     * Newest first: dates are parsed as longs, sorted ascending, then reversed, so dates 300, 100
     * and 200 end up as 300, 200, 100.
     */
    private void sort() {

        Collections.sort(transactionDatalist, (o1, o2) ->
                Long.compare(Long.parseLong(o1.getTransDate()), Long.parseLong(o2.getTransDate())));

        Collections.reverse(transactionDatalist);
    }


    /**
     * The launching intent is reused as the result, always with RESULT_OK, so the caller reads
     * IsChange even when nothing changed.
     */
    @Override
    public void onBackPressed() {
        isClick = true;
        Intent intent = getIntent();
        intent.putExtra("IsChange", isChange);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A non-empty list shows the heading and the RecyclerView; an empty one hides both and shows
     * the no-data image.
     */
    private void NoTransactionData() {
        if (transactionDatalist.size() > 0) {
            binding.tv10Transaction.setVisibility(View.VISIBLE);
            binding.imgDataNoFound.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.tv10Transaction.setVisibility(View.GONE);
            binding.imgDataNoFound.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

}
