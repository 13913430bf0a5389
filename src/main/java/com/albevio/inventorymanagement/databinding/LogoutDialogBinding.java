/*
 * Declares the logout sheet's binding: two public view fields, plus static factories that inflate
 * R.layout.logout_dialog or bind an already inflated view through the data binding library's
 * default component. A generated subclass supplies both views to the protected constructor.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the logout confirmation sheet: cardDelete logs out, imgCancel closes the sheet.
 */
public abstract class LogoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final ImageView imgCancel;

  protected LogoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDelete, ImageView imgCancel) {
    // _localFieldCount is the number of observed fields, and the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDelete = cardDelete;
    this.imgCancel = imgCancel;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller must place the root in a window or
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id passed here decides which generated implementation the library builds.
    return ViewDataBinding.<LogoutDialogBinding>inflateInternal(inflater, R.layout.logout_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.logout_dialog, because that layout id selects the
   * binding class.
   */
  @NonNull
  public static LogoutDialogBinding bind(@NonNull View view) {
    return (LogoutDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.logout_dialog);
  }
}
