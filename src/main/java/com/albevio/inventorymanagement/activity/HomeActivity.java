/*
 * Drives the inventory app's home screen. It reads the signed-in user and the current business
 * from preferences, shows dashboard totals, and wires a navigation drawer and dashboard cards to
 * the other screens. On creation it fetches dashboard figures from the server; depending on the
 * response it may instead open an app-update or server-maintenance dialog. It also queries Play
 * Billing so that the business's premium flag is synced to the server and to local preferences.
 * Shared counters live in static fields on SplashActivity and are read by the access checks here.
 * Screens opened for a result report back through onActivityResult, and the back key is
 * intercepted to prompt for a rating.
 */
package com.albevio.inventorymanagement.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.comman.SubscriptionConstant;
import com.albevio.inventorymanagement.databinding.ActivityHomeBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
import com.albevio.inventorymanagement.databinding.LogoutDialogBinding;
import com.albevio.inventorymanagement.model.baseRequest.ChangeStatusSubscriptionRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetDashboardRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.ChangeStatusSubscriptionResponse;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.albevio.inventorymanagement.utils.SignIn;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds cached copies of the login and business records. Methods read bussinessData and update it
 * in place, then write it back to preferences, so every premium and access check in this class
 * goes through that field.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * One binding covers both the drawer (navDrawer) and the main content (mainContain) layouts.
     */
    private ActivityHomeBinding binding;
    /**
     * Business currently open; replaced from preferences after My Business or Settings return, and
     * its purchase flag is rewritten by queryPurchases.
     */
    private BussinessData bussinessData;
    /**
     * Signed-in user; comparing its email with the business owner's email separates owners from
     * collaborators throughout this class.
     */
    private LoginDataResponse loginData;
    private SignIn signIn;
    private Dialog bottomSheetDialog;
    /**
     * Title text shared by both rating dialogs; assigned in onCreate before any dialog can be
     * built.
     */
    String title ;
    /**
     * Store page for this package, built from getPackageName in onCreate and handed to both rating
     * dialogs.
     */
    String playStoreUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After this call, all view access goes through binding rather than findViewById, except
        // the content root used for snackbars.
        binding = DataBindingUtil.setContentView(HomeActivity.this,
                R.layout.activity_home);
        MyProgressDialog.DisplayProgress(this);
        title = "Support us by giving rate and your precious review !!\nIt will take few seconds only.";
        playStoreUrl ="https://play.google.com/store/apps/details?id=" + getPackageName();
        //get login data
        loginData = Mypref.Companion.getLoginData();
        // Both records must be loaded before getDashboardData, which reads the user email and the
        // business id from them.
        bussinessData = Mypref.Companion.getBussinessData();

        //get dashboad data
        getDashboardData();
        //initialization
        signIn = new SignIn(HomeActivity.this);
        //initView
        InitView();
        //checking Purchasing
        billingQueryPurchase();
        //click listners
        ClickListner();

        // Collaborators, whose signed-in email differs from the business owner's, do not see the
        // Premium item or its divider. Both records are dereferenced here without null checks, so
        // both must be present in preferences.
        if (!loginData.getUserEmail().equals(bussinessData.getUserEmail())){
            binding.navDrawer.llPremium.setVisibility(View.GONE);
            binding.navDrawer.viewPremium.setVisibility(View.GONE);
        }
    }

    /**
     * Connects the billing client held by MyActivity and runs queryPurchases once setup finishes.
     * The result code passed to the callback is not inspected; queryPurchases re-checks isReady
     * itself.
     */
    void billingQueryPurchase() {
        MyActivity.getBillingClient().startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                queryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Acknowledges a purchase by its token. It is called only for purchased items whose
     * isAcknowledged is false, and the response is not inspected.
     */
    void acknowledgePurchase(Purchase purchase){
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        MyActivity.getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

            }
        });
    }

    /**
     * Decides whether the business is premium. Nothing happens if billing is not ready or there is
     * no connection. Otherwise it reads cached subscription and in-app purchases, pushes the
     * result to the server, and stores it locally when the user owns the business. For
     * collaborators, it then expires premium once the owner's last activation is too old.
     */
    void queryPurchases() {
        if (!MyActivity.getBillingClient().isReady()) {
            // billing client not ready yet
        }else if (!ConstantData.Companion.isInternetAvailable(this)){
            // no internet connection
        } else {
            // Holds the SKU of the last purchased item seen; if it is still empty afterwards, no
            // item of either kind is active.
            String activeSubscribedItems = "";
            // This form of queryPurchases returns results directly, so both lists are available on
            // this thread with no callback.
            Purchase.PurchasesResult subscriptionResult = MyActivity.getBillingClient().queryPurchases(BillingClient.SkuType.SUBS);
            Purchase.PurchasesResult inAppResult = MyActivity.getBillingClient().queryPurchases(BillingClient.SkuType.INAPP);
            if (null != subscriptionResult && null != subscriptionResult.getPurchasesList() && subscriptionResult.getPurchasesList().size() > 0) {
            for (Purchase purchase : subscriptionResult.getPurchasesList()) {
                // State 1 is the library's PURCHASED value; pending purchases are skipped, so they
                // neither count as active nor get acknowledged.
                if (purchase.getPurchaseState()==1) {
                    activeSubscribedItems = purchase.getSku();
                    if (!purchase.isAcknowledged()){
                        acknowledgePurchase(purchase);
                    }
                }
            }
            }
            // In-app items are scanned after subscriptions. When both a purchased subscription and
            // a purchased in-app item exist, the in-app SKU overwrites the subscription SKU and is
            // the one reported.
            if (inAppResult!=null){
                List<Purchase> purchases = inAppResult.getPurchasesList();
                if (purchases!=null && purchases.size()>0) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() == 1) {
                            activeSubscribedItems = purchase.getSku();
                            if (!purchase.isAcknowledged()){
                                acknowledgePurchase(purchase);
                            }
                        }
                    }
                }
            }

            // The server is told the signed-in user's status either way. The local business record
            // changes only when the signed-in user owns the business; for a collaborator it keeps
            // the owner's flag.
            if (!activeSubscribedItems.isEmpty()) {
                ChangeStatusOfPurchase(loginData.getUserEmail(), activeSubscribedItems,true);

                if (loginData.getUserEmail().equals(bussinessData.getUserEmail())) {
                    bussinessData.setIsPurchaseActive("1");
                    Mypref.Companion.setBussinessData(bussinessData);
                }
            }
            else {
                // With no active item, an empty SKU and an inactive flag are sent.
                ChangeStatusOfPurchase(loginData.getUserEmail(), "",false);

                if (loginData.getUserEmail().equals(bussinessData.getUserEmail())) {
                    bussinessData.setIsPurchaseActive("0");
                    Mypref.Companion.setBussinessData(bussinessData);
                }
            }

            // collaborators lose premium when the owner has not renewed for a while
            if (!loginData.getUserEmail().equals(bussinessData.getUserEmail()) &&
                    bussinessData.getIsPurchaseActive().equals("1") &&
                    !bussinessData.getSubscriptionId().equals(SubscriptionConstant.SubscriptionStstus.SKU_INAPP_FOREVER.getSubscriptionStatus())){
                // Runs only for a collaborator whose business shows premium from a SKU other than
                // the forever one. lastActivationTime must be numeric millisecond text, since it
                // is compared with currentTimeMillis; otherwise parseLong throws
                // NumberFormatException.
                long lastActivationTime = Long.parseLong(bussinessData.getLastActivationTime());
                // Grace period in days: 40 for the monthly SKU and 60 for the yearly SKU. Any
                // other SKU leaves it at 0, so any past activation time counts as expired.
                long numberOfDays = 0;
                if (bussinessData.getSubscriptionId().equals(SubscriptionConstant.SubscriptionStstus.SKU_SUB_MONTHLY.getSubscriptionStatus())){
                   numberOfDays = numberOfDays + 40;
                }
                if (bussinessData.getSubscriptionId().equals(SubscriptionConstant.SubscriptionStstus.SKU_SUB_YEARLY.getSubscriptionStatus())){
                    numberOfDays += 60;
                }

                // numberOfDays is a long, so the product is computed in long arithmetic. 40 days
                // is 3,456,000,000 ms and 60 days is 5,184,000,000 ms, both above the int range.
                // For example, a monthly SKU activated at time T expires once the clock passes T +
                // 3,456,000,000.
                if (lastActivationTime + numberOfDays*24*60*60*1000 < System.currentTimeMillis()){
                    // The deactivation is reported under the owner's email and SKU, not the
                    // collaborator's. It is then saved locally and announced in a dialog.
                    ChangeStatusOfPurchase(bussinessData.getUserEmail(), bussinessData.getSubscriptionId(),false);
                    bussinessData.setIsPurchaseActive("0");
                    Mypref.Companion.setBussinessData(bussinessData);

                    premiumInactivatedDialog();
                }
            }
        }
    }

    /**
     * Shows an alert telling a collaborator that premium was switched off. It cannot be cancelled
     * by back or an outside tap; only Ok closes it.
     */
    public void premiumInactivatedDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Current business' owner is not active since a long time.\n" +
                "So, Premium version is inactivated for this business.\n" +
                "Ask the owner to open his/her business in the app to get benefits of premium version.");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Sends the purchase status to the server: the active flag as "1" or "0", the current time in
     * milliseconds as text, and the stored "Token" preference. The call is asynchronous and both
     * callbacks are empty, so callers get no outcome, and local state is updated independently of
     * it.
     */
    public void ChangeStatusOfPurchase(String userEmail,String subscriptonId,boolean isPurchaseActive) {
        ChangeStatusSubscriptionRequest request = new ChangeStatusSubscriptionRequest(userEmail, subscriptonId,(isPurchaseActive)?"1":"0",String.valueOf(System.currentTimeMillis()),Mypref.Companion.getData("Token"));

        RetrofitClient.getInstance().getMyApi().ChangeStatusSubscription(request).enqueue(new Callback<ChangeStatusSubscriptionResponse>() {
            @Override
            public void onResponse(Call<ChangeStatusSubscriptionResponse> call, Response<ChangeStatusSubscriptionResponse> response) {

            }

            @Override
            public void onFailure(Call<ChangeStatusSubscriptionResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Attaches drawer and card handlers; every drawer handler closes the drawer first. Items that
     * open product, transaction, low-stock and dashboard screens get handlers only when the
     * business's isActive is "1", so for an inactive business those taps do nothing here. This
     * method is called only from onCreate, so that choice reflects the business loaded at
     * creation.
     */
    private void ClickListner() {
        binding.navDrawer.llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        if (bussinessData.getIsActive().equals("1")){
            binding.navDrawer.llAllProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    // Results under REQUEST_CODE_PRODUCT are checked in onActivityResult for an
                    // IsChange extra, which triggers a dashboard refresh.
                    startActivityForResult(new Intent(HomeActivity.this, AllProductActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),ConstantData.REQUEST_CODE_PRODUCT);

                }
            });

            binding.navDrawer.llAllTransaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    startActivityForResult(new Intent(HomeActivity.this, AllTransactionListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),ConstantData.REQUEST_CODE_PRODUCT);

                }
            });

            binding.navDrawer.llAllLowStocks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    startActivityForResult(new Intent(HomeActivity.this, LowStockActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
                            putExtra("IsFromLowStock", MyProgressDialog.lowStockFrom.LOWSTOCK.getLowstock()),ConstantData.REQUEST_CODE_PRODUCT);

                }
            });

            binding.navDrawer.llProductIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    // Two gates apply before stock-in: transaction access must equal the EDIT
                    // value, and a business without active premium is capped. Example: with
                    // isPurchaseActive "0" and transactionSize 51, the free-limit snackbar shows;
                    // at 50 the screen opens.
                    if (bussinessData.getAccessTransactions().equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())){
                        if (!bussinessData.getIsPurchaseActive().equals("1") && SplashActivity.transactionSize > 50){
                            MyProgressDialog.showSnackbar(HomeActivity.this,getString(R.string.freeLimit_permission),findViewById(android.R.id.content));
                        }else {
                            // ProductInOut "IN" tells TransactionActivity the direction of the
                            // movement.
                            startActivityForResult(new Intent(HomeActivity.this, TransactionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
                                            putExtra("ProductInOut", "IN").
                                        putExtra("IsFromTransaction", MyProgressDialog.transactionFrom.TRANSACTION.getTransaction()),ConstantData.REQUEST_CODE_ALLTRANSACTION);
                        }
                    }else {
                        MyProgressDialog.showSnackbar(HomeActivity.this,getString(R.string.transaction_permission),findViewById(android.R.id.content));
                    }

                }
            });

            // Applies the same two gates as stock-in, then opens TransactionActivity with
            // direction "OUT".
            binding.navDrawer.llProductOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    if (bussinessData.getAccessTransactions().equals(MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate())){
                        if (!bussinessData.getIsPurchaseActive().equals("1") && SplashActivity.transactionSize > 50){
                            MyProgressDialog.showSnackbar(HomeActivity.this,getString(R.string.freeLimit_permission),findViewById(android.R.id.content));
                        }else {
                            startActivityForResult(new Intent(HomeActivity.this, TransactionActivity.class).
                                            putExtra("ProductInOut", "OUT").
                                        putExtra("IsFromTransaction", MyProgressDialog.transactionFrom.TRANSACTION.getTransaction()),ConstantData.REQUEST_CODE_ALLTRANSACTION);
                        }
                    }else {
                        MyProgressDialog.showSnackbar(HomeActivity.this,getString(R.string.transaction_permission),findViewById(android.R.id.content));
                    }

                }
            });
        }

        binding.navDrawer.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // Settings returns under REQUEST_CODE_SETTING, after which the business logo and
                // name are reloaded from preferences.
                startActivityForResult(new Intent(HomeActivity.this, SettingActivity.class), ConstantData.REQUEST_CODE_SETTING);

            }
        });

        binding.navDrawer.llMyReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, MyReportsActivity.class));
            }
        });

        binding.navDrawer.llMyBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // My Business returns BUSINESS_CHANGED when another business was selected;
                // onActivityResult then reloads the business, reruns InitView and refetches the
                // dashboard.
                startActivityForResult(new Intent(HomeActivity.this, MyBusinessActivity.class), ConstantData.REQUEST_FOR_MY_BUSINESS);

            }
        });

        binding.navDrawer.llCollabortors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, CollaboratorActivity.class));
            }
        });

        binding.navDrawer.llPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(HomeActivity.this, SubscriptionActivity.class));
            }
        });

        binding.navDrawer.llRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // Opens the same rating dialog as the first back-key prompt; once feedback has
                // been submitted it shows a toast instead.
                showRattingDialog();
            }
        });

        binding.navDrawer.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                shareApp();
            }
        });

        binding.navDrawer.llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // Policy pages open through ConstantData.openUrl rather than an intent built here.
                ConstantData.Companion.openUrl(HomeActivity.this,"https://policies.example/policy/privacypolicy.html");
            }
        });

        binding.navDrawer.llTermsofService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                ConstantData.Companion.openUrl(HomeActivity.this,"https://policies.example/policy/termsofservice.html");
            }
        });

        binding.navDrawer.lladlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                ConstantData.Companion.openUrl(HomeActivity.this,"https://play.google.com/store/apps/details?id=com.albevio.cashbook");
            }
        });

        // Logout does not act at once; it asks for confirmation in a bottom sheet.
        binding.navDrawer.llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                OpenLogoutDialog();
            }
        });

        // Dashboard cards follow the same isActive rule as the drawer items above.
        if (bussinessData.getIsActive().equals("1")){
            binding.mainContain.cardDashboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(HomeActivity.this, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),ConstantData.REQUEST_CODE_PRODUCT);
                }
            });

            binding.mainContain.cardTransaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(HomeActivity.this, AllTransactionListActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),ConstantData.REQUEST_CODE_PRODUCT);
                }
            });

            binding.mainContain.cardTotalStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(HomeActivity.this, AllProductActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),ConstantData.REQUEST_CODE_PRODUCT);
                }
            });
            binding.mainContain.cardLowStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The low-stock card uses startActivity, so unlike the drawer entry it returns
                    // no result to this screen.
                    startActivity(new Intent(HomeActivity.this, LowStockActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("IsFromLowStock", MyProgressDialog.lowStockFrom.LOWSTOCK.getLowstock()));
                }
            });
        }
    }

    /**
     * Confirmation sheet that cannot be dismissed by back or outside taps; only the cancel icon
     * closes it. The local binding shadows the activity's binding field inside this method.
     */
    private void OpenLogoutDialog() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(HomeActivity.this);
        LogoutDialogBinding binding = LogoutDialogBinding.inflate(LayoutInflater.from(this));
        mBottomSheetDialog.setContentView(binding.getRoot());
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.show();

        binding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the stored token, login and business preferences and signs out before
                // opening the introduction screen. finish removes this screen so that back does
                // not return to it.
                Mypref.Companion.clearPreference("Token");
                Mypref.Companion.clearPreference("Login");
                Mypref.Companion.clearPreference("Buissness");
                signIn.signOut();
                startActivity(new Intent(HomeActivity.this, IntroductionActivity.class));
                finish();
            }
        });

        binding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Opens the system chooser with a plain-text description and the store link for this package;
     * any exception is only logged.
     */
    public void shareApp() {
        try
        {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Online Inventory Management System\n"
                    + "A Complete Inventory Management for every type of business to maintain stock\n"
                    + "- Ability to manage multiple businesses and create multiple users per account\n"
                    + "- Export product and transaction report to excel or pdf\n"
                    + "- In-app scanner and calculator for counting stocks"
                    + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            String shareSubject = getString(R.string.app_name);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        catch (Exception ex)
        {
            Log.d("", ex.toString());
        }

    }

    /**
     * Sets up the toolbar, drawer toggle, drawer icons and bound header data. It is also called
     * again from onActivityResult after the business changes, so each step here sets a listener or
     * value rather than adding one.
     */
    private void InitView() {
        setSupportActionBar(binding.mainContain.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // An empty title keeps the default activity label off the toolbar.
            actionBar.setTitle("");
        }
        binding.mainContain.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.mainContain.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_svg));
        binding.mainContain.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The navigation icon toggles the start-edge drawer: it opens when closed and
                    // closes when open.
                    if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        binding.drawerLayout.openDrawer(GravityCompat.START);
                    } else {
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Navigation Drawer Icons
        Glide.with(this).load(R.drawable.ic_home).centerCrop().into(binding.navDrawer.imgHome);
        Glide.with(this).load(R.drawable.ic_allproducts).centerCrop().into(binding.navDrawer.imgAllProduct);
        Glide.with(this).load(R.drawable.ic_transactions).centerCrop().into(binding.navDrawer.imgAllTransactions);
        Glide.with(this).load(R.drawable.ic_low_stock).centerCrop().into(binding.navDrawer.imgLowStocks);
        Glide.with(this).load(R.drawable.ic_product_in).centerCrop().into(binding.navDrawer.imgProductin);
        Glide.with(this).load(R.drawable.ic_product_out).centerCrop().into(binding.navDrawer.imgProductOut);
        Glide.with(this).load(R.drawable.ic_settings).centerCrop().into(binding.navDrawer.imgSetting);
        Glide.with(this).load(R.drawable.ic_export).centerCrop().into(binding.navDrawer.imgExport);
        Glide.with(this).load(R.drawable.ic_mybusiness).centerCrop().into(binding.navDrawer.imgMyBusiness);
        Glide.with(this).load(R.drawable.ic_collaborators).centerCrop().into(binding.navDrawer.imgCollaborators);
        Glide.with(this).load(R.drawable.ic_pro2).centerCrop().into(binding.navDrawer.imgPremium);
        Glide.with(this).load(R.drawable.ic_rateus).centerCrop().into(binding.navDrawer.imgRateus);
        Glide.with(this).load(R.drawable.ic_share).centerCrop().into(binding.navDrawer.imgShare);
        Glide.with(this).load(R.drawable.ic_privacy_policy).centerCrop().into(binding.navDrawer.imgPrlivacyPolicy);
        Glide.with(this).load(R.drawable.ic_terms_of_service).centerCrop().into(binding.navDrawer.imgTermsofService);
        Glide.with(this).load(R.drawable.ic_logout).centerCrop().into(binding.navDrawer.imgLogout);


        binding.navDrawer.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        // The header binding gets the login, the business and the shared
        // SplashActivity.dashboardData. At onCreate that static still holds whatever it had before
        // the fetch; getDashboardData rebinds data2 when the response arrives.
        if (bussinessData != null && loginData != null) {
            binding.mainContain.setData(loginData);
            binding.mainContain.setData1(bussinessData);
            binding.mainContain.setData2(SplashActivity.dashboardData);
            Glide.with(this).load(bussinessData.getBusinessCoverImage()).placeholder(R.drawable.launcher3).into(binding.mainContain.imgBussinessLogo);

            // isActive "0" shows the inactive message; any other value clears it.
            if (bussinessData.getIsActive().equals("0")){
                binding.mainContain.tvNotification.setText(getString(R.string.inactive_msg));
            }else {
                binding.mainContain.tvNotification.setText("");
            }
        }
    }


    /**
     * Acts only on RESULT_OK, and each request code is tested on its own. Product screens refresh
     * the dashboard only when they report IsChange true. A business change reloads the record and
     * repeats InitView and the fetch. Settings updates the logo and name whenever an intent comes
     * back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstantData.REQUEST_CODE_PRODUCT) {
                if (data != null && data.getBooleanExtra("IsChange", false)) {
                    getDashboardData();
                }
            }
            if (requestCode == ConstantData.REQUEST_FOR_MY_BUSINESS) {
                if (data != null && data.getBooleanExtra("BUSINESS_CHANGED", false)) {
                    bussinessData = Mypref.Companion.getBussinessData();
                    InitView();
                    getDashboardData();
                }
            }

            if (requestCode == ConstantData.REQUEST_CODE_SETTING) {
                if (data != null) {
                    data.getBooleanExtra("ISBUSINESSCHANGE", false);

                    // The business is re-read from preferences for any non-null result intent.
                    bussinessData = Mypref.Companion.getBussinessData();
                    Glide.with(this).load(bussinessData.getBusinessCoverImage()).placeholder(R.drawable.launcher3).into(binding.mainContain.imgBussinessLogo);
                    binding.mainContain.tvBusinessName.setText(bussinessData.getBusinessName());
                }
            }
        }
    }

    /**
     * Fetches dashboard totals for the signed-in user and the current business. Without
     * connectivity it shows a snackbar and returns without sending a request.
     */
    private void getDashboardData() {

        if (!ConstantData.Companion.isInternetAvailable(this)) {
            MyProgressDialog.showSnackbar(this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }

        GetDashboardRequest request = new GetDashboardRequest(loginData.getUserEmail(), bussinessData.getBusinessId());

        RetrofitClient.getInstance().getMyApi().GetDashboard(request).enqueue(new Callback<GetDashboardList>() {
            @Override
            public void onResponse(Call<GetDashboardList> call, Response<GetDashboardList> response) {
                if (response.body() != null) {
                    // Code 0 is the normal path, and code 1 means maintenance, with codemessage as
                    // the text to display. Any other code, or a null body, changes nothing.
                    if (response.body().getCode() == 0) {
                        // code message holds the minimum required app version
                        if (BuildConfig.VERSION_CODE >= Integer.parseInt(response.body().getCodemessage())) {
                            // Reached only when VERSION_CODE is at least the integer in
                            // codemessage. For example, build 12 against "10" continues here,
                            // while against "15" the update dialog opens instead. On code 0,
                            // codemessage must parse as an int or parseInt throws inside the
                            // callback.
                            if (response.body().getStatus().equals("true")) {
                                if (response.body().getData() != null) {
                                    List<GetDashboardData> list = response.body().getData();
                                    // Only the first list element is used, copied into a new
                                    // object; an empty list gives a blank GetDashboardData.
                                    // transactionSize then feeds the free-limit checks on stock-in
                                    // and stock-out.
                                    SplashActivity.dashboardData = list.isEmpty() ? new GetDashboardData() : new GetDashboardData(list.get(0));
                                    SplashActivity.transactionSize = SplashActivity.dashboardData.getTotalTransaction();
                                    // Rebinding data2 refreshes the dashboard cards with the new
                                    // totals.
                                    binding.mainContain.setData2(SplashActivity.dashboardData);
                                }
                            }
                        } else {
                            AppUpdateDialog();
                        }
                    } else if (response.body().getCode() == 1) {//server under maintenance
                        OpenServermaintenanceDialog(response.body().getCodemessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<GetDashboardList> call, Throwable t) {
                // A network failure is shown as the throwable's message.
                MyProgressDialog.showSnackbar(HomeActivity.this, t.getMessage(), findViewById(android.R.id.content));
            }
        });
    }

    /**
     * Shows a full-width dialog with a transparent window background and the server's maintenance
     * text. Outside taps don't dismiss it, but the back key still can, since setCancelable keeps
     * its default.
     */
    private void OpenServermaintenanceDialog(String codemessage) {
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding binding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        //set message
        binding.tvmessage.setText(codemessage);
    }

    /**
     * Opens a non-cancelable update dialog whose title shows the installed VERSION_CODE; no
     * handler here dismisses it. The button opens this package's store page through the market
     * scheme and shows a snackbar when no app can handle it.
     */
    private void AppUpdateDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding binding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        binding.tvTitle.setText("New Update available " + BuildConfig.VERSION_CODE);

        binding.cardUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    MyProgressDialog.showSnackbar(HomeActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press ever marks IsRateUS, shows the rating dialog and keeps the activity
        // open, so leaving takes another press.
        if (!Mypref.Companion.IsRateUS(this)) {
        SplashActivity.isRated = false;
            Mypref.Companion.setIsRateUS(this,true);
            showRattingDialog();
        } else if (!Mypref.Companion.IsRateUSAction(this) && SplashActivity.isRated) {
            SplashActivity.isRated = false;
            showRattingDialogAction();
        } else {
            // With both prompts settled, back behaves normally.
            super.onBackPressed();
        }
    }

    /**
     * Builds the rating dialog with threshold 4. Selecting any rating records IsRateUSAction,
     * which stops the second prompt in onBackPressed. Submitting the form emails the feedback and
     * also sets never-show, after which this method shows "Already Submitted" instead.
     */
    public void showRattingDialog() {
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .title(title)
                .threshold(4)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.splasg_text1_color)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.splasg_text1_color)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(playStoreUrl)
                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {
                        Mypref.Companion.setIsRateUSAction(HomeActivity.this, true);

                    }
                })
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        emailUsFeedback(feedback);
                        Mypref.Companion.setIsRateUSAction(HomeActivity.this, true);
                        Mypref.Companion.setNeverShowRatting(HomeActivity.this, true);
                    }
                }).build();
        if (Mypref.Companion.isNeverShowRatting(this)) {
            Toast.makeText(this, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else ratingDialog.show();
    }

    /**
     * Builds the same dialog with threshold 5 and no never-show check, so it can appear even after
     * feedback was submitted; it is reached only from onBackPressed.
     */
    public void showRattingDialogAction() {

        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .title(title)
                .threshold(5)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.splasg_text1_color)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.splasg_text1_color)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(playStoreUrl)
                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {
                        Mypref.Companion.setIsRateUSAction(HomeActivity.this, true);

                    }
                })
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        emailUsFeedback(feedback);
                        Mypref.Companion.setIsRateUSAction(HomeActivity.this, true);
                        Mypref.Companion.setNeverShowRatting(HomeActivity.this, true);
                    }
                }).build();

        ratingDialog.show();
    }

    /**
     * Sends feedback by email, with the device manufacturer, model, Android release and app
     * version appended after the user's text.
     */
    public void emailUsFeedback(String msg) {
        try {
            String deviceModelName = android.os.Build.MODEL;
            String deviceManufacturer = Build.MANUFACTURER;
            String emailSubject = "Your Suggestion - ";
            String emailId = "feedback@mail.example";


            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);

            // The mailto selector restricts the chooser to email apps, while the main intent
            // carries the recipient, subject and body extras. The subject joins a fixed prefix,
            // the app name and the package in parentheses.
            selectorIntent.setData(Uri.parse("mailto:"));


            // This will only deliver to email apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
            emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    emailSubject + getString(R.string.app_name)
                            + "(" + getPackageName() + ")");
            emailIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            msg + ("\n\n"
                                    + "Device Manufacturer : " + deviceManufacturer
                                    + "\nDevice Model : " + deviceModelName
                                    + "\nAndroid Version : " + Build.VERSION.RELEASE
                                    + "\nApp Version : " + BuildConfig.VERSION_NAME));
            emailIntent.setSelector(selectorIntent);
            startActivity(emailIntent);
        } catch (Exception ex) {
            // Any failure, including having no email app, is only logged with an empty tag.
            Log.d("", ex.toString());
        }
    }

}
