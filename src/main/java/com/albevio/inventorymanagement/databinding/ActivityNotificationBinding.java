/*
 * Declares the notification screen's binding type, which exposes the toolbar and builds instances
 * from the activity_notification layout. Both inflate overloads and bind use DataBindingUtil's
 * default component, and the one-argument inflate passes a null parent without attaching.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the notification screen, which holds only its toolbar.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.activity_notification and returns the binding registered
    // for that layout id, typed to this class. attachToRoot only has an effect when root is
    // non-null.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.activity_notification, because that layout id
   * selects the binding class.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View view) {
    return (ActivityNotificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_notification);
  }
}
