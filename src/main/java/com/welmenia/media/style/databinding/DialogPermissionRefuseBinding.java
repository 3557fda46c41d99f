/*
 * Wraps a permission-refusal dialog whose root is a LinearLayout holding a message and two text
 * buttons, cancel and sure. inflate builds it from dialog_permission_refuse and passes it to bind.
 * bind finds tv_cancel, tv_message and tv_sure in that order and throws naming the first one it
 * cannot find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/dialog_permission_refuse
 */
@SuppressWarnings("all")
public final class DialogPermissionRefuseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  private DialogPermissionRefuseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is attached by addView only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static DialogPermissionRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree holding tv_cancel and tv_sure but no tv_message leaves the block after the
   * second lookup, and the message names tv_message.
   */
  @NonNull
  public static DialogPermissionRefuseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogPermissionRefuseBinding((LinearLayout) rootView, tvCancel, tvMessage, tvSure);
    }
    // getResourceName gives the full resource name of id so the failure message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
