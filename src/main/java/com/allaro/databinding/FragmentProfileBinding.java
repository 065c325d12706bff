/*
 * Binds the profile screen layout to typed references for its header, image views, text fields and
 * section rows. `inflate` creates the tree from `R.layout.fragment_profile` and delegates to
 * `bind`. `bind` looks up every required child in a fixed order and builds the instance through
 * the private constructor. The result holds only final references taken at bind time and never
 * refreshes them. `loading` is exposed as a nested binding for the included loading layout. A
 * single missing child makes `bind` throw, so no partially filled instance can be produced.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;
import com.allaro.utils.Theme8CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Hidden behind `getRoot`; typed `RelativeLayout` because `bind` casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * `fabProfile` and `ivProfile` share the `Theme8CircleImageView` type; the lookup's result is
   * cast to that type, so the layout must declare these views with that class or the assignment
   * fails.
   */
  @NonNull
  public final Theme8CircleImageView fabProfile;

  @NonNull
  public final Theme8CircleImageView ivProfile;

  @NonNull
  public final ConstraintLayout livProfile;

  /**
   * A binding for the included loading layout, not a view, so its children are reached through it.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView pGeneral;

  @NonNull
  public final TextView pNis;

  @NonNull
  public final TextView pNisn;

  @NonNull
  public final TextView pUserName;

  @NonNull
  public final LinearLayout plAlamat;

  @NonNull
  public final LinearLayout plDataDiri;

  @NonNull
  public final LinearLayout plDataOrangTua;

  @NonNull
  public final LinearLayout plGeneral;

  @NonNull
  public final LinearLayout plKelengkapanSiswa;

  @NonNull
  public final LinearLayout plLainlain;

  /**
   * A `RelativeLayout` nested inside the tree, separate from `rootView` even though both share the
   * type.
   */
  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Private, so instances come only from `bind`, which supplies every argument non-null.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Theme8CircleImageView fabProfile, @NonNull Theme8CircleImageView ivProfile,
      @NonNull ConstraintLayout livProfile, @NonNull LayoutLoadingBinding loading,
      @NonNull TextView pGeneral, @NonNull TextView pNis, @NonNull TextView pNisn,
      @NonNull TextView pUserName, @NonNull LinearLayout plAlamat, @NonNull LinearLayout plDataDiri,
      @NonNull LinearLayout plDataOrangTua, @NonNull LinearLayout plGeneral,
      @NonNull LinearLayout plKelengkapanSiswa, @NonNull LinearLayout plLainlain,
      @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.fabProfile = fabProfile;
    this.ivProfile = ivProfile;
    this.livProfile = livProfile;
    this.loading = loading;
    this.pGeneral = pGeneral;
    this.pNis = pNis;
    this.pNisn = pNisn;
    this.pUserName = pUserName;
    this.plAlamat = plAlamat;
    this.plDataDiri = plDataDiri;
    this.plDataOrangTua = plDataOrangTua;
    this.plGeneral = plGeneral;
    this.plKelengkapanSiswa = plKelengkapanSiswa;
    this.plLainlain = plLainlain;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and its root layout parameters unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added by hand afterwards, while `parent`
    // still serves to generate the root's layout parameters. A true `attachToParent` with a null
    // `parent` makes `addView` throw.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // `id` is overwritten before each lookup, and any null result breaks out of this block, so the
    // code below always sees the ID that failed. Order matters for the message: if both
    // `plGeneral` and `rlHead` are missing, only `plGeneral` is reported because the search stops
    // there.
    missingId: {
      id = R.id.fabProfile;
      Theme8CircleImageView fabProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      Theme8CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.livProfile;
      ConstraintLayout livProfile = ViewBindings.findChildViewById(rootView, id);
      if (livProfile == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include's root is looked up as a plain `View` and bound separately; that nested `bind`
      // may throw for children missing inside the loading layout.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.pGeneral;
      TextView pGeneral = ViewBindings.findChildViewById(rootView, id);
      if (pGeneral == null) {
        break missingId;
      }

      id = R.id.pNis;
      TextView pNis = ViewBindings.findChildViewById(rootView, id);
      if (pNis == null) {
        break missingId;
      }

      id = R.id.pNisn;
      TextView pNisn = ViewBindings.findChildViewById(rootView, id);
      if (pNisn == null) {
        break missingId;
      }

      id = R.id.pUserName;
      TextView pUserName = ViewBindings.findChildViewById(rootView, id);
      if (pUserName == null) {
        break missingId;
      }

      id = R.id.plAlamat;
      LinearLayout plAlamat = ViewBindings.findChildViewById(rootView, id);
      if (plAlamat == null) {
        break missingId;
      }

      id = R.id.plDataDiri;
      LinearLayout plDataDiri = ViewBindings.findChildViewById(rootView, id);
      if (plDataDiri == null) {
        break missingId;
      }

      id = R.id.plDataOrangTua;
      LinearLayout plDataOrangTua = ViewBindings.findChildViewById(rootView, id);
      if (plDataOrangTua == null) {
        break missingId;
      }

      id = R.id.plGeneral;
      LinearLayout plGeneral = ViewBindings.findChildViewById(rootView, id);
      if (plGeneral == null) {
        break missingId;
      }

      id = R.id.plKelengkapanSiswa;
      LinearLayout plKelengkapanSiswa = ViewBindings.findChildViewById(rootView, id);
      if (plKelengkapanSiswa == null) {
        break missingId;
      }

      id = R.id.plLainlain;
      LinearLayout plLainlain = ViewBindings.findChildViewById(rootView, id);
      if (plLainlain == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // Fails with `ClassCastException` if the root view is not a `RelativeLayout`.
      return new FragmentProfileBinding((RelativeLayout) rootView, fabProfile, ivProfile,
          livProfile, binding_loading, pGeneral, pNis, pNisn, pUserName, plAlamat, plDataDiri,
          plDataOrangTua, plGeneral, plKelengkapanSiswa, plLainlain, rlHead);
    }
    // Only a break reaches here; the resource name makes the exception name the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
