/*
 * View binding for video_activity_tiktok. inflate() inflates the layout, optionally adds it to
 * parent, then hands it to bind(), which looks up each required child by id. The first missing
 * view stops bind() with a NullPointerException naming that id, so a built binding has all three
 * fields set.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/video_activity_tiktok
 */
@SuppressWarnings("all")
public final class VideoActivityTiktokBinding implements ViewBinding {
  /**
   * Cast from the root view in bind(), so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ViewPager2 recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private VideoActivityTiktokBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView, @NonNull ViewPager2 recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.video_activity_tiktok, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityTiktokBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id but another type throws ClassCastException here instead.
      ViewPager2 recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new VideoActivityTiktokBinding((FrameLayout) rootView, loadingView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
