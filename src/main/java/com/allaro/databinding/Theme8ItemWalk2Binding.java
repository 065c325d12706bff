/*
 * Binds the theme8_item_walk_2 layout, a RelativeLayout root with two ImageViews beneath it.
 * inflate produces the root and hands it to bind, which finds both images by id in order. The
 * private constructor runs only when both are found; otherwise bind throws naming the first
 * missing id.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class Theme8ItemWalk2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWalk2;

  @NonNull
  public final ImageView imgWalk4;

  private Theme8ItemWalk2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgWalk2,
      @NonNull ImageView imgWalk4) {
    this.rootView = rootView;
    this.imgWalk2 = imgWalk2;
    this.imgWalk4 = imgWalk4;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemWalk2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemWalk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.theme8_item_walk_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemWalk2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // imgWalk2 is checked first and is the one reported when both images are absent.
    missingId: {
      id = R.id.imgWalk2;
      ImageView imgWalk2 = ViewBindings.findChildViewById(rootView, id);
      if (imgWalk2 == null) {
        break missingId;
      }

      id = R.id.imgWalk4;
      ImageView imgWalk4 = ViewBindings.findChildViewById(rootView, id);
      if (imgWalk4 == null) {
        break missingId;
      }

      return new Theme8ItemWalk2Binding((RelativeLayout) rootView, imgWalk2, imgWalk4);
    }
    // Only reached by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
