/*
 * Binding for news_detail_group that declares no child views, so it only wraps the FrameLayout
 * root, and bind does no id lookups.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/**
 * A view binding for @layout/news_detail_group
 */
@SuppressWarnings("all")
public final class NewsDetailGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NewsDetailGroupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, which is added to parent below when
    // requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.news_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailGroupBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only failure is a ClassCastException when the root is not a
    // FrameLayout.
    return new NewsDetailGroupBinding((FrameLayout) rootView);
  }
}
