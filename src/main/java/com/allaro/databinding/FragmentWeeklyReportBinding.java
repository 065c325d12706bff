/*
 * Binds the fragment_weekly_report layout, whose root must be a RelativeLayout, to typed fields
 * for its spinners, buttons, search box and two included layouts. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and reaches the private constructor only
 * when all eight are found, so every public field is non-null. The first missing id ends the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;

public final class FragmentWeeklyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner LpTahunAjaran;

  @NonNull
  public final MaterialButton btnCari;

  @NonNull
  public final MaterialButton container1;

  /**
   * Binding of the included layout under R.id.loading, built by LayoutLoadingBinding.bind rather
   * than holding the raw view.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Binding of the included layout under R.id.mToolbar, built the same way through
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final Spinner semester;

  @NonNull
  public final Spinner week;

  private FragmentWeeklyReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner LpTahunAjaran, @NonNull MaterialButton btnCari,
      @NonNull MaterialButton container1, @NonNull LayoutLoadingBinding loading,
      @NonNull ToolbarBinding mToolbar, @NonNull LinearLayout searchBox, @NonNull Spinner semester,
      @NonNull Spinner week) {
    this.rootView = rootView;
    this.LpTahunAjaran = LpTahunAjaran;
    this.btnCari = btnCari;
    this.container1 = container1;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.searchBox = searchBox;
    this.semester = semester;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False keeps
    // the root detached, and addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weekly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.LpTahunAjaran;
      Spinner LpTahunAjaran = ViewBindings.findChildViewById(rootView, id);
      if (LpTahunAjaran == null) {
        break missingId;
      }

      id = R.id.btnCari;
      MaterialButton btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.container1;
      MaterialButton container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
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

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.semester;
      Spinner semester = ViewBindings.findChildViewById(rootView, id);
      if (semester == null) {
        break missingId;
      }

      id = R.id.week;
      Spinner week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentWeeklyReportBinding((RelativeLayout) rootView, LpTahunAjaran, btnCari,
          container1, binding_loading, binding_mToolbar, searchBox, semester, week);
    }
    // Reached only through a break, so id names the first missing view. For example, if only week
    // is absent, the seven earlier lookups pass, id is R.id.week, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
