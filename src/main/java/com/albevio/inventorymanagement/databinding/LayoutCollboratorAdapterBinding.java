/*
 * Base binding type for a collaborator row. It exposes the three cards, the profile image, the
 * container and the status text as public final fields, and it keeps the row's
 * GetAllCollaboratorsData in the bindable mData. The static inflate and bind methods look up
 * R.layout.layout_collborator_adapter. Writes to mData go through the abstract setData, and
 * getData returns the stored reference.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsData;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a collaborator row. The subclass shows the name, email, role, status and the three
 * access levels from mData; the adapter loads the photo, colours the status and dims the access
 * cards.
 */
public abstract class LayoutCollboratorAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCollaborator;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView tvStatus;

  /**
   * The row's collaborator, written through setData.
   */
  @Bindable
  protected GetAllCollaboratorsData mData;

  /**
   * The subclass passes the views already cast from its slot array, and this constructor only
   * stores them.
   */
  protected LayoutCollboratorAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCollaborator, CardView cardProduct, CardView cardTransaction,
      CircleImageView imgProfile, LinearLayout linear, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCollaborator = cardCollaborator;
    this.cardProduct = cardProduct;
    this.cardTransaction = cardTransaction;
    this.imgProfile = imgProfile;
    this.linear = linear;
    this.tvStatus = tvStatus;
  }

  /**
   * The subclass stores the value in mData and requests a rebind, after which getData returns that
   * same reference.
   */
  public abstract void setData(@Nullable GetAllCollaboratorsData data);

  @Nullable
  public GetAllCollaboratorsData getData() {
    // Returns the last value set, or null before any setData.
    return mData;
  }

  @NonNull
  public static LayoutCollboratorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollboratorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutCollboratorAdapterBinding>inflateInternal(inflater, R.layout.layout_collborator_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCollboratorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollboratorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<LayoutCollboratorAdapterBinding>inflateInternal(inflater, R.layout.layout_collborator_adapter, null, false, component);
  }

  /**
   * view must be the root of an inflated layout_collborator_adapter layout.
   */
  @NonNull
  public static LayoutCollboratorAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollboratorAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCollboratorAdapterBinding)bind(component, view, R.layout.layout_collborator_adapter);
  }
}
