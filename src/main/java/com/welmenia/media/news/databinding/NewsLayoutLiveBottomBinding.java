/*
 * Binds a bottom bar layout: a LinearLayout root holding a TextView, a LottieAnimationView and a
 * LinearLayout. The inflate methods inflate the layout, add it to the parent only when asked, and
 * pass the root to bind. bind finds comment, ivCollect and llShare in that order and throws on the
 * first one that is missing. getRoot returns the root given to bind.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.news.R;

/**
 * A view binding for @layout/news_layout_live_bottom
 */
@SuppressWarnings("all")
public final class NewsLayoutLiveBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final LinearLayout llShare;

  private NewsLayoutLiveBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView comment, @NonNull LottieAnimationView ivCollect, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.comment = comment;
    this.ivCollect = ivCollect;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutLiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added only if attachToParent is true; that branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_layout_live_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutLiveBottomBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips construction with id holding the failed lookup. For example, a missing
    // ll_share is reported after comment and iv_collect were both found.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // llShare is itself a LinearLayout child; only the root goes through the cast here.
      return new NewsLayoutLiveBottomBinding((LinearLayout) rootView, comment, ivCollect, llShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
