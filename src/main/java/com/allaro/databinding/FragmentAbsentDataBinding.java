/*
 * Binds the fragment_absent_data layout, whose RelativeLayout root holds two spinners, a button, a
 * search box, a swipe-refresh container, a recycler view and the loading and toolbar includes.
 * inflate turns the resource into a view tree and bind checks for all eight children in a fixed
 * order before calling the private constructor, so every public field is non-null once a binding
 * exists. A missing child stops the lookup at that point and raises an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;

/**
 * View binding for the {@code fragment_absent_data} layout.
 */
public final class FragmentAbsentDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the capitalised layout ids as they stand, e.g. DaBulan and DaTahun.
   */
  @NonNull
  public final Spinner DaBulan;

  @NonNull
  public final Spinner DaTahun;

  @NonNull
  public final MaterialButton btnCari;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final RecyclerView rvDataAbsensi;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentAbsentDataBinding(@NonNull RelativeLayout rootView, @NonNull Spinner DaBulan,
      @NonNull Spinner DaTahun, @NonNull MaterialButton btnCari,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull RecyclerView rvDataAbsensi, @NonNull LinearLayout searchBox,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.DaBulan = DaBulan;
    this.DaTahun = DaTahun;
    this.btnCari = btnCari;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.rvDataAbsensi = rvDataAbsensi;
    this.searchBox = searchBox;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching happens through addView, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_absent_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsentDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.DaBulan;
      // Typed lookup: a view with this id that is not a Spinner throws ClassCastException before
      // the null check can report it.
      Spinner DaBulan = ViewBindings.findChildViewById(rootView, id);
      if (DaBulan == null) {
        break missingId;
      }

      id = R.id.DaTahun;
      Spinner DaTahun = ViewBindings.findChildViewById(rootView, id);
      if (DaTahun == null) {
        break missingId;
      }

      id = R.id.btnCari;
      MaterialButton btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Fetched as a plain View and wrapped by LayoutLoadingBinding.bind; an exception there
      // propagates before rvDataAbsensi and later ids are checked.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.rvDataAbsensi;
      RecyclerView rvDataAbsensi = ViewBindings.findChildViewById(rootView, id);
      if (rvDataAbsensi == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.swipe;
      // Checked last, so when it is missing every other child was already found; the message then
      // names swipe.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a missing child is reported before
      // a wrong root type.
      return new FragmentAbsentDataBinding((RelativeLayout) rootView, DaBulan, DaTahun, btnCari,
          binding_loading, binding_mToolbar, rvDataAbsensi, searchBox, swipe);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
