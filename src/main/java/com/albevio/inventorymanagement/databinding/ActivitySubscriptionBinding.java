/*
 * Abstract binding for the premium plans layout that exposes 23 views as public final fields and
 * creates instances through two inflate factories and one bind factory. There are no overloads
 * that take a component: each factory passes DataBindingUtil.getDefaultComponent() directly with
 * R.layout.activity_subscription, and the library returns the concrete subclass registered for
 * that id. The one-argument inflate delegates to the three-argument one with a null parent.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the premium plans screen: one card per plan (monthly, yearly, lifetime) with its
 * title, price, description, "subscribed" label and check mark; the monthly and yearly cards
 * also carry a grey cover shown when the lifetime plan is owned.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardLifeTime;

  @NonNull
  public final CardView cardMonthly;

  @NonNull
  public final CardView cardYearly;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDoneforever;

  @NonNull
  public final ImageView imgDoneMonthly;

  @NonNull
  public final ImageView imgDoneYearly;

  @NonNull
  public final ImageView imgHelp;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View monthlyDisableView;

  @NonNull
  public final TextView tvAccessForever;

  @NonNull
  public final TextView tvForever;

  @NonNull
  public final TextView tvMoth;

  @NonNull
  public final TextView tvPayMonthly;

  @NonNull
  public final TextView tvPerYearly;

  /**
   * In layout order, tvPrice falls between tvYear and tvPerYearly, next to the yearly plan's
   * views.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceForever;

  @NonNull
  public final TextView tvPriceMonth;

  /**
   * In layout order this comes right after the close and help icons, ahead of all three plan
   * cards.
   */
  @NonNull
  public final TextView tvTransactionLimit;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView txtForeverSubscribed;

  @NonNull
  public final TextView txtMonthlySubscribed;

  @NonNull
  public final TextView txtYearlySubscribed;

  /**
   * Like monthlyDisableView, this is a plain View with no text or image API; it is the cover for
   * the yearly card.
   */
  @NonNull
  public final View yearlyDisableView;

  /**
   * Views arrive in alphabetical order of their field names, not layout order, and the subclass
   * must pass them in exactly this sequence, so adding a view means changing both this signature
   * and its casts.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardLifeTime, CardView cardMonthly, CardView cardYearly, ImageView imgClose,
      ImageView imgDoneforever, ImageView imgDoneMonthly, ImageView imgDoneYearly,
      ImageView imgHelp, View monthlyDisableView, TextView tvAccessForever, TextView tvForever,
      TextView tvMoth, TextView tvPayMonthly, TextView tvPerYearly, TextView tvPrice,
      TextView tvPriceForever, TextView tvPriceMonth, TextView tvTransactionLimit, TextView tvYear,
      TextView txtForeverSubscribed, TextView txtMonthlySubscribed, TextView txtYearlySubscribed,
      View yearlyDisableView) {
    // The fields are final and assigned once here, so the views are fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLifeTime = cardLifeTime;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.imgClose = imgClose;
    this.imgDoneforever = imgDoneforever;
    this.imgDoneMonthly = imgDoneMonthly;
    this.imgDoneYearly = imgDoneYearly;
    this.imgHelp = imgHelp;
    this.monthlyDisableView = monthlyDisableView;
    this.tvAccessForever = tvAccessForever;
    this.tvForever = tvForever;
    this.tvMoth = tvMoth;
    this.tvPayMonthly = tvPayMonthly;
    this.tvPerYearly = tvPerYearly;
    this.tvPrice = tvPrice;
    this.tvPriceForever = tvPriceForever;
    this.tvPriceMonth = tvPriceMonth;
    this.tvTransactionLimit = tvTransactionLimit;
    this.tvYear = tvYear;
    this.txtForeverSubscribed = txtForeverSubscribed;
    this.txtMonthlySubscribed = txtMonthlySubscribed;
    this.txtYearlySubscribed = txtYearlySubscribed;
    this.yearlyDisableView = yearlyDisableView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a root with no container, so the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.activity_subscription, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return (ActivitySubscriptionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_subscription);
  }
}
