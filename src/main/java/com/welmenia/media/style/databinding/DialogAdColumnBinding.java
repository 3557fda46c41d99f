/*
 * Wraps a dialog whose root is a LinearLayout holding a title, an image and two text buttons.
 * inflate builds it from dialog_ad_column and passes it to bind. bind finds the four children by
 * their camel-case ids and fails on the first one that is absent. The fields are final, so a
 * binding keeps the views it was built with.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/**
 * Holds the views of dialog_ad_column.
 */
public final class DialogAdColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adCancel;

  /**
   * The one non-text view; the view under adImage must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adSure;

  @NonNull
  public final TextView adTitle;

  private DialogAdColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView adCancel, @NonNull ImageView adImage, @NonNull TextView adSure, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adCancel = adCancel;
    this.adImage = adImage;
    this.adSure = adSure;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent only for layout params and added to it only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogAdColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is adCancel, adImage, adSure, adTitle; a tree missing adSure and adTitle reports adSure.
   */
  @NonNull
  public static DialogAdColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adCancel;
      TextView adCancel = rootView.findViewById(id);
      if (adCancel == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adSure;
      TextView adSure = rootView.findViewById(id);
      if (adSure == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, so a missing id is
      // reported before a wrong root type.
      return new DialogAdColumnBinding((LinearLayout) rootView, adCancel, adImage, adSure, adTitle);
    }
    // Resolves the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
