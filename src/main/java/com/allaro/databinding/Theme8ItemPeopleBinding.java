/*
 * Binds the theme8_item_people layout, a FrameLayout root with an ImageView and a
 * Theme8CircleImageView beneath it. inflate produces the root and hands it to bind, which finds
 * both children by id in order. The private constructor runs only after both lookups succeed;
 * otherwise bind throws naming the missing id.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;
import com.allaro.utils.Theme8CircleImageView;

public final class Theme8ItemPeopleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddChat;

  @NonNull
  public final Theme8CircleImageView ivPeople;

  private Theme8ItemPeopleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddChat,
      @NonNull Theme8CircleImageView ivPeople) {
    this.rootView = rootView;
    this.ivAddChat = ivAddChat;
    this.ivPeople = ivPeople;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; addView does it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.theme8_item_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemPeopleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // ivAddChat is checked before ivPeople, so it is reported when both are absent.
    missingId: {
      id = R.id.ivAddChat;
      ImageView ivAddChat = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChat == null) {
        break missingId;
      }

      id = R.id.ivPeople;
      Theme8CircleImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      return new Theme8ItemPeopleBinding((FrameLayout) rootView, ivAddChat, ivPeople);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
