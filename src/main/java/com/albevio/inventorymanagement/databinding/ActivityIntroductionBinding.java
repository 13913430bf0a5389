package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the create and join buttons of layout activity_introduction and the login row, which
 * IntroductionActivity shows only while no token is stored.
 */
public abstract class ActivityIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final TextView tvCreateWedding;

  @NonNull
  public final TextView tvExistingWedding;

  @NonNull
  public final TextView tvLogIn;

  /**
   * The view parameters must stay in the same order as the casts in
   * ActivityIntroductionBindingImpl, which passes them by position from its bindings array.
   */
  protected ActivityIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLogin, TextView tvCreateWedding, TextView tvExistingWedding,
      TextView tvLogIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLogin = linearLogin;
    this.tvCreateWedding = tvCreateWedding;
    this.tvExistingWedding = tvExistingWedding;
    this.tvLogIn = tvLogIn;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, null, false, component);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_introduction layout, because the result is
    // cast to this type.
    return (ActivityIntroductionBinding)bind(component, view, R.layout.activity_introduction);
  }
}
