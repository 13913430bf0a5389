/*
 * Declares the binding for the profile edit sheet. The static inflate and bind methods return a
 * binding for R.layout.layout_edit_profile_dialog, and the constructor receives imgCancel already
 * found in that layout.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the profile edit sheet, whose only control is imgCancel.
 */
public abstract class LayoutEditProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected LayoutEditProfileDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
  }

  /**
   * It inflates with no parent and no attachment, so the caller adds the returned root to a dialog
   * or view itself.
   */
  @NonNull
  public static LayoutEditProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the layout id lets the data binding library choose the binding class for that layout
    // and use the default component.
    return ViewDataBinding.<LayoutEditProfileDialogBinding>inflateInternal(inflater, R.layout.layout_edit_profile_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.layout_edit_profile_dialog, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static LayoutEditProfileDialogBinding bind(@NonNull View view) {
    return (LayoutEditProfileDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_edit_profile_dialog);
  }
}
