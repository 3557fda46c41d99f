/*
 * Binds a layout that is a single TextView with no children, so bind only casts the root; it does
 * no id lookups and has no missing-view error. The two inflate methods inflate the layout, add it
 * to the parent only when asked, and pass the result to bind.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/**
 * A view binding for @layout/news_item_marquee_apply
 */
@SuppressWarnings("all")
public final class NewsItemMarqueeApplyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewsItemMarqueeApplyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMarqueeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMarqueeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_marquee_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMarqueeApplyBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the inflated or passed root is not a TextView.
    return new NewsItemMarqueeApplyBinding((TextView) rootView);
  }
}
