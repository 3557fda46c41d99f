/*
 * Binds the app_common_item_hot_video layout, a ConstraintLayout root with thirteen required child
 * views, to a holder of typed final references. Both inflate overloads create the view tree and
 * then delegate to bind, which is also the entry point for a tree inflated elsewhere. bind
 * resolves each ID in turn, then either constructs the holder or throws, naming the first absent
 * ID. The public rootView field and the private rootView_ returned by getRoot are set from the
 * same root view object.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

import eightbitlab.com.blurview.BlurView;

public final class AppCommonItemHotVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BLFrameLayout blImagePlay;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundCornerImageView ivContent;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Holds a text view, not an image view; bind types the lookup for iv_video the same way.
   */
  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final RelativeLayout rePic;

  @NonNull
  public final RelativeLayout reType;

  /**
   * Same object as the root returned by getRoot. bind fills it by casting the root rather than by
   * an ID lookup, so this field can never be the missing one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNewsTitleBottom;

  @NonNull
  public final AppCompatTextView tvNewsTitleInner;

  private AppCommonItemHotVideoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BLFrameLayout blImagePlay, @NonNull BlurView blurView, @NonNull CardView cardView,
      @NonNull RoundCornerImageView ivContent, @NonNull RoundCornerImageView ivCover,
      @NonNull AppCompatImageView ivHot, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatTextView ivVideo,
      @NonNull RelativeLayout rePic, @NonNull RelativeLayout reType,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvNewsTitleBottom,
      @NonNull AppCompatTextView tvNewsTitleInner) {
    this.rootView_ = rootView_;
    this.blImagePlay = blImagePlay;
    this.blurView = blurView;
    this.cardView = cardView;
    this.ivContent = ivContent;
    this.ivCover = ivCover;
    this.ivHot = ivHot;
    this.ivLabel = ivLabel;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.rePic = rePic;
    this.reType = reType;
    this.rootView = rootView;
    this.tvNewsTitleBottom = tvNewsTitleBottom;
    this.tvNewsTitleInner = tvNewsTitleInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding happens in exactly one place below.
    // parent is dereferenced there, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_hot_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemHotVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id set to the last ID tried. The remaining lookups
    // are skipped, so only the first absent view is reported; for example, a tree missing both
    // iv_hot and re_pic reports iv_hot.
    missingId: {
      id = R.id.bl_image_play;
      BLFrameLayout blImagePlay = rootView.findViewById(id);
      if (blImagePlay == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundCornerImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCornerImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      AppCompatImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_label;
      AppCompatImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatTextView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.re_pic;
      RelativeLayout rePic = rootView.findViewById(id);
      if (rePic == null) {
        break missingId;
      }

      id = R.id.re_type;
      RelativeLayout reType = rootView.findViewById(id);
      if (reType == null) {
        break missingId;
      }

      // The root gets no lookup of its own and is cast directly. This cast throws
      // ClassCastException before the last two lookups run if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_news_title_bottom;
      AppCompatTextView tvNewsTitleBottom = rootView.findViewById(id);
      if (tvNewsTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_news_title_inner;
      AppCompatTextView tvNewsTitleInner = rootView.findViewById(id);
      if (tvNewsTitleInner == null) {
        break missingId;
      }

      // The root is passed twice: once as the value getRoot returns and once as rootView1 for the
      // public rootView field.
      return new AppCommonItemHotVideoBinding((ConstraintLayout) rootView, blImagePlay, blurView,
          cardView, ivContent, ivCover, ivHot, ivLabel, ivPlay, ivVideo, rePic, reType, rootView1,
          tvNewsTitleBottom, tvNewsTitleInner);
    }
    // Only reached after a break. The resource name of the failing id, in package:id/name form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
