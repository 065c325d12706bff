/*
 * Binds the widgets of the fragment_home layout to typed final fields: six LinearLayouts, twelve
 * TextViews and one included loading layout, all under a RelativeLayout root. The inflate
 * overloads build the view tree and pass its root to bind. bind checks each required child in a
 * fixed order and throws a NullPointerException naming the first child it cannot find; otherwise
 * it builds the binding through the private constructor. Callers then reach every widget through
 * these fields instead of searching the tree themselves.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container11;

  @NonNull
  public final LinearLayout container12;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  /**
   * A binding for the included loading layout, not the raw View, so its inner views are fields of
   * that object.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartNewChat;

  @NonNull
  public final TextView tvStartNewChat11;

  @NonNull
  public final TextView tvStartNewChat12;

  @NonNull
  public final TextView tvStartNewChat3;

  @NonNull
  public final TextView tvStartNewChat4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle11;

  @NonNull
  public final TextView tvTitle12;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Takes the root plus nineteen views in the same order bind finds them. Only bind calls it,
   * after every lookup has succeeded, so no field is ever null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container1,
      @NonNull LinearLayout container11, @NonNull LinearLayout container12,
      @NonNull LinearLayout container2, @NonNull LinearLayout container3,
      @NonNull LinearLayout container4, @NonNull LayoutLoadingBinding loading,
      @NonNull TextView tvAppName, @NonNull TextView tvName, @NonNull TextView tvStartNewChat,
      @NonNull TextView tvStartNewChat11, @NonNull TextView tvStartNewChat12,
      @NonNull TextView tvStartNewChat3, @NonNull TextView tvStartNewChat4,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle11, @NonNull TextView tvTitle12,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container11 = container11;
    this.container12 = container12;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.loading = loading;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
    this.tvStartNewChat = tvStartNewChat;
    this.tvStartNewChat11 = tvStartNewChat11;
    this.tvStartNewChat12 = tvStartNewChat12;
    this.tvStartNewChat3 = tvStartNewChat3;
    this.tvStartNewChat4 = tvStartNewChat4;
    this.tvTitle = tvTitle;
    this.tvTitle11 = tvTitle11;
    this.tvTitle12 = tvTitle12;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of parent, while a non-null
    // parent still shapes its layout params. The root is added by hand only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // In this order container11 and container12 are checked before container2. So if container11
    // and container2 were both absent, the break would come at container11 and the message would
    // name it, not container2.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container11;
      LinearLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = R.id.container12;
      LinearLayout container12 = ViewBindings.findChildViewById(rootView, id);
      if (container12 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View and wrapped only after the null check, so LayoutLoadingBinding.bind
      // never receives null.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartNewChat;
      TextView tvStartNewChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNewChat == null) {
        break missingId;
      }

      id = R.id.tvStartNewChat11;
      TextView tvStartNewChat11 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNewChat11 == null) {
        break missingId;
      }

      id = R.id.tvStartNewChat12;
      TextView tvStartNewChat12 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNewChat12 == null) {
        break missingId;
      }

      id = R.id.tvStartNewChat3;
      TextView tvStartNewChat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNewChat3 == null) {
        break missingId;
      }

      id = R.id.tvStartNewChat4;
      TextView tvStartNewChat4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNewChat4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle11;
      TextView tvTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle11 == null) {
        break missingId;
      }

      id = R.id.tvTitle12;
      TextView tvTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle12 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Runs only once all nineteen lookups have passed. If the root is not a RelativeLayout, the
      // cast then fails with ClassCastException rather than the missing-view error.
      return new FragmentHomeBinding((RelativeLayout) rootView, container1, container11, container12,
          container2, container3, container4, binding_loading, tvAppName, tvName, tvStartNewChat,
          tvStartNewChat11, tvStartNewChat12, tvStartNewChat3, tvStartNewChat4, tvTitle, tvTitle11,
          tvTitle12, tvTitle3, tvTitle4);
    }
    // Only a break reaches here, since success returns inside the labelled block. getResourceName
    // yields a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
