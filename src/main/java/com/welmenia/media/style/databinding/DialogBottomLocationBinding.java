/*
 * Binds the dialog_bottom_location layout to typed fields for its allow, content and prohibit
 * texts. Both inflate overloads funnel into bind, which checks the three texts by id in order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

/**
 * A view binding for @layout/dialog_bottom_location
 */
@SuppressWarnings("all")
public final class DialogBottomLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same ConstraintLayout object as root, because bind passes the cast root view for
   * both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textAllow;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textProhibit;

  private DialogBottomLocationBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textAllow,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView textProhibit) {
    this.root = root;
    this.rootView = rootView;
    this.textAllow = textAllow;
    this.textContent = textContent;
    this.textProhibit = textProhibit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent then adds the view to parent, which
    // must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_bottom_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if all three texts are present.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;
      id = R.id.text_allow;
      AppCompatTextView textAllow = rootView.findViewById(id);
      if (textAllow == null) {
        break missingId;
      }

      id = R.id.text_content;
      AppCompatTextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_prohibit;
      AppCompatTextView textProhibit = rootView.findViewById(id);
      if (textProhibit == null) {
        break missingId;
      }

      return new DialogBottomLocationBinding((ConstraintLayout) rootView, rootView0, textAllow,
          textContent, textProhibit);
    }
    // getResourceName turns the missing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
