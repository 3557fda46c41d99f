/*
 * Binds a FrameLayout-rooted layout that holds a ProgressBar and a ViewPager2, exposed as
 * loadingView and recyclerView. inflate always inflates detached, adds the root to the parent only
 * on request, and hands it to bind. bind checks loadingView first, then recyclerView, and throws
 * with the name of the first id it cannot find.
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

/**
 * A view binding for @layout/video_fragment_tiktok
 */
@SuppressWarnings("all")
public final class VideoFragmentTiktokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Typed ViewPager2, so pager APIs such as setCurrentItem apply to this field.
   */
  @NonNull
  public final ViewPager2 recyclerView;

  private VideoFragmentTiktokBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView, @NonNull ViewPager2 recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static VideoFragmentTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_fragment_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentTiktokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ViewPager2 recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root is cast to FrameLayout without a
      // check.
      return new VideoFragmentTiktokBinding((FrameLayout) rootView, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
