/*
 * Binds a FrameLayout-rooted layout with a FrameLayout btnShare, an ImageView ivShareBg, a
 * WebProgress and a DWebView. Inflation feeds bind, which resolves btnShare, ivShareBg,
 * progressBar and webView in that order. It throws at the first absent id, so an instance always
 * carries all four views.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.webview.R;
import com.welmenia.media.widget.WebProgress;

/**
 * Holds the views of webview_fragment_column.
 */
public final class WebviewFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed FrameLayout, so Button-specific APIs are not available on it.
   */
  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final ImageView ivShareBg;

  /**
   * Uses the same progressBar id as the privacy binding, but it is a WebProgress here, so the two
   * layouts' progressBar views are different classes.
   */
  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final DWebView webView;

  private WebviewFragmentColumnBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnShare, @NonNull ImageView ivShareBg, @NonNull WebProgress progressBar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivShareBg = ivShareBg;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached; with attachToParent true it is added through addView,
   * which requires parent to be non-null.
   */
  @NonNull
  public static WebviewFragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShare;
      FrameLayout btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivShareBg;
      ImageView ivShareBg = rootView.findViewById(id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WebProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point; the unchecked FrameLayout cast is the last
      // place where binding can fail.
      return new WebviewFragmentColumnBinding((FrameLayout) rootView, btnShare, ivShareBg, progressBar, webView);
    }
    // The message gives the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
