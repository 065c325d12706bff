/*
 * Binds ss_permission_rationale_dialog, whose root is a LinearLayout, to seven child references:
 * two Buttons, an ImageView, three TextViews and a plain View. inflate builds the layout and
 * passes its root to bind. bind resolves the seven children in a fixed order: btnAllow, btnCancel,
 * ivPermissionIcon, tvPermissionMessage, tvPermissionTitle, tvSettingsMessage,
 * vCircularBackground. It stops at the first one that is absent. The private constructor runs only
 * once all seven are found, so every public field of a returned instance is non-null.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class SsPermissionRationaleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivPermissionIcon;

  @NonNull
  public final TextView tvPermissionMessage;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvSettingsMessage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vCircularBackground;

  private SsPermissionRationaleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllow, @NonNull Button btnCancel, @NonNull ImageView ivPermissionIcon,
      @NonNull TextView tvPermissionMessage, @NonNull TextView tvPermissionTitle,
      @NonNull TextView tvSettingsMessage, @NonNull View vCircularBackground) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.ivPermissionIcon = ivPermissionIcon;
    this.tvPermissionMessage = tvPermissionMessage;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvSettingsMessage = tvSettingsMessage;
    this.vCircularBackground = vCircularBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsPermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsPermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the LinearLayout root itself and not the parent.
    // addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ss_permission_rationale_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsPermissionRationaleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAllow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivPermissionIcon;
      ImageView ivPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionIcon == null) {
        break missingId;
      }

      id = R.id.tvPermissionMessage;
      TextView tvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsMessage;
      TextView tvSettingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsMessage == null) {
        break missingId;
      }

      id = R.id.vCircularBackground;
      // Matched by ID alone; any View subclass fits because the variable is typed View.
      View vCircularBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCircularBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SsPermissionRationaleDialogBinding((LinearLayout) rootView, btnAllow, btnCancel,
          ivPermissionIcon, tvPermissionMessage, tvPermissionTitle, tvSettingsMessage,
          vCircularBackground);
    }
    // For example, if the first three lookups succeed and tvPermissionMessage is absent, id holds
    // R.id.tvPermissionMessage here. Its resource name then goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
