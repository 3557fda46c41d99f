/*
 * Holds typed references to the title, content, cancel and commit views of the
 * dialog_upgrade_layout tree, whose root is a ConstraintLayout. Both inflate overloads create that
 * tree and then call bind. bind looks up the four IDs in order, then either builds the holder or
 * throws, naming the first ID it could not find. The commit view is a DownloadProgressButton,
 * while the other three are AppCompat image and text views.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.DownloadProgressButton;

public final class DialogUpgradeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView upgradeCancel;

  @NonNull
  public final DownloadProgressButton upgradeCommit;

  @NonNull
  public final AppCompatTextView upgradeContent;

  @NonNull
  public final AppCompatTextView upgradeTitle;

  private DialogUpgradeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView upgradeCancel, @NonNull DownloadProgressButton upgradeCommit,
      @NonNull AppCompatTextView upgradeContent, @NonNull AppCompatTextView upgradeTitle) {
    this.rootView = rootView;
    this.upgradeCancel = upgradeCancel;
    this.upgradeCommit = upgradeCommit;
    this.upgradeContent = upgradeContent;
    this.upgradeTitle = upgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The add is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id on the failed lookup. For example, a tree that has upgrade_cancel and
    // upgrade_commit but lacks upgrade_content reports upgrade_content, and upgrade_title is never
    // looked up.
    missingId: {
      id = R.id.upgrade_cancel;
      AppCompatImageView upgradeCancel = rootView.findViewById(id);
      if (upgradeCancel == null) {
        break missingId;
      }

      id = R.id.upgrade_commit;
      DownloadProgressButton upgradeCommit = rootView.findViewById(id);
      if (upgradeCommit == null) {
        break missingId;
      }

      id = R.id.upgrade_content;
      AppCompatTextView upgradeContent = rootView.findViewById(id);
      if (upgradeContent == null) {
        break missingId;
      }

      id = R.id.upgrade_title;
      AppCompatTextView upgradeTitle = rootView.findViewById(id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new DialogUpgradeLayoutBinding((ConstraintLayout) rootView, upgradeCancel,
          upgradeCommit, upgradeContent, upgradeTitle);
    }
    // Reached only after a break; the message names the missing id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
