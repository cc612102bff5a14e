/*
 * Binds the single-row settings layout, whose root view is itself the text view, so there are no
 * child lookups and no missing-view error path.
 */
package com.inmobi.uisettingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.inmobi.uisettingsmodule.R;

public final class SingleItemSettingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same object as rootView, because the layout consists of just that one view.
   */
  @NonNull
  public final AppCompatTextView actionSetting;

  private SingleItemSettingBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView actionSetting) {
    this.rootView = rootView;
    this.actionSetting = actionSetting;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemSettingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any view type other than
    // AppCompatTextView.
    AppCompatTextView actionSetting = (AppCompatTextView) rootView;

    return new SingleItemSettingBinding((AppCompatTextView) rootView, actionSetting);
  }
}
