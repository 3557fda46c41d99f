/*
 * Wraps a LinearLayout that holds a title, a leading image and a time label. inflate builds it
 * from app_common_video_leading and hands it to bind. bind looks up the three children in order
 * and throws on the first that is absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/app_common_video_leading
 */
@SuppressWarnings("all")
public final class AppCommonVideoLeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * An ImageView, so the view under tv_video_leading must be an image view even though the other
   * tv fields are TextViews.
   */
  @NonNull
  public final ImageView tvVideoLeading;

  @NonNull
  public final TextView tvVideoTime;

  private AppCommonVideoLeadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView tvVideoLeading, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvVideoLeading = tvVideoLeading;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonVideoLeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; addView runs only when attachToParent
   * is true, and then parent must be non-null.
   */
  @NonNull
  public static AppCommonVideoLeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_video_leading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run tv_title, tv_video_leading, tv_video_time; if the second is missing, id is
   * R.id.tv_video_leading when the block is left.
   */
  @NonNull
  public static AppCommonVideoLeadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_leading;
      ImageView tvVideoLeading = rootView.findViewById(id);
      if (tvVideoLeading == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new AppCommonVideoLeadingBinding((LinearLayout) rootView, tvTitle, tvVideoLeading, tvVideoTime);
    }
    // Only reached after a break, so id always refers to a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
