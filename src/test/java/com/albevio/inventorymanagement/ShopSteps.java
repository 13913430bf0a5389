package com.albevio.inventorymanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevio.inventorymanagement.activity.SplashActivity;
import com.albevio.inventorymanagement.activity.TransactionActivity;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.Map;

/** Shop data on the server stand-in and the app screens that Home and Dashboard tests pass through. */
final class ShopSteps {
    private static final Gson GSON = new Gson();

    private ShopSteps() {}

    static GetAllProductData product(BussinessData b, String code, String lowLimit) {
        JsonObject p = Host.call("insert_product", Map.of("user_email", b.getUserEmail(), "business_id", b.getBusinessId(),
                "product_id", code, "product_name", "Item " + code, "buy_rate", "2", "sale_rate", "3",
                "is_low_warning", "1", "low_stock_limit", lowLimit, "product_expiry_date", "0", "token", "t"));
        return GSON.fromJson(p.get("data"), GetAllProductData.class);
    }

    /** Stock IN ("1") or OUT ("2") recorded by the owner at the given time. */
    static void stock(BussinessData b, String code, String type, String qty, long when) {
        Host.call("insert_transaction", Map.of("user_email", b.getUserEmail(), "business_id", b.getBusinessId(),
                "product_id", code, "type", type, "quantity", qty, "trans_date", String.valueOf(when), "token", "t"));
    }

    static int transactions(BussinessData b) {
        JsonObject d = Host.call("get_dashboard", Map.of("user_email", b.getUserEmail(), "business_id", b.getBusinessId()));
        return d.getAsJsonArray("data").get(0).getAsJsonObject().get("totalTransaction").getAsInt();
    }

    /**
     * A member of the owner's business, signed in on the device with the rights the owner gave:
     * products, transactions, active "1"/"0"; premium fields (is_purchase_active, subscriptionId,
     * last_activation_time) are written into the stored business when given.
     */
    static BussinessData member(BussinessData b, String email, String products, String transactions, String active,
                                String... premium) {
        JsonObject user = Host.call("google_login", Map.of("user_email", email, "user_name", "Member", "token", "t"));
        Host.call("join_business", Map.of("user_email", email, "user_name", "Member",
                "collaboration_code", b.getCollaborationCode(), "token", "t"));
        Host.call("update_collaborator", Map.of("business_id", b.getBusinessId(), "user_email", email, "role_name", "Staff",
                "access_products", products, "access_transactions", transactions, "access_collaborators", "View",
                "is_active", active, "login_user_email", b.getUserEmail(), "token", "t"));
        JsonObject mine = Host.call("get_selected_businessData", Map.of("user_email", email, "business_id", b.getBusinessId()))
                .getAsJsonObject("data");
        for (int i = 0; i + 1 < premium.length; i += 2) mine.addProperty(premium[i], premium[i + 1]);
        BussinessData data = GSON.fromJson(mine, BussinessData.class);
        Mypref.Companion.setLoginData(GSON.fromJson(user.get("data"), LoginDataResponse.class));
        Mypref.Companion.setBussinessData(data);
        return data;
    }

    /** The app's start: Splash loads the stored business and its totals and opens Home. */
    static Intent startToHome() {
        SplashActivity.dashboardData = null;
        SplashActivity.transactionSize = 0;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** TransactionActivity as started by the caller: picks the product, types the quantity, saves. */
    static Intent recordStock(Intent started, GetAllProductData product, String qty) {
        TransactionActivity tx = Robolectric.buildActivity(TransactionActivity.class, started).setup().get();
        tx.findViewById(R.id.tvProductName).performClick();
        shadowOf(tx).receiveResult(shadowOf(tx).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("Product", product));
        ((TextView) tx.findViewById(R.id.etQuantity)).setText(qty);
        tx.findViewById(R.id.cardSave).performClick();
        Host.waitFor(tx::isFinishing);
        return shadowOf(tx).getResultIntent();
    }

    /** The text of the snackbar shown last on the activity, or null. */
    static String snackbar(Activity a) {
        Host.waitFor(() -> true);
        String[] last = new String[1];
        find(a.getWindow().getDecorView(), last);
        return last[0];
    }

    private static void find(View v, String[] last) {
        if (v.getId() == R.id.tvsnack) last[0] = String.valueOf(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), last);
        }
    }
}
