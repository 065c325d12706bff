/*
 * Binds the activity_school_duty_and_theory layout: a RelativeLayout root holding a WebView plus
 * the loading and toolbar includes. inflate builds the tree and bind resolves the three children
 * in order, wrapping the two includes in their own bindings before constructing the result.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * View binding for the {@code activity_school_duty_and_theory} layout.
 */
public final class ActivitySchoolDutyAndTheoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  /**
   * Held directly rather than through a nested binding; bind requires it like every other child,
   * so a layout without it cannot be bound.
   */
  @NonNull
  public final WebView webView;

  private ActivitySchoolDutyAndTheoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolDutyAndTheoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolDutyAndTheoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; attachment waits for addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_school_duty_and_theory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolDutyAndTheoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before the toolbar and WebView lookups, so any exception from the nested bind
      // propagates before those ids are checked.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All three children are resolved before the root is cast, so a missing child is reported
      // first.
      return new ActivitySchoolDutyAndTheoryBinding((RelativeLayout) rootView, binding_loading,
          binding_mToolbar, webView);
    }
    // id holds whichever lookup failed, e.g. webView when both includes were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
