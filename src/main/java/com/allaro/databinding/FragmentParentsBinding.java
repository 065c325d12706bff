/*
 * Collects the views of the fragment_parents layout into one immutable object: a container, the
 * included loading and toolbar layouts as nested bindings, and four EditText fields. Callers get
 * it from inflate, which builds the tree and passes it to bind, or from bind on an existing tree.
 * bind checks each id in the order the fields are declared and throws on the first absent one, so
 * a returned instance has every field non-null.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;

/**
 * A view binding class for the {@code fragment_parents.xml} layout file.
 */
public final class FragmentParentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ToolbarBinding mToolbar;

  /**
   * The four EditText fields hold the live views, so reading their text gives what is currently
   * typed, not a copy taken when bind ran.
   */
  @NonNull
  public final EditText pNamaAyah;

  @NonNull
  public final EditText pNamaIbu;

  @NonNull
  public final EditText pNoAyah;

  @NonNull
  public final EditText pNoIbu;

  private FragmentParentsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull LayoutLoadingBinding loading, @NonNull ToolbarBinding mToolbar,
      @NonNull EditText pNamaAyah, @NonNull EditText pNamaIbu, @NonNull EditText pNoAyah,
      @NonNull EditText pNoIbu) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.mToolbar = mToolbar;
    this.pNamaAyah = pNamaAyah;
    this.pNamaIbu = pNamaIbu;
    this.pNoAyah = pNoAyah;
    this.pNoIbu = pNoIbu;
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
  public static FragmentParentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding from a {@link ViewGroup}.
   */
  @NonNull
  public static FragmentParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_parents, parent, false);
    if (attachToParent) {
      // parent is used here only when attachToParent is true, so that call needs a non-null
      // parent; when it is false, parent only supplies layout params.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind an existing view to a new instance of this binding.
   */
  @NonNull
  public static FragmentParentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A null from any lookup skips the rest of the block; for example, a layout lacking pNoIbu
    // passes six checks and then reports pNoIbu.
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
      // The included root is handed to its own binding class at once, before this layout's
      // remaining ids are looked up.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.mToolbar;
      View mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_mToolbar = ToolbarBinding.bind(mToolbar);

      id = R.id.pNamaAyah;
      EditText pNamaAyah = ViewBindings.findChildViewById(rootView, id);
      if (pNamaAyah == null) {
        break missingId;
      }

      id = R.id.pNamaIbu;
      EditText pNamaIbu = ViewBindings.findChildViewById(rootView, id);
      if (pNamaIbu == null) {
        break missingId;
      }

      id = R.id.pNoAyah;
      EditText pNoAyah = ViewBindings.findChildViewById(rootView, id);
      if (pNoAyah == null) {
        break missingId;
      }

      id = R.id.pNoIbu;
      EditText pNoIbu = ViewBindings.findChildViewById(rootView, id);
      if (pNoIbu == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the return type of getRoot; a different root
      // element fails at this cast.
      return new FragmentParentsBinding((RelativeLayout) rootView, container, binding_loading,
          binding_mToolbar, pNamaAyah, pNamaIbu, pNoAyah, pNoIbu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
