package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse;

/**
 * Holds the views of layout activity_drawer, the main content of the home screen (included there
 * as mainContain). The header shows the user and the business, the cards the dashboard totals.
 */
public abstract class ActivityDrawerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDashboard;

  @NonNull
  public final CardView cardLowStock;

  @NonNull
  public final CardView cardTotalStock;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final ImageView imgBussinessLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvNotification;

  /**
   * The signed-in user, shown by name and email.
   */
  @Bindable
  protected LoginDataResponse mData;

  /**
   * The active business, shown by name.
   */
  @Bindable
  protected BussinessData mData1;

  /**
   * The business totals shown on the cards.
   */
  @Bindable
  protected GetDashboardData mData2;

  /**
   * The view parameters must stay in the same order as the casts in ActivityDrawerBindingImpl,
   * which passes them by position from its bindings array.
   */
  protected ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDashboard, CardView cardLowStock, CardView cardTotalStock,
      CardView cardTransaction, ImageView imgBussinessLogo, Toolbar toolbar,
      TextView tvBusinessName, TextView tvNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDashboard = cardDashboard;
    this.cardLowStock = cardLowStock;
    this.cardTotalStock = cardTotalStock;
    this.cardTransaction = cardTransaction;
    this.imgBussinessLogo = imgBussinessLogo;
    this.toolbar = toolbar;
    this.tvBusinessName = tvBusinessName;
    this.tvNotification = tvNotification;
  }

  public abstract void setData(@Nullable LoginDataResponse data);

  public abstract void setData1(@Nullable BussinessData data1);

  public abstract void setData2(@Nullable GetDashboardData data2);

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, null, false, component);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_drawer layout, because the result is cast to
    // this type.
    return (ActivityDrawerBinding)bind(component, view, R.layout.activity_drawer);
  }
}
