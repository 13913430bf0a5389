/*
 * Exposes each view of the nav_header_main layout as a public final field, so callers can reach
 * the drawer rows and icons without looking them up by id. NavHeaderMainBindingImpl extends this
 * class and fills every field once through the protected constructor, after which none of them
 * change. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, both with the nav_header_main layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that do.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the rows of layout nav_header_main, the home screen's drawer (included there as
 * navDrawer). Each ll row is clickable and holds its img icon and a word.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAllProduct;

  @NonNull
  public final ImageView imgAllTransactions;

  /**
   * Typed TextView, unlike the other img fields. It is cast from slot 1 of
   * NavHeaderMainBindingImpl's bindings array, so changing this type means changing that cast too.
   */
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final ImageView imgCollaborators;

  @NonNull
  public final ImageView imgExport;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imgLowStocks;

  @NonNull
  public final ImageView imgMyBusiness;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgPrlivacyPolicy;

  @NonNull
  public final ImageView imgProductOut;

  @NonNull
  public final ImageView imgProductin;

  @NonNull
  public final ImageView imgRateus;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgTermsofService;

  @NonNull
  public final LinearLayout llAllLowStocks;

  @NonNull
  public final LinearLayout llAllProduct;

  @NonNull
  public final LinearLayout llAllTransaction;

  @NonNull
  public final LinearLayout llCollabortors;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMyBusiness;

  /**
   * This row's icon is the imgExport field at slot 17, which follows this row's slot 16.
   */
  @NonNull
  public final LinearLayout llMyReports;

  @NonNull
  public final LinearLayout llPremium;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llProductIn;

  @NonNull
  public final LinearLayout llProductOut;

  @NonNull
  public final LinearLayout llRateus;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTermsofService;

  /**
   * Unlike the other ll rows, this one has no icon field, and its slot 33 is followed directly by
   * llLogout at 34.
   */
  @NonNull
  public final LinearLayout lladlink;

  /**
   * Typed as plain View and cast from slot 24, between the premium icon and the rate row.
   */
  @NonNull
  public final View viewPremium;

  /**
   * The view parameters must stay in the same order as the casts in NavHeaderMainBindingImpl,
   * which passes them by position from its bindings array.
   */
  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAllProduct, ImageView imgAllTransactions, TextView imgClose,
      ImageView imgCollaborators, ImageView imgExport, ImageView imgHome, ImageView imgLogout,
      ImageView imgLowStocks, ImageView imgMyBusiness, ImageView imgPremium,
      ImageView imgPrlivacyPolicy, ImageView imgProductOut, ImageView imgProductin,
      ImageView imgRateus, ImageView imgSetting, ImageView imgShare, ImageView imgTermsofService,
      LinearLayout llAllLowStocks, LinearLayout llAllProduct, LinearLayout llAllTransaction,
      LinearLayout llCollabortors, LinearLayout llHome, LinearLayout llLogout,
      LinearLayout llMyBusiness, LinearLayout llMyReports, LinearLayout llPremium,
      LinearLayout llPrivacyPolicy, LinearLayout llProductIn, LinearLayout llProductOut,
      LinearLayout llRateus, LinearLayout llSetting, LinearLayout llShare,
      LinearLayout llTermsofService, LinearLayout lladlink, View viewPremium) {
    // NavHeaderMainBindingImpl passes 0 for _localFieldCount, so the base class keeps no observed
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Every parameter is stored as given, with no null check, into a final field that is set only
    // here.
    this.imgAllProduct = imgAllProduct;
    this.imgAllTransactions = imgAllTransactions;
    this.imgClose = imgClose;
    this.imgCollaborators = imgCollaborators;
    this.imgExport = imgExport;
    this.imgHome = imgHome;
    this.imgLogout = imgLogout;
    this.imgLowStocks = imgLowStocks;
    this.imgMyBusiness = imgMyBusiness;
    this.imgPremium = imgPremium;
    this.imgPrlivacyPolicy = imgPrlivacyPolicy;
    this.imgProductOut = imgProductOut;
    this.imgProductin = imgProductin;
    this.imgRateus = imgRateus;
    this.imgSetting = imgSetting;
    this.imgShare = imgShare;
    this.imgTermsofService = imgTermsofService;
    this.llAllLowStocks = llAllLowStocks;
    this.llAllProduct = llAllProduct;
    this.llAllTransaction = llAllTransaction;
    this.llCollabortors = llCollabortors;
    this.llHome = llHome;
    this.llLogout = llLogout;
    this.llMyBusiness = llMyBusiness;
    this.llMyReports = llMyReports;
    this.llPremium = llPremium;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llProductIn = llProductIn;
    this.llProductOut = llProductOut;
    this.llRateus = llRateus;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llTermsofService = llTermsofService;
    this.lladlink = lladlink;
    this.viewPremium = viewPremium;
  }

  /**
   * Passes the default component to the deprecated four-argument overload. The inflated views are
   * added to root only when attachToRoot is true.
   */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and which binding type is returned for it.
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflater builds no layout params for the inflated root, so its layout_
    // attributes are ignored.
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component through the deprecated overload
    // below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated nav_header_main layout, because the result is cast to
    // this type.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
