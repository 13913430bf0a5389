/*
 * Abstract binding for a product detail dialog. It holds six id-bearing views (two cards, two
 * images and two linear layouts) plus the bindable product the dialog displays. A concrete
 * subclass supplies setData and writes product fields into views; this type keeps the views and
 * offers factories. All inflate and bind overloads resolve to
 * R.layout.layout_product_detail_dialog and return the binding cast to this class, with the
 * default-component overloads delegating to the deprecated ones.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductData;

public abstract class LayoutProductDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final LinearLayout constrain;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Written only through setData in the subclass; getData returns it unchanged, null included.
   */
  @Bindable
  protected GetAllProductData mData;

  /**
   * The subclass locates and casts the six views; this constructor only stores them in public
   * final fields that stay fixed for the binding's life.
   */
  protected LayoutProductDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardEdit, CardView cardTransaction, LinearLayout constrain,
      ImageView imgCancel, ImageView imgDelete, LinearLayout llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEdit = cardEdit;
    this.cardTransaction = cardTransaction;
    this.constrain = constrain;
    this.imgCancel = imgCancel;
    this.imgDelete = imgDelete;
    this.llTitle = llTitle;
  }

  public abstract void setData(@Nullable GetAllProductData data);

  @Nullable
  public GetAllProductData getData() {
    return mData;
  }

  @NonNull
  public static LayoutProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the dialog view comes
    // back detached.
    return ViewDataBinding.<LayoutProductDetailDialogBinding>inflateInternal(inflater, R.layout.layout_product_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view wherever it is shown.
    return ViewDataBinding.<LayoutProductDetailDialogBinding>inflateInternal(inflater, R.layout.layout_product_detail_dialog, null, false, component);
  }

  @NonNull
  public static LayoutProductDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductDetailDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating another.
    return (LayoutProductDetailDialogBinding)bind(component, view, R.layout.layout_product_detail_dialog);
  }
}
