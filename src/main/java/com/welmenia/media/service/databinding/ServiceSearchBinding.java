/*
 * Binds the service_search layout: a LinearLayout root with two RecyclerViews, a StateLayout, a
 * LinearLayoutCompat and an included title bar. bind finds each child by ID in order and stops at
 * the first one missing. The title bar view is passed on to ServiceTitleBarBinding.bind, which
 * checks that bar's own children too. The resulting nested binding is kept in titleBar.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class ServiceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleViewTvLeft;

  @NonNull
  public final RecyclerView recycleViewTvRight;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Nested binding of the included bar; its children are reached through it, for example
   * titleBar.ivBack.
   */
  @NonNull
  public final ServiceTitleBarBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  private ServiceSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleViewTvLeft, @NonNull RecyclerView recycleViewTvRight, @NonNull StateLayout stateLayout, @NonNull ServiceTitleBarBinding titleBar, @NonNull LinearLayoutCompat titleRoot) {
    this.rootView = rootView;
    this.recycleViewTvLeft = recycleViewTvLeft;
    this.recycleViewTvRight = recycleViewTvRight;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView afterwards, so a true value with a null parent throws.
    View root = inflater.inflate(R.layout.service_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleViewTvLeft;
      RecyclerView recycleViewTvLeft = (RecyclerView) rootView.findViewById(id);
      if (recycleViewTvLeft == null) {
        break missingId;
      }

      id = R.id.recycleViewTvRight;
      RecyclerView recycleViewTvRight = (RecyclerView) rootView.findViewById(id);
      if (recycleViewTvRight == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because the nested bind does its own cast of this view to
      // LinearLayoutCompat.
      View titleBar_ = rootView.findViewById(id);
      if (titleBar_ == null) {
        break missingId;
      }
      // If the included view lacks ivBack, this nested call throws with ivBack in its message, and
      // titleRoot is never checked.
      ServiceTitleBarBinding titleBar = ServiceTitleBarBinding.bind(titleBar_);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = (LinearLayoutCompat) rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      return new ServiceSearchBinding((LinearLayout) rootView, recycleViewTvLeft, recycleViewTvRight, stateLayout, titleBar, titleRoot);
    }
    // The message names the ID last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
