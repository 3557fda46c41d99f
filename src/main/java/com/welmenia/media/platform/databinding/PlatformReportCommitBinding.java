/*
 * Gives typed access to the views of the platform_report_commit layout: the anonymous switch,
 * image preview, content editor, length, location and rule texts, title root, and nested bindings
 * for the title bar and topic view. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up every required view and throws a NullPointerException
 * naming the first id it cannot find.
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
import com.welmenia.media.widget.SwitchButton;

public final class PlatformReportCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SwitchButton anonymous;

  @NonNull
  public final ImagePreview imagePreview;

  /**
   * Refers to the same LinearLayout as rootView_, since bind passes the cast root into both
   * parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRule;

  /**
   * Only bind calls this. The order must match bind's call exactly, because tvLength and
   * tvLocation share a type and could be swapped without a compile error.
   */
  private PlatformReportCommitBinding(@NonNull LinearLayout rootView_,
      @NonNull SwitchButton anonymous, @NonNull ImagePreview imagePreview,
      @NonNull LinearLayout rootView, @NonNull PlatformTitleDetailBinding titleBar,
      @NonNull LinearLayoutCompat titleRoot, @NonNull PlatformTopicViewBinding topicRoot,
      @NonNull AppCompatEditText tvContent, @NonNull AppCompatTextView tvLength,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.anonymous = anonymous;
    this.imagePreview = imagePreview;
    this.rootView = rootView;
    this.titleBar = titleBar;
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
  public static PlatformReportCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout params. With attachToParent true the view is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.platform_report_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformReportCommitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block with id still set to the missing
    // view's id, skipping the constructor.
    missingId: {
      id = R.id.anonymous;
      SwitchButton anonymous = rootView.findViewById(id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImagePreview imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout, and it is reached only
      // after anonymous and imagePreview were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.topic_root;
      View topicRoot = rootView.findViewById(id);
      if (topicRoot == null) {
        break missingId;
      }
      // The topic view is wrapped in its own binding, like the title bar above it.
      PlatformTopicViewBinding binding_topicRoot = PlatformTopicViewBinding.bind(topicRoot);

      id = R.id.tv_content;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      AppCompatTextView tvLength = rootView.findViewById(id);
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

      return new PlatformReportCommitBinding((LinearLayout) rootView, anonymous, imagePreview,
          rootView_, binding_titleBar, titleRoot, binding_topicRoot, tvContent, tvLength,
          tvLocation, tvRule);
    }
    // For example, a layout without tv_content leaves id at R.id.tv_content, so the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
