/*
 * Binds ss_verif_email_sent_dialog to a MaterialCardView root that holds two ImageViews and two
 * TextViews. inflate creates the view tree and passes its root to bind; bind can also be used on
 * its own with a root inflated elsewhere. bind resolves iconDialog, ivCloseDialog, subTextDialog
 * and titleTextDialog in that order. The private constructor stores them only once all four are
 * found, so every field of a returned instance is non-null.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.allaro.R;

public final class SsVerifEmailSentDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconDialog;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView subTextDialog;

  @NonNull
  public final TextView titleTextDialog;

  private SsVerifEmailSentDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconDialog, @NonNull ImageView ivCloseDialog,
      @NonNull TextView subTextDialog, @NonNull TextView titleTextDialog) {
    this.rootView = rootView;
    this.iconDialog = iconDialog;
    this.ivCloseDialog = ivCloseDialog;
    this.subTextDialog = subTextDialog;
    this.titleTextDialog = titleTextDialog;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsVerifEmailSentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsVerifEmailSentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns this layout's root. addView then
    // attaches it on request, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ss_verif_email_sent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsVerifEmailSentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iconDialog;
      ImageView iconDialog = ViewBindings.findChildViewById(rootView, id);
      if (iconDialog == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.subTextDialog;
      TextView subTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (subTextDialog == null) {
        break missingId;
      }

      // Checked last, so when several children are absent the error names an earlier one. For
      // example, it names iconDialog when both that view and this one are missing.
      id = R.id.titleTextDialog;
      TextView titleTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleTextDialog == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a MaterialCardView.
      return new SsVerifEmailSentDialogBinding((MaterialCardView) rootView, iconDialog,
          ivCloseDialog, subTextDialog, titleTextDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
