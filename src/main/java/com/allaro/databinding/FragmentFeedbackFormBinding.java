/*
 * Maps the fragment_feedback_form layout to typed fields: two LinearLayout containers, nested
 * loading and toolbar bindings, an EditText, a MaterialButton and two TextViews. inflate inflates
 * detached and attaches only on request, then delegates to bind. bind checks each child in
 * sequence, builds the nested bindings as their roots are found, and constructs the object only
 * when all are present. Otherwise it throws with the missing view's resource name.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;

public final class FragmentFeedbackFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  /**
   * Built by LayoutLoadingBinding.bind from the included child with ID loading. mToolbar below is
   * built the same way through ToolbarBinding.bind.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final EditText pFeedBack;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind decides when an instance exists, and it does so only with all nine references
   * non-null.
   */
  private FragmentFeedbackFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull EditText pFeedBack, @NonNull MaterialButton sendBtn, @NonNull TextView tvAppName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.pFeedBack = pFeedBack;
    this.sendBtn = sendBtn;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself. Attachment happens on the next
    // lines, which throw NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackFormBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed check jump straight to the throw while id still holds the
    // failing ID. A successful pass returns from inside the block.
    missingId: {
      id = R.id.container1;
      // Searches the children of rootView. A view with this ID but another class throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Created immediately, so if a later lookup fails, this nested binding has already been
      // built and is then dropped along with the failed attempt.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.pFeedBack;
      EditText pFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (pFeedBack == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to RelativeLayout, the type
      // getRoot returns.
      return new FragmentFeedbackFormBinding((RelativeLayout) rootView, container1, container2,
          binding_loading, binding_mToolbar, pFeedBack, sendBtn, tvAppName, tvName);
    }
    // For example, if sendBtn is absent, the lookups for pFeedBack and everything before it
    // succeeded, id equals R.id.sendBtn, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
