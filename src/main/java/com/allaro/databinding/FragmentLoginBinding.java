/*
 * Binds the widgets of the fragment_login layout to typed final fields, including a nested
 * RelativeLayout rlHead, three EditTexts, two TextInputLayouts and an included loading layout.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up all fourteen
 * children in a fixed order and throws a NullPointerException naming the first absent child;
 * otherwise it returns a binding through the private constructor.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.allaro.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; rlHead below is a separate RelativeLayout found
   * under it, not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText depKode;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView imgView;

  /**
   * Holds the loading include's own binding, so its inner views are reached as that object's
   * fields rather than from this class.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ImageView menuItem;

  @NonNull
  public final ImageView navigateUp;

  @NonNull
  public final EditText nis;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView requestDemo;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextInputLayout tilKodeSekolah;

  @NonNull
  public final TextInputLayout tilNis;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind once all fourteen views are found, so each public field is non-null for
   * the life of the binding.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText depKode, @NonNull TextView forgotPassword, @NonNull ImageView imgView,
      @NonNull LayoutLoadingBinding loading, @NonNull ImageView menuItem,
      @NonNull ImageView navigateUp, @NonNull EditText nis, @NonNull EditText password,
      @NonNull TextView requestDemo, @NonNull RelativeLayout rlHead,
      @NonNull TextInputLayout tilKodeSekolah, @NonNull TextInputLayout tilNis,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.depKode = depKode;
    this.forgotPassword = forgotPassword;
    this.imgView = imgView;
    this.loading = loading;
    this.menuItem = menuItem;
    this.navigateUp = navigateUp;
    this.nis = nis;
    this.password = password;
    this.requestDemo = requestDemo;
    this.rlHead = rlHead;
    this.tilKodeSekolah = tilKodeSekolah;
    this.tilNis = tilNis;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate from attaching and makes it return the layout's root. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A missing child stops the lookups at once. With nis and password both absent, the message
    // names nis, the earlier of the two, and password is never searched.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.depKode;
      EditText depKode = ViewBindings.findChildViewById(rootView, id);
      if (depKode == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so the nested bind always receives a
      // found view.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.menuItem;
      ImageView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.navigateUp;
      ImageView navigateUp = ViewBindings.findChildViewById(rootView, id);
      if (navigateUp == null) {
        break missingId;
      }

      id = R.id.nis;
      EditText nis = ViewBindings.findChildViewById(rootView, id);
      if (nis == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.requestDemo;
      TextView requestDemo = ViewBindings.findChildViewById(rootView, id);
      if (requestDemo == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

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

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout yields ClassCastException
      // only after every child was found.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnLogin, depKode, forgotPassword,
          imgView, binding_loading, menuItem, navigateUp, nis, password, requestDemo, rlHead,
          tilKodeSekolah, tilNis, toolbarTitle);
    }
    // Reached only by a break, as success returns inside the block; the resource name fills the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
