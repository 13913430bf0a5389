/*
 * Declares the export sheet's binding: eight public view handles and the static entry points that
 * inflate the layout or bind an already inflated view. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and every path ends in
 * inflateInternal or the protected bind with R.layout.layout_export_dialog.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of the export sheet (layout_export_dialog): a close icon, the Excel card with
 * its pro badge and the PDF card. The layout has no variables.
 */
public abstract class LayoutExportDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardExportCsv;

  @NonNull
  public final CardView cardExportPdf;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final LinearLayout llExportCsv;

  @NonNull
  public final LinearLayout llStockInfo;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Views arrive in alphabetical field order, and each is stored once in a final field, so a
   * subclass must pass its slots in that order.
   */
  protected LayoutExportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardExportCsv, CardView cardExportPdf, ConstraintLayout constraint,
      ImageView imgCancel, ImageView imgPro, LinearLayout llExportCsv, LinearLayout llStockInfo,
      LinearLayout llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExportCsv = cardExportCsv;
    this.cardExportPdf = cardExportPdf;
    this.constraint = constraint;
    this.imgCancel = imgCancel;
    this.imgPro = imgPro;
    this.llExportCsv = llExportCsv;
    this.llStockInfo = llStockInfo;
    this.llTitle = llTitle;
  }

  @NonNull
  public static LayoutExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both routes inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it lends its layout params to the inflated view, and only when
    // attachToRoot is true does the view also become its child.
    return ViewDataBinding.<LayoutExportDialogBinding>inflateInternal(inflater, R.layout.layout_export_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the view comes back detached, without parent layout params.
    return ViewDataBinding.<LayoutExportDialogBinding>inflateInternal(inflater, R.layout.layout_export_dialog, null, false, component);
  }

  @NonNull
  public static LayoutExportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, since the layout id chooses
    // which binding is created.
    return (LayoutExportDialogBinding)bind(component, view, R.layout.layout_export_dialog);
  }
}
