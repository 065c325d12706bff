/*
 * View binding for item_notification. It holds the LinearLayout root plus image, nSubtitle and
 * nTitle, found by ID in bind; the inflate overloads create the layout and pass it to bind. A
 * caller can also bind a row that is already inflated and gets the same check that all three views
 * exist.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nSubtitle;

  @NonNull
  public final TextView nTitle;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView nSubtitle, @NonNull TextView nTitle) {
    this.rootView = rootView;
    this.image = image;
    this.nSubtitle = nSubtitle;
    this.nTitle = nTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this labelled block through break and skips the constructor. id
    // still holds the ID that failed, and getResourceName turns it into the resource name for the
    // exception message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nSubtitle;
      TextView nSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nSubtitle == null) {
        break missingId;
      }

      id = R.id.nTitle;
      TextView nTitle = ViewBindings.findChildViewById(rootView, id);
      if (nTitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayout) rootView, image, nSubtitle, nTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
