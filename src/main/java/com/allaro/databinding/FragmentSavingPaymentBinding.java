/*
 * Binds the saving-payment form layout to typed references for its button, two spinners, date and
 * file fields, list and toolbar. `inflate` creates the tree from
 * `R.layout.fragment_saving_payment` and hands its root to `bind`. `bind` finds each child by ID
 * in field order and builds the instance through the private constructor. Any missing child makes
 * `bind` throw instead of returning a partial binding. The toolbar is exposed as its own nested
 * binding.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.allaro.R;

public final class FragmentSavingPaymentBinding implements ViewBinding {
  /**
   * Exposed only via `getRoot`; `bind` casts the root to `RelativeLayout`, which fixes this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnUnggah;

  @NonNull
  public final Spinner chanelPembayaran;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Spinner jenisPembayaran;

  /**
   * A binding for the included toolbar layout rather than the raw view.
   */
  @NonNull
  public final ToolbarBinding mToolbar;

  /**
   * Only located here; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView rvBuktiBayar;

  @NonNull
  public final EditText tanggalBayar;

  @NonNull
  public final EditText uploadFile;

  /**
   * Private, called only from `bind` once all lookups succeed, so every argument is non-null.
   */
  private FragmentSavingPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnUnggah, @NonNull Spinner chanelPembayaran,
      @NonNull LinearLayout container, @NonNull Spinner jenisPembayaran,
      @NonNull ToolbarBinding mToolbar, @NonNull RecyclerView rvBuktiBayar,
      @NonNull EditText tanggalBayar, @NonNull EditText uploadFile) {
    this.rootView = rootView;
    this.btnUnggah = btnUnggah;
    this.chanelPembayaran = chanelPembayaran;
    this.container = container;
    this.jenisPembayaran = jenisPembayaran;
    this.mToolbar = mToolbar;
    this.rvBuktiBayar = rvBuktiBayar;
    this.tanggalBayar = tanggalBayar;
    this.uploadFile = uploadFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually afterwards; `parent` still shapes the root's
    // layout parameters. `attachToParent` set to true with a null `parent` throws from `addView`.
    View root = inflater.inflate(R.layout.fragment_saving_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block with `id` still set to the failed ID, since `id`
    // is assigned just before each search. If `jenisPembayaran` is absent, the error names it and
    // `mToolbar` onward are never looked up.
    missingId: {
      id = R.id.btnUnggah;
      MaterialButton btnUnggah = ViewBindings.findChildViewById(rootView, id);
      if (btnUnggah == null) {
        break missingId;
      }

      id = R.id.chanelPembayaran;
      Spinner chanelPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (chanelPembayaran == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.jenisPembayaran;
      Spinner jenisPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (jenisPembayaran == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      // The toolbar include is found as a plain `View` and bound by `ToolbarBinding.bind`, which
      // may throw for its own missing children.
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.rvBuktiBayar;
      RecyclerView rvBuktiBayar = ViewBindings.findChildViewById(rootView, id);
      if (rvBuktiBayar == null) {
        break missingId;
      }

      id = R.id.tanggalBayar;
      EditText tanggalBayar = ViewBindings.findChildViewById(rootView, id);
      if (tanggalBayar == null) {
        break missingId;
      }

      id = R.id.uploadFile;
      EditText uploadFile = ViewBindings.findChildViewById(rootView, id);
      if (uploadFile == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `RelativeLayout`.
      return new FragmentSavingPaymentBinding((RelativeLayout) rootView, btnUnggah,
          chanelPembayaran, container, jenisPembayaran, binding_mToolbar, rvBuktiBayar,
          tanggalBayar, uploadFile);
    }
    // Reached only via a break; converts the failing numeric ID into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
