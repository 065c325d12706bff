/*
 * View binding for item_list_account2. bind resolves the required active View, image ImageView and
 * name TextView under a LinearLayout root. Both inflate overloads funnel into bind, so a layout
 * missing any of the three fails the same way.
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

import com.allaro.R;

public final class ItemListAccount2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View active;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemListAccount2Binding(@NonNull LinearLayout rootView, @NonNull View active,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.active = active;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. The view is attached by the addView call
    // below when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_account2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAccount2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. id then names that view in
    // the NullPointerException raised after the block.
    missingId: {
      id = R.id.active;
      // active is typed only as View, so any widget with this ID satisfies the lookup.
      View active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemListAccount2Binding((LinearLayout) rootView, active, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
