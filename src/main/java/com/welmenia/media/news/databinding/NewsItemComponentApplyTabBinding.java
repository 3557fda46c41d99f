/*
 * Binds a LinearLayout layout holding a ViewPager2TabLayout and a TextView. The inflate methods
 * inflate the layout, add it to the parent only when asked, and pass the root to bind. bind looks
 * up the tab layout and then the text view, and throws on the first one that is missing. getRoot
 * returns the root given to bind.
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
import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

/**
 * A view binding for @layout/news_item_component_apply_tab
 */
@SuppressWarnings("all")
public final class NewsItemComponentApplyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2TabLayout applyTabLayout;

  @NonNull
  public final TextView myApply;

  private NewsItemComponentApplyTabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2TabLayout applyTabLayout, @NonNull TextView myApply) {
    this.rootView = rootView;
    this.applyTabLayout = applyTabLayout;
    this.myApply = myApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params and leaves the add to the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_component_apply_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding bind(@NonNull View rootView) {
    int id;
    // A missing tab layout breaks out before my_apply is looked up, so the message names the first
    // absent view in lookup order.
    missingId: {
      id = R.id.apply_tab_layout;
      ViewPager2TabLayout applyTabLayout = rootView.findViewById(id);
      if (applyTabLayout == null) {
        break missingId;
      }

      id = R.id.my_apply;
      TextView myApply = rootView.findViewById(id);
      if (myApply == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new NewsItemComponentApplyTabBinding((LinearLayout) rootView, applyTabLayout, myApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
