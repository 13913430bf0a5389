package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardData;

/**
 * Binding for the stock info dialog: the subclass shows total IN, total OUT, stock in hand and
 * the number of transactions from mData.
 */
public abstract class DialogTransactionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  /**
   * These are the business totals. They are written through setData; null leaves the
   * labelled lines reading "null".
   */
  @Bindable
  protected GetDashboardData mData;

  protected DialogTransactionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
  }

  public abstract void setData(@Nullable GetDashboardData data);

  @Nullable
  public GetDashboardData getData() {
    return mData;
  }

  @NonNull
  public static DialogTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static DialogTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogTransactionInfoBinding>inflateInternal(inflater, R.layout.dialog_transaction_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.dialog_transaction_info, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static DialogTransactionInfoBinding bind(@NonNull View view) {
    return (DialogTransactionInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_transaction_info);
  }
}
