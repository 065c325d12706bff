/*
 * Binds the item_absent layout, whose root must be a LinearLayout, to one plain View and four
 * TextViews. bind finds each child by id in turn and builds the binding only when all five exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class ItemAbsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final TextView masuk;

  @NonNull
  public final TextView pulang;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tanggal;

  private ItemAbsentBinding(@NonNull LinearLayout rootView, @NonNull View hr,
      @NonNull TextView masuk, @NonNull TextView pulang, @NonNull TextView status,
      @NonNull TextView tanggal) {
    this.rootView = rootView;
    this.hr = hr;
    this.masuk = masuk;
    this.pulang = pulang;
    this.status = status;
    this.tanggal = tanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for that parent without
    // attaching the root; the attach happens below only on request.
    View root = inflater.inflate(R.layout.item_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbsentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.masuk;
      TextView masuk = ViewBindings.findChildViewById(rootView, id);
      if (masuk == null) {
        break missingId;
      }

      id = R.id.pulang;
      TextView pulang = ViewBindings.findChildViewById(rootView, id);
      if (pulang == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tanggal;
      TextView tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ItemAbsentBinding((LinearLayout) rootView, hr, masuk, pulang, status, tanggal);
    }
    // For example, a layout lacking status but having hr, masuk and pulang breaks at the fourth
    // check with id set to R.id.status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
