/*
 * Holds typed references to the views of the platform_apply_commit layout, so callers reach them
 * without their own lookups. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds each required view by id and wraps the included title bar
 * and topic view in their own binding classes. It then builds the instance through the private
 * constructor. A missing view ends in a NullPointerException that names the absent id, and getRoot
 * returns the LinearLayout root.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class PlatformApplyCommitBinding implements ViewBinding {
  /**
   * The root view given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SwitchButton anonymous;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ImagePreview imagePreview;

  @NonNull
  public final RelativeLayout reApply;

  /**
   * Holds the same LinearLayout object as rootView_, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * titleBar and topicRoot are stored as nested bindings built over included subviews, not as
   * plain views.
   */
  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final TextView titleLengthView;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvInstitution;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so instances come only from bind. The arguments must line up with the fields one for
   * one, since several share a type and a swap would still compile.
   */
  private PlatformApplyCommitBinding(@NonNull LinearLayout rootView_, @NonNull SwitchButton anonymous,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etTitle,
      @NonNull ImagePreview imagePreview, @NonNull RelativeLayout reApply,
      @NonNull LinearLayout rootView, @NonNull PlatformTitleDetailBinding titleBar,
      @NonNull TextView titleLengthView, @NonNull LinearLayoutCompat titleRoot,
      @NonNull PlatformTopicViewBinding topicRoot, @NonNull TextView tvApartment,
      @NonNull AppCompatEditText tvContent, @NonNull AppCompatTextView tvInstitution,
      @NonNull TextView tvLength, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvPhone,
      @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.anonymous = anonymous;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.imagePreview = imagePreview;
    this.reApply = reApply;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLengthView = titleLengthView;
    this.titleRoot = titleRoot;
    this.topicRoot = topicRoot;
    this.tvApartment = tvApartment;
    this.tvContent = tvContent;
    this.tvInstitution = tvInstitution;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformApplyCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent to resolve its layout
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent can still supply layout params
    // while the add is done separately. Passing true with a null parent fails at parent.addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.platform_apply_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyCommitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error at the
    // end. id is assigned before every findViewById, so on exit it holds the id of the view that
    // was missing.
    missingId: {
      id = R.id.anonymous;
      SwitchButton anonymous = rootView.findViewById(id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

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

      id = R.id.re_apply;
      RelativeLayout reApply = rootView.findViewById(id);
      if (reApply == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout. It runs
      // only after the first five lookups have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and then stored through its own binding
      // class.
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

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
      View topicRoot = rootView.findViewById(id);
      if (topicRoot == null) {
        break missingId;
      }
      // The topic view is handled the same way as the title bar: it is found as a View and kept as
      // a PlatformTopicViewBinding.
      PlatformTopicViewBinding binding_topicRoot = PlatformTopicViewBinding.bind(topicRoot);

      id = R.id.tv_apartment;
      TextView tvApartment = rootView.findViewById(id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_institution;
      AppCompatTextView tvInstitution = rootView.findViewById(id);
      if (tvInstitution == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      return new PlatformApplyCommitBinding((LinearLayout) rootView, anonymous, etPhone, etTitle,
          imagePreview, reApply, rootView_, binding_titleBar, titleLengthView, titleRoot,
          binding_topicRoot, tvApartment, tvContent, tvInstitution, tvLength, tvLocation, tvPhone,
          tvRule);
    }
    // For example, if tv_phone is absent, id still equals R.id.tv_phone here. getResourceName
    // turns it into its full package:id/tv_phone form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
