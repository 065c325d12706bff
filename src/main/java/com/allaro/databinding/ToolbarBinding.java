/*
 * Wraps the toolbar layout, exposing its root ConstraintLayout plus four child views found by id:
 * two ImageViews, a RelativeLayout and a TextView. Both inflate overloads end in bind. bind checks
 * the children in a fixed order and throws on the first one missing. constraintTop is not looked
 * up but is the root view itself, so it and getRoot return the same object.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView menuItem;

  @NonNull
  public final ImageView navigateUp;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull ImageView menuItem,
      @NonNull ImageView navigateUp, @NonNull RelativeLayout rlHead,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.menuItem = menuItem;
    this.navigateUp = navigateUp;
    this.rlHead = rlHead;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true the root is added by addView
    // below instead.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the constraintTop view, so this cast needs no lookup and cannot trigger the
      // missing-id path; it throws ClassCastException if the root is another type.
      ConstraintLayout constraintTop = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first failure, so with both navigateUp and
      // rlHead absent the error names only navigateUp.
      id = R.id.menuItem;
      ImageView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.navigateUp;
      ImageView navigateUp = ViewBindings.findChildViewById(rootView, id);
      if (navigateUp == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, constraintTop, menuItem, navigateUp,
          rlHead, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
