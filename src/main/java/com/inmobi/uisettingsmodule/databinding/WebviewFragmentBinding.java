/*
 * Inflates or wraps the web page fragment layout: a ConstraintLayout root holding a
 * ContentLoadingProgressBar and a WebView, both required and held as final fields. Inflation
 * always routes through bind, which finds the progress bar first and then the web view, and throws
 * if either is absent.
 */
package com.inmobi.uisettingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.inmobi.uisettingsmodule.R;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar webPageProgress;

  @NonNull
  public final WebView webView;

  private WebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar webPageProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webPageProgress = webPageProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only gives layout params. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are absent the error names
      // web_page_progress.
      id = R.id.web_page_progress;
      ContentLoadingProgressBar webPageProgress = rootView.findViewById(id);
      if (webPageProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new WebviewFragmentBinding((ConstraintLayout) rootView, webPageProgress, webView);
    }
    // This is reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
