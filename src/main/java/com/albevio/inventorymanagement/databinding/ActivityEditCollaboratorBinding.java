/*
 * Gives typed access to the views of the activity_edit_collaborator layout through final fields
 * set once in the constructor. Static factories either inflate the layout or attach to an already
 * inflated view. The factories without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, which do the work through inflateInternal or bind.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.inventorymanagement.R;

/**
 * Holds the views of layout activity_edit_collaborator: the role, one RadioGroup per access area
 * (each RadioButton is a child of its group) and the active switch. No variables.
 */
public abstract class ActivityEditCollaboratorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRole;

  @NonNull
  public final SwitchCompat imgOnOff;

  @NonNull
  public final RadioGroup rgCollaboratorList;

  @NonNull
  public final RadioGroup rgProductList;

  @NonNull
  public final RadioGroup rgTransactionList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton tvDenyCollaborator;

  @NonNull
  public final RadioButton tvEditCollaborator;

  @NonNull
  public final RadioButton tvEditProductlist;

  @NonNull
  public final RadioButton tvEditTransaction;

  @NonNull
  public final RadioButton tvViewCollaborator;

  @NonNull
  public final RadioButton tvViewProductlist;

  @NonNull
  public final RadioButton tvViewTransaction;

  /**
   * Views are taken by position, so this parameter order must match the order in which a subclass
   * passes its cast slots; swapping two RadioButton arguments would silently swap those fields.
   */
  protected ActivityEditCollaboratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRole, SwitchCompat imgOnOff, RadioGroup rgCollaboratorList,
      RadioGroup rgProductList, RadioGroup rgTransactionList, Toolbar toolbar,
      RadioButton tvDenyCollaborator, RadioButton tvEditCollaborator,
      RadioButton tvEditProductlist, RadioButton tvEditTransaction,
      RadioButton tvViewCollaborator, RadioButton tvViewProductlist,
      RadioButton tvViewTransaction) {
    // _localFieldCount is the number of observable fields the binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRole = etRole;
    this.imgOnOff = imgOnOff;
    this.rgCollaboratorList = rgCollaboratorList;
    this.rgProductList = rgProductList;
    this.rgTransactionList = rgTransactionList;
    this.toolbar = toolbar;
    this.tvDenyCollaborator = tvDenyCollaborator;
    this.tvEditCollaborator = tvEditCollaborator;
    this.tvEditProductlist = tvEditProductlist;
    this.tvEditTransaction = tvEditTransaction;
    this.tvViewCollaborator = tvViewCollaborator;
    this.tvViewProductlist = tvViewProductlist;
    this.tvViewTransaction = tvViewTransaction;
  }

  @NonNull
  public static ActivityEditCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_collaborator and returns the binding created for it, using
    // component as the binding component.
    return ViewDataBinding.<ActivityEditCollaboratorBinding>inflateInternal(inflater, R.layout.activity_edit_collaborator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditCollaboratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the views unattached and without layout parameters from a
    // parent, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityEditCollaboratorBinding>inflateInternal(inflater, R.layout.activity_edit_collaborator, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_edit_collaborator layout.
   */
  @NonNull
  public static ActivityEditCollaboratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditCollaboratorBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the view under this layout id; the cast narrows the general
    // ViewDataBinding result.
    return (ActivityEditCollaboratorBinding)bind(component, view, R.layout.activity_edit_collaborator);
  }
}
