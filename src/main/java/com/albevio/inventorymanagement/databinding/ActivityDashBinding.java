package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;

/**
 * Holds the views of layout activity_dash. The four cards show the totals of mData, which the
 * subclass writes into their text views.
 */
public abstract class ActivityDashBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardLowStock;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final CardView cardProductIn;

  @NonNull
  public final CardView cardProductOut;

  @NonNull
  public final CardView imgAdd;

  @NonNull
  public final TextView imgDataNoFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv10Transaction;

  @NonNull
  public final TextView tvAllTransaction;

  /**
   * The business totals. It is written through setData; null leaves the card texts empty.
   */
  @Bindable
  protected GetDashboardData mData;

  /**
   * The view parameters must stay in the same order as the casts in ActivityDashBindingImpl,
   * which passes them by position from its bindings array.
   */
  protected ActivityDashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardLowStock, CardView cardProduct, CardView cardProductIn, CardView cardProductOut,
      CardView imgAdd, TextView imgDataNoFound, RecyclerView recyclerView, Toolbar toolbar,
      TextView tv10Transaction, TextView tvAllTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLowStock = cardLowStock;
    this.cardProduct = cardProduct;
    this.cardProductIn = cardProductIn;
    this.cardProductOut = cardProductOut;
    this.imgAdd = imgAdd;
    this.imgDataNoFound = imgDataNoFound;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tv10Transaction = tv10Transaction;
    this.tvAllTransaction = tvAllTransaction;
  }

  public abstract void setData(@Nullable GetDashboardData data);

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashBinding>inflateInternal(inflater, R.layout.activity_dash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashBinding>inflateInternal(inflater, R.layout.activity_dash, null, false, component);
  }

  @NonNull
  public static ActivityDashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_dash layout, because the result is cast to
    // this type.
    return (ActivityDashBinding)bind(component, view, R.layout.activity_dash);
  }
}
