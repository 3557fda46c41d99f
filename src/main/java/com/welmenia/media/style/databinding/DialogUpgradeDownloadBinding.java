/*
 * Binds the dialog_upgrade_download layout to typed fields for its progress bar and progress text.
 * Both inflate overloads funnel into bind, which checks the two views by id and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

/**
 * A view binding for @layout/dialog_upgrade_download
 */
@SuppressWarnings("all")
public final class DialogUpgradeDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pb;

  @NonNull
  public final AppCompatTextView tvProgress;

  private DialogUpgradeDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar pb, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only provides layout params; a true attachToParent
    // then adds the view to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_upgrade_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.pb;
      ContentLoadingProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new DialogUpgradeDownloadBinding((FrameLayout) rootView, pb, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
