/*
 * Holds typed references to the views of the theme8_item_leaderboard layout, so callers reach each
 * one without repeated lookups. Both inflate overloads end in bind, which finds five children by
 * id in a fixed order, casts the root to RelativeLayout and passes everything to the private
 * constructor. The root is stored twice, as rootView and as rlContent, so both return the same
 * object.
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
import com.allaro.utils.Theme8CircleImageView;

public final class Theme8ItemLeaderboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to RelativeLayout, so binding a view
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Theme8CircleImageView ivUser;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Never looked up: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvLeaderBoardNumber;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvUserName;

  private Theme8ItemLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull Theme8CircleImageView ivUser, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvLeaderBoardNumber,
      @NonNull TextView tvPoints, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llInfo = llInfo;
    this.rlContent = rlContent;
    this.tvLeaderBoardNumber = tvLeaderBoardNumber;
    this.tvPoints = tvPoints;
    this.tvUserName = tvUserName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme8ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme8ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params; attaching is left to
    // addView below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.theme8_item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme8ItemLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the absent view's id and skips the return;
    // if llInfo and tvPoints are both missing, llInfo is reported because it is checked first.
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

      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvLeaderBoardNumber;
      TextView tvLeaderBoardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderBoardNumber == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new Theme8ItemLeaderboardBinding((RelativeLayout) rootView, ivUser, llInfo, rlContent,
          tvLeaderBoardNumber, tvPoints, tvUserName);
    }
    // Only reached by a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
