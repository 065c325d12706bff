/*
 * Ties the fragment_feedback_finish_page layout to typed fields: one MaterialButton, one ImageView
 * and two TextViews, with no nested bindings. inflate builds the layout detached, optionally adds
 * it to a parent, and then calls bind. bind looks up the four children in order and throws, naming
 * the first missing one, if any is absent.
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

public final class FragmentFeedbackFinishPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBackToHome;

  @NonNull
  public final ImageView imgWalk;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Private, so objects exist only through bind, after every child has been found.
   */
  private FragmentFeedbackFinishPageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBackToHome, @NonNull ImageView imgWalk,
      @NonNull TextView tvHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.imgWalk = imgWalk;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackFinishPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFinishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always yields the layout root. attachToParent is applied below, and it
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback_finish_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackFinishPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so breaking out leaves id pointing at the first
    // child not found.
    missingId: {
      id = R.id.btnBackToHome;
      MaterialButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.imgWalk;
      ImageView imgWalk = ViewBindings.findChildViewById(rootView, id);
      if (imgWalk == null) {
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

      // Runs only if all four lookups returned views. The root cast fails with ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new FragmentFeedbackFinishPageBinding((RelativeLayout) rootView, btnBackToHome, imgWalk,
          tvHeading, tvSubHeading);
    }
    // For example, if tvHeading is missing, id is R.id.tvHeading, and the exception text ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
