/*
 * Inflates or wraps the settings activity layout and holds its root CoordinatorLayout plus four
 * child views as final fields, so callers can reach them without their own lookups. Both inflate
 * overloads end in bind, which looks up each required child by id and throws on the first one it
 * cannot find. A built instance therefore always holds four non-null views.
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

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView actionSettingsBack;

  @NonNull
  public final FragmentContainerView settingsContainer;

  @NonNull
  public final AppCompatTextView titleSettings;

  @NonNull
  public final Toolbar toolbarSettings;

  private SettingsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView actionSettingsBack,
      @NonNull FragmentContainerView settingsContainer, @NonNull AppCompatTextView titleSettings,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.actionSettingsBack = actionSettingsBack;
    this.settingsContainer = settingsContainer;
    this.titleSettings = titleSettings;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout detached, with no parent to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent can supply layout params without the view
    // being added; attaching happens separately below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports: if both settings_container
      // and toolbar_settings are absent, only settings_container is named.
      id = R.id.action_settings_back;
      AppCompatImageView actionSettingsBack = rootView.findViewById(id);
      if (actionSettingsBack == null) {
        break missingId;
      }

      id = R.id.settings_container;
      FragmentContainerView settingsContainer = rootView.findViewById(id);
      if (settingsContainer == null) {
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

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even after all four lookups succeed.
      return new SettingsActivityBinding((CoordinatorLayout) rootView, actionSettingsBack,
          settingsContainer, titleSettings, toolbarSettings);
    }
    // This is reached only through a break, so id still holds the failing lookup. getResourceName
    // gives the full package:type/entry form, ending in :id/toolbar_settings for a missing
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
