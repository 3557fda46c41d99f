/*
 * Typed handles to the views of news_activity_live: a LinearLayout root with ten bound children,
 * one of them a nested binding. bind looks up each id in turn. For the included bottom layout, it
 * wraps the found view in NewsLayoutLiveBottomBinding before continuing. The constructor runs only
 * when every lookup succeeded, and both inflate overloads route through bind.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.LiveVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

/**
 * A view binding for @layout/news_activity_live
 */
@SuppressWarnings("all")
public final class NewsActivityLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomRoot;

  /**
   * A binding rather than a view: its root and children are reached through inBottom.getRoot() and
   * its own fields.
   */
  @NonNull
  public final NewsLayoutLiveBottomBinding inBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Bound as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final TextView topTitleView;

  @NonNull
  public final LiveVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind supplies every argument after its null checks, including the already built
   * inBottom binding.
   */
  private NewsActivityLiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomRoot, @NonNull NewsLayoutLiveBottomBinding inBottom, @NonNull ImageView ivBack, @NonNull TextView ivMore, @NonNull StateLayout stateLayout, @NonNull View statusBar, @NonNull ViewPager2TabLayout tabLayout, @NonNull TextView topTitleView, @NonNull LiveVideoPlayer videoPlayer, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.inBottom = inBottom;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.topTitleView = topTitleView;
    this.videoPlayer = videoPlayer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for LayoutParams; attaching here would make inflate return
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.news_activity_live, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomRoot;
      LinearLayout bottomRoot = rootView.findViewById(id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.inBottom;
      // Found as a plain View first, so its absence is reported under the inBottom id before any
      // nested binding is built.
      View inBottomView = rootView.findViewById(id);
      if (inBottomView == null) {
        break missingId;
      }
      // Hands the included layout's own child lookups to that binding's bind, which runs against
      // the included view rather than the whole tree.
      NewsLayoutLiveBottomBinding inBottom = NewsLayoutLiveBottomBinding.bind(inBottomView);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      TextView topTitleView = rootView.findViewById(id);
      if (topTitleView == null) {
        break missingId;
      }

      // The assignment casts to LiveVideoPlayer, so a video_player view of another class throws
      // ClassCastException.
      id = R.id.video_player;
      LiveVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All ten lookups passed; the root is cast to LinearLayout.
      return new NewsActivityLiveBinding((LinearLayout) rootView, bottomRoot, inBottom, ivBack, ivMore, stateLayout, statusBar, tabLayout, topTitleView, videoPlayer, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
