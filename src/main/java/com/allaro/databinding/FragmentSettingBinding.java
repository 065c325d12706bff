/*
 * Binds the settings layout, with its row containers, three switches, text labels and a loading
 * view, to typed fields. Both inflate overloads end in bind, which resolves the twenty-two
 * children by id one after another. Only when every one is present does bind pass them all to the
 * private constructor, and the first absent id aborts the whole lookup with a
 * NullPointerException. Callers therefore get either a fully populated binding or none.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * A view binding class for the layout:
 * <code>layout/fragment_setting.xml</code>.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as RelativeLayout rather than
   * a general View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout changePass;

  @NonNull
  public final LinearLayout lAkun;

  @NonNull
  public final LinearLayout lAlert;

  @NonNull
  public final LinearLayout lFeedback;

  @NonNull
  public final LinearLayout lPemberitahuan;

  @NonNull
  public final LinearLayout llAchievements;

  @NonNull
  public final LinearLayout llFavourites;

  @NonNull
  public final LinearLayout llMyFriends;

  /**
   * Unlike its neighbours, this field holds a nested binding for the loading view, not the view
   * itself.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Despite the s prefix they share with the switches, sAlert, sFaq, sFeedback and sLogout are
   * LinearLayout containers, as is switchAccount. Only sAlpha, sKewajibanBayar and sTerlambat are
   * Switch widgets.
   */
  @NonNull
  public final LinearLayout sAlert;

  /**
   * A framework Switch, so its checked state is read and set through the CompoundButton methods it
   * inherits.
   */
  @NonNull
  public final Switch sAlpha;

  @NonNull
  public final LinearLayout sFaq;

  @NonNull
  public final LinearLayout sFeedback;

  @NonNull
  public final Switch sKewajibanBayar;

  @NonNull
  public final LinearLayout sLogout;

  @NonNull
  public final Switch sTerlambat;

  @NonNull
  public final LinearLayout switchAccount;

  @NonNull
  public final TextView tvAkun;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvAlertText;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPemberitahuan;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * parameter order must match the argument list in bind's return statement, because many
   * neighbours share the LinearLayout type and a swap would still compile.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout changePass, @NonNull LinearLayout lAkun, @NonNull LinearLayout lAlert,
      @NonNull LinearLayout lFeedback, @NonNull LinearLayout lPemberitahuan,
      @NonNull LinearLayout llAchievements, @NonNull LinearLayout llFavourites,
      @NonNull LinearLayout llMyFriends, @NonNull LayoutLoadingBinding loading,
      @NonNull LinearLayout sAlert, @NonNull Switch sAlpha, @NonNull LinearLayout sFaq,
      @NonNull LinearLayout sFeedback, @NonNull Switch sKewajibanBayar,
      @NonNull LinearLayout sLogout, @NonNull Switch sTerlambat,
      @NonNull LinearLayout switchAccount, @NonNull TextView tvAkun, @NonNull TextView tvAlert,
      @NonNull TextView tvAlertText, @NonNull TextView tvFeedback, @NonNull TextView tvPemberitahuan) {
    this.rootView = rootView;
    this.changePass = changePass;
    this.lAkun = lAkun;
    this.lAlert = lAlert;
    this.lFeedback = lFeedback;
    this.lPemberitahuan = lPemberitahuan;
    this.llAchievements = llAchievements;
    this.llFavourites = llFavourites;
    this.llMyFriends = llMyFriends;
    this.loading = loading;
    this.sAlert = sAlert;
    this.sAlpha = sAlpha;
    this.sFaq = sFaq;
    this.sFeedback = sFeedback;
    this.sKewajibanBayar = sKewajibanBayar;
    this.sLogout = sLogout;
    this.sTerlambat = sTerlambat;
    this.switchAccount = switchAccount;
    this.tvAkun = tvAkun;
    this.tvAlert = tvAlert;
    this.tvAlertText = tvAlertText;
    this.tvFeedback = tvFeedback;
    this.tvPemberitahuan = tvPemberitahuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. Parent, when
    // given, only supplies layout parameters, and must be non-null if attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and breaks out on null, so after the block id names the first
    // missing child in lookup order. For example, if lFeedback and tvAlert are both absent, only
    // lFeedback is reported and nothing after it is looked up.
    missingId: {
      id = R.id.changePass;
      // findChildViewById searches the views under rootView and returns the result as the declared
      // type. A child with the right id but another widget class therefore fails with
      // ClassCastException at this assignment.
      LinearLayout changePass = ViewBindings.findChildViewById(rootView, id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.lAkun;
      LinearLayout lAkun = ViewBindings.findChildViewById(rootView, id);
      if (lAkun == null) {
        break missingId;
      }

      id = R.id.lAlert;
      LinearLayout lAlert = ViewBindings.findChildViewById(rootView, id);
      if (lAlert == null) {
        break missingId;
      }

      id = R.id.lFeedback;
      LinearLayout lFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lFeedback == null) {
        break missingId;
      }

      id = R.id.lPemberitahuan;
      LinearLayout lPemberitahuan = ViewBindings.findChildViewById(rootView, id);
      if (lPemberitahuan == null) {
        break missingId;
      }

      id = R.id.llAchievements;
      LinearLayout llAchievements = ViewBindings.findChildViewById(rootView, id);
      if (llAchievements == null) {
        break missingId;
      }

      id = R.id.llFavourites;
      LinearLayout llFavourites = ViewBindings.findChildViewById(rootView, id);
      if (llFavourites == null) {
        break missingId;
      }

      id = R.id.llMyFriends;
      LinearLayout llMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (llMyFriends == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading binding is created as soon as its view is found, so it is built before the
      // remaining ids from sAlert onward are checked.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.sAlert;
      LinearLayout sAlert = ViewBindings.findChildViewById(rootView, id);
      if (sAlert == null) {
        break missingId;
      }

      id = R.id.sAlpha;
      Switch sAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sAlpha == null) {
        break missingId;
      }

      id = R.id.sFaq;
      LinearLayout sFaq = ViewBindings.findChildViewById(rootView, id);
      if (sFaq == null) {
        break missingId;
      }

      id = R.id.sFeedback;
      LinearLayout sFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sFeedback == null) {
        break missingId;
      }

      id = R.id.sKewajibanBayar;
      Switch sKewajibanBayar = ViewBindings.findChildViewById(rootView, id);
      if (sKewajibanBayar == null) {
        break missingId;
      }

      id = R.id.sLogout;
      LinearLayout sLogout = ViewBindings.findChildViewById(rootView, id);
      if (sLogout == null) {
        break missingId;
      }

      id = R.id.sTerlambat;
      Switch sTerlambat = ViewBindings.findChildViewById(rootView, id);
      if (sTerlambat == null) {
        break missingId;
      }

      id = R.id.switchAccount;
      LinearLayout switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.tvAkun;
      TextView tvAkun = ViewBindings.findChildViewById(rootView, id);
      if (tvAkun == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertText;
      TextView tvAlertText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertText == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPemberitahuan;
      TextView tvPemberitahuan = ViewBindings.findChildViewById(rootView, id);
      if (tvPemberitahuan == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded, and the root cast requires the
      // layout's top element to be a RelativeLayout.
      return new FragmentSettingBinding((RelativeLayout) rootView, changePass, lAkun, lAlert,
          lFeedback, lPemberitahuan, llAchievements, llFavourites, llMyFriends, binding_loading,
          sAlert, sAlpha, sFaq, sFeedback, sKewajibanBayar, sLogout, sTerlambat, switchAccount,
          tvAkun, tvAlert, tvAlertText, tvFeedback, tvPemberitahuan);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message, so a missing tvAkun is reported by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
