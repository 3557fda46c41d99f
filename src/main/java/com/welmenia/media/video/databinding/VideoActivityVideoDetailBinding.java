/*
 * View binding for video_activity_video_detail, holding twelve required child views. inflate()
 * inflates without attaching, adds the view to parent on request, and passes the root to bind().
 * bind() looks each child up by id in the order its fields are declared. It stops at the first
 * miss with a NullPointerException naming that id. Otherwise it builds the binding with the root
 * cast to LinearLayout.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/video_activity_video_detail
 */
@SuppressWarnings("all")
public final class VideoActivityVideoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the inflated root, so the layout must start with a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final RecyclerView comment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * stateLayout and stateLayoutDiscuss share a type and differ only by id.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvAllComment;

  /**
   * Typed as AppCompatTextView, so the view under tv_responsibility must be one.
   */
  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTag;

  /**
   * Non-null like every field, because bind() throws before construction when any lookup fails.
   */
  @NonNull
  public final HeadVideoPlayer videoPlayer;

  /**
   * Private: bind() is the only caller and passes every view it found.
   */
  private VideoActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull BottomToolView bottomView, @NonNull RecyclerView comment, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss, @NonNull View statusBar, @NonNull TitleBar titleBar, @NonNull TextView titleView, @NonNull TextView tvAllComment, @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTag, @NonNull HeadVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.comment = comment;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.tvAllComment = tvAllComment;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_* attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets inflate build layout params from parent while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.video_activity_video_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Keeps the id under test so the error message after the labeled block can name it.
    int id;
    missingId: {
      // The first missing id wins; e.g. with comment and tv_tag both absent, the message names
      // comment.
      id = R.id.bottom_view;
      BottomToolView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment;
      RecyclerView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // break missingId leaves the whole labeled block, skipping the remaining lookups.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.video_player;
      HeadVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new VideoActivityVideoDetailBinding((LinearLayout) rootView, bottomView, comment, refreshLayout, stateLayout, stateLayoutDiscuss, statusBar, titleBar, titleView, tvAllComment, tvResponsibility, tvTag, videoPlayer);
    }
    // getResourceName turns the int id into its type/entry name, e.g. id/tv_tag, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
