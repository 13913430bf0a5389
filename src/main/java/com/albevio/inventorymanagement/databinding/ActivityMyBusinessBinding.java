/*
 * Wraps the inflated activity_my_business view tree, exposing its two action cards, the business
 * list, the toolbar and the empty-list text as typed final fields. Inflation and binding all go
 * through the library with R.layout.activity_my_business. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the one that takes it. A subclass finds the five views
 * and passes them to the protected constructor, which sets each field once.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of layout activity_my_business: the business list, its empty text and the create
 * and join buttons. No variables.
 */
public abstract class ActivityMyBusinessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCreateBusiness;

  @NonNull
  public final CardView cardJoinBusiness;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoRecordFound;

  /**
   * The five views are stored as given, so the caller's argument order must match this parameter
   * order or a field gets another view.
   */
  protected ActivityMyBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCreateBusiness, CardView cardJoinBusiness, RecyclerView recyclerView,
      Toolbar toolbar, TextView tvNoRecordFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCreateBusiness = cardCreateBusiness;
    this.cardJoinBusiness = cardJoinBusiness;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @NonNull
  public static ActivityMyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the new tree, and attachToRoot decides whether the tree is also
    // added to root.
    return ViewDataBinding.<ActivityMyBusinessBinding>inflateInternal(inflater, R.layout.activity_my_business, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach the tree comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityMyBusinessBinding>inflateInternal(inflater, R.layout.activity_my_business, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_business layout.
   */
  @NonNull
  public static ActivityMyBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // component is typed Object here and is passed as is to the library's bind, which picks the
    // binding class by the layout id.
    return (ActivityMyBusinessBinding)bind(component, view, R.layout.activity_my_business);
  }
}
