/*
 * View binding for the item_laporan_non_bulanan layout. inflate builds the view tree and passes it
 * to bind, which looks up the four required TextViews by ID and keeps them as public fields next
 * to the LinearLayout root. Both paths end in bind, so the same missing-view check runs whether
 * the views were inflated here or elsewhere.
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

public final class ItemLaporanNonBulananBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chanel;

  @NonNull
  public final TextView payedOn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemLaporanNonBulananBinding(@NonNull LinearLayout rootView, @NonNull TextView chanel,
      @NonNull TextView payedOn, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.chanel = chanel;
    this.payedOn = payedOn;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaporanNonBulananBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaporanNonBulananBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the root still gets the
    // parent's layout params and is added by the next line instead. With attachToParent true, a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_laporan_non_bulanan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaporanNonBulananBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and lookups stop at the first miss. When a
    // view is absent, the break leaves id holding exactly that ID for the error message.
    missingId: {
      id = R.id.chanel;
      TextView chanel = ViewBindings.findChildViewById(rootView, id);
      if (chanel == null) {
        break missingId;
      }

      id = R.id.payedOn;
      TextView payedOn = ViewBindings.findChildViewById(rootView, id);
      if (payedOn == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new ItemLaporanNonBulananBinding((LinearLayout) rootView, chanel, payedOn, price,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
