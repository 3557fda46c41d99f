/*
 * Holds references to the video_dialog_comment_layout tree: a LinearLayout root with the close
 * ImageView, the VerticalScrollRecyclerView comment, the FrameLayout input_root, a
 * SmartRefreshLayout, a StateLayout and the TextView tv_input_comment. The inflate overloads
 * create the tree and pass its root to bind. bind resolves all six ids in declaration order and
 * constructs the holder only if every one is found. A missing view ends binding with a
 * NullPointerException carrying that view's resource name, so bind never returns a partly filled
 * binding.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.recycleview.VerticalScrollRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;

/**
 * A view binding for @layout/video_dialog_comment_layout
 */
@SuppressWarnings("all")
public final class VideoDialogCommentLayoutBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VerticalScrollRecyclerView comment;

  @NonNull
  public final FrameLayout inputRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final TextView tvInputComment;

  private VideoDialogCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull VerticalScrollRecyclerView comment, @NonNull FrameLayout inputRoot, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayoutDiscuss, @NonNull TextView tvInputComment) {
    this.rootView = rootView;
    this.close = close;
    this.comment = comment;
    this.inputRoot = inputRoot;
    this.refreshLayout = refreshLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.tvInputComment = tvInputComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached.
    // attachToParent decides attachment below, and it must be false when parent is null.
    View root = inflater.inflate(R.layout.video_dialog_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, comment, input_root, refreshLayout, stateLayoutDiscuss, tv_input_comment.
    // The first null breaks out with id still set to that lookup, so later views are not searched.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      VerticalScrollRecyclerView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.input_root;
      FrameLayout inputRoot = rootView.findViewById(id);
      if (inputRoot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = rootView.findViewById(id);
      if (tvInputComment == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root is cast to LinearLayout and throws
      // ClassCastException if it is another type.
      return new VideoDialogCommentLayoutBinding((LinearLayout) rootView, close, comment, inputRoot, refreshLayout, stateLayoutDiscuss, tvInputComment);
    }
    // Resources.getResourceName maps the int id back to its full name, such as one ending in
    // id/stateLayoutDiscuss. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
