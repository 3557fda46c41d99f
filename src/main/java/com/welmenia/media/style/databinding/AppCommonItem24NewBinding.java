/*
 * Holds typed references to the views of the app_common_item_24_new layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and then hand it to bind, and bind can
 * also be called directly on a tree that was inflated elsewhere. bind looks up each child by ID,
 * then either builds the holder or throws for the first child it cannot find. All fields are
 * final, so a holder stays tied to the one view tree it was bound to.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.MarqueeLayout;

public final class AppCommonItem24NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final RoundCornerImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llMarquee1;

  @NonNull
  public final LinearLayoutCompat llMarquee2;

  @NonNull
  public final MarqueeLayout marquee1;

  @NonNull
  public final MarqueeLayout marquee2;

  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  private AppCommonItem24NewBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull RoundCornerImageView ivIcon,
      @NonNull LinearLayoutCompat llMarquee1, @NonNull LinearLayoutCompat llMarquee2,
      @NonNull MarqueeLayout marquee1, @NonNull MarqueeLayout marquee2, @NonNull View viewDot1,
      @NonNull View viewDot2) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivIcon = ivIcon;
    this.llMarquee1 = llMarquee1;
    this.llMarquee2 = llMarquee2;
    this.marquee1 = marquee1;
    this.marquee2 = marquee2;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem24NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem24NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout params are built for it.
    // Attaching happens only through the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_24_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem24NewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // That way only the first missing view in this order is reported. For example, if
    // component_divider exists but iv_icon does not, the lookups stop at iv_icon and none of the
    // later ones run.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundCornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_marquee_1;
      LinearLayoutCompat llMarquee1 = rootView.findViewById(id);
      if (llMarquee1 == null) {
        break missingId;
      }

      id = R.id.ll_marquee_2;
      LinearLayoutCompat llMarquee2 = rootView.findViewById(id);
      if (llMarquee2 == null) {
        break missingId;
      }

      id = R.id.marquee_1;
      MarqueeLayout marquee1 = rootView.findViewById(id);
      if (marquee1 == null) {
        break missingId;
      }

      id = R.id.marquee_2;
      MarqueeLayout marquee2 = rootView.findViewById(id);
      if (marquee2 == null) {
        break missingId;
      }

      id = R.id.view_dot1;
      View viewDot1 = rootView.findViewById(id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = R.id.view_dot2;
      View viewDot2 = rootView.findViewById(id);
      if (viewDot2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new AppCommonItem24NewBinding((LinearLayout) rootView, componentDivider, ivIcon,
          llMarquee1, llMarquee2, marquee1, marquee2, viewDot1, viewDot2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
