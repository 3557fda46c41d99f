/*
 * Gives typed access to the views of mall_activity_pay_result: a LinearLayout root with a title
 * bar, a result icon and text, and three further text views. inflate builds the layout and passes
 * its root to bind, which finds all six views by id in order and throws for the first one absent.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class MallActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBackAppHome;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvResult;

  /**
   * Called only from bind, once every view has been found, so no field is null.
   */
  private MallActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView ivIcon, @NonNull TitleBar titleBar, @NonNull TextView tvBackAppHome, @NonNull TextView tvExchange, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.titleBar = titleBar;
    this.tvBackAppHome = tvBackAppHome;
    this.tvExchange = tvExchange;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root; adding it to parent afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early skips the constructor and lands on the throw, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.btnBack;
      // The cast assumes the view with this id is a TextView; a view of another type throws a
      // ClassCastException.
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBackAppHome;
      TextView tvBackAppHome = (TextView) rootView.findViewById(id);
      if (tvBackAppHome == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = (TextView) rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails at this cast.
      return new MallActivityPayResultBinding((LinearLayout) rootView, btnBack, ivIcon, titleBar, tvBackAppHome, tvExchange, tvResult);
    }
    // Runs only after a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
