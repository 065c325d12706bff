/*
 * Binds the fragment_wt layout, whose root must be a RelativeLayout, to typed fields for a start
 * button, a frame view, four image views, two text views and a
 * Theme8HorizontalInfiniteCycleViewPager. Callers get an instance only from an inflate overload or
 * from bind. bind checks the nine children in declaration order and calls the private constructor
 * once all are present. A missing child ends the checks and surfaces as a NullPointerException
 * naming its resource id, so the public fields are never null on a built instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;
import com.allaro.utils.theme8infinitecycleviewpager.Theme8HorizontalInfiniteCycleViewPager;

public final class FragmentWtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * Typed as a plain View, so callers must cast it themselves to reach anything beyond View
   * methods.
   */
  @NonNull
  public final View frameLayout;

  @NonNull
  public final ImageView imgWalk;

  @NonNull
  public final ImageView imgWalk4;

  @NonNull
  public final ImageView imgWalk5;

  @NonNull
  public final ImageView imgWalk6;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * A view of another class under R.id.vpWalkthough fails in bind with a ClassCastException at the
   * typed assignment, not with the missing-view error.
   */
  @NonNull
  public final Theme8HorizontalInfiniteCycleViewPager vpWalkthough;

  private FragmentWtBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull View frameLayout,
      @NonNull ImageView imgWalk, @NonNull ImageView imgWalk4, @NonNull ImageView imgWalk5,
      @NonNull ImageView imgWalk6, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading,
      @NonNull Theme8HorizontalInfiniteCycleViewPager vpWalkthough) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.frameLayout = frameLayout;
    this.imgWalk = imgWalk;
    this.imgWalk4 = imgWalk4;
    this.imgWalk5 = imgWalk5;
    this.imgWalk6 = imgWalk6;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.vpWalkthough = vpWalkthough;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wt, parent, false);
    // Inflation itself never attaches; this addView is the only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id pointing at the view that
      // was not found.
      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgWalk;
      ImageView imgWalk = ViewBindings.findChildViewById(rootView, id);
      if (imgWalk == null) {
        break missingId;
      }

      id = R.id.imgWalk4;
      ImageView imgWalk4 = ViewBindings.findChildViewById(rootView, id);
      if (imgWalk4 == null) {
        break missingId;
      }

      id = R.id.imgWalk5;
      ImageView imgWalk5 = ViewBindings.findChildViewById(rootView, id);
      if (imgWalk5 == null) {
        break missingId;
      }

      id = R.id.imgWalk6;
      ImageView imgWalk6 = ViewBindings.findChildViewById(rootView, id);
      if (imgWalk6 == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.vpWalkthough;
      Theme8HorizontalInfiniteCycleViewPager vpWalkthough = ViewBindings.findChildViewById(rootView, id);
      if (vpWalkthough == null) {
        break missingId;
      }

      return new FragmentWtBinding((RelativeLayout) rootView, btnGetStarted, frameLayout, imgWalk,
          imgWalk4, imgWalk5, imgWalk6, tvHeading, tvSubHeading, vpWalkthough);
    }
    // For example, if imgWalk5 is the first absent child, btnGetStarted through imgWalk4 pass, the
    // break leaves id as R.id.imgWalk5, and getResourceName turns it into the full name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
