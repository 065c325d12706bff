/*
 * Binds the personal-data screen layout to typed references. `inflate` builds the view tree from
 * `R.layout.fragment_personal` and passes its root to `bind`. `bind` finds each required child by
 * ID and hands them all to the private constructor. The object keeps only final references, so it
 * shows the tree as it stood when it was bound and does no work afterwards. The children `loading`
 * and `mToolbar` are exposed as their own binding objects, not as raw views. If any child is
 * absent, `bind` throws before an instance exists, so a caller gets either a complete binding or
 * none.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Private and reached only through `getRoot`; typed as `RelativeLayout` because `bind` casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendVerif;

  @NonNull
  public final LinearLayout container;

  /**
   * Wraps the included loading layout in its own binding, so its children are reached through that
   * object rather than by a second lookup here.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final EditText pEmail;

  @NonNull
  public final Spinner pJenisKelamin;

  @NonNull
  public final EditText pNIK;

  @NonNull
  public final EditText pNoTelp;

  @NonNull
  public final EditText pNoWa;

  @NonNull
  public final EditText pPanggilan;

  @NonNull
  public final EditText pTanggalLahir;

  @NonNull
  public final EditText pTempatLahir;

  @NonNull
  public final TextView textUnverfied;

  @NonNull
  public final LinearLayout verifiedLogo;

  /**
   * Only `bind` calls this, and only after every lookup has succeeded, so no argument arrives
   * null.
   */
  private FragmentPersonalBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendVerif,
      @NonNull LinearLayout container, @NonNull LayoutLoadingBinding loading,
      @NonNull ToolbarBinding mToolbar, @NonNull EditText pEmail, @NonNull Spinner pJenisKelamin,
      @NonNull EditText pNIK, @NonNull EditText pNoTelp, @NonNull EditText pNoWa,
      @NonNull EditText pPanggilan, @NonNull EditText pTanggalLahir, @NonNull EditText pTempatLahir,
      @NonNull TextView textUnverfied, @NonNull LinearLayout verifiedLogo) {
    this.rootView = rootView;
    this.btnSendVerif = btnSendVerif;
    this.container = container;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.pEmail = pEmail;
    this.pJenisKelamin = pJenisKelamin;
    this.pNIK = pNIK;
    this.pNoTelp = pNoTelp;
    this.pNoWa = pNoWa;
    this.pPanggilan = pPanggilan;
    this.pTanggalLahir = pTanggalLahir;
    this.pTempatLahir = pTempatLahir;
    this.textUnverfied = textUnverfied;
    this.verifiedLogo = verifiedLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view itself afterwards; passing `parent`
    // still lets the root's layout parameters be generated for it. When `attachToParent` is true,
    // `parent` must be non-null, or `addView` throws a `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, and `id` is reassigned just before each
    // lookup, so after the block `id` holds the missing view's ID. Lookups run in field order and
    // stop at the first miss: if `pNIK` is absent, the message names `pNIK` and `pNoTelp` onward
    // are never searched.
    missingId: {
      id = R.id.btnSendVerif;
      Button btnSendVerif = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerif == null) {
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
      // The include's root is found as a plain `View` and then handed to
      // `LayoutLoadingBinding.bind`, which can throw on its own if the included layout lacks its
      // children.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.pEmail;
      EditText pEmail = ViewBindings.findChildViewById(rootView, id);
      if (pEmail == null) {
        break missingId;
      }

      id = R.id.pJenisKelamin;
      Spinner pJenisKelamin = ViewBindings.findChildViewById(rootView, id);
      if (pJenisKelamin == null) {
        break missingId;
      }

      id = R.id.pNIK;
      EditText pNIK = ViewBindings.findChildViewById(rootView, id);
      if (pNIK == null) {
        break missingId;
      }

      id = R.id.pNoTelp;
      EditText pNoTelp = ViewBindings.findChildViewById(rootView, id);
      if (pNoTelp == null) {
        break missingId;
      }

      id = R.id.pNoWa;
      EditText pNoWa = ViewBindings.findChildViewById(rootView, id);
      if (pNoWa == null) {
        break missingId;
      }

      id = R.id.pPanggilan;
      EditText pPanggilan = ViewBindings.findChildViewById(rootView, id);
      if (pPanggilan == null) {
        break missingId;
      }

      id = R.id.pTanggalLahir;
      EditText pTanggalLahir = ViewBindings.findChildViewById(rootView, id);
      if (pTanggalLahir == null) {
        break missingId;
      }

      id = R.id.pTempatLahir;
      EditText pTempatLahir = ViewBindings.findChildViewById(rootView, id);
      if (pTempatLahir == null) {
        break missingId;
      }

      id = R.id.textUnverfied;
      TextView textUnverfied = ViewBindings.findChildViewById(rootView, id);
      if (textUnverfied == null) {
        break missingId;
      }

      id = R.id.verifiedLogo;
      LinearLayout verifiedLogo = ViewBindings.findChildViewById(rootView, id);
      if (verifiedLogo == null) {
        break missingId;
      }

      // Throws `ClassCastException` if `rootView` is not a `RelativeLayout`, for example when
      // called on another layout's root.
      return new FragmentPersonalBinding((RelativeLayout) rootView, btnSendVerif, container,
          binding_loading, binding_mToolbar, pEmail, pJenisKelamin, pNIK, pNoTelp, pNoWa,
          pPanggilan, pTanggalLahir, pTempatLahir, textUnverfied, verifiedLogo);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
