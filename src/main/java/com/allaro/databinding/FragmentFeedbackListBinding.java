/*
 * Provides typed fields for the fragment_feedback_list layout: a MaterialButton, a LinearLayout,
 * nested loading and toolbar bindings, a RecyclerView and a NestedScrollView. inflate produces the
 * view tree detached and optionally adds it to a parent before passing the root to bind. bind
 * resolves the six children in a fixed order and returns a binding only when every one is found;
 * otherwise it throws with the first missing view's name.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;

public final class FragmentFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final LinearLayout emptyRv;

  /**
   * A LayoutLoadingBinding built on the included child with ID loading. mToolbar is handled the
   * same way with ToolbarBinding.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so the only instances are those bind creates after all six lookups succeed.
   */
  private FragmentFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFeedback, @NonNull LinearLayout emptyRv,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull RecyclerView rvFeedback, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.emptyRv = emptyRv;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.rvFeedback = rvFeedback;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is free to be added anywhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. A non-null parent still supplies layout params,
    // and attachment is left to the check below.
    View root = inflater.inflate(R.layout.fragment_feedback_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break, id names the first child that was
    // missing.
    missingId: {
      id = R.id.btnFeedback;
      MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.emptyRv;
      LinearLayout emptyRv = ViewBindings.findChildViewById(rootView, id);
      if (emptyRv == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.rvFeedback;
      // The result is cast to RecyclerView. A child with this ID but a different class raises
      // ClassCastException instead of the missing-view exception.
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reached with all lookups successful. A root that is not a RelativeLayout fails this
      // cast.
      return new FragmentFeedbackListBinding((RelativeLayout) rootView, btnFeedback, emptyRv,
          binding_loading, binding_mToolbar, rvFeedback, scrollView);
    }
    // For example, if scrollView is missing while the earlier five children exist, id is
    // R.id.scrollView, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
