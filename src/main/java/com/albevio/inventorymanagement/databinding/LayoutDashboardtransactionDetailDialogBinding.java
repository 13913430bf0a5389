/*
 * Base binding type for layout_dashboardtransaction_detail_dialog. It offers only inflate and bind
 * methods that look the layout up by its resource id, and it has no view fields or variables to
 * fill.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding of layout_dashboardtransaction_detail_dialog, which the mapper knows but no screen
 * shows: it has no views of its own and no variables.
 */
public abstract class LayoutDashboardtransactionDetailDialogBinding extends ViewDataBinding {
  /**
   * Only passes the component, the root and the field count on to ViewDataBinding.
   */
  protected LayoutDashboardtransactionDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDashboardtransactionDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardtransactionDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<LayoutDashboardtransactionDetailDialogBinding>inflateInternal(inflater, R.layout.layout_dashboardtransaction_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardtransactionDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardtransactionDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view gets no layout parameters from a container.
    return ViewDataBinding.<LayoutDashboardtransactionDetailDialogBinding>inflateInternal(inflater, R.layout.layout_dashboardtransaction_detail_dialog, null, false, component);
  }

  @NonNull
  public static LayoutDashboardtransactionDetailDialogBinding bind(@NonNull View view) {
    // view should be the root of this layout, since the cast in the two-argument overload holds
    // only for this layout's binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardtransactionDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDashboardtransactionDetailDialogBinding)bind(component, view, R.layout.layout_dashboardtransaction_detail_dialog);
  }
}
