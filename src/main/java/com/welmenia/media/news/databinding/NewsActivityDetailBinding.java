/*
 * Typed holder for the news detail layout's views. inflate builds the tree from
 * R.layout.news_activity_detail and hands its root to bind. bind finds each required child by id,
 * wraps the two included sub-layouts in their own bindings and passes everything to the private
 * constructor. Callers then read the public final fields instead of calling findViewById. A
 * missing child makes bind throw rather than return a partial binding, so every field of a
 * returned instance points at a view found in the tree.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItemInclude2Binding;
import com.welmenia.media.style.widget.BottomToolViewGroup;
import com.welmenia.media.style.widget.gsyvideo.SampleAudioVideo;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityDetailBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot. It is not the public rootView
   * field, which holds a child LinearLayout found by the id R.id.rootView.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final SampleAudioVideo audioPlayer;

  @NonNull
  public final FrameLayout backRoot;

  @NonNull
  public final BottomToolViewGroup bottomView;

  @NonNull
  public final AppCompatImageView ivBackPlayer;

  @NonNull
  public final LinearLayout liRelated;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayoutCompat llEditorContainer;

  @NonNull
  public final FrameLayout mediaRoot;

  @NonNull
  public final LinearLayout newsTagRoot;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final FrameLayout playerPlaceholder;

  @NonNull
  public final FrameLayout playerRoot;

  /**
   * Binding for an included layout rather than a raw view: bind wraps the view with id re_focus
   * through AppCommonItemInclude2Binding.bind, so its children are reached through this object.
   */
  @NonNull
  public final AppCommonItemInclude2Binding reFocus;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Child LinearLayout with id R.id.rootView, not the layout root; use getRoot for the top-level
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutComment;

  /**
   * Binding of the included title bar, built by NewsTitleDetailBinding.bind; that layout's own
   * child views are reached through this object.
   */
  @NonNull
  public final NewsTitleDetailBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvCommissioningEditor;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Private so that instances come only from bind, after every argument has been found; it only
   * stores the references.
   */
  private NewsActivityDetailBinding(@NonNull FrameLayout rootView_,
      @NonNull SampleAudioVideo audioPlayer, @NonNull FrameLayout backRoot,
      @NonNull BottomToolViewGroup bottomView, @NonNull AppCompatImageView ivBackPlayer,
      @NonNull LinearLayout liRelated, @NonNull LinearLayout llComment,
      @NonNull LinearLayoutCompat llEditorContainer, @NonNull FrameLayout mediaRoot,
      @NonNull LinearLayout newsTagRoot, @NonNull AppCompatImageView placeholderImage,
      @NonNull FrameLayout playerPlaceholder, @NonNull FrameLayout playerRoot,
      @NonNull AppCommonItemInclude2Binding reFocus, @NonNull RecyclerView recyclerViewComment,
      @NonNull RecyclerView recyclerViewRelated, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutComment,
      @NonNull NewsTitleDetailBinding titleBar, @NonNull LinearLayoutCompat titleRoot,
      @NonNull TextView tvAllComment, @NonNull TextView tvAudit,
      @NonNull TextView tvCommissioningEditor, @NonNull TextView tvEditor,
      @NonNull TextView tvProofread, @NonNull TextView tvReadCount, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull SampleCoverVideo videoPlayer,
      @NonNull FrameLayout webViewContainer) {
    this.rootView_ = rootView_;
    this.audioPlayer = audioPlayer;
    this.backRoot = backRoot;
    this.bottomView = bottomView;
    this.ivBackPlayer = ivBackPlayer;
    this.liRelated = liRelated;
    this.llComment = llComment;
    this.llEditorContainer = llEditorContainer;
    this.mediaRoot = mediaRoot;
    this.newsTagRoot = newsTagRoot;
    this.placeholderImage = placeholderImage;
    this.playerPlaceholder = playerPlaceholder;
    this.playerRoot = playerRoot;
    this.reFocus = reFocus;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewRelated = recyclerViewRelated;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.stateLayoutComment = stateLayoutComment;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
    this.tvAllComment = tvAllComment;
    this.tvAudit = tvAudit;
    this.tvCommissioningEditor = tvCommissioningEditor;
    this.tvEditor = tvEditor;
    this.tvProofread = tvProofread;
    this.tvReadCount = tvReadCount;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Returns the FrameLayout that bind was given, which is the root view that inflate produced.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params from the root's layout_ attributes.
   */
  @NonNull
  public static NewsActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so the inflated root is returned rather than
    // the parent.
    View root = inflater.inflate(R.layout.news_activity_detail, parent, false);
    // When attachToParent is true, a null parent fails here with a NullPointerException, so
    // callers asking for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws while the root is already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static NewsActivityDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block used as a jump: each failed lookup breaks out with id still holding the id
    // that was not found. Only a full pass reaches the return inside the block.
    missingId: {
      // Lookups run in alphabetical order of id names, so when several views are missing the
      // message names the earliest. For example, with back_root and tv_title both absent it
      // reports back_root. Each cast throws ClassCastException if the view with that id has
      // another type.
      id = R.id.audio_player;
      SampleAudioVideo audioPlayer = (SampleAudioVideo) rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.back_root;
      FrameLayout backRoot = (FrameLayout) rootView.findViewById(id);
      if (backRoot == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      BottomToolViewGroup bottomView = (BottomToolViewGroup) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_back_player;
      AppCompatImageView ivBackPlayer = (AppCompatImageView) rootView.findViewById(id);
      if (ivBackPlayer == null) {
        break missingId;
      }

      id = R.id.li_related;
      LinearLayout liRelated = (LinearLayout) rootView.findViewById(id);
      if (liRelated == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_editor_container;
      LinearLayoutCompat llEditorContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (llEditorContainer == null) {
        break missingId;
      }

      id = R.id.media_root;
      FrameLayout mediaRoot = (FrameLayout) rootView.findViewById(id);
      if (mediaRoot == null) {
        break missingId;
      }

      id = R.id.news_tag_root;
      LinearLayout newsTagRoot = (LinearLayout) rootView.findViewById(id);
      if (newsTagRoot == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = (AppCompatImageView) rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.player_placeholder;
      FrameLayout playerPlaceholder = (FrameLayout) rootView.findViewById(id);
      if (playerPlaceholder == null) {
        break missingId;
      }

      id = R.id.player_root;
      FrameLayout playerRoot = (FrameLayout) rootView.findViewById(id);
      if (playerRoot == null) {
        break missingId;
      }

      id = R.id.re_focus;
      // Included layout, so only its root is checked here, fetched as a plain View.
      View reFocus = rootView.findViewById(id);
      if (reFocus == null) {
        break missingId;
      }
      // The wrap happens before the remaining lookups, so any exception from the nested bind
      // propagates before later views are checked.
      AppCommonItemInclude2Binding binding_reFocus = AppCommonItemInclude2Binding.bind(reFocus);

      id = R.id.recyclerView_comment;
      RecyclerView recyclerViewComment = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.recyclerView_related;
      RecyclerView recyclerViewRelated = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewRelated == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ because the parameter already uses rootView. This child with id
      // R.id.rootView goes into the public rootView field, while the parameter becomes the private
      // rootView_ field.
      LinearLayout rootView_ = (LinearLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout_comment;
      StateLayout stateLayoutComment = (StateLayout) rootView.findViewById(id);
      if (stateLayoutComment == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because this id marks an included layout whose children are
      // checked by its own binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // NewsTitleDetailBinding.bind casts this view to RelativeLayout and checks its eight
      // children. A titleBar include whose root is not a RelativeLayout, or that lacks one of
      // those children, throws here.
      NewsTitleDetailBinding binding_titleBar = NewsTitleDetailBinding.bind(titleBar);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = (LinearLayoutCompat) rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = (TextView) rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = (TextView) rootView.findViewById(id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_commissioning_editor;
      TextView tvCommissioningEditor = (TextView) rootView.findViewById(id);
      if (tvCommissioningEditor == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = (TextView) rootView.findViewById(id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_proofread;
      TextView tvProofread = (TextView) rootView.findViewById(id);
      if (tvProofread == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = (TextView) rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = (SampleCoverVideo) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = (FrameLayout) rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast to FrameLayout, so binding a
      // tree whose root is another type throws ClassCastException. Argument order must match the
      // constructor's parameters, since many share a type and a swap would still compile.
      return new NewsActivityDetailBinding((FrameLayout) rootView, audioPlayer, backRoot,
          bottomView, ivBackPlayer, liRelated, llComment, llEditorContainer, mediaRoot,
          newsTagRoot, placeholderImage, playerPlaceholder, playerRoot, binding_reFocus,
          recyclerViewComment, recyclerViewRelated, refreshLayout, rootView_, scrollView,
          stateLayout, stateLayoutComment, binding_titleBar, titleRoot, tvAllComment, tvAudit,
          tvCommissioningEditor, tvEditor, tvProofread, tvReadCount, tvTag, tvTime, tvTitle,
          videoPlayer, webViewContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends with a name such as id/back_root.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to catch a missing-view failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
