/*
 * Wraps an interaction bar whose root is a LinearLayout holding four clickable containers:
 * collect, comment, like and share. It also exposes the icons and counters inside them. inflate
 * builds the tree from layout_media_interact and hands it to bind. bind looks up eight children in
 * a fixed order and throws naming the first one that is absent, so a constructed binding holds all
 * of them. The collect icon is a LottieAnimationView, so it can play a Lottie animation, while the
 * like icon is a plain ImageView.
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
import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/layout_media_interact
 */
@SuppressWarnings("all")
public final class LayoutMediaInteractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under iv_collect must be a LottieAnimationView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivLike;

  /**
   * The ll fields are the LinearLayout containers around each action; each is typed LinearLayout,
   * so a different container type under those ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  private LayoutMediaInteractBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivCollect, @NonNull ImageView ivLike, @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike, @NonNull LinearLayout llShare, @NonNull TextView tvComment, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llShare = llShare;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent only for layout params and added only when attachToParent
   * is true; that case needs a non-null parent.
   */
  @NonNull
  public static LayoutMediaInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is iv_collect, iv_like, ll_collect, ll_comment, ll_like, ll_share,
   * tv_comment, tv_like. If both ll_share and tv_like are absent, the exception names ll_share
   * because it is checked first.
   */
  @NonNull
  public static LayoutMediaInteractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new LayoutMediaInteractBinding((LinearLayout) rootView, ivCollect, ivLike, llCollect, llComment, llLike, llShare, tvComment, tvLike);
    }
    // id holds the id of the lookup that returned null, and its resource name is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
