/*
 * Holds typed references to the list_video_item_normal layout: a LinearLayout root with a divider,
 * a media_interact view bound through LayoutMediaInteractBinding, a FrameLayout and a
 * HeadVideoPlayer. Both inflate overloads lead into bind, which looks up each required view by id
 * under the root. If every view is found, bind builds the holder through the private constructor.
 * A missing view instead stops construction with a NullPointerException that names its id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;

/**
 * A view binding for @layout/list_video_item_normal
 */
@SuppressWarnings("all")
public final class ListVideoItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Holds the result of LayoutMediaInteractBinding.bind on the media_interact view rather than the
   * view itself.
   */
  @NonNull
  public final LayoutMediaInteractBinding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final HeadVideoPlayer videoPlayer;

  private ListVideoItemNormalBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull LayoutMediaInteractBinding mediaInteract, @NonNull FrameLayout mediaInteractRoot, @NonNull HeadVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_* attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. Attaching happens below. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.list_video_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the first missing id.
    // Lookups run in the order component_divider, media_interact, media_interact_root,
    // video_player.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.media_interact;
      View mediaInteract = rootView.findViewById(id);
      if (mediaInteract == null) {
        break missingId;
      }
      // The nested binding is built as soon as media_interact is found, before the remaining
      // lookups run.
      LayoutMediaInteractBinding binding_mediaInteract = LayoutMediaInteractBinding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = rootView.findViewById(id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.video_player;
      HeadVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ListVideoItemNormalBinding((LinearLayout) rootView, componentDivider, binding_mediaInteract, mediaInteractRoot, videoPlayer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, id/video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
