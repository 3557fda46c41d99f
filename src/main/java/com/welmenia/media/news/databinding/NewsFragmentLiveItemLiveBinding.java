/*
 * Holds typed references to the views of the news_fragment_live_item_live layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind, and bind can also be called
 * directly on a root that is already inflated. bind finds each required child by id and stops with
 * an exception at the first absent one, so a returned instance never holds a null field.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class NewsFragmentLiveItemLiveBinding implements ViewBinding {
  /**
   * Same object as reAll, because bind hands the root view to both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivImg;

  @NonNull
  public final RoundCornerImageView ivVideoImage;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final LinearLayout reAll;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances are built only by bind once all views have been found.
   */
  private NewsFragmentLiveItemLiveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImg, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivImg, @NonNull RoundCornerImageView ivVideoImage,
      @NonNull NineGridView nineGridView, @NonNull LinearLayout reAll,
      @NonNull RelativeLayout reTop, @NonNull AppCompatTextView tvName,
      @NonNull TextViewEllipseEndFixed tvNewsTitle, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.ivVideoImage = ivVideoImage;
    this.nineGridView = nineGridView;
    this.reAll = reAll;
    this.reTop = reTop;
    this.tvName = tvName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLiveItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLiveItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and not the
    // parent. parent is used only to build layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.news_fragment_live_item_live, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLiveItemLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first null result breaks out of this block with id left at
    // that view's id, which skips the return and falls through to the exception.
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = (FrameLayout) rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundCornerImageView ivImg = (RoundCornerImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      RoundCornerImageView ivVideoImage = (RoundCornerImageView) rootView.findViewById(id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = (NineGridView) rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      // reAll is the root view itself rather than a found child, so id is not updated. The cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout reAll = (LinearLayout) rootView;

      id = R.id.re_top;
      RelativeLayout reTop = (RelativeLayout) rootView.findViewById(id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextViewEllipseEndFixed tvNewsTitle = (TextViewEllipseEndFixed) rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new NewsFragmentLiveItemLiveBinding((LinearLayout) rootView, flImg, ivHead, ivImg,
          ivVideoImage, nineGridView, reAll, reTop, tvName, tvNewsTitle, tvTime);
    }
    // The numeric id becomes its full resource name; for example, the name ends in id/re_top when
    // re_top is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
