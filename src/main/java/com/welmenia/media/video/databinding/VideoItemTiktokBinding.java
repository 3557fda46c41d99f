/*
 * Holds fourteen child views of a RelativeLayout-rooted layout as final fields. inflate produces
 * the root detached, adds it to a parent only on request, and passes it to bind. bind resolves the
 * ids in a fixed order and builds the instance only if none is missing; otherwise it throws with
 * the first missing id's resource name. The detail activity binding looks up every one of these
 * ids plus eight more, and there ivCollect is a LottieAnimationView rather than an ImageView.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.video.R;

/**
 * A view binding for @layout/video_item_tiktok
 */
@SuppressWarnings("all")
public final class VideoItemTiktokBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the unchecked cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  /**
   * Typed AppCompatTextView rather than TextView, so the view under tv_responsibility must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind guarantees every field is
   * non-null.
   */
  private VideoItemTiktokBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect, @NonNull ImageView ivCover, @NonNull ImageView ivLike, @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llFull, @NonNull LinearLayout llLike, @NonNull LinearLayout llShare, @NonNull TextView tvCollect, @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llFull = llFull;
    this.llLike = llLike;
    this.llShare = llShare;
    this.tvCollect = tvCollect;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvResponsibility = tvResponsibility;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout root captured at construction, the same one on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back unattached, and its own layout
   * attributes have no parent to interpret them.
   */
  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the root joins the parent only through the
   * explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups in field order; each null result breaks out to the shared error path, so
   * a failure costs only the lookups up to the missing view.
   */
  @NonNull
  public static VideoItemTiktokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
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

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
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

      // Every local here was checked non-null above, which satisfies the @NonNull constructor
      // parameters.
      return new VideoItemTiktokBinding((RelativeLayout) rootView, ivCollect, ivCover, ivLike, llCollect, llComment, llFull, llLike, llShare, tvCollect, tvCommentNum, tvLikeNum, tvName, tvResponsibility, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view:
    // a layout lacking tv_name reports tv_name even if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
