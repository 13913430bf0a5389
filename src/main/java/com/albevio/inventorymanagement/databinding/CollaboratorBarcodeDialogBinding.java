/*
 * Declares typed fields for the five id'd views of the collaborator_barcode_dialog layout and the
 * static factories that produce its binding. The fields are final and are set once in the
 * protected constructor, from views the subclass maps out of the inflated tree. Overloads without
 * a component forward with DataBindingUtil.getDefaultComponent(), and the ones taking a component
 * pass R.layout.collaborator_barcode_dialog to inflateInternal or to bind.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout collaborator_barcode_dialog: the business code, its QR image and the
 * copy and invite buttons. No variables.
 */
public abstract class CollaboratorBarcodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCopyCode;

  @NonNull
  public final CardView cardSendInvitation;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final TextView tvCollaboratorCode;

  /**
   * The two cards come first and the text view last. A subclass must pass views in this parameter
   * order, whatever their slot numbers.
   */
  protected CollaboratorBarcodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCopyCode, CardView cardSendInvitation, ImageView imgClose,
      ImageView imgQrcode, TextView tvCollaboratorCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCopyCode = cardCopyCode;
    this.cardSendInvitation = cardSendInvitation;
    this.imgClose = imgClose;
    this.imgQrcode = imgQrcode;
    this.tvCollaboratorCode = tvCollaboratorCode;
  }

  @NonNull
  public static CollaboratorBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollaboratorBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, lends its layout params, and with attachToRoot true the inflated view is
    // also added to it.
    return ViewDataBinding.<CollaboratorBarcodeDialogBinding>inflateInternal(inflater, R.layout.collaborator_barcode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CollaboratorBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollaboratorBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the dialog's content is inflated detached.
    return ViewDataBinding.<CollaboratorBarcodeDialogBinding>inflateInternal(inflater, R.layout.collaborator_barcode_dialog, null, false, component);
  }

  /**
   * view must be the root of an inflated collaborator_barcode_dialog layout.
   */
  @NonNull
  public static CollaboratorBarcodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollaboratorBarcodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for view before the cast.
    return (CollaboratorBarcodeDialogBinding)bind(component, view, R.layout.collaborator_barcode_dialog);
  }
}
