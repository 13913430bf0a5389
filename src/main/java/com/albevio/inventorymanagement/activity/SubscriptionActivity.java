/*
 * Shows three plan cards (monthly, yearly, lifetime) and runs Google Play Billing purchases for
 * them. onCreate loads the stored business and login data. InitView wires the card clicks and
 * opens the billing connection; once it is connected, owned subscriptions and in-app purchases are
 * read to mark the active plan, and product details are fetched to fill in the prices. A card
 * click launches a billing flow, and Play reports the outcome to onPurchasesUpdated.
 * handlePurchase then saves the purchase, posts it to the server, updates the cards and
 * acknowledges it. The cached SkuDetails, the owned SKU and token, and purchaseSku are shared
 * between the click handlers and these asynchronous callbacks.
 */
package com.albevio.inventorymanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.comman.SubscriptionConstant;
import com.albevio.inventorymanagement.databinding.ActivitySubscriptionBinding;
import com.albevio.inventorymanagement.interfaces.SendToServerActionListener;
import com.albevio.inventorymanagement.model.SubscriptionData;
import com.albevio.inventorymanagement.model.baseRequest.InsertSubscriptionRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.InsertSubscriptionResponse;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;
import com.albevio.inventorymanagement.utils.SignIn;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the PurchasesUpdatedListener of its own BillingClient, so the
 * result of every launched billing flow arrives in onPurchasesUpdated.
 */
public class SubscriptionActivity extends AppCompatActivity implements PurchasesUpdatedListener {

  private ActivitySubscriptionBinding binding;
  private BussinessData bussinessData;
  private static SignIn signIn;
  private LoginDataResponse loginData;

  /**
   * Stays empty until queryPurchasesSub or queryPurchasesInApp finds an owned purchase;
   * purchaseSub uses it to choose between a fresh purchase and replacing an existing subscription.
   */
  private String previousSubsSku = "";
  private String previousSubsPurchaseToken = "";
  /**
   * Set by each card click before its flow starts, because the purchase result arrives later and
   * handlePurchase only saves a purchase whose trimmed SKU matches this value, ignoring case.
   */
  private String purchaseSku = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
    signIn = new SignIn(this);
    bussinessData = Mypref.Companion.getBussinessData();
    loginData = Mypref.Companion.getLoginData();
    InitView();
    binding.tvTransactionLimit.setText("50");

    binding.imgHelp.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startActivity(new Intent(SubscriptionActivity.this, HelpActivity.class));
          }
        });
  }

  private void InitView() {
    // Without stored business data no click listeners are attached and billing is never started,
    // so the cards do nothing; this also keeps bussinessData non-null for the purchase callback in
    // handlePurchase.
    if (bussinessData == null) {
      return;
    }

    binding.imgClose.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
          }
        });

    binding.cardMonthly.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // purchaseSku must be assigned before the flow launches so the later
            // onPurchasesUpdated result can be matched against it.
            purchaseSku =
                SubscriptionConstant.SubscriptionStstus.SKU_SUB_MONTHLY.getSubscriptionStatus();
            // skuDetMonthly stays null until the subscription details query returns it, and in
            // that case purchaseSub shows a toast instead of launching.
            purchaseSub(
                SubscriptionConstant.SubscriptionStstus.SKU_SUB_MONTHLY.getSubscriptionStatus(),
                skuDetMonthly);
          }
        });

    binding.cardYearly.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            purchaseSku =
                SubscriptionConstant.SubscriptionStstus.SKU_SUB_YEARLY.getSubscriptionStatus();
            purchaseSub(
                SubscriptionConstant.SubscriptionStstus.SKU_SUB_YEARLY.getSubscriptionStatus(),
                skuDetYearly);
          }
        });

    binding.cardLifeTime.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            purchaseSku =
                SubscriptionConstant.SubscriptionStstus.SKU_INAPP_FOREVER.getSubscriptionStatus();
            // The lifetime plan is a one-time in-app product, so it takes its own path with no
            // replacement of an owned subscription.
            purchaseForeverPlan();
          }
        });

    initBillingClient();
  }

  /**
   * Resets all three cards to a white background, the default text colour and a hidden check mark,
   * then highlights only the given card, so after each call exactly one card appears selected.
   */
  private void SelectionSubscription(
      CardView cardView,
      TextView tvTitle,
      TextView tvPrice,
      TextView tvDescription,
      ImageView imgDone) {

    binding.cardMonthly.setCardBackgroundColor(getResources().getColor(R.color.white));
    binding.cardYearly.setCardBackgroundColor(getResources().getColor(R.color.white));
    binding.cardLifeTime.setCardBackgroundColor(getResources().getColor(R.color.white));

    binding.tvMoth.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvPriceMonth.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvPayMonthly.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvYear.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvPrice.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvPerYearly.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvForever.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvPriceForever.setTextColor(getResources().getColor(R.color.text_color));
    binding.tvAccessForever.setTextColor(getResources().getColor(R.color.text_color));

    binding.imgDoneMonthly.setVisibility(View.GONE);
    binding.imgDoneYearly.setVisibility(View.GONE);
    binding.imgDoneforever.setVisibility(View.GONE);

    cardView.setCardBackgroundColor(getResources().getColor(R.color.light_blue_));
    tvTitle.setTextColor(getResources().getColor(R.color.white));
    tvPrice.setTextColor(getResources().getColor(R.color.white));
    tvDescription.setTextColor(getResources().getColor(R.color.white));
    imgDone.setVisibility(View.VISIBLE);
  }

  /**
   * Built in initBillingClient before any query or purchase runs; every other billing method
   * depends on it being non-null.
   */
  BillingClient billingClient;

  /**
   * Mirrors the connection state that the BillingClientStateListener reports.
   */
  private boolean isServiceConnected = false;

  private void initBillingClient() {
    // The Billing Library requires enablePendingPurchases before build; pending purchases still
    // reach onPurchasesUpdated, but handlePurchase acts only on the PURCHASED state.
    billingClient =
        BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

    billingClient.startConnection(
        new BillingClientStateListener() {
          @Override
          public void onBillingSetupFinished(BillingResult billingResult) {
            // The queries run only after a successful setup; on any other response code no details
            // are loaded, so every card click ends in the "Product Detail not Found" toast.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
              // The BillingClient is ready. You can query purchases here.
              isServiceConnected = true;
              // queryPurchases reads Play's local purchase cache synchronously, so owned plans are
              // marked before the asynchronous price queries below return.
              queryPurchasesSub();
              queryPurchasesInApp();
              showAvailableSubProducts();
              showAvailableInAppProducts();
            }
          }

          @Override
          public void onBillingServiceDisconnected() {
            // Only the flag is cleared here; no reconnection is started.
            isServiceConnected = false;
          }
        });
  }

  /**
   * Each field stays null until the matching details callback assigns it; purchaseSub and
   * purchaseForeverPlan refuse to launch a flow while the field they need is null.
   */
  SkuDetails skuDetMonthly, skuDetYearly, skuDetForever;

  private void showAvailableSubProducts() {

    // Add Product Ids
    List<String> skuList = new ArrayList<>();
    skuList.add(SubscriptionConstant.SubscriptionStstus.SKU_SUB_MONTHLY.getSubscriptionStatus());
    skuList.add(SubscriptionConstant.SubscriptionStstus.SKU_SUB_YEARLY.getSubscriptionStatus());

    // Make Query
    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
    // The callback matches each returned detail to its card by SKU ID and shows its localized
    // price; an ID that Play does not return leaves its field null.
    billingClient.querySkuDetailsAsync(
        params.build(),
        new SkuDetailsResponseListener() {
          @Override
          public void onSkuDetailsResponse(
              BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            for (SkuDetails skuDet : skuDetailsList) {
              if (skuDet.getSku()
                  .equals(
                      SubscriptionConstant.SubscriptionStstus.SKU_SUB_MONTHLY
                          .getSubscriptionStatus())) {
                skuDetMonthly = skuDet;
                binding.tvPriceMonth.setText(skuDet.getPrice());
              }

              if (skuDet.getSku()
                  .equals(
                      SubscriptionConstant.SubscriptionStstus.SKU_SUB_YEARLY
                          .getSubscriptionStatus())) {
                skuDetYearly = skuDet;
                binding.tvPrice.setText(skuDet.getPrice());
              }
            }
          }
        });
  }

  private void showAvailableInAppProducts() {

    // Add Product Ids
    List<String> skuList = new ArrayList<>();
    skuList.add(SubscriptionConstant.SubscriptionStstus.SKU_INAPP_FOREVER.getSubscriptionStatus());

    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
    // INAPP rather than SUBS, because the lifetime plan is sold as a one-time product.
    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
    billingClient.querySkuDetailsAsync(
        params.build(),
        new SkuDetailsResponseListener() {
          @Override
          public void onSkuDetailsResponse(
              BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            for (SkuDetails skuDet : skuDetailsList) {
              if (skuDet.getSku()
                  .equals(
                      SubscriptionConstant.SubscriptionStstus.SKU_INAPP_FOREVER
                          .getSubscriptionStatus())) {
                skuDetForever = skuDet;
                binding.tvPriceForever.setText(skuDet.getPrice());
              }
            }
          }
        });
  }

  private void purchaseSub(String selectedPlan, SkuDetails skuDetails) {

    if (skuDetails == null) {
      Toast.makeText(this, "Product Detail not Found", Toast.LENGTH_SHORT).show();
      return;
    }

    // Example: with the monthly plan owned and yearly clicked, previousSubsSku holds the monthly
    // SKU, so this flow replaces it through the old purchase token with
    // IMMEDIATE_WITH_TIME_PRORATION. That starts the yearly plan at once and credits the unused
    // monthly time. If the clicked plan equals the owned one, neither branch runs and no flow is
    // launched.
    if (!previousSubsSku.isEmpty() && !previousSubsSku.equals(selectedPlan)) {

      BillingFlowParams billingFlowParams =
          BillingFlowParams.newBuilder()
              .setOldSku(previousSubsSku, previousSubsPurchaseToken)
              .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
              .setSkuDetails(skuDetails)
              .build();
      BillingResult responseCode =
          billingClient.launchBillingFlow(SubscriptionActivity.this, billingFlowParams);

    } else if (previousSubsSku.isEmpty()) {
      // Nothing is owned yet, so a plain subscription purchase is started.
      BillingFlowParams billingFlowParams =
          BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
      BillingResult responseCode =
          billingClient.launchBillingFlow(SubscriptionActivity.this, billingFlowParams);
    }
  }

  private void purchaseForeverPlan() {
    if (skuDetForever == null) {
      Toast.makeText(this, "Product Detail not Found", Toast.LENGTH_SHORT).show();
      return;
    }
    // The lifetime purchase never replaces an owned subscription; it is always launched as a
    // standalone purchase.
    final BillingFlowParams billingFlowParams =
        BillingFlowParams.newBuilder().setSkuDetails(skuDetForever).build();
    BillingResult responseCode =
        billingClient.launchBillingFlow(SubscriptionActivity.this, billingFlowParams);
  }

  @Override
  public void onPurchasesUpdated(
      BillingResult billingResult, List<Purchase> purchases) {
    // A successful result with a non-null list sends each purchase to handlePurchase; a user
    // cancel is ignored, and any other response code is read but not acted on.
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
        && purchases != null) {
      for (Purchase purchase : purchases) {
        handlePurchase(purchase);
      }
    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
      // The user cancelled the purchase flow; nothing to do.
    } else {
      billingResult.getResponseCode();
    }
  }

  /**
   * Only purchases in the PURCHASED state are processed, so a pending purchase is neither saved
   * nor acknowledged here. A purchased item whose SKU differs from purchaseSku is not saved or
   * sent, but it is still acknowledged below.
   */
  void handlePurchase(Purchase purchase) {

    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
      if (purchase.getSku().trim().equalsIgnoreCase(purchaseSku)) {

        // The flag is set before the data is saved so that sendPurchasePreferenceToServer goes
        // ahead; it stays true until the server confirms, so a later call can send the same data
        // again.
        Mypref.Companion.setSendTokenToServer(MyActivity.getContext(), true);

        // The purchase time is Play's epoch-millisecond value as a string; the three other
        // timestamps are all the current time in milliseconds, and the active flag is the string
        // "1".
        SubscriptionData subscriptionData =
            new SubscriptionData(
                purchaseSku,
                purchase.getPurchaseToken(),
                purchase.getOrderId(),
                String.valueOf(purchase.getPurchaseTime()),
                String.valueOf(System.currentTimeMillis()),
                String.valueOf(System.currentTimeMillis()),
                "1",
                String.valueOf(System.currentTimeMillis()));

        Mypref.Companion.setSubscriptionData(MyActivity.getContext(), subscriptionData);

        // The listener passed here runs right after the request is queued, not after the server
        // replies.
        sendPurchasePreferenceToServer(
            this,
            new SendToServerActionListener() {
              @Override
              public void afterCallAction() {
                if (purchaseSku.equalsIgnoreCase(
                    SubscriptionConstant.SubscriptionStstus.SKU_SUB_MONTHLY.getSubscriptionStatus())) {
                  binding.txtMonthlySubscribed.setVisibility(View.VISIBLE);
                  binding.cardMonthly.setEnabled(false);
                  binding.tvPayMonthly.setVisibility(View.GONE);

                  SelectionSubscription(
                      binding.cardMonthly,
                      binding.tvMoth,
                      binding.tvPriceMonth,
                      binding.tvPayMonthly,
                      binding.imgDoneMonthly);

                } else if (purchaseSku.equalsIgnoreCase(
                    SubscriptionConstant.SubscriptionStstus.SKU_SUB_YEARLY.getSubscriptionStatus())) {
                  binding.txtYearlySubscribed.setVisibility(View.VISIBLE);
                  binding.cardYearly.setEnabled(false);
                  binding.tvPerYearly.setVisibility(View.GONE);
                  SelectionSubscription(
                      binding.cardYearly,
                      binding.tvYear,
                      binding.tvPrice,
                      binding.tvPerYearly,
                      binding.imgDoneYearly);

                } else if (purchaseSku.equalsIgnoreCase(
                    SubscriptionConstant.SubscriptionStstus.SKU_INAPP_FOREVER
                        .getSubscriptionStatus())) {

                  binding.yearlyDisableView.setVisibility(View.VISIBLE);
                  binding.monthlyDisableView.setVisibility(View.VISIBLE);
                  binding.txtForeverSubscribed.setVisibility(View.VISIBLE);

                  binding.cardLifeTime.setEnabled(false);
                  binding.cardMonthly.setEnabled(false);
                  binding.cardYearly.setEnabled(false);

                  binding.tvAccessForever.setVisibility(View.GONE);
                  SelectionSubscription(
                      binding.cardLifeTime,
                      binding.tvForever,
                      binding.tvPriceForever,
                      binding.tvAccessForever,
                      binding.imgDoneforever);
                }

                // The purchase is copied onto the stored business record and saved only when that
                // record's email matches the logged-in user's email.
                if (bussinessData.getUserEmail().equals(loginData.getUserEmail())) {
                  bussinessData.setSubscriptionId(subscriptionData.getSubscriptionId());
                  bussinessData.setPurchaseToken(subscriptionData.getPurchaseToken());
                  bussinessData.setOrderId(subscriptionData.getOrderId());
                  bussinessData.setPurchaseTime(subscriptionData.getPurchaseTime());
                  bussinessData.setPurchaseCreateTime(subscriptionData.getCreate_datetime());
                  bussinessData.setIsPurchaseActive(subscriptionData.getIs_active());
                  bussinessData.setLastActivationTime(subscriptionData.getLast_activation_time());
                  Mypref.Companion.setBussinessData(bussinessData);
                }
              }
            });

      }
      // Play refunds purchases that stay unacknowledged for three days, so any purchased item not
      // yet acknowledged is acknowledged here.
      if (!purchase.isAcknowledged()) {
        acknowledgePurchase(purchase);
      }
    }
  }

  /**
   * The data is sent only when the pending flag is set, the device is online and a
   * SubscriptionData is stored; if any of these checks fails, the method returns without calling
   * the listener. A "true" status in the reply clears the flag; a failure or any other status
   * leaves it set.
   */
  public static void sendPurchasePreferenceToServer(
      Context context, SendToServerActionListener sendToServerActionListener) {
    boolean isSendToServer = Mypref.Companion.getSendTokenToServer(MyActivity.getContext());
    if (!isSendToServer) {
      return;
    }

    // put token to server
    if (!ConstantData.Companion.isInternetAvailable(context)) {
      return;
    }

    SubscriptionData data = Mypref.Companion.getSubscriptionData(MyActivity.getContext());

    if (data == null) {
      return;
    }

    LoginDataResponse loginData = Mypref.Companion.getLoginData();

    InsertSubscriptionRequest request =
        new InsertSubscriptionRequest(
            loginData.getUserEmail(),
            data.getSubscriptionId(),
            data.getPurchaseToken(),
            data.getOrderId(),
            data.getPurchaseTime(),
            data.getCreate_datetime(),
            data.getUpdate_datetime(),
            data.getIs_active(),
            data.getLast_activation_time(),
            Mypref.Companion.getData("Token"));

    RetrofitClient.getInstance()
        .getMyApi()
        .insertSubscription(request)
        .enqueue(
            new Callback<InsertSubscriptionResponse>() {
              @Override
              public void onResponse(
                  Call<InsertSubscriptionResponse> call,
                  Response<InsertSubscriptionResponse> response) {
                if (response.body() != null && response.body().getStatus().equals("true")) {
                  Mypref.Companion.setSendTokenToServer(MyActivity.getContext(), false);
                }
              }

              @Override
              public void onFailure(Call<InsertSubscriptionResponse> call, Throwable t) {}
            });
    // This runs as soon as the request is queued, so the UI updates whether or not the server
    // accepts the purchase.
    sendToServerActionListener.afterCallAction();
  }

  /**
   * Acknowledges the purchase by its token; the response code is read but not acted on.
   */
  void acknowledgePurchase(Purchase purchase) {
    AcknowledgePurchaseParams acknowledgePurchaseParams =
        AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.getPurchaseToken())
            .build();
    billingClient.acknowledgePurchase(
        acknowledgePurchaseParams,
        new AcknowledgePurchaseResponseListener() {
          @Override
          public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            billingResult.getResponseCode();
          }
        });
  }

  /**
   * Reads owned subscriptions from Play's cache and marks each matching card as subscribed,
   * disabled and highlighted.
   */
  void queryPurchasesSub() {
    if (!billingClient.isReady()) {
      Toast.makeText(this, "BillingClient Not Ready", Toast.LENGTH_SHORT).show();
      return;
    }
    Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
    if (queryPurchase != null) {
      List<Purchase> subscriptions = queryPurchase.getPurchasesList();
      if (subscriptions != null && subscriptions.size() > 0) {
        for (Purchase purchase : subscriptions) {
          // When there are several subscriptions, the last one in the list is the one kept for a
          // later plan replacement.
          previousSubsSku = purchase.getSku();
          previousSubsPurchaseToken = purchase.getPurchaseToken();

          if (purchase
              .getSku()
              .equalsIgnoreCase(
                  SubscriptionConstant.SubscriptionStstus.SKU_SUB_MONTHLY.getSubscriptionStatus())) {
            binding.txtMonthlySubscribed.setVisibility(View.VISIBLE);
            binding.cardMonthly.setEnabled(false);
            binding.tvPayMonthly.setVisibility(View.GONE);
            SelectionSubscription(
                binding.cardMonthly,
                binding.tvMoth,
                binding.tvPriceMonth,
                binding.tvPayMonthly,
                binding.imgDoneMonthly);

          } else if (purchase
              .getSku()
              .equalsIgnoreCase(
                  SubscriptionConstant.SubscriptionStstus.SKU_SUB_YEARLY.getSubscriptionStatus())) {
            binding.txtYearlySubscribed.setVisibility(View.VISIBLE);
            binding.cardYearly.setEnabled(false);
            binding.tvPerYearly.setVisibility(View.GONE);
            SelectionSubscription(
                binding.cardYearly,
                binding.tvYear,
                binding.tvPrice,
                binding.tvPerYearly,
                binding.imgDoneYearly);
          }
          if (!purchase.isAcknowledged()) {
            acknowledgePurchase(purchase);
          }
        }
      }
    }
  }

  /**
   * Reads owned one-time products; owning the lifetime plan disables all three cards and
   * highlights the lifetime card.
   */
  void queryPurchasesInApp() {
    if (!billingClient.isReady()) {
      Toast.makeText(this, "BillingClient Not Ready", Toast.LENGTH_SHORT).show();
      return;
    }
    Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
    if (queryPurchase != null) {
      List<Purchase> subscriptions = queryPurchase.getPurchasesList();
      if (subscriptions != null && subscriptions.size() > 0) {
        for (Purchase purchase : subscriptions) {
          previousSubsSku = purchase.getSku();
          previousSubsPurchaseToken = purchase.getPurchaseToken();

          if (purchase
              .getSku()
              .equalsIgnoreCase(
                  SubscriptionConstant.SubscriptionStstus.SKU_INAPP_FOREVER
                      .getSubscriptionStatus())) {

            // These overlays cover the monthly and yearly cards, because lifetime access
            // supersedes both.
            binding.monthlyDisableView.setVisibility(View.VISIBLE);
            binding.yearlyDisableView.setVisibility(View.VISIBLE);

            binding.cardMonthly.setEnabled(false);
            binding.cardYearly.setEnabled(false);
            binding.cardLifeTime.setEnabled(false);

            binding.txtForeverSubscribed.setVisibility(View.VISIBLE);
            binding.tvAccessForever.setVisibility(View.GONE);

            SelectionSubscription(
                binding.cardLifeTime,
                binding.tvForever,
                binding.tvPriceForever,
                binding.tvAccessForever,
                binding.imgDoneforever);
          }

          if (!purchase.isAcknowledged()) {
            acknowledgePurchase(purchase);
          }
        }
      }
    }
  }
}
