/*
 * Wraps the action_view layout, whose root is a LinearLayout holding one ImageView, and gives
 * typed access to both. The inflate methods build the view tree, and bind looks up the image by
 * its ID once, failing at once if it is absent.
 */
package com.albevio.inventorymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albevio.inventorymanagement.R;

/**
 * A view binding implementation which uses direct field access.
 */
public final class ActionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  private ActionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent itself, so parent must not be null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewBinding bind(@NonNull View rootView) {
    ImageView imgView = rootView.findViewById(R.id.imgView);
    // A missing view raises a NullPointerException naming the resource ID rather than returning a
    // partial binding.
    if (imgView == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.imgView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast requires rootView itself to be a LinearLayout.
    return new ActionViewBinding((LinearLayout) rootView, imgView);
  }
}
