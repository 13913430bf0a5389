/*
 * Base binding type for the filter dialog. It exposes the OK card, the cancel icon, the radio
 * group and its three buttons as public final fields, and it offers static inflate and bind
 * methods that look the layout up by R.layout.filter_dialog. The concrete subclass fills these
 * fields from its slot array.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout filter_dialog. The three RadioButtons in radioGroup carry the tags
 * "all", "active" and "deActive", which the caller reads back as the chosen filter. No variables.
 */
public abstract class FilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardOk;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdActive;

  @NonNull
  public final RadioButton rdAllCollaborators;

  @NonNull
  public final RadioButton rdDeActive;

  /**
   * _localFieldCount passes through to ViewDataBinding as the number of observed fields. The
   * subclass passes 0 because it observes nothing.
   */
  protected FilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardOk, ImageView imgCancel, RadioGroup radioGroup, RadioButton rdActive,
      RadioButton rdAllCollaborators, RadioButton rdDeActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOk = cardOk;
    this.imgCancel = imgCancel;
    this.radioGroup = radioGroup;
    this.rdActive = rdActive;
    this.rdAllCollaborators = rdAllCollaborators;
    this.rdDeActive = rdDeActive;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding for filter_dialog. With attachToRoot true the
    // view is added to root; with false, root only supplies layout parameters.
    return ViewDataBinding.<FilterDialogBinding>inflateInternal(inflater, R.layout.filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated on its own, without layout parameters
    // from a container.
    return ViewDataBinding.<FilterDialogBinding>inflateInternal(inflater, R.layout.filter_dialog, null, false, component);
  }

  /**
   * view must be the root of an inflated filter_dialog layout.
   */
  @NonNull
  public static FilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterDialogBinding)bind(component, view, R.layout.filter_dialog);
  }
}
