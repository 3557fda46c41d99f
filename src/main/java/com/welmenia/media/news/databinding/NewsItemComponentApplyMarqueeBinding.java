/*
 * Binds a layout whose root is a LinearLayout holding a Banner, a divider view and an ImageView.
 * Both inflate methods end in bind, and bind can also take a root that was inflated elsewhere.
 * bind looks up the three children by id in a fixed order. It builds the binding only when all
 * three are found; otherwise it throws, naming the first id it could not find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.youth.banner.Banner;

/**
 * A view binding for @layout/news_item_component_apply_marquee
 */
@SuppressWarnings("all")
public final class NewsItemComponentApplyMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final ImageView ivIcon;

  private NewsItemComponentApplyMarqueeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull View componentDivider, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.banner = banner;
    this.componentDivider = componentDivider;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can still supply layout params, and is then
    // added by hand. A caller passing attachToParent true must therefore pass a non-null parent.
    View root = inflater.inflate(R.layout.news_item_component_apply_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed. If only
    // R.id.iv_icon is absent, the banner and divider lookups pass and the message names iv_icon.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      return new NewsItemComponentApplyMarqueeBinding((LinearLayout) rootView, banner, componentDivider, ivIcon);
    }
    // getResourceName turns the numeric id back into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
