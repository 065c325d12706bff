/*
 * Binds the views of the payment detail layout to typed fields so callers reach them without
 * lookups. Callers start from either inflate overload, which inflates the layout and passes the
 * resulting root to bind. bind can also be called on a view that was inflated elsewhere. bind
 * looks up every required child by id and constructs the instance only when all are present, so
 * each public field is set once and is never null afterwards.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * A view binding class for the layout:
 * <code>layout/fragment_school_payment_detail.xml</code>.
 */
public final class FragmentSchoolPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBayar;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds the binding produced by ToolbarBinding.bind for the toolbar view in this layout, not the
   * raw toolbar view.
   */
  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final RecyclerView rvDetailBayar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvTotal;

  private FragmentSchoolPaymentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBayar, @NonNull LinearLayout llBottom, @NonNull ToolbarBinding mToolbar,
      @NonNull RecyclerView rvDetailBayar, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBayar = btnBayar;
    this.llBottom = llBottom;
    this.mToolbar = mToolbar;
    this.rvDetailBayar = rvDetailBayar;
    this.swipe = swipe;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters. The view is added by hand below, and parent must then be non-null or addView
    // throws.
    View view = inflater.inflate(R.layout.fragment_school_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSchoolPaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this block
    // with id still naming the missing view. Lookups therefore run in field order and the first
    // absent one is reported: with both btnBayar and tvTotal absent, the message names btnBayar.
    missingId: {
      id = R.id.btnBayar;
      Button btnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnBayar == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.rvDetailBayar;
      RecyclerView rvDetailBayar = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailBayar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type fails
      // with ClassCastException.
      return new FragmentSchoolPaymentDetailBinding((RelativeLayout) rootView, btnBayar, llBottom,
          binding_mToolbar, rvDetailBayar, swipe, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
