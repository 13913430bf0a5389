package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Binding for the settings screen: the profile, business and date format rows, the app lock
 * switch and tvDate, which shows today in the chosen date format.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llDateFormate;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final SwitchCompat switchappLocak;

  @NonNull
  public final TextView tvDate;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, LinearLayout llBusiness, LinearLayout llDateFormate,
      LinearLayout llProfile, SwitchCompat switchappLocak, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.llBusiness = llBusiness;
    this.llDateFormate = llDateFormate;
    this.llProfile = llProfile;
    this.switchappLocak = switchappLocak;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated R.layout.activity_setting, because that layout id selects
   * the binding class.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return (ActivitySettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
  }
}
