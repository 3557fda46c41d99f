/*
 * Looks up each child view of the platform_social_commit_activity layout once and keeps it in a
 * final field, so callers can read views without calling findViewById again. Both inflate
 * overloads build the view tree and pass it to bind. bind checks each required id in a fixed order
 * and either returns a fully filled instance or throws with the name of the first id it could not
 * find. The titleBar and topicRoot children are included layouts and are wrapped in their own
 * binding classes. getRoot and the public rootView field return the same LinearLayout.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;
import com.welmenia.media.platform.ui.view.ImagePreview;

public final class PlatformSocialCommitActivityBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ImagePreview imagePreview;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the view with id titleBar, so the included title layout's children are reached through
   * this binding.
   */
  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final TextView titleLengthView;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  /**
   * Wraps the view with id topic_root in the topic layout's own binding.
   */
  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRule;

  /**
   * The constructor is private, so instances come only from bind, which checks every child for
   * null before calling it.
   */
  private PlatformSocialCommitActivityBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatEditText etTitle, @NonNull ImagePreview imagePreview,
      @NonNull LinearLayout rootView, @NonNull PlatformTitleDetailBinding titleBar,
      @NonNull TextView titleLengthView, @NonNull LinearLayoutCompat titleRoot,
      @NonNull PlatformTopicViewBinding topicRoot, @NonNull AppCompatEditText tvContent,
      @NonNull TextView tvLength, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.etTitle = etTitle;
    this.imagePreview = imagePreview;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLengthView = titleLengthView;
    this.titleRoot = titleRoot;
    this.topicRoot = topicRoot;
    this.tvContent = tvContent;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root gets no parent-derived layout params and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent instead of the layout's own root, and bind needs that root. The parent is still used
    // for layout params. When attachToParent is true, parent must be non-null because it receives
    // addView.
    View root = inflater.inflate(R.layout.platform_social_commit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup stores its id before searching, so after a break the id holds the first missing
    // view. Because the lookups run in this order, only the earliest of several missing views is
    // reported.
    missingId: {
      id = R.id.et_title;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImagePreview imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      // The passed view is cast here, after et_title and imagePreview have been checked. A root
      // that is not a LinearLayout throws ClassCastException instead of the missing-view
      // exception.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar_ = rootView.findViewById(id);
      if (titleBar_ == null) {
        break missingId;
      }
      PlatformTitleDetailBinding titleBar = PlatformTitleDetailBinding.bind(titleBar_);

      id = R.id.title_length_view;
      TextView titleLengthView = rootView.findViewById(id);
      if (titleLengthView == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.topic_root;
      View topicRoot_ = rootView.findViewById(id);
      if (topicRoot_ == null) {
        break missingId;
      }
      // The topic_root view is bound the same way as titleBar, so its children are accessed
      // through topicRoot.
      PlatformTopicViewBinding topicRoot = PlatformTopicViewBinding.bind(topicRoot_);

      id = R.id.tv_content;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The same root is passed twice: once for
      // getRoot and once for the rootView field.
      return new PlatformSocialCommitActivityBinding((LinearLayout) rootView, etTitle, imagePreview,
          rootView_, titleBar, titleLengthView, titleRoot, topicRoot, tvContent, tvLength,
          tvLocation, tvRule);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry. For
    // example, if only tv_rule is absent, the message ends with id/tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
