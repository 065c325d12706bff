/*
 * Binds ss_force_logout_dialog to a MaterialCardView root that holds a MaterialButton and a
 * TextView. Either inflate overload creates the layout and hands it to bind, so every path checks
 * the same two children. bind checks btnSuccess first, then textDialog, and builds the binding
 * only when both exist.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.allaro.R;

public final class SsForceLogoutDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSuccess;

  @NonNull
  public final TextView textDialog;

  private SsForceLogoutDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSuccess, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsForceLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the root detached and gives it no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsForceLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ss_force_logout_dialog, parent, false);
    // A true attachToParent requires a non-null parent, or this call is made on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsForceLogoutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSuccess;
      MaterialButton btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.textDialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The root must be a MaterialCardView or the cast
      // fails with ClassCastException.
      return new SsForceLogoutDialogBinding((MaterialCardView) rootView, btnSuccess, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
