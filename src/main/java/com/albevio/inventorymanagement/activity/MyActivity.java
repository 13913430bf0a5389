package com.albevio.inventorymanagement.activity;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;

/** The Application: holds the app context and one shared billing client. */
public class MyActivity extends Application {
    private static Context context;
    private static BillingClient billingClient;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Built on first use; purchases are handled by SubscriptionActivity's own client. */
    public static synchronized BillingClient getBillingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener((billingResult, purchases) -> { })
                    .enablePendingPurchases()
                    .build();
        }
        return billingClient;
    }
}
