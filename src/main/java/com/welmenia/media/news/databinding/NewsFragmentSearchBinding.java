/*
 * Typed handles to news_fragment_search: a FrameLayout root with a RecyclerView, a
 * SmartRefreshLayout and a StateLayout. inflate creates the tree, and bind resolves the three ids
 * in that order. bind returns a binding only when none is null and otherwise throws with the
 * missing view's name.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

/**
 * A view binding for @layout/news_fragment_search
 */
@SuppressWarnings("all")
public final class NewsFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private NewsFragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even with a parent, which keeps the return value the layout root;
    // attaching happens below.
    View root = inflater.inflate(R.layout.news_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the throw with id still naming that view. For
    // example, the message names stateLayout when the first two views are found.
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

      // All three views were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new NewsFragmentSearchBinding((FrameLayout) rootView, recycleView, refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
