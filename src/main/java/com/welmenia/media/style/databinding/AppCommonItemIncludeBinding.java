/*
 * Wraps a LinearLayout row that shows read and time text. inflate builds it from
 * app_common_item_include and hands it to bind, or a caller can bind an existing tree directly.
 * bind looks up tv_read and then tv_time, and fails naming whichever it finds absent first.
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
 * A view binding for @layout/app_common_item_include
 */
@SuppressWarnings("all")
public final class AppCommonItemIncludeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  private AppCommonItemIncludeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRead, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating; the root is attached by addView only when
   * attachToParent is true, and that needs a non-null parent.
   */
  @NonNull
  public static AppCommonItemIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_read is checked before tv_time, so if both are absent the exception names tv_read.
   */
  @NonNull
  public static AppCommonItemIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AppCommonItemIncludeBinding((LinearLayout) rootView, tvRead, tvTime);
    }
    // Reached only by a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
