/*
 * Inflates or wraps the settings home layout, whose root is a NestedScrollView, and holds seven
 * child views as final fields: three text views, a guideline, a RecyclerView, a FrameLayout and an
 * image view. Inflation always goes through bind, which looks up each id in a fixed order from
 * app_name to swish_logo. bind throws on the first id it cannot find, so when several views are
 * absent only the earliest is named. An instance exists only when all seven views were found.
 */
package com.inmobi.uisettingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.inmobi.uisettingsmodule.R;

public final class SettingsHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatTextView foldersTag;

  /**
   * A Guideline is a View, so it has to be present in the layout and is found by id like the other
   * children.
   */
  @NonNull
  public final Guideline guidelineLogoTop;

  @NonNull
  public final RecyclerView recyclerSettings;

  @NonNull
  public final FrameLayout settingsViewContainer;

  @NonNull
  public final AppCompatImageView swishLogo;

  private SettingsHomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appName, @NonNull AppCompatTextView appVersion,
      @NonNull AppCompatTextView foldersTag, @NonNull Guideline guidelineLogoTop,
      @NonNull RecyclerView recyclerSettings, @NonNull FrameLayout settingsViewContainer,
      @NonNull AppCompatImageView swishLogo) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.foldersTag = foldersTag;
    this.guidelineLogoTop = guidelineLogoTop;
    this.recyclerSettings = recyclerSettings;
    this.settingsViewContainer = settingsViewContainer;
    this.swishLogo = swishLogo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated tree has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching is a
    // separate addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves the failing id behind. If
      // app_version and swish_logo are both absent, the message names app_version.
      id = R.id.app_name;
      AppCompatTextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      AppCompatTextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.folders_tag;
      AppCompatTextView foldersTag = rootView.findViewById(id);
      if (foldersTag == null) {
        break missingId;
      }

      id = R.id.guideline_logo_top;
      Guideline guidelineLogoTop = rootView.findViewById(id);
      if (guidelineLogoTop == null) {
        break missingId;
      }

      id = R.id.recycler_settings;
      RecyclerView recyclerSettings = rootView.findViewById(id);
      if (recyclerSettings == null) {
        break missingId;
      }

      id = R.id.settings_view_container;
      FrameLayout settingsViewContainer = rootView.findViewById(id);
      if (settingsViewContainer == null) {
        break missingId;
      }

      id = R.id.swish_logo;
      AppCompatImageView swishLogo = rootView.findViewById(id);
      if (swishLogo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root throws
      // ClassCastException even though all seven lookups succeeded.
      return new SettingsHomeFragmentBinding((NestedScrollView) rootView, appName, appVersion,
          foldersTag, guidelineLogoTop, recyclerSettings, settingsViewContainer, swishLogo);
    }
    // The exception carries the full resource name, such as one ending in :id/swish_logo, and not
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
