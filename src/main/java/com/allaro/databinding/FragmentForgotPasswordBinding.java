/*
 * Binds the widgets of the fragment_forgot_password layout to typed final fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id and throws a NullPointerException naming the first one it cannot find; if all are found, it
 * hands them to the private constructor. The loading child is wrapped in its own
 * LayoutLoadingBinding, so its inner views are reached through that object.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.allaro.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; every public field is a view found under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText depKode;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextInputLayout tilKodeSekolah;

  @NonNull
  public final TextInputLayout tilNis;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once an
   * instance exists.
   */
  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnResetPassword, @NonNull EditText depKode, @NonNull EditText email,
      @NonNull ImageView imgView, @NonNull ImageView ivBack, @NonNull LayoutLoadingBinding loading,
      @NonNull TextInputLayout tilKodeSekolah, @NonNull TextInputLayout tilNis) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.depKode = depKode;
    this.email = email;
    this.imgView = imgView;
    this.ivBack = ivBack;
    this.loading = loading;
    this.tilKodeSekolah = tilKodeSekolah;
    this.tilNis = tilNis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent, while a
    // non-null parent still supplies its layout params. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in this fixed order and a break ends them at once, so if depKode and email are
    // both absent the message names depKode and email is never searched.
    missingId: {
      id = R.id.btnResetPassword;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.depKode;
      EditText depKode = ViewBindings.findChildViewById(rootView, id);
      if (depKode == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.tilKodeSekolah;
      TextInputLayout tilKodeSekolah = ViewBindings.findChildViewById(rootView, id);
      if (tilKodeSekolah == null) {
        break missingId;
      }

      id = R.id.tilNis;
      TextInputLayout tilNis = ViewBindings.findChildViewById(rootView, id);
      if (tilNis == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, btnResetPassword,
          depKode, email, imgView, ivBack, binding_loading, tilKodeSekolah, tilNis);
    }
    // Reached only through a break, since success returns inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
