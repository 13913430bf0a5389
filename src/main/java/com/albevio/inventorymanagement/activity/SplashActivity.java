/*
 * Decides at launch which screen the user sees next: terms, device unlock, introduction, business
 * selection, update or maintenance notice, or home. onCreate reads the saved token, business and
 * login data from Mypref, then OpenTearmCondition checks terms acceptance and lock settings before
 * calling InitView. When a token and business id exist, runTask chains two Retrofit calls: the
 * selected-business request, whose code, version and status choose the path, then the dashboard
 * request, which fills the static dashboardData and transactionSize before HomeActivity starts.
 * Connection failures lead to ErrorDialog, whose Retry runs InitView again and repeats the whole
 * chain.
 */
package com.albevio.inventorymanagement.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.BuildConfig;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivitySplashBinding;
import com.albevio.inventorymanagement.databinding.LayoutServermaintananceDialogBinding;
import com.albevio.inventorymanagement.databinding.LayoutUpdateappDialogBinding;
import com.albevio.inventorymanagement.interfaces.SendToServerActionListener;
import com.albevio.inventorymanagement.model.baseRequest.GetDashboardRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetSelectedBusinessDataRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardList;
import com.albevio.inventorymanagement.model.baseResponse.GetUserBusinessAndDashboardResponse;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.albevio.inventorymanagement.utils.SignIn;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;
    /**
     * Static so later screens can read it. It is set to an empty GetDashboardData when there is no
     * saved session, or to a copy of the first dashboard entry once the dashboard call succeeds.
     */
    public static GetDashboardData dashboardData;
    private String token;
    private LoginDataResponse loginData;
    private BussinessData bussinessData;
    /**
     * Copied from dashboardData.getTotalTransaction() at the same moment dashboardData is filled,
     * so both statics describe the same dashboard.
     */
    public static int transactionSize;
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;
    Executor executor;
    BiometricManager biometricManager;
    /**
     * Passed to startActivityForResult in authenticateApp and matched in onActivityResult; the two
     * must stay equal or the unlock result is ignored.
     */
    private final int LOCK_REQUEST_CODE = 1021;
    private SignIn signIn;
    /**
     * Static, yet the constructor sets it back to false each time a SplashActivity instance is
     * created.
     */
    public static boolean isRated;

    /**
     * One builder serves every ErrorDialog call; each call sets the title, message and button
     * again and creates a new AlertDialog from it.
     */
    private AlertDialog.Builder builder;

    public SplashActivity() {
        isRated = false;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the splash
        // layout can draw under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        MyProgressDialog.DisplayProgress(this);

        // These three values are read once. Later, runTask saves fresh business data to Mypref but
        // does not update the bussinessData field.
        token = Mypref.Companion.getData("Token");
        bussinessData = Mypref.Companion.getBussinessData();
        loginData = Mypref.Companion.getLoginData();

        // The main executor makes the biometric callbacks run on the UI thread, where InitView can
        // touch views and start activities.
        executor = ContextCompat.getMainExecutor(this);

        biometricPrompt = new BiometricPrompt(SplashActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // A successful biometric check continues into the same connectivity and session
                // logic as an unlocked start.
                InitView();
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // androidx biometric requires negative button text unless device credentials are allowed,
        // so build() needs the "Exit" label here.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Touch id required")
                .setDescription("Touch the touch id sensor")
                .setNegativeButtonText("Exit")
                .build();

        signIn=new SignIn(SplashActivity.this);
        builder = new AlertDialog.Builder(SplashActivity.this);
        // Starts the gate sequence; every route to a network call passes through it.
        OpenTearmCondition();
    }

    /**
     * Terms come first: without acceptance the user goes to TermsServicesActivity and no lock or
     * network step runs. The device credential screen is requested only when both isLockOn and
     * isSystemLock return true; every other combination goes straight to InitView.
     */
    private void OpenTearmCondition() {
        if(!Mypref.Companion.getIsTermsAccept()){
            startActivity(new Intent(SplashActivity.this, TermsServicesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }else
        {
            if (MyProgressDialog.isLockOn(SplashActivity.this)) {
                if (Mypref.Companion.isSystemLock(SplashActivity.this)) {
                    authenticateApp();
                } else {
                    InitView();
                }
            } else {
                InitView();
            }
        }
    }

    /**
     * Reached from OpenTearmCondition, biometric success, a RESULT_OK unlock and the ErrorDialog
     * Retry button. When offline it shows the retry dialog. With a token and a non-null business
     * id it starts runTask. Otherwise it waits 2000 ms and opens IntroductionActivity with an
     * empty dashboardData.
     */
    private void InitView() {

        if(!ConstantData.Companion.isInternetAvailable(SplashActivity.this)){
            ErrorDialog();
        }
        else{
            if (token != null && bussinessData.getBusinessId() != null) {
                runTask();
            } else {
                // The 2000 ms delay keeps the splash visible before the introduction screen
                // replaces it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dashboardData = new GetDashboardData();
                        Intent intent = new Intent(SplashActivity.this, IntroductionActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 2000);
            }
        }
    }

    /**
     * This check repeats the one in InitView. Going offline between the two shows only a snackbar,
     * with no retry dialog, so the activity then stays on the splash screen.
     */
    private void runTask() {
        if(!ConstantData.Companion.isInternetAvailable(SplashActivity.this)){
            MyProgressDialog.showSnackbar(SplashActivity.this,getString(R.string.no_internet_available), findViewById(android.R.id.content));
        }
        else{
            // The purchase preference upload runs alongside the business request. Its listener
            // does nothing, so nothing below waits for it.
            SubscriptionActivity.sendPurchasePreferenceToServer(SplashActivity.this, new SendToServerActionListener() {
                @Override
                public void afterCallAction() {

                }
            });
            // The progress layout is hidden again in the request failure, HTTP error, update,
            // no-business and dashboard branches.
            binding.llProgress.setVisibility(View.VISIBLE);
            GetSelectedBusinessDataRequest request = new GetSelectedBusinessDataRequest(loginData.getUserEmail(), bussinessData.getBusinessId());
            Call<GetUserBusinessAndDashboardResponse> call = RetrofitClient.getInstance().getMyApi().GetSelectedBusinessData(request);
            call.enqueue(new Callback<GetUserBusinessAndDashboardResponse>() {
                @Override
                public void onResponse(@NotNull Call<GetUserBusinessAndDashboardResponse> call, @NotNull Response<GetUserBusinessAndDashboardResponse> response) {


                    // Retrofit returns a null body for non-2xx responses, so the else branch shows
                    // response.message(), the HTTP reason text.
                    if (response.body() != null) {
                        // Code 0 is the normal path, code 1 means maintenance, and any other code
                        // does nothing further. For code 0, codemessage must be an integer string,
                        // since Integer.parseInt throws NumberFormatException otherwise. Example:
                        // with VERSION_CODE 12, a codemessage of "15" fails 12 >= 15 and opens
                        // AppUpdateDialog, while "12" or "10" continues.
                        if (response.body().getCode()==0) {
                            // The server sends the minimum version code it requires
                            if (BuildConfig.VERSION_CODE >= Integer.parseInt(response.body().getCodemessage())) {

                                // Status is compared as the string "true". Any other value sends
                                // the user to MyBusinessActivity with BUSINESS_FOUND false.
                                if (response.body().getStatus().equals("true")) {
                                    BussinessData data = response.body().getData();
                                    // The returned business becomes the active one in Mypref
                                    // before the dashboard is fetched, including its date format.
                                    Mypref.Companion.setActiveBusinessId(data.getBusinessId());
                                    Mypref.Companion.setBussinessData(data);
                                    Mypref.Companion.setDateFormat(data.getDateFormat());
                                    // The business id comes from the bussinessData field read in
                                    // onCreate, not from the data just returned.
                                    GetDashboardRequest request = new GetDashboardRequest(loginData.getUserEmail(), bussinessData.getBusinessId());
                                    Call<GetDashboardList> dashboardCall = RetrofitClient.getInstance().getMyApi().GetDashboard(request);
                                    dashboardCall.enqueue(new Callback<GetDashboardList>() {
                                        @Override
                                        public void onResponse(@NotNull Call<GetDashboardList> call, @NotNull Response<GetDashboardList> response) {
                                            // Hidden as soon as any dashboard response arrives,
                                            // before its status is checked.
                                            binding.llProgress.setVisibility(View.GONE);

                                            if (response.body() != null) {
                                                if (response.body().getStatus().equals("true")) {
                                                    if (response.body().getData() != null) {
                                                        List<GetDashboardData> dashboards = response.body().getData();
                                                        // Only the first dashboard entry is used. It is
                                                        // copied into the static dashboardData so that later
                                                        // screens can read it; an empty list gives zero totals.
                                                        dashboardData = dashboards.isEmpty() ? new GetDashboardData() : new GetDashboardData(dashboards.get(0));
                                                        // Holds the total transaction count of the chosen
                                                        // dashboard entry.
                                                        transactionSize = dashboardData.getTotalTransaction();

                                                        // The 10 ms post moves navigation to a later turn of
                                                        // the main loop. It repeats the token and business
                                                        // id checks from InitView to pick HomeActivity or
                                                        // IntroductionActivity.
                                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (token != null) {
                                                                    if (bussinessData.getBusinessId() != null) {
                                                                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                                                        startActivity(intent);
                                                                        finish();
                                                                    } else {
                                                                        Intent intent = new Intent(SplashActivity.this, IntroductionActivity.class);
                                                                        startActivity(intent);
                                                                        finish();
                                                                    }


                                                                } else {
                                                                    Intent intent = new Intent(SplashActivity.this, IntroductionActivity.class);
                                                                    startActivity(intent);
                                                                    finish();
                                                                }
                                                            }
                                                        }, 10L);
                                                    }
                                                } else {
                                                    // These keys are cleared as spelled, so they must
                                                    // match the keys Mypref stores under. No screen is
                                                    // started in this branch.
                                                    Mypref.Companion.clearPreference("Token");
                                                    Mypref.Companion.clearPreference("Login");
                                                    Mypref.Companion.clearPreference("Buissness");
                                                    signIn.signOut();
                                                }

                                            }
                                        }

                                        // A dashboard failure shows the error text and opens the
                                        // retry dialog. Retry runs InitView, which repeats both
                                        // requests from the start.
                                        @Override
                                        public void onFailure(@NotNull Call<GetDashboardList> call, @NotNull Throwable t) {
                                            binding.llProgress.setVisibility(View.GONE);

                                            MyProgressDialog.showSnackbar(SplashActivity.this,t.getMessage(), findViewById(android.R.id.content));
                                            ErrorDialog();

                                        }
                                    });
                                } else {
                                    // Status other than "true" means the selected business was not
                                    // returned. The server's message is shown, and the user is
                                    // sent to pick a business.
                                    binding.llProgress.setVisibility(View.GONE);
                                    MyProgressDialog.showSnackbar(SplashActivity.this, response.body().getMessage(), findViewById(android.R.id.content));
                                    Intent intent = new Intent(SplashActivity.this, MyBusinessActivity.class);
                                    intent.putExtra("BUSINESS_FOUND", false);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // The installed version is below the server minimum, so the
                                // non-cancelable update dialog opens and the splash screen stays
                                // underneath.
                                binding.llProgress.setVisibility(View.GONE);

                                AppUpdateDialog();
                            }
                        } else if (response.body().getCode()==1) {
                            // For code 1, codemessage carries the text shown in the maintenance
                            // dialog instead of a version number.
                            OpenServermaintenanceDialog(response.body().getCodemessage());
                        }

                    } else {
                        MyProgressDialog.showSnackbar(SplashActivity.this, response.message(), findViewById(android.R.id.content));
                        binding.llProgress.setVisibility(View.GONE);
                    }

                }

                // A transport failure on the first request, such as no connection or a timeout,
                // hides progress and offers a retry.
                @Override
                public void onFailure(@NotNull Call<GetUserBusinessAndDashboardResponse> call, @NotNull Throwable t) {
                    binding.llProgress.setVisibility(View.GONE);
                    MyProgressDialog.showSnackbar(SplashActivity.this,t.getMessage(), findViewById(android.R.id.content));
                    ErrorDialog();

                }
            });

        }

    }
    /**
     * Builds the launcher intent for this package and clears the task, then System.exit ends the
     * process so that static fields start fresh on the next launch.
     */
    private void restartApp() {
        Intent i = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        System.exit(0);
    }

    /**
     * Touches outside do not close this dialog. setCancelable is left at its default, so the back
     * key can still dismiss it. The message is set after show(), and the visible text updates in
     * place.
     */
    private void OpenServermaintenanceDialog(String Message) {

        final Dialog dialog = new Dialog(SplashActivity.this, R.style.DialogCustomTheme);
        LayoutServermaintananceDialogBinding dialogBinding = LayoutServermaintananceDialogBinding.inflate(LayoutInflater.from(SplashActivity.this));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        dialogBinding.tvmessage.setText(Message);

    }

    /**
     * setCancelable(false) together with setCanceledOnTouchOutside(false) means neither back nor
     * an outside touch closes it. The update card is its only action.
     */
    private void AppUpdateDialog() {

        final Dialog dialog = new Dialog(SplashActivity.this, R.style.DialogCustomTheme);
        LayoutUpdateappDialogBinding dialogBinding = LayoutUpdateappDialogBinding.inflate(LayoutInflater.from(SplashActivity.this));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // Shows the same version code that runTask compares against.
        dialogBinding.tvTitle.setText("New Update available " + BuildConfig.VERSION_CODE);



        dialogBinding.cardUpdate.setOnClickListener(view -> {

            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                MyProgressDialog.showSnackbar(SplashActivity.this, "Couldn't find PlayStore on this device", findViewById(android.R.id.content));
            }
        });
    }

    /**
     * The 100 ms post shows the dialog from a fresh main-loop turn, even when called from a
     * network callback. It cannot be cancelled, so Retry is the only way out, and Retry re-checks
     * connectivity, opening another dialog if still offline.
     */
    private void ErrorDialog() {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                /** Here is the branch to display the error interface  */
                {
                    builder.setTitle("ERROR !!");
                    builder.setMessage("Sorry there was an error getting data from the Server.\n\nNetwork Unavailable!")
                            .setCancelable(false).setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.dismiss();
                                            InitView();
                                        }
                                    }
                            );
                    final AlertDialog alert = builder.create();
                    alert.setTitle("ERROR !!");
                    alert.show();
                }
            }
        }, 100);
    }
    /**
     * Only LOCK_REQUEST_CODE is handled here; results for other request codes go only to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCK_REQUEST_CODE) {
            // If the request code matches and the resultCode is RESULT_OK, authentication succeeded
            if (resultCode == RESULT_OK) {
                // The user authenticated successfully
                InitView();
            } else {
                // The user failed to authenticate
                finish();
            }
        }
    }

    /**
     * Opens the system PIN, pattern or password screen, and its result returns through
     * onActivityResult under LOCK_REQUEST_CODE. On API levels below 21 no intent is started, and
     * the flow does not continue from here.
     */
    private void authenticateApp() {
        KeyguardManager keyguardManager =
                (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        Intent i;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            i = keyguardManager.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock),
                    getResources().getString(R.string.conficrm_pattern));
            startActivityForResult(i, LOCK_REQUEST_CODE);
        }
    }

}
