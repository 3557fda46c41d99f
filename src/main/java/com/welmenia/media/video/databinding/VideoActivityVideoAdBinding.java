/*
 * View binding for video_activity_video_ad. inflate() builds the layout and hands its root to
 * bind(). bind() finds the four children by id in field order and throws on the first one that is
 * absent. The root is cast to LinearLayout.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.widget.gsyvideo.player.AdVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/video_activity_video_ad
 */
@SuppressWarnings("all")
public final class VideoActivityVideoAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final AdVideoPlayer videoPlayer;

  /**
   * Private, so a binding only comes from bind() with every view found.
   */
  private VideoActivityVideoAdBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull TitleBar titleBar, @NonNull TextView tvDetail, @NonNull AdVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here because nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view, which bind() needs.
    View root = inflater.inflate(R.layout.video_activity_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityVideoAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statusBar;
      // findViewById searches the root and all its descendants, so the views can sit at any depth.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.video_player;
      // If a view with video_player exists but is not an AdVideoPlayer, the implicit cast throws
      // ClassCastException.
      AdVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new VideoActivityVideoAdBinding((LinearLayout) rootView, statusBar, titleBar, tvDetail, videoPlayer);
    }
    // getResourceName gives the type/entry name, such as id/tv_detail, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
