/*
 * Drives IntroductionActivity under Robolectric and checks where its create, join and log-in
 * buttons lead, depending on whether a session exists. Each check builds a fresh activity through
 * open(), taps a view by id and reads the intent it started. The log-in case also runs
 * LoginActivity itself and feeds its result back into the introduction.
 */
package com.albevio.inventorymanagement.activity;

import static com.albevio.inventorymanagement.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevio.inventorymanagement.Host;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


/** IntroductionActivity as Splash or the terms open it. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Before
    public void setUp() {
        Host.server();
        Host.online();
        // Every test starts from the state reached after the terms are accepted.
        Mypref.Companion.setIsTermsAccept(true);
    }

    private static IntroductionActivity open() {
        return Robolectric.buildActivity(IntroductionActivity.class,
                new Intent(Host.context(), IntroductionActivity.class)).setup().get();
    }

    /** Taps a button logged out, then with a session: login first (with the action), then the screen itself. */
    private static void assertRoutes(int id, String action, Class<?> screen) {
        IntroductionActivity intro = open();
        click(intro, id);
        // Logged out, the tap must open LoginActivity, carrying the chosen action under the
        // BuissnessAction extra.
        Intent login = started(intro);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(action, login.getStringExtra("BuissnessAction"));

        // Storing a Token is enough for a rebuilt introduction to treat the user as signed in, so
        // its tap opens the target screen directly.
        Mypref.Companion.setData("Token", "t");
        intro = open();
        click(intro, id);
        Intent next = started(intro);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("MoveToDashboard", false));
    }

    @Test
    public void createBusinessGoesThroughLoginWhenLoggedOut() {
        assertRoutes(R.id.tvCreateWedding, LoginActivity.CREATE_BUSSINESS, CreateBussinessActivity.class);
    }

    @Test
    public void joinBusinessGoesThroughLoginWhenLoggedOut() {
        assertRoutes(R.id.tvExistingWedding, LoginActivity.JOIN_BUSSINESS, JoinToBussinessActivity.class);
    }

    @Test
    public void logInHidesTheLoginRowAndUnlocksCreate() {
        String email = "intro.login@example.com";
        // Registers the account with the cipher text of "test-pwd-secret1", which is what the app
        // sends when "secret1" is typed below.
        Host.call("simple_login_Register", "user_email", email, "user_name", "Ivo",
                "user_pass", LoginActivityTest.encrypted("test-pwd-secret1", "INVENTORY_PASSWORD_PWD"),
                "login_from", "Local", "token", "t");
        IntroductionActivity intro = open();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.linearLogin).getVisibility());

        click(intro, R.id.tvLogIn);
        ShadowActivity.IntentForResult forLogin = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(ConstantData.REQUEST_FOR_LOGIN, forLogin.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
        LoginActivityTest.submit(login, null, email, "secret1");
        Host.waitFor(login::isFinishing);
        // Hands LoginActivity's result code and intent back to the introduction as the framework
        // would on return; this result is what hides the login row.
        shadowOf(intro).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertEquals(View.INVISIBLE, intro.findViewById(R.id.linearLogin).getVisibility());
        // With the session set by that result, Create opens CreateBussinessActivity directly
        // instead of LoginActivity.
        click(intro, R.id.tvCreateWedding);
        assertEquals(CreateBussinessActivity.class.getName(), started(intro).getComponent().getClassName());
    }
}
