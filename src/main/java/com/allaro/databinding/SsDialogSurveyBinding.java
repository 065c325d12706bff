/*
 * Binds ss_dialog_survey to typed references for a MaterialCardView root, a MaterialButton and an
 * ImageView. inflate builds the view tree from the layout and passes its root to bind. bind
 * resolves the two children in order before calling the private constructor. It can also be used
 * on its own with a root inflated elsewhere.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.allaro.R;

public final class SsDialogSurveyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSuccess;

  @NonNull
  public final ImageView ivCloseDialog;

  private SsDialogSurveyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSuccess, @NonNull ImageView ivCloseDialog) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.ivCloseDialog = ivCloseDialog;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsDialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsDialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case. With a parent, the root still gets layout
    // params for that container, and the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.ss_dialog_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsDialogSurveyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSuccess;
      MaterialButton btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      return new SsDialogSurveyBinding((MaterialCardView) rootView, btnSuccess, ivCloseDialog);
    }
    // Reached only through a break, while id still holds the resource ID of the child that was not
    // found. The message uses its full resource name; for example, if the button is found but the
    // close image is not, the message names ivCloseDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
