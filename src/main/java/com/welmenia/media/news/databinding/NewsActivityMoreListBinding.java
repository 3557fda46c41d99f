/*
 * Typed handles to the news_activity_more_list views: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and a TitleBar. inflate hands the new tree to bind. bind
 * checks all four ids before building the binding and throws, naming the first id it cannot find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/news_activity_more_list
 */
@SuppressWarnings("all")
public final class NewsActivityMoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; instances come only from bind, so the four view fields are never null.
   */
  private NewsActivityMoreListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when parent is given, so the method can return the layout's
    // own root instead of parent.
    View root = inflater.inflate(R.layout.news_activity_more_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityMoreListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is recycleView, refreshLayout, stateLayout, titleBar. For example, if both of
    // the last two are missing, the message names stateLayout.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      return new NewsActivityMoreListBinding((LinearLayout) rootView, recycleView, refreshLayout, stateLayout, titleBar);
    }
    // The id still set from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
