/*
 * Gives typed access to the nine id'd views of the activity_transaction layout and builds the
 * binding for it. The final view fields are filled once, in the protected constructor, by the
 * subclass that maps them out of the inflated tree. Every inflate and bind overload without a
 * component forwards with DataBindingUtil.getDefaultComponent(), and the forms taking a component
 * pass R.layout.activity_transaction to inflateInternal or to bind and cast the result to this
 * type.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout activity_transaction: the product picker, the IN and OUT choice,
 * quantity, rate, date, remark and the save card. The layout has no variables.
 */
public abstract class ActivityTransactionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSave;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etRate;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvProductName;

  /**
   * The shown subclass passes 0 for _localFieldCount, as nothing here is observed. Views are
   * stored by parameter, not by slot, so a subclass's super call must list them in exactly this
   * order.
   */
  protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSave, EditText etQuantity, EditText etRate, EditText etRemark, Toolbar toolbar,
      TextView tvDate, TextView tvIn, TextView tvOut, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSave = cardSave;
    this.etQuantity = etQuantity;
    this.etRate = etRate;
    this.etRemark = etRemark;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates, and with attachToRoot true the
    // new view is also added to root.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is left unattached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_transaction layout for this lookup and cast.
    return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
  }
}
