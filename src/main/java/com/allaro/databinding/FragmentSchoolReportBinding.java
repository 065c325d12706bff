/*
 * Binds the school report layout's download button and toolbar to typed fields. inflate creates
 * the view tree and hands its root to bind, which checks for both children by id in that order and
 * throws a NullPointerException naming the first one absent.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * A view binding class for the layout:
 * <code>layout/fragment_school_report.xml</code>.
 */
public final class FragmentSchoolReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button download;

  @NonNull
  public final ToolbarBinding mToolbar;

  private FragmentSchoolReportBinding(@NonNull RelativeLayout rootView, @NonNull Button download,
      @NonNull ToolbarBinding mToolbar) {
    this.rootView = rootView;
    this.download = download;
    this.mToolbar = mToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. With attachToParent true, parent must be
    // non-null for the addView below.
    View view = inflater.inflate(R.layout.fragment_school_report, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSchoolReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      // Found as a plain View and then passed to ToolbarBinding.bind below, which turns it into
      // its own binding.
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      // Casts the root to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentSchoolReportBinding((RelativeLayout) rootView, download, binding_mToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
