/*
 * Typed handles to the news_activity_detail_h5 views: a LinearLayout root holding a WebProgress, a
 * StateLayout, a TitleBar and a DWebView. bind resolves all four children by id before
 * construction, and both inflate overloads end in bind, so no instance carries a null view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.WebProgress;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/news_activity_detail_h5
 */
@SuppressWarnings("all")
public final class NewsActivityDetailH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final DWebView webView;

  private NewsActivityDetailH5Binding(@NonNull LinearLayout rootView, @NonNull WebProgress progressBar, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityDetailH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, which leaves the root without
    // LayoutParams until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityDetailH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_detail_h5, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityDetailH5Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the message names that view. For
    // example, a layout that lacks webView but has the other three fails with webView's resource
    // name.
    missingId: {
      id = R.id.progressBar;
      WebProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other class throws ClassCastException
      // here.
      return new NewsActivityDetailH5Binding((LinearLayout) rootView, progressBar, stateLayout, titleBar, webView);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
