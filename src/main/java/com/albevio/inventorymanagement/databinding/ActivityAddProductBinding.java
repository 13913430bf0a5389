/*
 * Declares the typed binding for the add-product screen: one final field for each view with an ID
 * in activity_add_product, plus the bindable product whose values fill the form. A concrete
 * subclass locates the views and implements setData. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's ID. Each uses the app's default DataBindingComponent unless
 * the caller supplies one.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

public abstract class ActivityAddProductBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final CardView cardExpiryDate;

  @NonNull
  public final CardView cardSave;

  @NonNull
  public final CheckBox ckLowWarning;

  @NonNull
  public final EditText etBuyRate;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etLowWarning;

  @NonNull
  public final EditText etProductId;

  @NonNull
  public final AppCompatEditText etProductName;

  @NonNull
  public final EditText etSaleRate;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CardView llScan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewToolbar;

  /**
   * The product whose getters fill the six text fields and the low-stock checkbox. It stays null
   * until setData is called; a null value clears those views on the next rebind.
   */
  @Bindable
  protected GetAllProductData mData;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout actionbar, CardView cardExpiryDate, CardView cardSave, CheckBox ckLowWarning,
      EditText etBuyRate, EditText etDescription, EditText etLowWarning, EditText etProductId,
      AppCompatEditText etProductName, EditText etSaleRate, LinearLayout linear, CardView llScan,
      Toolbar toolbar, TextView tvExpiryDate, TextView tvSubmit, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.cardExpiryDate = cardExpiryDate;
    this.cardSave = cardSave;
    this.ckLowWarning = ckLowWarning;
    this.etBuyRate = etBuyRate;
    this.etDescription = etDescription;
    this.etLowWarning = etLowWarning;
    this.etProductId = etProductId;
    this.etProductName = etProductName;
    this.etSaleRate = etSaleRate;
    this.linear = linear;
    this.llScan = llScan;
    this.toolbar = toolbar;
    this.tvExpiryDate = tvExpiryDate;
    this.tvSubmit = tvSubmit;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Implementations store the product, mark it dirty and schedule a rebind, so the views update
   * later rather than during this call.
   */
  public abstract void setData(@Nullable GetAllProductData data);

  @Nullable
  public GetAllProductData getData() {
    return mData;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding that matches it; when
    // attachToRoot is true the view is also added to root.
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params.
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_add_product layout, since that layout's ID
   * selects the binding class.
   */
  public static ActivityAddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddProductBinding)bind(component, view, R.layout.activity_add_product);
  }
}
