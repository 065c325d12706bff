/*
 * Binds the activity_scanner layout, whose ConstraintLayout root holds a reset button, a camera
 * frame, a guideline, a text view and two included layouts. inflate builds the tree and hands it
 * to bind, which looks up each child in a fixed order and only then constructs the binding; the
 * first missing id ends the lookup with an exception naming it.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;

/**
 * View binding for the {@code activity_scanner} layout.
 */
public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final FrameLayout frameLayoutCamera;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Wraps the included toolbar; its own children are resolved by ToolbarBinding.bind, not here.
   */
  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final TextView textViewQrCodeValue;

  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonReset, @NonNull FrameLayout frameLayoutCamera,
      @NonNull Guideline guideline, @NonNull LayoutLoadingBinding loading,
      @NonNull ToolbarBinding mToolbar, @NonNull TextView textViewQrCodeValue) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.frameLayoutCamera = frameLayoutCamera;
    this.guideline = guideline;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.textViewQrCodeValue = textViewQrCodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below so it
    // happens only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_reset;
      // The lookup result is assigned to the field's type, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.frame_layout_camera;
      FrameLayout frameLayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCamera == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading;
      // Included layouts are fetched as plain View and handed to their binding's bind; that runs
      // before later ids are checked, so an exception from it wins over a later missing id.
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

      id = R.id.text_view_qr_code_value;
      TextView textViewQrCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewQrCodeValue == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a missing child is reported even
      // if the root type is also wrong.
      return new ActivityScannerBinding((ConstraintLayout) rootView, buttonReset, frameLayoutCamera,
          guideline, binding_loading, binding_mToolbar, textViewQrCodeValue);
    }
    // With several children missing, the first in lookup order is named: if both button_reset and
    // guideline are absent, the message names button_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
