/*
 * Binds the theme8_item_walk layout, a RelativeLayout root with one ImageView child. inflate
 * creates the root and passes it to bind, which resolves that single child and throws naming its
 * id if absent.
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

public final class Theme8ItemWalkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWalk2;

  private Theme8ItemWalkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgWalk2) {
    this.rootView = rootView;
    this.imgWalk2 = imgWalk2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached, if at all, by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.theme8_item_walk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemWalkBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so a missing view throws immediately.
    int id = R.id.imgWalk2;
    ImageView imgWalk2 = ViewBindings.findChildViewById(rootView, id);
    if (imgWalk2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new Theme8ItemWalkBinding((RelativeLayout) rootView, imgWalk2);
  }
}
