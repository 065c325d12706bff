/*
 * Gives typed access to the views of the fragment_address layout, so callers can use fields
 * instead of repeated lookups. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind called directly on a root that is already inflated. bind finds
 * each required child in a fixed order and either returns an object with every field filled or
 * throws. All references are final and set once, so an instance stays tied to the one view tree it
 * was bound to.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final EditText pAlamat;

  @NonNull
  public final EditText pKodePos;

  @NonNull
  public final AppCompatSpinner pKota;

  @NonNull
  public final EditText pNoTelpRumah;

  @NonNull
  public final AppCompatSpinner pProvinsi;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null values for
   * every argument.
   */
  private FragmentAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull LayoutLoadingBinding loading,
      @NonNull ToolbarBinding mToolbar, @NonNull EditText pAlamat, @NonNull EditText pKodePos,
      @NonNull AppCompatSpinner pKota, @NonNull EditText pNoTelpRumah,
      @NonNull AppCompatSpinner pProvinsi) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.pAlamat = pAlamat;
    this.pKodePos = pKodePos;
    this.pKota = pKota;
    this.pNoTelpRumah = pNoTelpRumah;
    this.pProvinsi = pProvinsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the inflater returns the layout root itself and not the parent. A given
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // caller that wants attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup first stores its resource ID in id, so a break leaves id naming
    // the first view that was not found. On success the method returns inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the children of rootView. The result is cast to the declared
      // type, so a view with this ID but a different class throws ClassCastException instead of
      // breaking out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, before the later
      // lookups run.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.pAlamat;
      EditText pAlamat = ViewBindings.findChildViewById(rootView, id);
      if (pAlamat == null) {
        break missingId;
      }

      id = R.id.pKodePos;
      EditText pKodePos = ViewBindings.findChildViewById(rootView, id);
      if (pKodePos == null) {
        break missingId;
      }

      id = R.id.pKota;
      AppCompatSpinner pKota = ViewBindings.findChildViewById(rootView, id);
      if (pKota == null) {
        break missingId;
      }

      id = R.id.pNoTelpRumah;
      EditText pNoTelpRumah = ViewBindings.findChildViewById(rootView, id);
      if (pNoTelpRumah == null) {
        break missingId;
      }

      id = R.id.pProvinsi;
      AppCompatSpinner pProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (pProvinsi == null) {
        break missingId;
      }

      return new FragmentAddressBinding((RelativeLayout) rootView, container, binding_loading,
          binding_mToolbar, pAlamat, pKodePos, pKota, pNoTelpRumah, pProvinsi);
    }
    // Reached only through a break. For example, if pKota is absent, id still holds R.id.pKota,
    // and the message shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
