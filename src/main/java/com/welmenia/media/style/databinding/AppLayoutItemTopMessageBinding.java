/*
 * Gives typed access to the four required children of the app_layout_item_top_message layout under
 * its ConstraintLayout root. inflate creates the tree, optionally adds it to a parent and hands it
 * to bind. bind resolves fl_pic, iv_pic, marquee and view_dot in that order, then either builds
 * the holder or throws for the first one absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.MarqueeLayout;

public final class AppLayoutItemTopMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final MarqueeLayout marquee;

  @NonNull
  public final View viewDot;

  private AppLayoutItemTopMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPic, @NonNull ImageView ivPic, @NonNull MarqueeLayout marquee,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.marquee = marquee;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. Adding is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_layout_item_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the ID that failed, and lookups stop at the first miss. For example, a
    // tree lacking both marquee and view_dot reports marquee.
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.marquee;
      MarqueeLayout marquee = rootView.findViewById(id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AppLayoutItemTopMessageBinding((ConstraintLayout) rootView, flPic, ivPic, marquee,
          viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
