/*
 * Exposes the tick icon and the row container, holds the bindable product that drives the row's
 * texts, and offers inflate and bind factories keyed on R.layout.layout_search_product_adapter.
 * Callers supply a product through setData. The subclass implements it by storing mData and
 * scheduling a rebind, and getData returns that same reference. Factory overloads without a
 * component forward with DataBindingUtil.getDefaultComponent().
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

/**
 * Base for a product picker row (layout_search_product_adapter): the row itself (llselected), the
 * selected tick and the product in mData, whose name and code the subclass shows.
 */
public abstract class LayoutSearchProductAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llselected;

  @Bindable
  protected GetAllProductData mData;

  protected LayoutSearchProductAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelect, LinearLayout llselected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.llselected = llselected;
  }

  /**
   * null is accepted; the name text then stays empty and the id text becomes "PID - null".
   */
  public abstract void setData(@Nullable GetAllProductData data);

  @Nullable
  public GetAllProductData getData() {
    // Returns the last value given to setData, or null if setData was never called.
    return mData;
  }

  @NonNull
  public static LayoutSearchProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not this class, decides which subclass inflateInternal creates.
    return ViewDataBinding.<LayoutSearchProductAdapterBinding>inflateInternal(inflater, R.layout.layout_search_product_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent, so its root layout params are not resolved.
    return ViewDataBinding.<LayoutSearchProductAdapterBinding>inflateInternal(inflater, R.layout.layout_search_product_adapter, null, false, component);
  }

  @NonNull
  public static LayoutSearchProductAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchProductAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of this layout.
    return (LayoutSearchProductAdapterBinding)bind(component, view, R.layout.layout_search_product_adapter);
  }
}
