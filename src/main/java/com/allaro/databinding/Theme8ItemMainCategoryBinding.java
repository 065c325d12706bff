/*
 * Gives typed access to the two children of the theme8_item_main_category layout, an ImageView and
 * a TextView under a LinearLayout root. inflate produces the root and passes it to bind, which
 * finds both children by id and then builds the instance. When a child is absent, bind throws
 * naming the first id that failed.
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

public final class Theme8ItemMainCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategoryName;

  private Theme8ItemMainCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned and bound; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.theme8_item_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemMainCategoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // ivCategory is checked first, so it is named whenever both children are missing.
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new Theme8ItemMainCategoryBinding((LinearLayout) rootView, ivCategory,
          tvCategoryName);
    }
    // Only reached by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
