/*
 * Holds typed references to the question and answer TextViews of the center_help_item layout.
 * Every inflate path ends in bind, which finds both ids under the root or throws with the name of
 * the first one absent.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

public final class CenterHelpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Only bind creates instances, so both text views are always present.
   */
  private CenterHelpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the item root. The parent, when given, only
    // supplies layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.center_help_item, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterHelpItemBinding bind(@NonNull View rootView) {
    int id;
    // The answer id is checked before the question id, so if both are missing, the message names
    // the answer id.
    missingId: {
      id = R.id.tvAnswer;
      TextView tvAnswer = (TextView) rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // If the item layout's root is not a LinearLayout, this cast fails.
      return new CenterHelpItemBinding((LinearLayout) rootView, tvAnswer, tvQuestion);
    }
    // The unchecked exception names the view by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
