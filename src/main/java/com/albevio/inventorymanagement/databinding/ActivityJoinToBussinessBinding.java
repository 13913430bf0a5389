/*
 * Declares the typed view fields of the activity_join_to_bussiness layout and the static entry
 * points that create them. The inflate overloads all end in inflateInternal with that layout id,
 * and they use the default binding component when none is given. The bind overloads cast what the
 * library returns for an existing root view. A subclass constructor supplies the four views, which
 * stay fixed for the life of the binding.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout activity_join_to_bussiness: the name and business code fields and the
 * scan button. No variables.
 */
public abstract class ActivityJoinToBussinessBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBusinesscode;

  @NonNull
  public final EditText etYourName;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive in alphabetical field order, and ActivityJoinToBussinessBindingImpl passes
   * them by position. Reordering the parameters here needs the same change in its casts.
   */
  protected ActivityJoinToBussinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBusinesscode, EditText etYourName, ImageView imgBarcode, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBusinesscode = etBusinesscode;
    this.etYourName = etYourName;
    this.imgBarcode = imgBarcode;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityJoinToBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinToBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params, unless attachToRoot also adds the new view to it.
    return ViewDataBinding.<ActivityJoinToBussinessBinding>inflateInternal(inflater, R.layout.activity_join_to_bussiness, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinToBussinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinToBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityJoinToBussinessBinding>inflateInternal(inflater, R.layout.activity_join_to_bussiness, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_join_to_bussiness layout.
   */
  @NonNull
  public static ActivityJoinToBussinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinToBussinessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinToBussinessBinding)bind(component, view, R.layout.activity_join_to_bussiness);
  }
}
