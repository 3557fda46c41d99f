/*
 * Gives typed access to the views of the main_activity_launcher layout: a FrameLayout root holding
 * a Banner, a count area with its text view, and an image view. Callers either inflate the layout,
 * which then calls bind, or bind a view they already have. bind looks each view up by id and
 * builds the object only when all four exist; otherwise it throws, naming the missing id.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.main.R;
import com.youth.banner.Banner;

public final class MainActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout countRoot;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView gifImageView;

  private MainActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout countRoot, @NonNull TextView countView,
      @NonNull ImageView gifImageView) {
    this.rootView = rootView;
    this.banner = banner;
    this.countRoot = countRoot;
    this.countView = countView;
    this.gifImageView = gifImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // still returning the layout root itself rather than parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out with id still holding the id that was not
    // found. Lookups run in order, so the first missing view is the one reported.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.countRoot;
      FrameLayout countRoot = (FrameLayout) rootView.findViewById(id);
      if (countRoot == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = (TextView) rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      ImageView gifImageView = (ImageView) rootView.findViewById(id);
      if (gifImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new MainActivityLauncherBinding((FrameLayout) rootView, banner, countRoot, countView,
          gifImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
