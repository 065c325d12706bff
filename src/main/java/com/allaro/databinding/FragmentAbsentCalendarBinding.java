/*
 * Binds the fragment_absent_calendar layout, whose RelativeLayout root holds a calendar view, an
 * inner content layout, an hr view, four text views and the loading and toolbar includes. inflate
 * turns the resource into a view tree and bind looks up all nine children in a fixed order,
 * building the binding only when each is found. Callers read the public final fields; rootView
 * stays private behind getRoot.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.allaro.R;

/**
 * View binding for the {@code fragment_absent_calendar} layout.
 */
public final class FragmentAbsentCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * A RelativeLayout found under the root, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  /**
   * masuk, pulang, status and tanggal are each required; a layout missing any one of them cannot
   * be bound.
   */
  @NonNull
  public final TextView masuk;

  @NonNull
  public final TextView pulang;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tanggal;

  private FragmentAbsentCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull RelativeLayout content, @NonNull View hr,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull TextView masuk, @NonNull TextView pulang, @NonNull TextView status,
      @NonNull TextView tanggal) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.content = content;
    this.hr = hr;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.masuk = masuk;
    this.pulang = pulang;
    this.status = status;
    this.tanggal = tanggal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent to build layout params but does not attach; the addView below
    // does that only when attachToParent is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_absent_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsentCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.calendarView;
      // Assigning the generic result to CalendarView means a differently typed view with this id
      // throws ClassCastException, not the missing-view error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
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
      // Nested bind calls run in lookup order, so an exception from ToolbarBinding.bind surfaces
      // before masuk and the later ids are checked.
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.masuk;
      TextView masuk = ViewBindings.findChildViewById(rootView, id);
      if (masuk == null) {
        break missingId;
      }

      id = R.id.pulang;
      TextView pulang = ViewBindings.findChildViewById(rootView, id);
      if (pulang == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tanggal;
      TextView tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast follows them, so a wrong root
      // type shows up only after every child exists.
      return new FragmentAbsentCalendarBinding((RelativeLayout) rootView, calendarView, content, hr,
          binding_loading, binding_mToolbar, masuk, pulang, status, tanggal);
    }
    // Only the first gap is reported: with both status and tanggal missing, the message names
    // status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
