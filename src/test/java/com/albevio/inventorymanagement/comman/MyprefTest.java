package com.albevio.inventorymanagement.comman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.albevio.inventorymanagement.activity.MyActivity;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session the screens share: stored through the application's context, read back whole. */
@RunWith(RobolectricTestRunner.class)
public class MyprefTest {

    @Test
    public void loginAndBusinessRoundTrip() {
        assertSame(RuntimeEnvironment.getApplication(), MyActivity.getContext());
        // nothing stored: empty objects, not null
        assertNull(Mypref.Companion.getLoginData().getUserEmail());
        assertNull(Mypref.Companion.getBussinessData().getBusinessId());
        assertEquals("USD", Mypref.Companion.getBussinessData().getCurrency());

        LoginDataResponse login = new LoginDataResponse();
        login.setUserEmail("ann@example.com");
        login.setUserName("Ann");
        Mypref.Companion.setLoginData(login);
        BussinessData business = new BussinessData();
        business.setBusinessId("B1");
        business.setBusinessName("Corner Shop");
        business.setIsPurchaseActive("1");
        Mypref.Companion.setBussinessData(business);

        assertEquals("ann@example.com", Mypref.Companion.getLoginData().getUserEmail());
        assertEquals("Ann", Mypref.Companion.getLoginData().getUserName());
        assertEquals("Corner Shop", Mypref.Companion.getBussinessData().getBusinessName());
        assertEquals("1", Mypref.Companion.getBussinessData().getIsPurchaseActive());

        Mypref.Companion.clearPreference("Login");
        assertNull(Mypref.Companion.getLoginData().getUserEmail());
        assertEquals("B1", Mypref.Companion.getBussinessData().getBusinessId());
    }

    @Test
    public void flagsAndDefaults() {
        assertEquals("", Mypref.Companion.getActiveBusinessId());
        assertEquals("dd/MM/yyyy", Mypref.Companion.getDateFormat());
        assertFalse(Mypref.Companion.getIsTermsAccept());
        Mypref.Companion.setIsTermsAccept(true);
        assertTrue(Mypref.Companion.getIsTermsAccept());
        Mypref.Companion.setData("Token", "t");
        assertEquals("t", Mypref.Companion.getData("Token"));
    }
}
