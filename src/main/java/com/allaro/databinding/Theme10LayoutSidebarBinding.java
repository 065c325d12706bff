/*
 * View binding for theme10_layout_sidebar. bind looks up thirteen required child views by ID in a
 * LinearLayout root and stores them as public final fields; both inflate overloads create that
 * layout and pass it to bind. Ten of the fields are TextViews, while closeDrawer is an ImageView,
 * constrainList a ConstraintLayout and rlViewSelected a RelativeLayout. Each variable is typed to
 * match its view, so callers use them without casting. A layout lacking any of the thirteen IDs
 * makes bind throw rather than return a partial binding.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

public final class Theme10LayoutSidebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDrawer;

  @NonNull
  public final ConstraintLayout constrainList;

  @NonNull
  public final TextView materi;

  @NonNull
  public final TextView peringkatKelas;

  @NonNull
  public final TextView raporAkhir;

  @NonNull
  public final TextView raporInternal;

  @NonNull
  public final TextView raporMingguan;

  @NonNull
  public final TextView raporProyek;

  @NonNull
  public final TextView raporQuranic;

  @NonNull
  public final TextView raporSisipan;

  @NonNull
  public final TextView raporTP;

  @NonNull
  public final RelativeLayout rlViewSelected;

  @NonNull
  public final TextView tugas;

  /**
   * Private, so bind is the only way to build an instance, which is what guarantees that every
   * field is non-null.
   */
  private Theme10LayoutSidebarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDrawer, @NonNull ConstraintLayout constrainList,
      @NonNull TextView materi, @NonNull TextView peringkatKelas, @NonNull TextView raporAkhir,
      @NonNull TextView raporInternal, @NonNull TextView raporMingguan,
      @NonNull TextView raporProyek, @NonNull TextView raporQuranic, @NonNull TextView raporSisipan,
      @NonNull TextView raporTP, @NonNull RelativeLayout rlViewSelected, @NonNull TextView tugas) {
    this.rootView = rootView;
    this.closeDrawer = closeDrawer;
    this.constrainList = constrainList;
    this.materi = materi;
    this.peringkatKelas = peringkatKelas;
    this.raporAkhir = raporAkhir;
    this.raporInternal = raporInternal;
    this.raporMingguan = raporMingguan;
    this.raporProyek = raporProyek;
    this.raporQuranic = raporQuranic;
    this.raporSisipan = raporSisipan;
    this.raporTP = raporTP;
    this.rlViewSelected = rlViewSelected;
    this.tugas = tugas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme10LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme10LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if asked for, happens in the
    // addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.theme10_layout_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme10LayoutSidebarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from closeDrawer to tugas, and stop at the first one that
    // returns null. Because id is set before each search, the exception after the block names
    // exactly that view.
    missingId: {
      id = R.id.closeDrawer;
      // findChildViewById is generic, so the target type comes from this variable. A view of
      // another class under this ID would throw ClassCastException here rather than break out of
      // the block.
      ImageView closeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawer == null) {
        break missingId;
      }

      id = R.id.constrainList;
      ConstraintLayout constrainList = ViewBindings.findChildViewById(rootView, id);
      if (constrainList == null) {
        break missingId;
      }

      id = R.id.materi;
      TextView materi = ViewBindings.findChildViewById(rootView, id);
      if (materi == null) {
        break missingId;
      }

      id = R.id.peringkatKelas;
      TextView peringkatKelas = ViewBindings.findChildViewById(rootView, id);
      if (peringkatKelas == null) {
        break missingId;
      }

      id = R.id.raporAkhir;
      TextView raporAkhir = ViewBindings.findChildViewById(rootView, id);
      if (raporAkhir == null) {
        break missingId;
      }

      id = R.id.raporInternal;
      TextView raporInternal = ViewBindings.findChildViewById(rootView, id);
      if (raporInternal == null) {
        break missingId;
      }

      id = R.id.raporMingguan;
      TextView raporMingguan = ViewBindings.findChildViewById(rootView, id);
      if (raporMingguan == null) {
        break missingId;
      }

      id = R.id.raporProyek;
      TextView raporProyek = ViewBindings.findChildViewById(rootView, id);
      if (raporProyek == null) {
        break missingId;
      }

      id = R.id.raporQuranic;
      TextView raporQuranic = ViewBindings.findChildViewById(rootView, id);
      if (raporQuranic == null) {
        break missingId;
      }

      id = R.id.raporSisipan;
      TextView raporSisipan = ViewBindings.findChildViewById(rootView, id);
      if (raporSisipan == null) {
        break missingId;
      }

      id = R.id.raporTP;
      TextView raporTP = ViewBindings.findChildViewById(rootView, id);
      if (raporTP == null) {
        break missingId;
      }

      id = R.id.rlViewSelected;
      RelativeLayout rlViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlViewSelected == null) {
        break missingId;
      }

      id = R.id.tugas;
      TextView tugas = ViewBindings.findChildViewById(rootView, id);
      if (tugas == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout.
      return new Theme10LayoutSidebarBinding((LinearLayout) rootView, closeDrawer, constrainList,
          materi, peringkatKelas, raporAkhir, raporInternal, raporMingguan, raporProyek,
          raporQuranic, raporSisipan, raporTP, rlViewSelected, tugas);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
