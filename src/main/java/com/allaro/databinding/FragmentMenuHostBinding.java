/*
 * Binds the fragment_menu_host layout, whose root is a DrawerLayout, to typed fields: a
 * BottomNavigation, a LinearLayout drawer, and two included layouts wrapped in
 * Theme10LayoutSidebarBinding and ToolbarBinding. The inflate overloads pass the new root to bind.
 * bind looks up each child in order and throws a NullPointerException naming the first absent one.
 */
package com.allaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allaro.R;
import com.allaro.utils.theme3bottomnavigation.BottomNavigation;

public final class FragmentMenuHostBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final LinearLayout drawer;

  @NonNull
  public final Theme10LayoutSidebarBinding drawerLay;

  /**
   * Same object as rootView, so drawerLayout and getRoot() return one instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ToolbarBinding hostToolbar;

  private FragmentMenuHostBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigation bottomNavigation, @NonNull LinearLayout drawer,
      @NonNull Theme10LayoutSidebarBinding drawerLay, @NonNull DrawerLayout drawerLayout,
      @NonNull ToolbarBinding hostToolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawer = drawer;
    this.drawerLay = drawerLay;
    this.drawerLayout = drawerLayout;
    this.hostToolbar = hostToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_menu_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuHostBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.drawer;
      LinearLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawerLay;
      View drawerLay = ViewBindings.findChildViewById(rootView, id);
      if (drawerLay == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the sidebar binding always gets a found view.
      Theme10LayoutSidebarBinding binding_drawerLay = Theme10LayoutSidebarBinding.bind(drawerLay);

      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The DrawerLayout cast above runs before this lookup, so a root of another type throws
      // ClassCastException even when hostToolbar is also absent.
      id = R.id.hostToolbar;
      View hostToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hostToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_hostToolbar = ToolbarBinding.bind(hostToolbar);

      // Success returns here, so the code after the block runs only after a break.
      return new FragmentMenuHostBinding((DrawerLayout) rootView, bottomNavigation, drawer,
          binding_drawerLay, drawerLayout, binding_hostToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
