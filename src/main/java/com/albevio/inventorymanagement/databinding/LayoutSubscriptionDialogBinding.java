/*
 * Declares the binding for the premium sheet. inflate and bind return a binding for
 * R.layout.layout_subscription_dialog, and the constructor stores the two action cards and the
 * cancel icon for the caller to wire up.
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
 * Binding for the premium sheet. The caller shows cardByPremium to the business owner and
 * cardOk to everyone else.
 */
public abstract class LayoutSubscriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardByPremium;

  @NonNull
  public final CardView cardOk;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Parameters follow the field order, not the slot order: the subclass passes slots 2, 3 and 1
   * for cardByPremium, cardOk and imgCancel.
   */
  protected LayoutSubscriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardByPremium, CardView cardOk, ImageView imgCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardByPremium = cardByPremium;
    this.cardOk = cardOk;
    this.imgCancel = imgCancel;
  }

  /**
   * It inflates with no parent and no attachment, so the caller places the returned root itself.
   */
  @NonNull
  public static LayoutSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the binding component used when no other is
    // given.
    return ViewDataBinding.<LayoutSubscriptionDialogBinding>inflateInternal(inflater, R.layout.layout_subscription_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.layout_subscription_dialog, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static LayoutSubscriptionDialogBinding bind(@NonNull View view) {
    return (LayoutSubscriptionDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_subscription_dialog);
  }
}
