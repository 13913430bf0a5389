/*
 * Abstract binding for a product list row that exposes one id-bearing view, llmain, and the
 * bindable product; the concrete subclass implements setData and writes the row's text. Every
 * static inflate and bind overload resolves to R.layout.layout_product_adapter. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(), and the inflater-only form inflates
 * without a parent.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

public abstract class LayoutProductAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llmain;

  /**
   * Holds the product last passed to setData, possibly null; getData returns it unchanged.
   */
  @Bindable
  protected GetAllProductData mData;

  /**
   * Only llmain comes in here; the subclass keeps the other row views private, so they cannot be
   * reached through this type.
   */
  protected LayoutProductAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llmain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llmain = llmain;
  }

  public abstract void setData(@Nullable GetAllProductData data);

  @Nullable
  public GetAllProductData getData() {
    return mData;
  }

  @NonNull
  public static LayoutProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutProductAdapterBinding>inflateInternal(inflater, R.layout.layout_product_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProductAdapterBinding>inflateInternal(inflater, R.layout.layout_product_adapter, null, false, component);
  }

  @NonNull
  public static LayoutProductAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one.
    return (LayoutProductAdapterBinding)bind(component, view, R.layout.layout_product_adapter);
  }
}
