/*
 * Binds a LinearLayout-rooted screen with a PDFView, a ProgressBar and a TitleBar. Both inflate
 * overloads inflate detached, add the root to a parent only on request, and pass it to bind. bind
 * resolves pdfView, progress and titleBar in that order and returns a binding only when all three
 * exist.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.welmenia.media.webview.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Holds the views of webview_activity_doc.
 */
public final class WebviewActivityDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TitleBar titleBar;

  private WebviewActivityDocBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView, @NonNull ProgressBar progress, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progress = progress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the parent is still passed to the inflater so the
   * root's layout params are built for it.
   */
  @NonNull
  public static WebviewActivityDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_activity_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * At the first null lookup, control leaves the block with id still set, and the
   * NullPointerException names that id's resource: a layout without progress reports progress even
   * if titleBar is also missing.
   */
  @NonNull
  public static WebviewActivityDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new WebviewActivityDocBinding((LinearLayout) rootView, pdfView, progress, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
