/*
 * Gathers the home screen's views into typed fields, with a DrawerLayout as root and an included
 * toolbar held as its own binding. The inflate overloads build the tree from the layout resource
 * and call bind. bind checks six ids in order, wraps the toolbar view with
 * HomeCustomToolbarBinding.bind, and throws naming the first id it cannot find.
 */
package com.fennetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.fennetra.android.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ChipNavigationBar bottomNavigation;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final FrameLayout mainLayoutHome;

  /**
   * Refers to the same object as rootView: bind takes it from the root by cast, not by an id
   * lookup.
   */
  @NonNull
  public final DrawerLayout myDrawerLayout;

  @NonNull
  public final NavigationView myNav;

  /**
   * A binding for the included toolbar layout rather than a view, built by passing the view found
   * under R.id.tool to HomeCustomToolbarBinding.bind.
   */
  @NonNull
  public final HomeCustomToolbarBinding tool;

  @NonNull
  public final TextView txtAppVersion;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ChipNavigationBar bottomNavigation, @NonNull Button btnUpdate,
      @NonNull FrameLayout mainLayoutHome, @NonNull DrawerLayout myDrawerLayout,
      @NonNull NavigationView myNav, @NonNull HomeCustomToolbarBinding tool,
      @NonNull TextView txtAppVersion) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnUpdate = btnUpdate;
    this.mainLayoutHome = mainLayoutHome;
    this.myDrawerLayout = myDrawerLayout;
    this.myNav = myNav;
    this.tool = tool;
    this.txtAppVersion = txtAppVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's root; a given parent still
    // supplies layout params, and addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block with id still set to the id just tried,
    // so the error names the first absent view; e.g. if btnUpdate is missing, the message names
    // btnUpdate.
    missingId: {
      id = R.id.bottomNavigation;
      ChipNavigationBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.mainLayoutHome;
      FrameLayout mainLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutHome == null) {
        break missingId;
      }

      // No null check is needed because the root is the drawer itself; the cast throws
      // ClassCastException if rootView is another type.
      DrawerLayout myDrawerLayout = (DrawerLayout) rootView;

      // The id is my_nav though the field is myNav, so a missing navigation view is reported by
      // the my_nav name.
      id = R.id.my_nav;
      NavigationView myNav = ViewBindings.findChildViewById(rootView, id);
      if (myNav == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Runs before txtAppVersion is looked up, so if that last view is missing, the toolbar
      // binding built here is discarded along with the exception.
      HomeCustomToolbarBinding toolBinding = HomeCustomToolbarBinding.bind(tool);

      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavigation, btnUpdate,
          mainLayoutHome, myDrawerLayout, myNav, toolBinding, txtAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
