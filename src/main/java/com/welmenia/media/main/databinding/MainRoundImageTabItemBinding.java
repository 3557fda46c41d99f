/*
 * Inflates or binds the main_round_image_tab_item layout and holds typed references to its frame,
 * circle, icon, message and title views. Both inflate overloads end in bind, which looks up each
 * id in order and throws a NullPointerException naming the first one not found. Otherwise the
 * private constructor stores the views. The layout root must be a FrameLayout and is kept apart
 * from the public rootView field, which holds a view found by id.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.main.R;
import com.welmenia.media.navigation.internal.RoundMessageView;

public final class MainRoundImageTabItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; the trailing underscore separates it from the public
   * rootView field, which holds the view with id rootView.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final BLFrameLayout blCircle;

  @NonNull
  public final FrameLayout flBlock;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final FrameLayout iconRoot;

  @NonNull
  public final RoundMessageView messages;

  /**
   * Found by R.id.rootView, not the layout root; rootView1 holds the view with id rootView_1.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootView1;

  @NonNull
  public final TextView title;

  private MainRoundImageTabItemBinding(@NonNull FrameLayout rootView_,
      @NonNull BLFrameLayout blCircle, @NonNull FrameLayout flBlock, @NonNull CircleImageView icon,
      @NonNull FrameLayout iconRoot, @NonNull RoundMessageView messages,
      @NonNull FrameLayout rootView, @NonNull FrameLayout rootView1, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.blCircle = blCircle;
    this.flBlock = flBlock;
    this.icon = icon;
    this.iconRoot = iconRoot;
    this.messages = messages;
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainRoundImageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRoundImageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.main_round_image_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRoundImageTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bl_circle;
      BLFrameLayout blCircle = (BLFrameLayout) rootView.findViewById(id);
      if (blCircle == null) {
        break missingId;
      }

      id = R.id.fl_block;
      FrameLayout flBlock = (FrameLayout) rootView.findViewById(id);
      if (flBlock == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = (CircleImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_root;
      FrameLayout iconRoot = (FrameLayout) rootView.findViewById(id);
      if (iconRoot == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = (RoundMessageView) rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      // Here the parameter rootView is the layout root, so the view with id rootView goes into the
      // local rootView1 and the one with id rootView_1 into rootView2; the constructor call below
      // maps them to the fields rootView and rootView1.
      id = R.id.rootView;
      FrameLayout rootView1 = (FrameLayout) rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.rootView_1;
      FrameLayout rootView2 = (FrameLayout) rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every id was found, so a root of another type
      // fails here with ClassCastException.
      return new MainRoundImageTabItemBinding((FrameLayout) rootView, blCircle, flBlock, icon,
          iconRoot, messages, rootView1, rootView2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
