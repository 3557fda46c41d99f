/*
 * Binds the bottom_tool_layout view tree to a holder of typed final references. The holder keeps
 * the LinearLayout root returned by getRoot and eleven required views found under it by ID, two of
 * them Lottie animation views. inflate builds the tree and delegates to bind, and bind can also be
 * called on a tree inflated elsewhere. Unlike in the hot-video holder, the public rootView field
 * here is a separate ConstraintLayout found by ID, so the root field and rootView refer to
 * different views.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

public final class BottomToolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flLike;

  /**
   * Typed as a Lottie animation view, as is ivLike, while the comment and share icons are plain
   * AppCompat image views.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * A ConstraintLayout resolved by the ID rootView inside the tree, not the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvInputComment;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  private BottomToolLayoutBinding(@NonNull LinearLayout rootView_, @NonNull View divider,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flLike,
      @NonNull LottieAnimationView ivCollect, @NonNull AppCompatImageView ivComment,
      @NonNull LottieAnimationView ivLike, @NonNull AppCompatImageView ivShare,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvInputComment, @NonNull AppCompatTextView tvLikeNum) {
    this.rootView_ = rootView_;
    this.divider = divider;
    this.flComment = flComment;
    this.flLike = flLike;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.rootView = rootView;
    this.tvCommentNum = tvCommentNum;
    this.tvInputComment = tvInputComment;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps a single attach path. parent is
    // dereferenced when attachToParent is true, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomToolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every break exits with id naming the view that was not found. Lookups stop at the first
    // miss, so a tree lacking both iv_like and tv_like_num reports iv_like.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      FrameLayout flComment = rootView.findViewById(id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = rootView.findViewById(id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // This lookup can fail like any other, so the inner ConstraintLayout is as required as the
      // other children.
      id = R.id.rootView;
      ConstraintLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      AppCompatTextView tvInputComment = rootView.findViewById(id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // Only the outer root is cast here. If it is not a LinearLayout, this throws
      // ClassCastException even though every lookup succeeded.
      return new BottomToolLayoutBinding((LinearLayout) rootView, divider, flComment, flLike,
          ivCollect, ivComment, ivLike, ivShare, rootView1, tvCommentNum, tvInputComment,
          tvLikeNum);
    }
    // getResourceName gives the failing id in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
