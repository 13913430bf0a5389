/*
 * Exposes four views of the activity_collaborator layout as final fields: an AppBarLayout, a
 * Toolbar, a RecyclerView and a plain View. The static inflate and bind methods are the only way
 * to get an instance. Those without a component argument add the default component and forward,
 * and the forwarding targets pass the layout id to ViewDataBinding, which creates the concrete
 * subclass.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.albevio.inventorymanagement.R;

public abstract class ActivityCollaboratorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewToolbar;

  /**
   * Only subclasses call this, passing views cast from the mapped slot array. _localFieldCount is
   * the number of observed fields the base class tracks.
   */
  protected ActivityCollaboratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout actionbar, RecyclerView recyclerView, Toolbar toolbar, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewToolbar = viewToolbar;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller attaches the
   * returned root.
   */
  @NonNull
  public static ActivityCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollaboratorBinding>inflateInternal(inflater, R.layout.activity_collaborator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityCollaboratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollaboratorBinding>inflateInternal(inflater, R.layout.activity_collaborator, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_collaborator instead of inflating anew.
   */
  @NonNull
  public static ActivityCollaboratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollaboratorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollaboratorBinding)bind(component, view, R.layout.activity_collaborator);
  }
}
