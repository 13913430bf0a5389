/*
 * Holds typed references to the views of the activity_all_transaction_list layout so that activity
 * code can reach them without findViewById. There are two toolbar handles: a Toolbar widget under
 * an AppBarLayout, and a separate nested binding for an included toolbar layout. Instances come
 * only from the static inflate and bind methods. Those without a component argument supply the
 * default component and forward, and the forwarding targets hand the layout id to ViewDataBinding,
 * which creates the concrete subclass that sets every final field once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.albevio.inventorymanagement.R;

public abstract class ActivityAllTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView Image;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CardView imgAdd;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CardView llExportCsv;

  @NonNull
  public final CardView llStockInfo;

  /**
   * A ProgressBar whose visibility or progress callers change directly, since nothing here binds
   * it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the Toolbar widget held inside actionbar, distinct from toolbar2.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * This is a nested binding for the included toolbar layout, separate from the Toolbar widget
   * above; its views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar2;

  @NonNull
  public final TextView tvDate;

  /**
   * It is typed as a LinearLayout despite its prefix.
   */
  @NonNull
  public final LinearLayout tvNoRecordFound;

  @NonNull
  public final View viewToolbar;

  /**
   * Only subclasses call this, passing each view cast from the mapped slot array. _localFieldCount
   * is the number of observed fields the base class tracks.
   */
  protected ActivityAllTransactionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView Image, AppBarLayout actionbar, ConstraintLayout constraint,
      CardView imgAdd, ImageView imgPro, LinearLayout linear, CardView llExportCsv,
      CardView llStockInfo, ProgressBar progress, RecyclerView recyclerView, Toolbar toolbar,
      ToolbarBinding toolbar2, TextView tvDate, LinearLayout tvNoRecordFound, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Image = Image;
    this.actionbar = actionbar;
    this.constraint = constraint;
    this.imgAdd = imgAdd;
    this.imgPro = imgPro;
    this.linear = linear;
    this.llExportCsv = llExportCsv;
    this.llStockInfo = llStockInfo;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tvDate = tvDate;
    this.tvNoRecordFound = tvNoRecordFound;
    this.viewToolbar = viewToolbar;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityAllTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllTransactionListBinding>inflateInternal(inflater, R.layout.activity_all_transaction_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityAllTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllTransactionListBinding>inflateInternal(inflater, R.layout.activity_all_transaction_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_all_transaction_list instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityAllTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllTransactionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAllTransactionListBinding)bind(component, view, R.layout.activity_all_transaction_list);
  }
}
