/*
 * Binds the fragment_change_password layout to typed fields, including the nested loading and
 * toolbar bindings and a TextInputLayout next to the plain EditText fields. inflate always
 * inflates detached, attaches by hand when asked, and then hands the root to bind. bind resolves
 * the children one by one and builds the object only after all of them exist. If any child is
 * missing, nothing is returned and an exception names that child, so callers never get a partly
 * filled binding.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.allaro.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText confPass;

  @NonNull
  public final LinearLayout container;

  /**
   * Wraps the included child with ID loading through LayoutLoadingBinding.bind. The toolbar field
   * below is built the same way from the mToolbar child.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText oldPass;

  @NonNull
  public final TextInputLayout tilConfPass;

  @NonNull
  public final MaterialButton ubahPassword;

  /**
   * Private, so bind is the only way in, and it supplies every argument non-null.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText confPass, @NonNull LinearLayout container,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull EditText newPass, @NonNull EditText oldPass, @NonNull TextInputLayout tilConfPass,
      @NonNull MaterialButton ubahPassword) {
    this.rootView = rootView;
    this.confPass = confPass;
    this.container = container;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.newPass = newPass;
    this.oldPass = oldPass;
    this.tilConfPass = tilConfPass;
    this.ubahPassword = ubahPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so this call returns the layout root. Whether the root
    // is attached depends only on the flag checked next.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the checks are written. For example, if oldPass is missing,
    // confPass, container, loading, mToolbar and newPass have already been found and both nested
    // bindings built, and id is left as R.id.oldPass.
    missingId: {
      id = R.id.confPass;
      // The generic return is cast to EditText, so a child with this ID of an unrelated class
      // throws ClassCastException rather than taking the missing-view path.
      EditText confPass = ViewBindings.findChildViewById(rootView, id);
      if (confPass == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.newPass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.oldPass;
      EditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      id = R.id.tilConfPass;
      TextInputLayout tilConfPass = ViewBindings.findChildViewById(rootView, id);
      if (tilConfPass == null) {
        break missingId;
      }

      id = R.id.ubahPassword;
      MaterialButton ubahPassword = ViewBindings.findChildViewById(rootView, id);
      if (ubahPassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field of the new object is
      // non-null.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, confPass, container,
          binding_loading, binding_mToolbar, newPass, oldPass, tilConfPass, ubahPassword);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
