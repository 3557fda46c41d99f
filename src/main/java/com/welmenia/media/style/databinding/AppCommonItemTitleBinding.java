/*
 * Wraps a LinearLayout title bar that holds a title TextView and a "more" TextView. Callers
 * inflate it from app_common_item_title, or bind an existing tree. AppCommonItem8Binding.bind also
 * calls bind on its included item_include view. bind checks tv_more and then tv_title.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/app_common_item_title
 */
@SuppressWarnings("all")
public final class AppCommonItemTitleBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout, so an included title whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private AppCommonItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but added to it only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static AppCommonItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because tv_more is looked up first, a tree missing both ids reports tv_more.
   */
  @NonNull
  public static AppCommonItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppCommonItemTitleBinding((LinearLayout) rootView, tvMore, tvTitle);
    }
    // The exception carries the resource name of the first missing id, not just its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
