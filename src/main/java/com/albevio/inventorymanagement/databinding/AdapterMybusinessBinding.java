/*
 * Declares the card and four text views of an adapter_mybusiness row, together with the bindable
 * business behind them. setData is left to the subclass, which stores mData and schedules a
 * rebind, while getData only reads the field back. Each factory overload without a component
 * forwards with DataBindingUtil.getDefaultComponent(), and the forms taking a component pass
 * R.layout.adapter_mybusiness to inflateInternal or to bind.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.model.baseResponse.JoinBusinessData;

/**
 * Base for a row of the business list. The subclass shows the business name, its last update date,
 * the user's type in it and its plan from mData; the adapter colours the active row.
 */
public abstract class AdapterMybusinessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWeddingdate;

  @NonNull
  public final TextView tvWeddingName;

  /**
   * The row's business, written through setData.
   */
  @Bindable
  protected JoinBusinessData mData;

  /**
   * Views are assigned by parameter. The shown subclass passes the root card as cardView and slot
   * 1 as tvWeddingName, the last argument.
   */
  protected AdapterMybusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView tvUserType, TextView tvVersion, TextView tvWeddingdate,
      TextView tvWeddingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvUserType = tvUserType;
    this.tvVersion = tvVersion;
    this.tvWeddingdate = tvWeddingdate;
    this.tvWeddingName = tvWeddingName;
  }

  /**
   * Implementations must update mData and request a rebind. Null is allowed, and the shown
   * subclass then shows "Free" as the plan, because "1" never equals null.
   */
  public abstract void setData(@Nullable JoinBusinessData data);

  @Nullable
  public JoinBusinessData getData() {
    // Stays null until setData first runs.
    return mData;
  }

  @NonNull
  public static AdapterMybusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMybusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, lends its layout params; attachToRoot true also adds the row to it.
    return ViewDataBinding.<AdapterMybusinessBinding>inflateInternal(inflater, R.layout.adapter_mybusiness, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMybusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMybusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout params from a parent.
    return ViewDataBinding.<AdapterMybusinessBinding>inflateInternal(inflater, R.layout.adapter_mybusiness, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_mybusiness layout.
   */
  @NonNull
  public static AdapterMybusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMybusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the adapter_mybusiness layout id and casts it to this type.
    return (AdapterMybusinessBinding)bind(component, view, R.layout.adapter_mybusiness);
  }
}
