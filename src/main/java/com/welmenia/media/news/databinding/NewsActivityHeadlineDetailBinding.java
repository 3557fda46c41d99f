/*
 * Typed handles to the nineteen child views of news_activity_headline_detail under a LinearLayout
 * root. Among them are a video player, a nine-grid image view, a comment list with its refresh
 * layout, and two separate StateLayouts. bind looks up each child by id in the listed order and
 * constructs the binding only when none is null; both inflate overloads end in bind. The first
 * missing view stops the lookup and is reported by resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/news_activity_headline_detail
 */
@SuppressWarnings("all")
public final class NewsActivityHeadlineDetailBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView input;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView readmoreText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up by R.id.stateLayout, while stateLayoutDiscuss uses its own id, so the two fields
   * hold different views.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvLikeNum2;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Private: only bind constructs instances, and only with twenty non-null views counting the
   * root.
   */
  private NewsActivityHeadlineDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShare, @NonNull TextView commentName, @NonNull TextView input, @NonNull CircleImageView ivHead, @NonNull ImageView ivLike, @NonNull LinearLayout llLike, @NonNull NineGridView nineGridView, @NonNull TextView readmoreText, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss, @NonNull TitleBar titleBar, @NonNull TextView tvCommentTitle, @NonNull FollowView tvFocus, @NonNull TextView tvLikeNum2, @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTime, @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.commentName = commentName;
    this.input = input;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.nineGridView = nineGridView;
    this.readmoreText = readmoreText;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFocus = tvFocus;
    this.tvLikeNum2 = tvLikeNum2;
    this.tvResponsibility = tvResponsibility;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams and is not attached until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater build LayoutParams for parent while
    // returning the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.news_activity_headline_detail, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, because this call runs unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the block can name the missing view.
    int id;
    // Checks follow the ids in alphabetical order and the first null exits. For example, with both
    // ll_like and tv_time absent, the message names ll_like.
    missingId: {
      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = rootView.findViewById(id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.nine_grid_view;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.readmore_text;
      TextView readmoreText = rootView.findViewById(id);
      if (readmoreText == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // findViewById also tests the root itself, so a root carrying this id would be returned
      // here.
      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // Resolved separately from stateLayout above; both must exist for the binding to build.
      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_like_num2;
      TextView tvLikeNum2 = rootView.findViewById(id);
      if (tvLikeNum2 == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup. The assignment casts to EmptyVideoPlayer, so a video_player view of another
      // class throws ClassCastException.
      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the root cast to LinearLayout
      // throws ClassCastException for any other root class.
      return new NewsActivityHeadlineDetailBinding((LinearLayout) rootView, btnShare, commentName, input, ivHead, ivLike, llLike, nineGridView, readmoreText, recycleView, refreshLayout, stateLayout, stateLayoutDiscuss, titleBar, tvCommentTitle, tvFocus, tvLikeNum2, tvResponsibility, tvTime, videoPlayer);
    }
    // Turns the saved id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
