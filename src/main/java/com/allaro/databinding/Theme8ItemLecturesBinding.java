/*
 * Wraps the theme8_item_lectures layout, whose root is a LinearLayout, and keeps four TextView
 * references found beneath it. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each child by id in declaration order and either builds the instance or
 * throws naming the first id it could not find.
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

public final class Theme8ItemLecturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeatureName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvsubtitle;

  private Theme8ItemLecturesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeatureName, @NonNull TextView tvIndex, @NonNull TextView tvType,
      @NonNull TextView tvsubtitle) {
    this.rootView = rootView;
    this.tvFeatureName = tvFeatureName;
    this.tvIndex = tvIndex;
    this.tvType = tvType;
    this.tvsubtitle = tvsubtitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps bind working on the
    // layout root rather than on the parent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.theme8_item_lectures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemLecturesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first lookup returning null breaks here, so with tvIndex and tvType both absent, tvIndex
    // is the one named.
    missingId: {
      id = R.id.tvFeatureName;
      TextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvsubtitle;
      TextView tvsubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvsubtitle == null) {
        break missingId;
      }

      return new Theme8ItemLecturesBinding((LinearLayout) rootView, tvFeatureName, tvIndex, tvType,
          tvsubtitle);
    }
    // Only reached by a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
