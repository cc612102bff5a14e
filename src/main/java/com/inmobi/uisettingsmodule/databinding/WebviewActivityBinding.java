/*
 * Inflates or wraps the web page activity layout: a CoordinatorLayout root holding a back image, a
 * title text view, a toolbar and a fragment container, all held as final fields. Both inflate
 * overloads end in bind, which finds each child by id and throws on the first one it cannot find.
 * A built instance therefore always holds four non-null views.
 */
package com.inmobi.uisettingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.inmobi.uisettingsmodule.R;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView actionSettingsBack;

  @NonNull
  public final AppCompatTextView titleSettings;

  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final FragmentContainerView webViewContainer;

  private WebviewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView actionSettingsBack, @NonNull AppCompatTextView titleSettings,
      @NonNull Toolbar toolbarSettings, @NonNull FragmentContainerView webViewContainer) {
    this.rootView = rootView;
    this.actionSettingsBack = actionSettingsBack;
    this.titleSettings = titleSettings;
    this.toolbarSettings = toolbarSettings;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the layout is inflated detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. When attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run from action_settings_back to web_view_container, so when several views are
      // absent the error names only the first one in this order.
      id = R.id.action_settings_back;
      AppCompatImageView actionSettingsBack = rootView.findViewById(id);
      if (actionSettingsBack == null) {
        break missingId;
      }

      id = R.id.title_settings;
      AppCompatTextView titleSettings = rootView.findViewById(id);
      if (titleSettings == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = rootView.findViewById(id);
      if (toolbarSettings == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FragmentContainerView webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // after the lookups succeed.
      return new WebviewActivityBinding((CoordinatorLayout) rootView, actionSettingsBack,
          titleSettings, toolbarSettings, webViewContainer);
    }
    // Only a break reaches this point, so id is the failing lookup, reported by its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
