/*
 * Binds the student file layout, which holds an empty-data image, a loading view, a toolbar, a
 * ScrollView and a RecyclerView, to typed fields. The inflate overloads build the view tree and
 * defer to bind. bind finds each child by id in field order, wraps the loading and toolbar views
 * in their own bindings, and builds the instance only once all five are present.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * A view binding class for the layout:
 * <code>layout/fragment_student_file.xml</code>.
 */
public final class FragmentStudentFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyDataImg;

  /**
   * Both loading and mToolbar hold nested bindings created by bind, so their inner views are
   * reached through those objects rather than here.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final ScrollView rvContainer;

  @NonNull
  public final RecyclerView rvFile;

  private FragmentStudentFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyDataImg, @NonNull LayoutLoadingBinding loading,
      @NonNull ToolbarBinding mToolbar, @NonNull ScrollView rvContainer,
      @NonNull RecyclerView rvFile) {
    this.rootView = rootView;
    this.emptyDataImg = emptyDataImg;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.rvContainer = rvContainer;
    this.rvFile = rvFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, and the view is attached below, so attachToParent
    // true with a null parent throws at addView.
    View view = inflater.inflate(R.layout.fragment_student_file, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentStudentFileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a null result, the break leaves it naming the
    // missing child. For example, with rvContainer absent the exception names rvContainer, and
    // rvFile is never looked up.
    missingId: {
      id = R.id.emptyDataImg;
      ImageView emptyDataImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataImg == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.rvContainer;
      ScrollView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      // All five children were found at this point, and the cast requires a RelativeLayout root or
      // it throws ClassCastException.
      return new FragmentStudentFileBinding((RelativeLayout) rootView, emptyDataImg, binding_loading,
          binding_mToolbar, rvContainer, rvFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
