/*
 * Binds the item_file_siswa layout, whose root must be a LinearLayout, to an ImageView, a
 * MaterialCardView, a TextView and two LinearLayouts. The inflate overloads inflate detached,
 * attach only on request, and then hand the root to bind. bind looks up the five children in
 * declaration order. Only when every lookup succeeds is the private constructor called; otherwise
 * a NullPointerException names the first missing id.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.allaro.R;

public final class ItemFileSiswaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView illustration;

  /**
   * Requires the Material components card view; a view of another class under this id would fail
   * the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView llContent1;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout unduh;

  @NonNull
  public final LinearLayout unggah;

  private ItemFileSiswaBinding(@NonNull LinearLayout rootView, @NonNull ImageView illustration,
      @NonNull MaterialCardView llContent1, @NonNull TextView name, @NonNull LinearLayout unduh,
      @NonNull LinearLayout unggah) {
    this.rootView = rootView;
    this.illustration = illustration;
    this.llContent1 = llContent1;
    this.name = name;
    this.unduh = unduh;
    this.unggah = unggah;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSiswaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSiswaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_siswa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSiswaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor's parameters, and id is set before each one
    // so a break reports the right view.
    missingId: {
      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.llContent1;
      MaterialCardView llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unduh;
      LinearLayout unduh = ViewBindings.findChildViewById(rootView, id);
      if (unduh == null) {
        break missingId;
      }

      id = R.id.unggah;
      LinearLayout unggah = ViewBindings.findChildViewById(rootView, id);
      if (unggah == null) {
        break missingId;
      }

      return new ItemFileSiswaBinding((LinearLayout) rootView, illustration, llContent1, name,
          unduh, unggah);
    }
    // If unggah alone is missing, the first four lookups pass, the break leaves id at R.id.unggah,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
