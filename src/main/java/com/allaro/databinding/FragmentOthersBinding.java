/*
 * Gives typed access to the views of the fragment_others layout: a container, two included layouts
 * held as their own bindings, and three Spinner fields. inflate builds the tree and hands it to
 * bind, which checks each required id in declaration order and throws on the first one that is
 * absent. Instances are immutable holders, so binding a new tree needs a fresh call to bind or
 * inflate.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * A view binding class for the {@code fragment_others.xml} layout file.
 */
public final class FragmentOthersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Binding of the included loading layout; callers reach its views through this object rather
   * than through a raw View.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  @NonNull
  public final Spinner pAgama;

  @NonNull
  public final Spinner pGolonganDarah;

  @NonNull
  public final Spinner pKewarganegaraan;

  private FragmentOthersBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull Spinner pAgama, @NonNull Spinner pGolonganDarah,
      @NonNull Spinner pKewarganegaraan) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.pAgama = pAgama;
    this.pGolonganDarah = pGolonganDarah;
    this.pKewarganegaraan = pKewarganegaraan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding from a {@link ViewGroup}.
   */
  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_others, parent, false);
    // Attaching is done apart from inflation so that bind always receives the inflated view
    // itself; with attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind an existing view to a new instance of this binding.
   */
  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built before the toolbar lookup, so if the toolbar is missing, this nested binding is
      // dropped along with everything else.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      // The three Spinner lookups only check that each view is present; adapters and selections
      // are left to callers.
      id = R.id.pAgama;
      Spinner pAgama = ViewBindings.findChildViewById(rootView, id);
      if (pAgama == null) {
        break missingId;
      }

      id = R.id.pGolonganDarah;
      Spinner pGolonganDarah = ViewBindings.findChildViewById(rootView, id);
      if (pGolonganDarah == null) {
        break missingId;
      }

      id = R.id.pKewarganegaraan;
      Spinner pKewarganegaraan = ViewBindings.findChildViewById(rootView, id);
      if (pKewarganegaraan == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast means this layout must keep a
      // RelativeLayout at its top.
      return new FragmentOthersBinding((RelativeLayout) rootView, container, binding_loading,
          binding_mToolbar, pAgama, pGolonganDarah, pKewarganegaraan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the failure points at the
    // layout entry rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
