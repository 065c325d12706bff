/*
 * Binds the item_bayar_non_bulanan layout, whose root must be a LinearLayout, to a plain View and
 * two TextViews, price and title. Construction goes through bind, which needs all three children
 * present. If any is absent, bind throws a NullPointerException naming the first id not found.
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

public final class ItemBayarNonBulananBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View; no narrower type is required of it.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemBayarNonBulananBinding(@NonNull LinearLayout rootView, @NonNull View hr,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.hr = hr;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBayarNonBulananBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBayarNonBulananBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_bayar_non_bulanan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBayarNonBulananBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type fails here with a
      // ClassCastException.
      return new ItemBayarNonBulananBinding((LinearLayout) rootView, hr, price, title);
    }
    // If title alone is missing, hr and price pass and the break leaves id at R.id.title, whose
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
