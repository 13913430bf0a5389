/*
 * Declares typed fields for the search box, close image and RecyclerView of the currency_dialog
 * layout, and the factories that produce its binding. The fields are final and are set once by the
 * protected constructor, from views the subclass maps out of the tree. Factory overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(), and the forms taking a component
 * pass R.layout.currency_dialog to inflateInternal or to bind.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout currency_dialog: a search field over the currency list and a close
 * button. No variables.
 */
public abstract class CurrencyDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes slots 1, 2 and 3 in this order, so a new parameter means changing its
   * super call and its slot map too.
   */
  protected CurrencyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgCancel, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgCancel = imgCancel;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params when given, and attachToRoot true also adds the inflated view
    // to it.
    return ViewDataBinding.<CurrencyDialogBinding>inflateInternal(inflater, R.layout.currency_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no layout params from a parent.
    return ViewDataBinding.<CurrencyDialogBinding>inflateInternal(inflater, R.layout.currency_dialog, null, false, component);
  }

  /**
   * view must be the root of an inflated currency_dialog layout.
   */
  @NonNull
  public static CurrencyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrencyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding registered for currency_dialog on view and casts it to this type.
    return (CurrencyDialogBinding)bind(component, view, R.layout.currency_dialog);
  }
}
