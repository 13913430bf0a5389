/*
 * Gives typed access to the views of the activity_filter layout through final fields fixed at
 * construction; no expression binds them. Static factories either inflate the layout or attach to
 * an already inflated root. They pass DataBindingUtil's default component when none is given. The
 * deprecated overloads do the work through inflateInternal and bind.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout activity_filter: the toolbar with its export and filter buttons, the
 * filter form (linearMain: type, quick range, dates, product, clear and OK) and the result list
 * (llRecyClerView). The layout has no variables.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final CardView llExport;

  @NonNull
  public final CardView llFilter;

  @NonNull
  public final LinearLayout llRecyClerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYeasterday;

  @NonNull
  public final TextView tvlastMonth;

  @NonNull
  public final TextView tvthisMonth;

  /**
   * Views arrive by position in the order of the fields sorted by name. A subclass passing its
   * slots in another order would attach views to the wrong fields, with no error unless the cast
   * types differ.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFilter, LinearLayout linearMain, CardView llExport, CardView llFilter,
      LinearLayout llRecyClerView, ProgressBar progress, RecyclerView recyclerView, Toolbar toolbar,
      TextView tvClear, TextView tvFromDate, TextView tvIn, TextView tvNoRecordFound, TextView tvOk,
      TextView tvOut, TextView tvProductName, TextView tvToDate, TextView tvToday,
      TextView tvYeasterday, TextView tvlastMonth, TextView tvthisMonth) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilter = imgFilter;
    this.linearMain = linearMain;
    this.llExport = llExport;
    this.llFilter = llFilter;
    this.llRecyClerView = llRecyClerView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvClear = tvClear;
    this.tvFromDate = tvFromDate;
    this.tvIn = tvIn;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvOk = tvOk;
    this.tvOut = tvOut;
    this.tvProductName = tvProductName;
    this.tvToDate = tvToDate;
    this.tvToday = tvToday;
    this.tvYeasterday = tvYeasterday;
    this.tvlastMonth = tvlastMonth;
    this.tvthisMonth = tvthisMonth;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_filter through DataBindingUtil and returns the binding made for
    // it.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root has no layout parameters from a parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_filter layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for this layout id.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
