/*
 * Holds typed references to the views of the activity_all_product layout so that activity code can
 * reach them without findViewById. An instance comes only from the static inflate or bind methods.
 * The short overloads add the default binding component and forward to the deprecated overloads.
 * Those overloads pass the layout id to ViewDataBinding, and the data binding library then creates
 * the concrete subclass, which fills every field through the constructor. All the fields are
 * final, so each one points at the same view for the whole life of the binding.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;

public abstract class ActivityAllProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView Image;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CardView imgAdd;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CardView llExport;

  @NonNull
  public final CardView llScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relative;

  /**
   * This is a nested binding for the included toolbar layout, not a View, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarSearch;

  @NonNull
  public final TextView tvDate;

  /**
   * It is typed as a LinearLayout, not a TextView, despite its prefix, so only container methods
   * apply to it.
   */
  @NonNull
  public final LinearLayout tvNoRecordFound;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvTotalStockPrice;

  @NonNull
  public final View viewToolbar;

  /**
   * Only subclasses call this, passing each view after casting it from the mapped binding array.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityAllProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView Image, ConstraintLayout constraint, CardView imgAdd, LinearLayout linear,
      CardView llExport, CardView llScan, RecyclerView recyclerView, RelativeLayout relative,
      ToolbarBinding toolbarSearch, TextView tvDate, LinearLayout tvNoRecordFound,
      TextView tvTotalStock, TextView tvTotalStockPrice, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Image = Image;
    this.constraint = constraint;
    this.imgAdd = imgAdd;
    this.linear = linear;
    this.llExport = llExport;
    this.llScan = llScan;
    this.recyclerView = recyclerView;
    this.relative = relative;
    this.toolbarSearch = toolbarSearch;
    this.tvDate = tvDate;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvTotalStock = tvTotalStock;
    this.tvTotalStockPrice = tvTotalStockPrice;
    this.viewToolbar = viewToolbar;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllProductBinding>inflateInternal(inflater, R.layout.activity_all_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is not
   * attached.
   */
  @NonNull
  public static ActivityAllProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllProductBinding>inflateInternal(inflater, R.layout.activity_all_product, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_all_product instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityAllProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllProductBinding)bind(component, view, R.layout.activity_all_product);
  }
}
