/*
 * Binds the school-payment screen layout to typed references for its upload button, two
 * containers, billing text views, two plain views, loading overlay and toolbar. `inflate` creates
 * the tree from `R.layout.fragment_school_payment` and passes the root to `bind`. `bind` resolves
 * each child by ID in field order and builds the instance through the private constructor. The
 * loading and toolbar includes become nested bindings. A missing child stops `bind` with an
 * exception naming that child, so callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;

public final class FragmentSchoolPaymentBinding implements ViewBinding {
  /**
   * Private and returned through `getRoot`; typed `RelativeLayout` because `bind` casts the root
   * to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnUnggah;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  /**
   * Nested binding for the included loading layout; its children are reached through it.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Nested binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final TextView tvBayarBulanan;

  @NonNull
  public final TextView tvBayarNonBulanan;

  @NonNull
  public final TextView tvBulanan;

  @NonNull
  public final TextView tvNonBulanan;

  @NonNull
  public final TextView tvTagihanBulananCount;

  @NonNull
  public final TextView tvTagihanNonBulananCount;

  /**
   * `view1` and `view2` are held as plain `View`, so their lookups succeed whatever widget class
   * the layout uses for them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private; only `bind` constructs instances, after confirming every reference is non-null.
   */
  private FragmentSchoolPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnUnggah, @NonNull LinearLayout container1,
      @NonNull LinearLayout container2, @NonNull LayoutLoadingBinding loading,
      @NonNull ToolbarBinding mToolbar, @NonNull TextView tvBayarBulanan,
      @NonNull TextView tvBayarNonBulanan, @NonNull TextView tvBulanan,
      @NonNull TextView tvNonBulanan, @NonNull TextView tvTagihanBulananCount,
      @NonNull TextView tvTagihanNonBulananCount, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnUnggah = btnUnggah;
    this.container1 = container1;
    this.container2 = container2;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.tvBayarBulanan = tvBayarBulanan;
    this.tvBayarNonBulanan = tvBayarNonBulanan;
    this.tvBulanan = tvBulanan;
    this.tvNonBulanan = tvNonBulanan;
    this.tvTagihanBulananCount = tvTagihanBulananCount;
    this.tvTagihanNonBulananCount = tvTagihanNonBulananCount;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and its root layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the view is added afterwards if requested, while `parent`
    // still lets the root's layout parameters be built. A null `parent` with `attachToParent` true
    // makes `addView` throw.
    View root = inflater.inflate(R.layout.fragment_school_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // `id` is set just before each lookup, and a null result breaks out of this labeled block, so
    // afterwards `id` names the first missing view. For example, if `tvBulanan` and `view2` are
    // both absent, only `tvBulanan` appears in the message because the search ends there.
    missingId: {
      id = R.id.btnUnggah;
      MaterialButton btnUnggah = ViewBindings.findChildViewById(rootView, id);
      if (btnUnggah == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Both includes are found as plain views first and then bound by their own `bind` methods,
      // which can throw if their inner children are missing.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.tvBayarBulanan;
      TextView tvBayarBulanan = ViewBindings.findChildViewById(rootView, id);
      if (tvBayarBulanan == null) {
        break missingId;
      }

      id = R.id.tvBayarNonBulanan;
      TextView tvBayarNonBulanan = ViewBindings.findChildViewById(rootView, id);
      if (tvBayarNonBulanan == null) {
        break missingId;
      }

      id = R.id.tvBulanan;
      TextView tvBulanan = ViewBindings.findChildViewById(rootView, id);
      if (tvBulanan == null) {
        break missingId;
      }

      id = R.id.tvNonBulanan;
      TextView tvNonBulanan = ViewBindings.findChildViewById(rootView, id);
      if (tvNonBulanan == null) {
        break missingId;
      }

      id = R.id.tvTagihanBulananCount;
      TextView tvTagihanBulananCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagihanBulananCount == null) {
        break missingId;
      }

      id = R.id.tvTagihanNonBulananCount;
      TextView tvTagihanNonBulananCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagihanNonBulananCount == null) {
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

      // `ClassCastException` results if `rootView` is not a `RelativeLayout`.
      return new FragmentSchoolPaymentBinding((RelativeLayout) rootView, btnUnggah, container1,
          container2, binding_loading, binding_mToolbar, tvBayarBulanan, tvBayarNonBulanan,
          tvBulanan, tvNonBulanan, tvTagihanBulananCount, tvTagihanNonBulananCount, view1, view2);
    }
    // Reached only through a break; the resource name lets the message identify the missing view
    // instead of showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
