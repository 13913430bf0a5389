/*
 * Runs LoginActivity as each introduction button opens it and checks Google sign-in, email
 * sign-in, sign-up, the form checks, the sign-in/sign-up toggle and the password eye. Tests
 * prepare accounts with direct server calls through Host, fill the form with submit, and end by
 * checking the next started intent and the session in Mypref. Passwords and tokens are AES cipher
 * text under keys read from the INVENTORY_PASSWORD_PWD and INVENTORY_PASSWORD environment
 * variables, so both must be set. IntroductionActivityTest also uses submit and encrypted.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import signin.SignInActivity;

/** LoginActivity as the introduction opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Host.server();
        Host.online();
        Mypref.Companion.setIsTermsAccept(true);
    }

    /** The login screen as the introduction's button (create, join or log in) opens it. */
    private static LoginActivity openFrom(int introButton) {
        // A fresh introduction is built for each call. The login is built from the intent that
        // introduction's button started, so it carries that button's action extra.
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class,
                new Intent(Host.context(), IntroductionActivity.class)).setup().get();
        click(intro, introButton);
        return Robolectric.buildActivity(LoginActivity.class, started(intro)).setup().get();
    }

    /** Types the form (name only when given) and taps the login/sign-up card. */
    static void submit(LoginActivity login, String name, String email, String password) {
        // The sign-in form hides the name field, so callers pass null for it there.
        if (name != null) type(login, R.id.etUserName, name);
        type(login, R.id.etEmailId, email);
        type(login, R.id.etPassword, password);
        click(login, R.id.cardLogin);
    }

    /** AES/ECB/PKCS5 + Base64, as the app encrypts, with the key native-lib reads from keyVariable. */
    static String encrypted(String plain, String keyVariable) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the raw bytes of the environment variable. If the variable is unset or
            // its length is not a valid AES key size (16, 24 or 32 bytes), the exception becomes
            // an AssertionError and the test fails.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(System.getenv(keyVariable).getBytes(), "AES"));
            // The server compares this Base64 text, including the line breaks DEFAULT adds, with
            // what the app sends, so both sides must encode the same way.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String decrypted(String cipherText, String keyVariable) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(System.getenv(keyVariable).getBytes(), "AES"));
            // Reverses encrypted with the key from keyVariable; assertSessionOf uses it to read
            // the stored token.
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void register(String email, String name, String password) {
        // The server receives the cipher of "test-pwd-" plus the password. Typing only the
        // password in the app matches it, as the sign-up test confirms.
        Host.call("simple_login_Register", "user_email", email, "user_name", name,
                "user_pass", encrypted("test-pwd-" + password, "INVENTORY_PASSWORD_PWD"), "login_from", "Local",
                "token", "t");
    }

    private static void assertSessionOf(String email, String name) {
        LoginDataResponse user = Mypref.Companion.getLoginData();
        assertEquals(email, user.getUserEmail());
        assertEquals(name, user.getUserName());
        // The stored Token must decrypt, under the INVENTORY_PASSWORD key, to "test-token-"
        // followed by a lower-case UUID in 8-4-4-4-12 hex groups.
        assertTrue(decrypted(Mypref.Companion.getData("Token"), "INVENTORY_PASSWORD")
                .matches("test-token-[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
    }

    /** Runs the sign-in stand-in's screen for the account the user types, and hands its result back. */
    private static void googleSignIn(LoginActivity login, String email, String name) {
        ShadowActivity.IntentForResult ask = askAccount(login);
        // The account screen is built from the exact intent the login requested. Its public email
        // and name fields are filled, and its result is returned to the login as onActivityResult
        // would deliver it.
        SignInActivity account = Robolectric.buildActivity(SignInActivity.class, ask.intent).setup().get();
        account.email.setText(email);
        account.name.setText(name);
        account.signIn.performClick();
        shadowOf(login).receiveResult(ask.intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
    }

    /** Taps the Google button: the account screen opens for request 1038. */
    private static ShadowActivity.IntentForResult askAccount(LoginActivity login) {
        click(login, R.id.signInButton);
        // Takes the account screen off the plain started queue, so later started(...) checks see
        // only what the login opens after sign-in. The request itself is then read from the
        // for-result queue.
        started(login);
        ShadowActivity.IntentForResult ask = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ConstantData.REQUEST_CODE_SIGN_IN, ask.requestCode);
        return ask;
    }

    @Test
    public void googleSignInOfAnOwnerOpensHomeWithTheirBusiness() {
        String email = "login.google.owner@example.com";
        // The Google account and its business exist on the server beforehand, so sign-in finds a
        // business to open.
        Host.call("google_login", "user_email", email, "user_name", "Gina", "login_from", "Google", "token", "t");
        Host.call("insert_business", "user_email", email, "business_name", "Gina's Garage", "token", "t");
        LoginActivity login = openFrom(R.id.tvLogIn);

        googleSignIn(login, email, "Gina");
        // Sign-in continues asynchronously, so the test polls until some screen has been started.
        Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent home = started(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Both CLEAR_TASK and NEW_TASK must be set; the mask ignores any other flags.
        assertEquals(flags, home.getFlags() & flags);
        assertSessionOf(email, "Gina");
        assertEquals("Gina's Garage", Mypref.Companion.getBussinessData().getBusinessName());
    }

    @Test
    public void googleSignInWithoutBusinessFollowsTheChosenActionOrReturns() {
        LoginActivity create = openFrom(R.id.tvCreateWedding);
        googleSignIn(create, "login.google.new@example.com", "");
        Host.waitFor(create::isFinishing);
        Intent next = started(create);
        assertEquals(CreateBussinessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("MoveToDashboard", false));
        assertSessionOf("login.google.new@example.com", "login.google.new");

        LoginActivity plain = openFrom(R.id.tvLogIn);
        ShadowActivity.IntentForResult ask = askAccount(plain);
        shadowOf(plain).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);   // the user backs out
        // Backing out of the account screen leaves the login open for another try.
        assertFalse(plain.isFinishing());
        googleSignIn(plain, "login.google.plain@example.com", "Pia");
        Host.waitFor(plain::isFinishing);
        // Opened by Log in, a user with no business is handed back with RESULT_OK and SuccessLogin
        // true, and no further screen is started.
        assertEquals(Activity.RESULT_OK, shadowOf(plain).getResultCode());
        assertTrue(shadowOf(plain).getResultIntent().getBooleanExtra("SuccessLogin", false));
        assertNull(started(plain));
    }

    @Test
    public void backCancelsTheLogin() {
        LoginActivity login = openFrom(R.id.tvLogIn);
        login.onBackPressed();
        assertTrue(login.isFinishing());
        // Back finishes the screen with RESULT_CANCELED, so the caller sees no login.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }

    @Test
    public void signUpStoresTheUserAndEncryptedTokenThenCreatesABusiness() {
        String email = "login.signup@example.com";
        LoginActivity login = openFrom(R.id.tvCreateWedding);
        // tvSignup switches the form to sign-up before submit fills in the name.
        click(login, R.id.tvSignup);
        submit(login, "Sam", email, "secret1");
        Host.waitFor(login::isFinishing);

        Intent next = started(login);
        assertEquals(CreateBussinessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("MoveToDashboard", false));
        assertSessionOf(email, "Sam");
        // the server got user_pass = AES("test-pwd-secret1"): the same cipher text logs that user in
        assertEquals("Login successful", Host.call("simple_login_Register", "user_email", email,
                "user_pass", encrypted("test-pwd-secret1", "INVENTORY_PASSWORD_PWD")).get("message").getAsString());
    }

    @Test
    public void emailLogInLogsInOnTheServerAndTheNextScreenFindsTheUser() {
        String email = "login.email@example.com";
        register(email, "Lena", "secret1");
        // The join button's action sends the user to the join screen after login, and that screen
        // fills its name field from the stored session.
        LoginActivity login = openFrom(R.id.tvExistingWedding);
        submit(login, null, email, "secret1");
        Host.waitFor(login::isFinishing);

        Intent next = started(login);
        assertEquals(JoinToBussinessActivity.class.getName(), next.getComponent().getClassName());
        assertSessionOf(email, "Lena");
        JoinToBussinessActivity join = Robolectric.buildActivity(JoinToBussinessActivity.class, next).setup().get();
        assertEquals("Lena", text(join, R.id.etYourName));
    }

    @Test
    public void formsRefuseMissingOrInvalidInputWrongPasswordAndOffline() {
        register("login.checks@example.com", "Cai", "secret1");
        LoginActivity login = openFrom(R.id.tvLogIn);
        String[][] logIn = {
                {"", "", "Email should not be empty"},
                {"cai@", "secret1", "Please enter valid email address"},
                {"login.checks@example.com", "", "Password should not be empty"}};
        for (String[] row : logIn) {
            // Each row holds an email, a password and the expected toast. The form refuses these
            // locally, so the toast is read at once.
            submit(login, null, row[0], row[1]);
            assertEquals(row[2], ShadowToast.getTextOfLatestToast());
        }
        // A wrong password for a registered email brings back "Email already registered", and
        // neither user nor token is stored.
        submit(login, null, "login.checks@example.com", "wrong1");
        Host.waitFor(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Mypref.Companion.getLoginData().getUserEmail());
        assertNull(Mypref.Companion.getData("Token"));
        assertFalse(login.isFinishing());

        click(login, R.id.tvSignup);
        String[][] signUp = {
                {"", "a@b.co", "secret1", "Name should not be empty"},
                {"Cai", "", "secret1", "Email should not be empty"},
                {"Cai", "Cai@Example.COM", "secret1", "Please enter valid email address"},
                {"Cai", "cai@example.com", "", "Password should not be empty"},
                {"Cai", "cai@example.com", "abc", "Password must be greater or equal 4 characters long"}};
        for (String[] row : signUp) {
            submit(login, row[0], row[1], row[2]);
            assertEquals(row[3], ShadowToast.getTextOfLatestToast());
        }

        // Offline is checked only after every field is valid. It reports by snackbar rather than
        // toast, and the login stays open.
        Host.offline();
        submit(login, "Cai", "cai@example.com", "secret1");
        assertEquals("No internet connection available", snackbar(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void switchTogglesBetweenSignInAndSignUpAndClearsTheForm() {
        LoginActivity login = openFrom(R.id.tvLogIn);
        type(login, R.id.etEmailId, "typed@example.com");
        // Switching to sign-up clears the typed email, shows the name field and hides the
        // forgot-password link; switching back restores the sign-in labels.
        click(login, R.id.tvSignup);
        assertEquals(View.VISIBLE, login.findViewById(R.id.etUserName).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tvForgetPassword).getVisibility());
        assertEquals("You have an account?", text(login, R.id.tvAccount));
        assertEquals(" SIGN IN now", text(login, R.id.tvSignup));
        assertEquals("SIGNUP", text(login, R.id.btnLogIn));
        assertEquals("", text(login, R.id.etEmailId));

        click(login, R.id.tvSignup);
        assertEquals(View.GONE, login.findViewById(R.id.etUserName).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvForgetPassword).getVisibility());
        assertEquals("Don't have an account?", text(login, R.id.tvAccount));
        assertEquals(" SIGNUP now", text(login, R.id.tvSignup));
        assertEquals("SIGN IN", text(login, R.id.btnLogIn));
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity login = openFrom(R.id.tvLogIn);
        EditText password = login.findViewById(R.id.etPassword);
        ImageView eye = login.findViewById(R.id.imgEye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap swaps both the transformation method and the eye icon. The icon is identified
        // by the resource it was created from.
        click(login, R.id.imgEye);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.drawable.ic_eye_hide, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(login, R.id.imgEye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_eye_visibility, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }
}
