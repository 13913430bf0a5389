/*
 * Abstract binding for a low-stock list row that holds three id-bearing views and the bindable
 * product the row shows. The concrete subclass supplies setData and the view updates. Every static
 * inflate and bind method loads or attaches R.layout.layout_low_stock_adapter and returns the
 * binding typed as this class. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

public abstract class LayoutLowStockAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvlowStockLimit;

  /**
   * Only setData in the subclass writes this and getData reads it, so the row reflects whatever
   * product was last set, null included.
   */
  @Bindable
  protected GetAllProductData mData;

  /**
   * The views arrive already located and cast by the subclass; this constructor only keeps them in
   * final fields.
   */
  protected LayoutLowStockAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llmain, TextView tvAmount, TextView tvlowStockLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llmain = llmain;
    this.tvAmount = tvAmount;
    this.tvlowStockLimit = tvlowStockLimit;
  }

  public abstract void setData(@Nullable GetAllProductData data);

  @Nullable
  public GetAllProductData getData() {
    return mData;
  }

  @NonNull
  public static LayoutLowStockAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLowStockAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLowStockAdapterBinding>inflateInternal(inflater, R.layout.layout_low_stock_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLowStockAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this inflates a detached row, the same as passing a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLowStockAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLowStockAdapterBinding>inflateInternal(inflater, R.layout.layout_low_stock_adapter, null, false, component);
  }

  @NonNull
  public static LayoutLowStockAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLowStockAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return (LayoutLowStockAdapterBinding)bind(component, view, R.layout.layout_low_stock_adapter);
  }
}
