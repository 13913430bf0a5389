/*
 * Holds typed references to the views of the activity_create_bussiness layout, which hold the form
 * inputs, a logo image, a cancel image and a submit control, so callers can read and write them
 * directly. Instances come only from the static inflate and bind methods. Those without a
 * component argument fill in the default component and forward, and the forwarding targets pass
 * the layout id to ViewDataBinding. That class creates the concrete subclass, which sets each
 * final field once through the constructor.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCreateBussinessBinding extends ViewDataBinding {
  /**
   * It is typed as a TextView rather than a Button.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardSubmit;

  /**
   * It is a LinearLayout despite its name.
   */
  @NonNull
  public final LinearLayout constrain;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etBussinessName;

  /**
   * This is an AppCompatTextView, not an edit text, despite the et prefix; etDateFormate is the
   * same.
   */
  @NonNull
  public final AppCompatTextView etCurrency;

  @NonNull
  public final AppCompatTextView etDateFormate;

  @NonNull
  public final AppCompatEditText etMobileNo;

  /**
   * A CircleImageView from the circleimageview library, which draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView imgBussinessLogo;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final CardView linearEdittext;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * Only subclasses call this, passing each view cast from the mapped slot array. _localFieldCount
   * is the number of observed fields the base class tracks.
   */
  protected ActivityCreateBussinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, CardView cardSubmit, LinearLayout constrain,
      AppCompatEditText etAddress, AppCompatEditText etBussinessName, AppCompatTextView etCurrency,
      AppCompatTextView etDateFormate, AppCompatEditText etMobileNo,
      CircleImageView imgBussinessLogo, ImageView imgCancel, CardView linearEdittext,
      AppCompatTextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardSubmit = cardSubmit;
    this.constrain = constrain;
    this.etAddress = etAddress;
    this.etBussinessName = etBussinessName;
    this.etCurrency = etCurrency;
    this.etDateFormate = etDateFormate;
    this.etMobileNo = etMobileNo;
    this.imgBussinessLogo = imgBussinessLogo;
    this.imgCancel = imgCancel;
    this.linearEdittext = linearEdittext;
    this.tvEmail = tvEmail;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static ActivityCreateBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateBussinessBinding>inflateInternal(inflater, R.layout.activity_create_bussiness, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityCreateBussinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateBussinessBinding>inflateInternal(inflater, R.layout.activity_create_bussiness, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_create_bussiness instead of inflating a new one.
   */
  @NonNull
  public static ActivityCreateBussinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateBussinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreateBussinessBinding)bind(component, view, R.layout.activity_create_bussiness);
  }
}
