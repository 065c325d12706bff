/*
 * Binds the theme8_item_lesson layout: a RelativeLayout root holding a MaterialButton, a plain
 * View, a Theme8CircleImageView and three TextViews. Inflation goes through inflate, which passes
 * the root to bind; bind resolves each child by id in a fixed order and only then calls the
 * private constructor. A missing child stops binding with a NullPointerException that names its
 * resource.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;
import com.allaro.utils.Theme8CircleImageView;

public final class Theme8ItemLessonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final View cp;

  @NonNull
  public final Theme8CircleImageView ivPeople;

  @NonNull
  public final TextView tvFeatureName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private Theme8ItemLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull View cp,
      @NonNull Theme8CircleImageView ivPeople, @NonNull TextView tvFeatureName,
      @NonNull TextView tvSubtitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.cp = cp;
    this.ivPeople = ivPeople;
    this.tvFeatureName = tvFeatureName;
    this.tvSubtitle = tvSubtitle;
    this.tvType = tvType;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attaching, when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.theme8_item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemLessonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the first null one breaks out, so if btnGetStarted and
    // tvType are both missing, btnGetStarted is reported.
    missingId: {
      id = R.id.btnGetStarted;
      // findChildViewById is generic, so a view with this id but another class fails here with
      // ClassCastException instead of reaching the null check.
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.cp;
      View cp = ViewBindings.findChildViewById(rootView, id);
      if (cp == null) {
        break missingId;
      }

      id = R.id.ivPeople;
      Theme8CircleImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new Theme8ItemLessonBinding((RelativeLayout) rootView, btnGetStarted, cp, ivPeople,
          tvFeatureName, tvSubtitle, tvType);
    }
    // Only reached by a break; id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
