/*
 * Binds the item_feedback_card_list layout, whose root must be a RelativeLayout, to a LinearLayout
 * and two TextViews, tvDate and tvFeedback. bind checks container1, tvDate and tvFeedback in that
 * order and builds the binding when all three exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class ItemFeedbackCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout here, while the weekly report binding types the same R.id.container1 as a
   * MaterialButton. The id constant is shared, but the expected view type depends on the layout.
   */
  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeedback;

  private ItemFeedbackCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull TextView tvDate, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.container1 = container1;
    this.tvDate = tvDate;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_card_list, parent, false);
    // attachToParent is honoured only here, after inflation has finished without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      return new ItemFeedbackCardListBinding((RelativeLayout) rootView, container1, tvDate,
          tvFeedback);
    }
    // For example, a layout whose tvDate is missing passes the container1 check, breaks at the
    // second check, and reports R.id.tvDate by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
