/*
 * Binds the theme8_item_recommonded layout, a LinearLayout root with a single
 * Theme8CircleImageView child. inflate creates the root and hands it to bind, which resolves the
 * one child and throws naming its id if absent.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;
import com.allaro.utils.Theme8CircleImageView;

public final class Theme8ItemRecommondedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Theme8CircleImageView ivUser;

  private Theme8ItemRecommondedBinding(@NonNull LinearLayout rootView,
      @NonNull Theme8CircleImageView ivUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemRecommondedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemRecommondedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView attaches it instead, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.theme8_item_recommonded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemRecommondedBinding bind(@NonNull View rootView) {
    // With one child there is nothing to break out of, so the missing case throws right here.
    int id = R.id.ivUser;
    Theme8CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
    if (ivUser == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new Theme8ItemRecommondedBinding((LinearLayout) rootView, ivUser);
  }
}
