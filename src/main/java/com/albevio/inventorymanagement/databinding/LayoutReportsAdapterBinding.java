/*
 * Exposes the six views of a report row as final fields and offers static factories that either
 * inflate R.layout.layout_reports_adapter or wrap an already inflated copy of it. Each overload
 * without a component argument forwards to its sibling with DataBindingUtil.getDefaultComponent().
 * The sibling then hands the layout id to ViewDataBinding, so the layout id, not the caller, picks
 * the concrete subclass that is returned. The fields are set once, in the constructor a subclass
 * calls after it has located the views.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of a saved-report row (layout_reports_adapter): icon, name, age, size and the
 * options icon. The layout has no variables.
 */
public abstract class LayoutReportsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it tracks no
   * observable fields.
   */
  protected LayoutReportsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView imgOption, LinearLayout llMain, TextView tvSize, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgOption = imgOption;
    this.llMain = llMain;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the inflated row to root.
   */
  @NonNull
  public static LayoutReportsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns whichever binding is registered for that
    // layout id, typed through the explicit type argument.
    return ViewDataBinding.<LayoutReportsAdapterBinding>inflateInternal(inflater, R.layout.layout_reports_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the row without a parent, so its root layout
    // params are not resolved against any container.
    return ViewDataBinding.<LayoutReportsAdapterBinding>inflateInternal(inflater, R.layout.layout_reports_adapter, null, false, component);
  }

  @NonNull
  public static LayoutReportsAdapterBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_reports_adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to a subclass of this type.
    return (LayoutReportsAdapterBinding)bind(component, view, R.layout.layout_reports_adapter);
  }
}
