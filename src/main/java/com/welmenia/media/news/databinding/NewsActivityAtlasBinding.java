/*
 * Typed handles to the views of news_activity_atlas. inflate builds the view tree and passes it to
 * bind, which looks up each of the nine child views by id and only then calls the private
 * constructor. A binding therefore exists only when every view was found; otherwise bind throws
 * and names the first missing id. getRoot returns the root that bind cast to FrameLayout.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * A view binding for @layout/news_activity_atlas
 */
@SuppressWarnings("all")
public final class NewsActivityAtlasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView atlasIndicator;

  @NonNull
  public final SpannableTextView atlasMessage;

  @NonNull
  public final TextView atlasTitle;

  @NonNull
  public final BottomToolView rlBottom;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final ViewPager2 viewer;

  private NewsActivityAtlasBinding(@NonNull FrameLayout rootView, @NonNull TextView atlasIndicator, @NonNull SpannableTextView atlasMessage, @NonNull TextView atlasTitle, @NonNull BottomToolView rlBottom, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvReadCount, @NonNull AppCompatTextView tvResponsibility, @NonNull ViewPager2 viewer) {
    this.rootView = rootView;
    this.atlasIndicator = atlasIndicator;
    this.atlasMessage = atlasMessage;
    this.atlasTitle = atlasTitle;
    this.rlBottom = rlBottom;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvReadCount = tvReadCount;
    this.tvResponsibility = tvResponsibility;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams from the root's layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so LayoutParams can be built, but attach stays false here, because
    // inflating with true would return parent instead of the new root.
    View root = inflater.inflate(R.layout.news_activity_atlas, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityAtlasBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Lookups run in the listed order and the first null leaves the block. For example, with
    // atlas_title absent, the two earlier views are found and the exception names atlas_title.
    missingId: {
      id = R.id.atlas_indicator;
      TextView atlasIndicator = rootView.findViewById(id);
      if (atlasIndicator == null) {
        break missingId;
      }

      id = R.id.atlas_message;
      SpannableTextView atlasMessage = rootView.findViewById(id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.atlas_title;
      TextView atlasTitle = rootView.findViewById(id);
      if (atlasTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      BottomToolView rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.viewer;
      ViewPager2 viewer = rootView.findViewById(id);
      if (viewer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new NewsActivityAtlasBinding((FrameLayout) rootView, atlasIndicator, atlasMessage, atlasTitle, rlBottom, stateLayout, titleBar, tvReadCount, tvResponsibility, viewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
