package com.albevio.inventorymanagement.utils;

import android.app.Activity;
import android.content.Intent;

import com.albevio.inventorymanagement.activity.IntroductionActivity;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseRequest.GoogleLoginDataRequest;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataList;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import signin.SignInClient;

/**
 * Google sign-in for the app. signIn() opens the account screen for request 1038, and the caller
 * hands that result to handleSignInResult, which logs the account in on the server (google_login).
 * signOut() signs the account out. The sign-in service itself is the stand-in in stubs/signin.
 */
public class SignIn {

    /**
     * What a sign-in reports: the server's login answer, the end of a sign-out, or a failure.
     */
    public interface OnLoginListner {
        void onSuccess(Response<LoginDataList> response);

        void onSignOut(boolean status);

        void onFailed();
    }

    private final Activity activity;
    private final OnLoginListner listener;

    public SignIn(Activity activity) {
        this(activity, null);
    }

    public SignIn(Activity activity, OnLoginListner listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void signIn() {
        activity.startActivityForResult(SignInClient.getSignInIntent(activity), ConstantData.REQUEST_CODE_SIGN_IN);
    }

    /**
     * Logs the returned account in with a new token, made as LoginActivity makes a sign-up's. The
     * token is stored as Mypref "Token" only once the server accepts it; no account, no token, a
     * null body, a status other than "true" or a failed call all end in onFailed.
     */
    public void handleSignInResult(Intent data) {
        SignInClient.Account account = SignInClient.getSignedInAccountFromIntent(activity, data);
        String token = newToken();
        if (account == null || token == null) {
            failed();
            return;
        }
        String photo = account.getPhotoUrl() == null ? "" : account.getPhotoUrl();
        GoogleLoginDataRequest request = new GoogleLoginDataRequest(account.getEmail(), account.getDisplayName(), photo, "Google", token);
        RetrofitClient.getInstance().getMyApi().GoogleLogin(request).enqueue(new Callback<LoginDataList>() {
            @Override
            public void onResponse(Call<LoginDataList> call, Response<LoginDataList> response) {
                if (response.body() == null || !"true".equals(response.body().getStatus())) {
                    failed();
                    return;
                }
                Mypref.Companion.setData("Token", token);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(Call<LoginDataList> call, Throwable t) {
                failed();
            }
        });
    }

    /**
     * Signs the account out. Home and Splash clear the session before calling this; the "user not
     * found" callers (Collaborator, JoinToBussiness) do not, so a session still open here is ended:
     * its keys are cleared and the user goes back to IntroductionActivity.
     */
    public void signOut() {
        boolean status = SignInClient.signOut(activity);
        if (Mypref.Companion.getData("Token") != null) {
            Mypref.Companion.clearPreference("Token");
            Mypref.Companion.clearPreference("Login");
            Mypref.Companion.clearPreference("Buissness");
            activity.startActivity(new Intent(activity, IntroductionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
        if (listener != null) {
            listener.onSignOut(status);
        }
    }

    private void failed() {
        SignInClient.signOut(activity);
        if (listener != null) {
            listener.onFailed();
        }
    }

    private static String newToken() {
        try {
            return MyProgressDialog.encryptMsg(RetrofitClient.token + "-" + ConstantData.Companion.getUniqueId(), ConstantData.Companion.generateKey());
        } catch (Exception e) {
            return null;
        }
    }
}
