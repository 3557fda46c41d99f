/*
 * Typed handles to news_item_attachment: a LinearLayout root with two ImageViews, a ProgressBar
 * and a TextView. bind looks up the four ids in turn and builds the binding only when all are
 * found, so each field is non-null. inflate creates the tree and ends in bind.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/**
 * A view binding for @layout/news_item_attachment
 */
@SuppressWarnings("all")
public final class NewsItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadFinish;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind constructs instances, after its null checks.
   */
  private NewsItemAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload, @NonNull ImageView ivDownloadFinish, @NonNull ProgressBar pbLoading, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivDownloadFinish = ivDownloadFinish;
    this.pbLoading = pbLoading;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for it; attach stays false so inflate
    // returns this layout's root.
    View root = inflater.inflate(R.layout.news_item_attachment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_download, iv_download_finish, pb_loading, tv_name, and the first null exits with
    // its id kept. For example, the message names pb_loading when the two images exist but the
    // progress bar does not.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_finish;
      ImageView ivDownloadFinish = rootView.findViewById(id);
      if (ivDownloadFinish == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new NewsItemAttachmentBinding((LinearLayout) rootView, ivDownload, ivDownloadFinish, pbLoading, tvName);
    }
    // The resource name of that id, in package:type/entry form, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
