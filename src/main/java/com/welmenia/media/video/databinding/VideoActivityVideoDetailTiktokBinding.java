/*
 * Binds the video detail screen's views from one layout rooted in a FrameLayout, and keeps each
 * child as a final public field. Both inflate overloads end in bind. bind looks up twenty-two
 * child ids in a fixed order and builds the object only when every one of them resolves; otherwise
 * it throws, so no partial binding ever exists. The fields never change after construction, so
 * callers can read any view without null checks for the life of the instance.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/video_activity_video_detail_tiktok
 */
@SuppressWarnings("all")
public final class VideoActivityVideoDetailTiktokBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed FrameLayout to match the cast that
   * bind applies to the view it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LottieAnimationView, while ivCollect in the list item binding is a plain ImageView, so
   * the view under iv_collect here must be that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMediaHead;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View videoController;

  @NonNull
  public final TikTokVideoPlayer videoPlayer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private VideoActivityVideoDetailTiktokBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView ivCollect, @NonNull ImageView ivCover, @NonNull ImageView ivLike, @NonNull ImageView ivMediaHead, @NonNull ImageView ivPlay, @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llFull, @NonNull LinearLayout llLike, @NonNull LinearLayout llName, @NonNull LinearLayout llScreen, @NonNull LinearLayout llShare, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvCollect, @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTitle, @NonNull View videoController, @NonNull TikTokVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivMediaHead = ivMediaHead;
    this.ivPlay = ivPlay;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llFull = llFull;
    this.llLike = llLike;
    this.llName = llName;
    this.llScreen = llScreen;
    this.llShare = llShare;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCollect = tvCollect;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvResponsibility = tvResponsibility;
    this.tvTitle = tvTitle;
    this.videoController = videoController;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the view stored at construction, the top of the inflated hierarchy, on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout attributes have no
   * parent to build params from; the caller places the root later.
   */
  @NonNull
  public static VideoActivityVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static VideoActivityVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build the root's layout params
    // for that parent.
    View root = inflater.inflate(R.layout.video_activity_video_detail_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in turn and stops at the first one not
   * found; the result is either a complete binding or a NullPointerException.
   */
  @NonNull
  public static VideoActivityVideoDetailTiktokBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message reads it.
    int id;
    // Any break skips the return and falls through to the throw below; reaching the return means
    // all twenty-two lookups succeeded.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported:
      // if iv_like and tv_title are both missing, the message names iv_like.
      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_media_head;
      ImageView ivMediaHead = rootView.findViewById(id);
      if (ivMediaHead == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayout llFull = rootView.findViewById(id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_controller;
      View videoController = rootView.findViewById(id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.video_player;
      TikTokVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast here without a check; a root that is not a FrameLayout throws
      // ClassCastException even after every lookup has passed.
      return new VideoActivityVideoDetailTiktokBinding((FrameLayout) rootView, ivCollect, ivCover, ivLike, ivMediaHead, ivPlay, llCollect, llComment, llFull, llLike, llName, llScreen, llShare, stateLayout, titleBar, tvCollect, tvCommentNum, tvLikeNum, tvName, tvResponsibility, tvTitle, videoController, videoPlayer);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
