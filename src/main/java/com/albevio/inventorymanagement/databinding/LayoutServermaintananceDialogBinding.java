package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the server maintenance dialog. tvmessage shows the text the server sends in
 * codemessage.
 */
public abstract class LayoutServermaintananceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvmessage;

  protected LayoutServermaintananceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvmessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvmessage = tvmessage;
  }

  @NonNull
  public static LayoutServermaintananceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static LayoutServermaintananceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutServermaintananceDialogBinding>inflateInternal(inflater, R.layout.layout_servermaintanance_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.layout_servermaintanance_dialog, because that
   * layout id selects the binding class.
   */
  @NonNull
  public static LayoutServermaintananceDialogBinding bind(@NonNull View view) {
    return (LayoutServermaintananceDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_servermaintanance_dialog);
  }
}
