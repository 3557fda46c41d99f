/*
 * Holds direct references to the views of R.layout.news_activity_detail_new, so callers reach them
 * as fields instead of repeating lookups. Either inflate overload builds that tree and passes its
 * root to bind. bind looks up each id in a fixed order and hands every result to the private
 * constructor, and it can also be called on a tree that was inflated elsewhere. The view under
 * R.id.re_focus is held as a nested NewsDetailGroupBinding rather than as a view. A missing id
 * fails the whole binding with a NullPointerException, so no instance ever carries a null field.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.AudioPlayer;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.tornerex.widget.consecutivescrollerlayout.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private. getRoot narrows the ViewBinding
 * return type to FrameLayout, which matches the cast bind applies to its argument.
 */
public final class NewsActivityDetailNewBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout. It is kept private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioPlayer audioPlayer;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivListen;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llAttachmentContainer;

  @NonNull
  public final LinearLayoutCompat llEditorContainer;

  @NonNull
  public final CircleImageView mediaAvatar;

  @NonNull
  public final FollowView mediaFollow;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final FrameLayout mediaRoot;

  @NonNull
  public final LinearLayoutCompat mediaTopRoot;

  @NonNull
  public final LinearLayout newsTagRoot;

  @NonNull
  public final AppCompatImageView placeholderImage;

  /**
   * A nested binding, not a view: bind finds R.id.re_focus as a plain View and passes it to
   * NewsDetailGroupBinding.bind, so that group's own children are reached through this object.
   */
  @NonNull
  public final NewsDetailGroupBinding reFocus;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so a view of any class under R.id.related_space satisfies the lookup
   * without a cast failing.
   */
  @NonNull
  public final View relatedSpace;

  @NonNull
  public final Space responsibilitySpace;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Same class as stateLayout, so the two are told apart only by their ids, R.id.stateLayout and
   * R.id.stateLayoutDiscuss.
   */
  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final HeadVideoPlayer videoPlayer;

  @NonNull
  public final FrameLayout viewPlaceholder;

  @NonNull
  public final FrameLayout webVideoFullscreenContainer;

  @NonNull
  public final DWebView webView;

  private NewsActivityDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull AudioPlayer audioPlayer, @NonNull BottomToolView bottomView,
      @NonNull RecyclerView commentRecyclerView, @NonNull FrameLayout contentContainer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivListen,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat llAttachmentContainer,
      @NonNull LinearLayoutCompat llEditorContainer, @NonNull CircleImageView mediaAvatar,
      @NonNull FollowView mediaFollow, @NonNull AppCompatTextView mediaName,
      @NonNull FrameLayout mediaRoot, @NonNull LinearLayoutCompat mediaTopRoot,
      @NonNull LinearLayout newsTagRoot, @NonNull AppCompatImageView placeholderImage,
      @NonNull NewsDetailGroupBinding reFocus, @NonNull RecyclerView recyclerViewRelated,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View relatedSpace,
      @NonNull Space responsibilitySpace, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAllComment,
      @NonNull TextView tvReadCount, @NonNull TextView tvRelatedTitle,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull HeadVideoPlayer videoPlayer, @NonNull FrameLayout viewPlaceholder,
      @NonNull FrameLayout webVideoFullscreenContainer, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.bottomView = bottomView;
    this.commentRecyclerView = commentRecyclerView;
    this.contentContainer = contentContainer;
    this.ivBack = ivBack;
    this.ivListen = ivListen;
    this.ivMore = ivMore;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llEditorContainer = llEditorContainer;
    this.mediaAvatar = mediaAvatar;
    this.mediaFollow = mediaFollow;
    this.mediaName = mediaName;
    this.mediaRoot = mediaRoot;
    this.mediaTopRoot = mediaTopRoot;
    this.newsTagRoot = newsTagRoot;
    this.placeholderImage = placeholderImage;
    this.reFocus = reFocus;
    this.recyclerViewRelated = recyclerViewRelated;
    this.refreshLayout = refreshLayout;
    this.relatedSpace = relatedSpace;
    this.responsibilitySpace = responsibilitySpace;
    this.scrollerLayout = scrollerLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvReadCount = tvReadCount;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.videoPlayer = videoPlayer;
    this.viewPlaceholder = viewPlaceholder;
    this.webVideoFullscreenContainer = webVideoFullscreenContainer;
    this.webView = webView;
  }

  /**
   * Returns the FrameLayout whose subtree all the other fields were looked up in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater.inflate returns the parent
    // instead of the inflated root, and bind would then cast the wrong view. The parent here only
    // supplies layout parameters, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.news_activity_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout at the top of the layout, or the final cast throws
   * ClassCastException. Each child is found with findViewById, which searches rootView and its
   * descendants.
   */
  @NonNull
  public static NewsActivityDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A found view falls through to the next lookup. The first null jumps past the return to the
    // error path, so later ids are never looked up and only the first missing view in this order
    // is reported. For example, if iv_back were absent, audio_player through content_container
    // would succeed, id would be left as R.id.iv_back, and the message would name that id.
    missingId: {
      id = R.id.audio_player;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view error below.
      AudioPlayer audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      BottomToolView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = rootView.findViewById(id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      AppCompatImageView ivListen = rootView.findViewById(id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_attachment_container;
      LinearLayoutCompat llAttachmentContainer = rootView.findViewById(id);
      if (llAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_editor_container;
      LinearLayoutCompat llEditorContainer = rootView.findViewById(id);
      if (llEditorContainer == null) {
        break missingId;
      }

      id = R.id.media_avatar;
      CircleImageView mediaAvatar = rootView.findViewById(id);
      if (mediaAvatar == null) {
        break missingId;
      }

      id = R.id.media_follow;
      FollowView mediaFollow = rootView.findViewById(id);
      if (mediaFollow == null) {
        break missingId;
      }

      id = R.id.media_name;
      AppCompatTextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_root;
      FrameLayout mediaRoot = rootView.findViewById(id);
      if (mediaRoot == null) {
        break missingId;
      }

      id = R.id.media_top_root;
      LinearLayoutCompat mediaTopRoot = rootView.findViewById(id);
      if (mediaTopRoot == null) {
        break missingId;
      }

      id = R.id.news_tag_root;
      LinearLayout newsTagRoot = rootView.findViewById(id);
      if (newsTagRoot == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.re_focus;
      // Found as a plain View because only its subtree matters. The nested binding is built right
      // after the null check, before the later lookups, so it is discarded if a later id turns out
      // to be missing.
      View reFocus = rootView.findViewById(id);
      if (reFocus == null) {
        break missingId;
      }
      NewsDetailGroupBinding binding_reFocus = NewsDetailGroupBinding.bind(reFocus);

      id = R.id.recyclerView_related;
      RecyclerView recyclerViewRelated = rootView.findViewById(id);
      if (recyclerViewRelated == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.related_space;
      View relatedSpace = rootView.findViewById(id);
      if (relatedSpace == null) {
        break missingId;
      }

      id = R.id.responsibility_space;
      Space responsibilitySpace = rootView.findViewById(id);
      if (responsibilitySpace == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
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

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = rootView.findViewById(id);
      if (tvRelatedTitle == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      HeadVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      FrameLayout viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.web_video_fullscreen_container;
      FrameLayout webVideoFullscreenContainer = rootView.findViewById(id);
      if (webVideoFullscreenContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type, such as the three AppCompatImageView icons and the two StateLayouts, so a swap
      // would still compile.
      return new NewsActivityDetailNewBinding((FrameLayout) rootView, audioPlayer, bottomView,
          commentRecyclerView, contentContainer, ivBack, ivListen, ivMore, llAttachmentContainer,
          llEditorContainer, mediaAvatar, mediaFollow, mediaName, mediaRoot, mediaTopRoot,
          newsTagRoot, placeholderImage, binding_reFocus, recyclerViewRelated, refreshLayout,
          relatedSpace, responsibilitySpace, scrollerLayout, stateLayout, stateLayoutDiscuss,
          titleBar, tvAllComment, tvReadCount, tvRelatedTitle, tvResponsibility, tvTag, tvTime,
          tvTitle, tvTopTitle, videoPlayer, viewPlaceholder, webVideoFullscreenContainer, webView);
    }
    // Reached only through a break, with id still holding the failing resource id. getResourceName
    // turns that id into its package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what guarantees that no binding is returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
