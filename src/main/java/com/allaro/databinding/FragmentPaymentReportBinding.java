/*
 * Holds typed references to the views of the fragment_payment_report layout, whose root is a
 * ConstraintLayout rather than the RelativeLayout used by the other bindings here. It groups a
 * Spinner, a MaterialButton, two Theme8CircleImageView images, four layout containers, four
 * TextViews, two plain Views, and the included loading and toolbar layouts as nested bindings.
 * inflate creates the tree and passes it to bind, which checks sixteen ids in declaration order
 * and throws on the first missing one. A returned instance therefore has every field non-null and
 * never reads the tree again.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;
import com.allaro.utils.Theme8CircleImageView;

/**
 * A view binding class for the {@code fragment_payment_report.xml} layout file.
 */
public final class FragmentPaymentReportBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so getRoot returns it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner LpTahunAjaran;

  @NonNull
  public final MaterialButton btnCari;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final Theme8CircleImageView img1;

  @NonNull
  public final Theme8CircleImageView img2;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ConstraintLayout searchResult;

  @NonNull
  public final TextView tvBulanan;

  @NonNull
  public final TextView tvLaporanBulananCount;

  @NonNull
  public final TextView tvLaporanNonBulananCount;

  @NonNull
  public final TextView tvNonBulanan;

  /**
   * view1 and view2 are typed only as View, so callers get no widget-specific methods on them
   * without casting.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Seventeen parameters, one per field, in the same order that bind passes them; swapping two of
   * the same type, such as img1 and img2, would still compile but bind the wrong view.
   */
  private FragmentPaymentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner LpTahunAjaran, @NonNull MaterialButton btnCari,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull Theme8CircleImageView img1, @NonNull Theme8CircleImageView img2,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull LinearLayout searchBox, @NonNull ConstraintLayout searchResult,
      @NonNull TextView tvBulanan, @NonNull TextView tvLaporanBulananCount,
      @NonNull TextView tvLaporanNonBulananCount, @NonNull TextView tvNonBulanan,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.LpTahunAjaran = LpTahunAjaran;
    this.btnCari = btnCari;
    this.container1 = container1;
    this.container2 = container2;
    this.img1 = img1;
    this.img2 = img2;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.searchBox = searchBox;
    this.searchResult = searchResult;
    this.tvBulanan = tvBulanan;
    this.tvLaporanBulananCount = tvLaporanBulananCount;
    this.tvLaporanNonBulananCount = tvLaporanNonBulananCount;
    this.tvNonBulanan = tvNonBulanan;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static FragmentPaymentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding from a {@link ViewGroup}.
   */
  @NonNull
  public static FragmentPaymentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource must contain all sixteen ids checked in bind; inflation succeeds even
    // when one is absent, and only bind reports it.
    View view = inflater.inflate(R.layout.fragment_payment_report, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind an existing view to a new instance of this binding.
   */
  @NonNull
  public static FragmentPaymentReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, so when both view1 and view2 are absent, the error names
    // view1, the earlier of the two.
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
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.img1;
      // Each lookup is generic in its return type, so the declared type here is what the found
      // view is assumed to be; a view of another class under this id fails with a
      // ClassCastException at the assignment.
      Theme8CircleImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      Theme8CircleImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading and toolbar includes are found as plain Views and wrapped by their own binding
      // classes before the lookups continue.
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

      id = R.id.searchResult;
      ConstraintLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.tvBulanan;
      TextView tvBulanan = ViewBindings.findChildViewById(rootView, id);
      if (tvBulanan == null) {
        break missingId;
      }

      id = R.id.tvLaporanBulananCount;
      TextView tvLaporanBulananCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLaporanBulananCount == null) {
        break missingId;
      }

      id = R.id.tvLaporanNonBulananCount;
      TextView tvLaporanNonBulananCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLaporanNonBulananCount == null) {
        break missingId;
      }

      id = R.id.tvNonBulanan;
      TextView tvNonBulanan = ViewBindings.findChildViewById(rootView, id);
      if (tvNonBulanan == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the argument order must match the
      // constructor's parameters one by one.
      return new FragmentPaymentReportBinding((ConstraintLayout) rootView, LpTahunAjaran, btnCari,
          container1, container2, img1, img2, binding_loading, binding_mToolbar, searchBox,
          searchResult, tvBulanan, tvLaporanBulananCount, tvLaporanNonBulananCount, tvNonBulanan,
          view1, view2);
    }
    // Converts the id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that names the missing view, so a layout mismatch fails at
    // binding time rather than at a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
