/*
 * Runs the email/password login and sign-up screen and routes the user onward once the server
 * accepts them. A tap on cardLogin reads the fields, encrypts a token string and the password in
 * EnriptedPassword, validates by the mode in logInSignal and sends one register request; success
 * stores the reply in Mypref. The signInButton path goes through the SignIn helper:
 * onActivityResult feeds its result back and its listener hands successful responses to
 * setLoginDataAfterSuccess, which can open HomeActivity. Otherwise both paths pick the
 * create-business screen, the join-business screen, or a RESULT_OK return to the caller, from the
 * action passed in at launch.
 */
package com.albevio.inventorymanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityLoginBinding;
import com.albevio.inventorymanagement.model.baseRequest.RegisterRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataList;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.model.baseResponse.RegisterResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.albevio.inventorymanagement.utils.SignIn;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private ActivityLoginBinding binding;
    /**
     * Current mode, either "Login" or "Signup"; it starts in Login mode, is flipped by tvSignup
     * and decides which validations run when cardLogin is tapped.
     */
    private String logInSignal = "Login";
    /**
     * Filled on each cardLogin tap: first the trimmed field values, then encrtpassword and token
     * from EnriptedPassword, which are what RegisterUser sends.
     */
    private String name, email, password, encrtpassword, token;
    private SignIn signIn;
    /**
     * Compared against the "BuissnessAction" launch extra; a launcher passes one of these to send
     * the user to business creation or joining after login instead of getting a result back.
     */
    public static String CREATE_BUSSINESS="CREATE_BUSSINESS";
    public static String JOIN_BUSSINESS="JOIN_BUSSINESS";
    /**
     * Stays "" when the extra is absent, so neither business branch matches and the activity
     * finishes with RESULT_OK.
     */
    private String bussinessAction="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Runs before any showProgress or hideProgress call made later in this class.
        MyProgressDialog.DisplayProgress(this);

        if (getIntent().hasExtra("BuissnessAction")){
            bussinessAction=getIntent().getStringExtra("BuissnessAction");
        }

        InitView();
        ClickListner();

    }

    private void InitView() {
        // The field starts masked with the shared PasswordTransformationMethod instance;
        // ShowHidePass compares against that same instance to tell which state it is in.
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The listener bridges the SignIn helper back to this screen: successful responses go
        // through setLoginDataAfterSuccess, while sign-out and failure only show a snackbar.
        signIn = new SignIn(this, new SignIn.OnLoginListner() {
            @Override
            public void onSuccess(Response<LoginDataList> userResponseResponse) {
                setLoginDataAfterSuccess(userResponseResponse);
            }

            @Override
            public void onSignOut(boolean status) {
                // The boolean is shown as the literal text "true" or "false".
                MyProgressDialog.showSnackbar(LoginActivity.this, status+"", findViewById(android.R.id.content));
            }

            @Override
            public void onFailed() {
                MyProgressDialog.showSnackbar(LoginActivity.this, "Failed", findViewById(android.R.id.content));
            }
        });


    }

    /**
     * Handles a successful SignIn response; a null body does nothing and leaves the screen open.
     * Otherwise the login data is stored unconditionally and the business data only when it is
     * present.
     */
    private void setLoginDataAfterSuccess(Response<LoginDataList> userResponseResponse) {

        if (userResponseResponse.body()!=null){
            LoginDataResponse loginDataResponse=userResponseResponse.body().getData();
            BussinessData businessData=userResponseResponse.body().getBusinessData();

            Mypref.Companion.setLoginData(loginDataResponse);

            if (businessData!=null){
                Mypref.Companion.setBussinessData(businessData);
            }

            // HomeActivity is chosen only when the reply carries login data, business data and a
            // business id; missing any of them falls through to the business-action routing, e.g.
            // a user with no business yet and bussinessAction equal to CREATE_BUSSINESS lands on
            // CreateBussinessActivity.
            if (userResponseResponse.body().getData()!=null && userResponseResponse.body().getBusinessData()!=null && userResponseResponse.body().getBusinessData().getBusinessId()!=null){

                if (userResponseResponse.body().getBusinessData().getBusinessId()!=null){
                    Intent intent=new Intent(LoginActivity.this, HomeActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes the existing task, so this login
                    // screen and every activity beneath it leave the back stack without an
                    // explicit finish.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);

                }


            }else {
                if (bussinessAction.equals(CREATE_BUSSINESS)){
                    Intent intent=new Intent(LoginActivity.this, CreateBussinessActivity.class);
                    // Tells the next screen it was reached from login; the join path sets the same
                    // extra.
                    intent.putExtra("MoveToDashboard", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }else if (bussinessAction.equals(JOIN_BUSSINESS)){
                    Intent intent=new Intent(LoginActivity.this, JoinToBussinessActivity.class);
                    intent.putExtra("MoveToDashboard", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }else {
                    // With no business action, the launching Intent is returned as the result with
                    // SuccessLogin true so the caller can continue.
                    Intent intent = getIntent();
                    intent.putExtra("SuccessLogin", true);
                    setResult(RESULT_OK, intent);
                }
                // Runs after each of the three branches above, so the login screen never stays
                // behind after this routing.
                finish();
            }
        }

    }

    private void ClickListner() {
        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the SignIn flow; onActivityResult forwards results carrying
                // ConstantData.REQUEST_CODE_SIGN_IN to signIn.handleSignInResult.
                signIn.signIn();
            }
        });
        binding.tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Signup/login mode changes
                if (logInSignal.equals("Signup")) {
                    // Switching back to Login mode: LoginSignupSelection clears all three fields,
                    // then the lines below set the final visibility and labels, overriding what it
                    // set.
                    LoginSignupSelection("Signup");
                    binding.etUserName.setVisibility(View.GONE);
                    binding.view1.setVisibility(View.GONE);
                    binding.tvForgetPassword.setVisibility(View.VISIBLE);
                    logInSignal = "Login";
                    binding.tvAccount.setText("Don't have an account?");
                    binding.tvSignup.setText(" SIGNUP now");
                    binding.btnLogIn.setText("SIGN IN");

                } else {
                    // Switching from Login to Signup: after LoginSignupSelection clears the
                    // fields, the name field and view1 are shown, forgot-password is hidden and
                    // btnLogIn reads "SIGNUP".
                    LoginSignupSelection("Login");
                    binding.etUserName.setVisibility(View.VISIBLE);
                    binding.view1.setVisibility(View.VISIBLE);
                    binding.tvForgetPassword.setVisibility(View.GONE);
                    logInSignal = "Signup";
                    binding.tvAccount.setText("You have an account?");
                    binding.tvSignup.setText(" SIGN IN now");
                    binding.btnLogIn.setText("SIGNUP");
                }
            }
        });
        binding.imgEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowHidePass(view);
            }
        });
        binding.cardLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checked here so no field is read and nothing is encrypted while offline;
                // RegisterUser checks again before sending.
                if (!ConstantData.Companion.isInternetAvailable(LoginActivity.this)) {
                    MyProgressDialog.showSnackbar(LoginActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
                } else {

                    // requireNonNull throws if an EditText returns null text; trimming means "  ab
                    // " counts as the two-character "ab" in the checks below.
                    name = Objects.requireNonNull(binding.etUserName.getText()).toString().trim();
                    email = Objects.requireNonNull(binding.etEmailId.getText()).toString().trim();
                    password =  Objects.requireNonNull(binding.etPassword.getText()).toString().trim();

                    // Runs before validation so token and encrtpassword already match the trimmed
                    // password when RegisterUser is reached; a rejected attempt still encrypts.
                    EnriptedPassword();
                    if (logInSignal.equals("Signup")) {
                        // Checks stop at the first failure and show one toast. Sign-up needs a
                        // name, an email that matches R.string.email_pattern as a whole
                        // (String.matches needs a full match), and a password of at least 4
                        // characters; "abc" is rejected here but accepted in Login mode.
                        if (name.isEmpty()) {
                            Toast.makeText(LoginActivity.this, "Name should not be empty", Toast.LENGTH_SHORT).show();
                            binding.etUserName.setFocusable(true);
                        } else if (email.isEmpty()) {
                            Toast.makeText(LoginActivity.this, "Email should not be empty", Toast.LENGTH_SHORT).show();
                            binding.etEmailId.setFocusable(true);
                        } else if (!email.matches(getString(R.string.email_pattern))) {
                            Toast.makeText(LoginActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                            binding.etEmailId.setFocusable(true);
                        }else if (password.isEmpty()) {
                            Toast.makeText(LoginActivity.this, "Password should not be empty", Toast.LENGTH_SHORT).show();
                            binding.etPassword.setFocusable(true);
                        } else if (password.length() < 4) {
                            Toast.makeText(LoginActivity.this, "Password must be greater or equal 4 characters long", Toast.LENGTH_SHORT).show();
                            binding.etPassword.setFocusable(true);
                        } else {
                            // Signup and Login send the same call with login type "Local"; in
                            // Login mode name holds whatever the hidden name field contains, which
                            // is empty after any mode switch since clearText runs.
                            RegisterUser(name,email,encrtpassword,token,"Local");
                        }
                    } else if (logInSignal.equals("Login")) {
                        // Login mode skips the name and length checks and only needs a well-formed
                        // email and a non-empty password.
                        if (email.isEmpty()) {
                            Toast.makeText(LoginActivity.this, "Email should not be empty", Toast.LENGTH_SHORT).show();
                            binding.etEmailId.setFocusable(true);
                        } else if (!email.matches(getString(R.string.email_pattern))) {
                            Toast.makeText(LoginActivity.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                            binding.etEmailId.setFocusable(true);
                        }else if (password.isEmpty()) {
                            Toast.makeText(LoginActivity.this, "Password should not be empty", Toast.LENGTH_SHORT).show();
                            binding.etPassword.setFocusable(true);
                        } else {
                            RegisterUser(name,email,encrtpassword,token,"Local");
                        }
                    }
                }

            }
        });
    }

    /*Api call to register a user, or to log in one already registered with the same password*/
    private void RegisterUser(String mName,String mEmailId,String mPassword,String mUserToken,String mLoginType) {
        // The progress indicator is shown first and each exit below hides it again; the internet
        // check repeats the one in the click handler.
        MyProgressDialog.showProgress();
        if (!ConstantData.Companion.isInternetAvailable(this)) {
            Toast.makeText(this, getString(R.string.no_internet_available), Toast.LENGTH_SHORT).show();
            MyProgressDialog.hideProgress();
        } else {
            // Arguments go in email, name, password, login type, token order, which differs from
            // this method's own parameter order.
            RegisterRequest registerRequest=new RegisterRequest(mEmailId,mName,mPassword,mLoginType,mUserToken);
            // Retrofit runs the call off the main thread and delivers onResponse and onFailure
            // back on the Android main thread, so the toasts and startActivity calls below can
            // touch the UI directly.
            RetrofitClient.getInstance().getMyApi().getRegisterData(registerRequest).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

                    MyProgressDialog.hideProgress();
                    if (response.body() != null) {
                        // status is a string compared with "true"; any other value, including
                        // "True", shows the server message instead.
                        if (response.body().getStatus().equals("true")) {
                            if (response.body().getData() != null) {
                                // The reply data is stored as JSON under "Login" and the encrypted
                                // token under "Token"; the routing that follows matches
                                // setLoginDataAfterSuccess when no business id is present.
                                Mypref.Companion.setData("Login", new Gson().toJson(response.body().getData()));
                                Mypref.Companion.setData("Token",mUserToken);

                                if (bussinessAction.equals(CREATE_BUSSINESS)){
                                    Intent intent=new Intent(LoginActivity.this, CreateBussinessActivity.class);
                                    intent.putExtra("MoveToDashboard", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }else if (bussinessAction.equals(JOIN_BUSSINESS)){
                                    Intent intent=new Intent(LoginActivity.this, JoinToBussinessActivity.class);
                                    intent.putExtra("MoveToDashboard", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }else {
                                    Intent intent = getIntent();
                                    intent.putExtra("SuccessLogin", true);
                                    setResult(RESULT_OK, intent);
                                }
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                MyProgressDialog.hideProgress();
                            }
                        } else {
                            MyProgressDialog.hideProgress();
                            Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        MyProgressDialog.hideProgress();
                        // No parsed body, e.g. a non-2xx HTTP reply, so the HTTP status message is
                        // shown.
                        Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    // Transport failures such as a timeout or a dropped connection land here with
                    // the exception message.
                    Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    MyProgressDialog.hideProgress();
                }
            });
        }

    }

    //set Data based on Selection Login/Signup
    private void LoginSignupSelection(String type) {
        // Matching ignores case; any other type leaves the layout and fields unchanged. Signup
        // hides forgot-password with INVISIBLE, which keeps its space, while Login shows it again.
        if (type.equalsIgnoreCase("Signup")) {
            binding.etUserName.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
            clearText();
            binding.tvForgetPassword.setVisibility(View.INVISIBLE);
        } else if (type.equalsIgnoreCase("Login")) {
            binding.etUserName.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
            clearText();
            binding.tvForgetPassword.setVisibility(View.VISIBLE);
        }
    }
    //clear an existing data
    private void clearText() {
        // Each requireNonNull throws if its EditText has no Editable, which stops the remaining
        // fields from being cleared.
        Objects.requireNonNull(binding.etUserName.getText()).clear();
        Objects.requireNonNull(binding.etEmailId.getText()).clear();
        Objects.requireNonNull(binding.etPassword.getText()).clear();
    }
    //Used to show and hide a password
    public void ShowHidePass(View view) {

        // The state is read from the field itself: the masked singleton means hidden, anything
        // else means shown, and each tap swaps both the eye icon and the method.
        if (binding.etPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            binding.imgEye.setImageResource(R.drawable.ic_eye_hide);

            //Show Password
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        else{
            binding.imgEye.setImageResource(R.drawable.ic_eye_visibility);

            //Hide Password
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
    //used to encrypt the user token and password
    private void EnriptedPassword(){
        // The token is built from RetrofitClient.token and ConstantData's unique id joined with
        // "-", then encrypted with the key from generateKey; the result goes to token.
        String key=RetrofitClient.token+"-"+ ConstantData.Companion.getUniqueId();

        // Any exception only prints a stack trace, leaving token at its earlier value, which is
        // null before the first successful run.
        try {
            token= MyProgressDialog.encryptMsg(key, ConstantData.Companion.generateKey());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidParameterSpecException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The password is joined the same way with RetrofitClient.token_Pwd and encrypted with the
        // separate generateKeyPassword key. This block has no catch-all, so an unchecked exception
        // from encryptMsg reaches the click handler.
        String key_Pwd=RetrofitClient.token_Pwd+"-"+password;
        try {
            encrtpassword= MyProgressDialog.encryptMsg(key_Pwd, ConstantData.Companion.generateKeyPassword());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidParameterSpecException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Back returns the launching Intent with SuccessLogin false and RESULT_CANCELED, the
        // counterpart of the RESULT_OK return after a login.
        Intent intent = getIntent();
        intent.putExtra("SuccessLogin", false);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with ConstantData.REQUEST_CODE_SIGN_IN reach
        // signIn.handleSignInResult; cancelled results and other request codes are ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstantData.REQUEST_CODE_SIGN_IN) {

                signIn.handleSignInResult(data);
            }
        }
    }


}
