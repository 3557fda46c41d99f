/*
 * Wraps a bottom comment input whose root is a LinearLayout holding an EditText inside a
 * FrameLayout, a commit button, a length label and a rule label. inflate builds it from
 * dialog_bottom_comment_layout and passes it to bind. bind finds the five children and throws on
 * the first one that is absent. The root is stored twice, once privately for getRoot and once as
 * the public rootView field.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/dialog_bottom_comment_layout
 */
@SuppressWarnings("all")
public final class DialogBottomCommentLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; the trailing underscore only keeps the two
   * field names apart.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout inputRoot;

  /**
   * Public handle to the root, set from the same bind argument as rootView_, so getRoot and this
   * field always refer to one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final TextView tvRule;

  private DialogBottomCommentLayoutBinding(@NonNull LinearLayout rootView_, @NonNull TextView btnCommit, @NonNull EditText input, @NonNull FrameLayout inputRoot, @NonNull LinearLayout rootView, @NonNull TextView textLength, @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.btnCommit = btnCommit;
    this.input = input;
    this.inputRoot = inputRoot;
    this.rootView = rootView;
    this.textLength = textLength;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params; addView runs only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no lookup for the root itself: it is the argument, and the constructor call casts it
   * to LinearLayout twice.
   */
  @NonNull
  public static DialogBottomCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      // The input view must be an EditText or a subclass.
      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_root;
      FrameLayout inputRoot = rootView.findViewById(id);
      if (inputRoot == null) {
        break missingId;
      }

      id = R.id.text_length;
      TextView textLength = rootView.findViewById(id);
      if (textLength == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // The same rootView argument fills both rootView_ and rootView.
      return new DialogBottomCommentLayoutBinding((LinearLayout) rootView, btnCommit, input, inputRoot, (LinearLayout) rootView, textLength, tvRule);
    }
    // Reached only by a break; id is the first of btn_commit, input, input_root, text_length and
    // tv_rule whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
