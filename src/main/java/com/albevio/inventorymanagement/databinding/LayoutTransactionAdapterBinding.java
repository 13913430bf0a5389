package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

/**
 * Binding for a transaction row. The root llmain is the tap target; the subclass fills the
 * product name, date, remark and "IN 5" / "OUT 5" from mData, and the adapter sets imgInOut.
 */
public abstract class LayoutTransactionAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInOut;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TextView tvRemark;

  /**
   * This is the row's transaction. It is written through setData; null leaves the texts
   * empty.
   */
  @Bindable
  protected GetAllTransactionData mData;

  protected LayoutTransactionAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgInOut, LinearLayout llmain, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInOut = imgInOut;
    this.llmain = llmain;
    this.tvRemark = tvRemark;
  }

  public abstract void setData(@Nullable GetAllTransactionData data);

  @Nullable
  public GetAllTransactionData getData() {
    return mData;
  }

  @NonNull
  public static LayoutTransactionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static LayoutTransactionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutTransactionAdapterBinding>inflateInternal(inflater, R.layout.layout_transaction_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.layout_transaction_adapter, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static LayoutTransactionAdapterBinding bind(@NonNull View view) {
    return (LayoutTransactionAdapterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_transaction_adapter);
  }
}
