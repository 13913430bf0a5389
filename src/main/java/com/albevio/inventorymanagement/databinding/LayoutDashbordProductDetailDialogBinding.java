package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

/**
 * Binding for the transaction detail sheet: the subclass shows the product name, IN or OUT,
 * quantity, rate, date and remark of mData; cardEdit, imgDelete and imgCancel are the actions.
 */
public abstract class LayoutDashbordProductDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDelete;

  /**
   * This is the transaction the sheet describes. It is written through setData; null leaves
   * the plain texts empty.
   */
  @Bindable
  protected GetAllTransactionData mData;

  protected LayoutDashbordProductDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardEdit, ImageView imgCancel, ImageView imgDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEdit = cardEdit;
    this.imgCancel = imgCancel;
    this.imgDelete = imgDelete;
  }

  public abstract void setData(@Nullable GetAllTransactionData data);

  @Nullable
  public GetAllTransactionData getData() {
    return mData;
  }

  @NonNull
  public static LayoutDashbordProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static LayoutDashbordProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutDashbordProductDetailDialogBinding>inflateInternal(inflater, R.layout.layout_dashbord_product_detail_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.layout_dashbord_product_detail_dialog, because
   * that layout id selects the binding class.
   */
  @NonNull
  public static LayoutDashbordProductDetailDialogBinding bind(@NonNull View view) {
    return (LayoutDashbordProductDetailDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_dashbord_product_detail_dialog);
  }
}
