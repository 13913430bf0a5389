/*
 * Wraps the inflated activity_low_stock view tree so callers reach its list, toolbar and
 * empty-list text as typed final fields. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.activity_low_stock, and each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the one that takes it. The protected constructor
 * is the only place the three fields are set, from views a subclass has already found and cast.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout activity_low_stock: toolbar, list and the empty-list text. The layout
 * has no variables.
 */
public abstract class ActivityLowStockBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoRecordFound;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields, and the three views
   * arrive already located and are stored unchanged.
   */
  protected ActivityLowStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, TextView tvNoRecordFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @NonNull
  public static ActivityLowStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLowStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for this layout
    // id, so the result is the concrete subclass.
    return ViewDataBinding.<ActivityLowStockBinding>inflateInternal(inflater, R.layout.activity_low_stock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLowStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLowStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a view tree with no parent layout params and attached to
    // nothing.
    return ViewDataBinding.<ActivityLowStockBinding>inflateInternal(inflater, R.layout.activity_low_stock, null, false, component);
  }

  @NonNull
  public static ActivityLowStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLowStockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_low_stock, since the
    // layout id picks which binding class is built.
    return (ActivityLowStockBinding)bind(component, view, R.layout.activity_low_stock);
  }
}
