/*
 * Binds ss_photo_picker_dialog to a MaterialCardView root that holds two LinearLayouts, browse and
 * camera, and a TextView, dialogClose. The inflate overloads create the layout and hand it to
 * bind. bind checks the three children in order and builds the binding only if all of them are
 * present.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.allaro.R;

public final class SsPhotoPickerDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout browse;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final TextView dialogClose;

  private SsPhotoPickerDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout browse, @NonNull LinearLayout camera, @NonNull TextView dialogClose) {
    this.rootView = rootView;
    this.browse = browse;
    this.camera = camera;
    this.dialogClose = dialogClose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsPhotoPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsPhotoPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout's MaterialCardView root, not the parent, is returned and
    // passed to bind. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ss_photo_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsPhotoPickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.browse;
      LinearLayout browse = ViewBindings.findChildViewById(rootView, id);
      if (browse == null) {
        break missingId;
      }

      id = R.id.camera;
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // Unlike the other two lookups, this layout ID is spelled with an underscore, while the
      // field is named dialogClose. Renaming the ID in XML therefore means changing
      // R.id.dialog_close here.
      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      return new SsPhotoPickerDialogBinding((MaterialCardView) rootView, browse, camera,
          dialogClose);
    }
    // Turns the numeric ID into its full resource name so the message names the view. For example,
    // it names the dialog_close entry when only the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
