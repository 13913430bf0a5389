/*
 * Declares the typed view fields of the toolbar layout as a ViewDataBinding subclass, with static
 * factories that inflate that layout or bind a view already inflated from it. The abstract class
 * only stores the views its subclass passes in. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with
 * R.layout.toolbar. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardCancel;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardSearchArrow;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSearcharrow;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Toolbar maintoolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of local fields it may observe. The
   * views are stored exactly as passed, so a subclass must supply them in this parameter order.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, CardView cardCancel, CardView cardFilter, CardView cardSearch,
      CardView cardSearchArrow, AppCompatEditText etSearch, ImageView imgBack, ImageView imgDone,
      ImageView imgFilter, ImageView imgSearch, ImageView imgSearcharrow, LinearLayout linear,
      Toolbar maintoolbar, AppCompatTextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.cardCancel = cardCancel;
    this.cardFilter = cardFilter;
    this.cardSearch = cardSearch;
    this.cardSearchArrow = cardSearchArrow;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.imgSearcharrow = imgSearcharrow;
    this.linear = linear;
    this.maintoolbar = maintoolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the four-argument path with a null parent and false, so the inflated toolbar is
    // attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The type argument only types the result statically. The object returned is whatever binding
    // the data binding library produces for R.layout.toolbar.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, Object component) {
    // If the binding returned for R.layout.toolbar is not a ToolbarBinding, this cast throws
    // ClassCastException.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
