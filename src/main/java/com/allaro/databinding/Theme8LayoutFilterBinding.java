/*
 * Wraps the theme8_layout_filter layout in a typed holder for its root RelativeLayout, a
 * RecyclerView, an ImageView and a TextView. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child by id and either returns a binding with every field
 * set or throws, so callers can read the public final fields without null checks.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class Theme8LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvMyCourse;

  private Theme8LayoutFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull ImageView tvClear, @NonNull TextView tvMyCourse) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.tvClear = tvClear;
    this.tvMyCourse = tvMyCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by addView below when requested, so the root is added at most once.
    View root = inflater.inflate(R.layout.theme8_layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8LayoutFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a failed lookup breaks out with that id. The
    // message then names that view's resource, for example the tvClear entry when the ImageView is
    // absent.
    missingId: {
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvClear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvMyCourse;
      TextView tvMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new Theme8LayoutFilterBinding((RelativeLayout) rootView, rvCategory, tvClear,
          tvMyCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
