/*
 * Binds the theme8_item_search layout, a LinearLayout root holding a Theme8CircleImageView, a
 * nested LinearLayout, two TextViews and a plain View. inflate produces the root and passes it to
 * bind, which finds the five children by id in a fixed order. Only when all are present does the
 * private constructor run; otherwise bind throws naming the first missing id.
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
import com.allaro.utils.Theme8CircleImageView;

public final class Theme8ItemSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Theme8CircleImageView ivUser;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewStatus;

  private Theme8ItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Theme8CircleImageView ivUser, @NonNull LinearLayout llInfo,
      @NonNull TextView tvSubject, @NonNull TextView tvUserName, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llInfo = llInfo;
    this.tvSubject = tvSubject;
    this.tvUserName = tvUserName;
    this.viewStatus = viewStatus;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params, root left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; addView
    // attaches it separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.theme8_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out; with llInfo and viewStatus both absent, llInfo is reported
    // since it comes earlier.
    missingId: {
      id = R.id.ivUser;
      Theme8CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      // Typed only as View, so any view class with this id passes the lookup.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new Theme8ItemSearchBinding((LinearLayout) rootView, ivUser, llInfo, tvSubject,
          tvUserName, viewStatus);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
