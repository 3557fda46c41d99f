/*
 * Binds a layout whose root is itself a ViewPager2 and which needs a ViewPager2 under the id
 * recyclerView. bind looks up that single id and throws with its name when it is absent.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.welmenia.media.video.R;

/**
 * A view binding for @layout/video_fragment_video_detail_tiktok
 */
@SuppressWarnings("all")
public final class VideoFragmentVideoDetailTiktokBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * findViewById also matches the view it is called on, so if the root carries the recyclerView
   * id, this field and the root are the same object.
   */
  @NonNull
  public final ViewPager2 recyclerView;

  private VideoFragmentVideoDetailTiktokBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through the
    // addView call below.
    View root = inflater.inflate(R.layout.video_fragment_video_detail_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentVideoDetailTiktokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      ViewPager2 recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast succeeds only when the root is a ViewPager2, whatever the lookup found.
      return new VideoFragmentVideoDetailTiktokBinding((ViewPager2) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
