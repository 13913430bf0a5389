package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the delete confirmation sheet. tvProduct names what is deleted; tvQuestion keeps
 * its generic question unless the caller replaces it.
 */
public abstract class LayoutDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuestion;

  protected LayoutDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDelete, ImageView imgCancel, TextView tvProduct, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDelete = cardDelete;
    this.imgCancel = imgCancel;
    this.tvProduct = tvProduct;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static LayoutDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static LayoutDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutDeleteDialogBinding>inflateInternal(inflater, R.layout.layout_delete_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.layout_delete_dialog, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static LayoutDeleteDialogBinding bind(@NonNull View view) {
    return (LayoutDeleteDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_delete_dialog);
  }
}
