/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root, a nested
 * toolbar binding, a RecyclerView and a SwipeRefreshLayout. Both inflate methods end in bind,
 * which can also be called directly on a view that is already inflated. bind looks up each child
 * by id, in a fixed order, and builds the instance only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * A view binding class for the {@code fragment_payment_report_detail.xml} layout file.
 */
public final class FragmentPaymentReportDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for an included layout, not a plain view, so the toolbar's children
   * are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final RecyclerView rvDetailLaporan;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentPaymentReportDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding mToolbar, @NonNull RecyclerView rvDetailLaporan,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mToolbar = mToolbar;
    this.rvDetailLaporan = rvDetailLaporan;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static FragmentPaymentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding from a {@link ViewGroup}.
   */
  @NonNull
  public static FragmentPaymentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params. The view is added by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_payment_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind an existing view to a new instance of this binding.
   */
  @NonNull
  public static FragmentPaymentReportDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding before the next id is looked up.
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.rvDetailLaporan;
      RecyclerView rvDetailLaporan = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailLaporan == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentPaymentReportDetailBinding((RelativeLayout) rootView, binding_mToolbar,
          rvDetailLaporan, swipe);
    }
    // This line is reached only through a break, when id still holds the id whose lookup returned
    // null. For example, if rvDetailLaporan is missing, the message names that id and swipe is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
