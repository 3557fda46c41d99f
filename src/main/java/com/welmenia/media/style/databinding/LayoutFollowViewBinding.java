/*
 * Wraps a layout whose root is a single TextView, so the binding holds no child fields. inflate
 * builds it from layout_follow_view, and bind only casts the given view.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/layout_follow_view
 */
@SuppressWarnings("all")
public final class LayoutFollowViewBinding implements ViewBinding {
  /**
   * The whole layout is this TextView; callers set text or listeners on getRoot directly.
   */
  @NonNull
  private final TextView rootView;

  private LayoutFollowViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; addView runs only when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static LayoutFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_follow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no id lookups, so this never throws the missing-view exception; a root that is not a
   * TextView fails the cast with ClassCastException.
   */
  @NonNull
  public static LayoutFollowViewBinding bind(@NonNull View rootView) {
    return new LayoutFollowViewBinding((TextView) rootView);
  }
}
