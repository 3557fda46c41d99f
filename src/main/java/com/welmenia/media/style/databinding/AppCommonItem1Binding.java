/*
 * View binding for a list-item layout. bind looks up each required view in a fixed order and
 * builds nested bindings for the three included layouts. It returns a binding only when every view
 * is found; otherwise it throws, naming the first missing id. The included layouts are found as
 * plain Views by their include ids and then bound through their own bind methods, which apply
 * their own checks. inflate always inflates without attaching and adds the root to the parent
 * itself when asked.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/app_common_item_1
 */
@SuppressWarnings("all")
public final class AppCommonItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final AppCommonHotBinding hotRoot;

  @NonNull
  public final AppCommonItemIncludeBinding itemInclude;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final TextView ivVideo;

  @NonNull
  public final RelativeLayout reType;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final AppCommonVideoLeadingBinding videoLeadingRoot;

  private AppCommonItem1Binding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull CardView cvImg, @NonNull AppCommonHotBinding hotRoot, @NonNull AppCommonItemIncludeBinding itemInclude, @NonNull ImageView ivNews, @NonNull TextView ivVideo, @NonNull RelativeLayout reType, @NonNull TextView tvNewsTitle, @NonNull AppCommonVideoLeadingBinding videoLeadingRoot) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.cvImg = cvImg;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.reType = reType;
    this.tvNewsTitle = tvNewsTitle;
    this.videoLeadingRoot = videoLeadingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.app_common_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem1Binding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.cv_img;
      CardView cvImg = rootView.findViewById(id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = rootView.findViewById(id);
      if (hotRoot == null) {
        break missingId;
      }
      // AppCommonHotBinding.bind throws its own error if the included root lacks tv_hot or is not
      // a LinearLayout.
      AppCommonHotBinding binding_hotRoot = AppCommonHotBinding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemIncludeBinding binding_itemInclude = AppCommonItemIncludeBinding.bind(itemInclude);

      id = R.id.iv_news;
      ImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_video;
      TextView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.re_type;
      RelativeLayout reType = rootView.findViewById(id);
      if (reType == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.video_leading_root;
      View videoLeadingRoot = rootView.findViewById(id);
      if (videoLeadingRoot == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup, so a failure inside an include surfaces
      // before later views are checked.
      AppCommonVideoLeadingBinding binding_videoLeadingRoot = AppCommonVideoLeadingBinding.bind(videoLeadingRoot);

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new AppCommonItem1Binding((LinearLayout) rootView, componentDivider, cvImg, binding_hotRoot, binding_itemInclude, ivNews, ivVideo, reType, tvNewsTitle, binding_videoLeadingRoot);
    }
    // Example: if iv_news is absent, the message ends with the resource name of iv_news, and no
    // binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
