package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the blocking "new update" dialog: the caller writes tvTitle and opens the store
 * from cardUpdate.
 */
public abstract class LayoutUpdateappDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final TextView tvTitle;

  protected LayoutUpdateappDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardUpdate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardUpdate = cardUpdate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutUpdateappDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static LayoutUpdateappDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutUpdateappDialogBinding>inflateInternal(inflater, R.layout.layout_updateapp_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.layout_updateapp_dialog, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static LayoutUpdateappDialogBinding bind(@NonNull View view) {
    return (LayoutUpdateappDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_updateapp_dialog);
  }
}
