/*
 * Holds typed references to the six named views of the center_activity_settings layout, plus its
 * LinearLayout root. inflate always inflates without attaching, attaches by hand if asked, and
 * then passes the view to bind. bind resolves the ids one by one in the order they are declared.
 * The first id it cannot find ends the search and becomes the message of the exception.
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
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindQQ;

  @NonNull
  public final TextView bindWB;

  @NonNull
  public final TextView bindWX;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout upgrade;

  /**
   * Reached only from bind, after every view below has been checked for null.
   */
  private CenterActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView bindQQ, @NonNull TextView bindWB, @NonNull TextView bindWX, @NonNull TextView logout, @NonNull TitleBar titleBar, @NonNull LinearLayout upgrade) {
    this.rootView = rootView;
    this.bindQQ = bindQQ;
    this.bindWB = bindWB;
    this.bindWX = bindWX;
    this.logout = logout;
    this.titleBar = titleBar;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated view rather than the parent; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.center_activity_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside skips the constructor call and reaches the throw with id still set to
    // the id that was not found.
    missingId: {
      id = R.id.bindQQ;
      TextView bindQQ = (TextView) rootView.findViewById(id);
      if (bindQQ == null) {
        break missingId;
      }

      id = R.id.bindWB;
      TextView bindWB = (TextView) rootView.findViewById(id);
      if (bindWB == null) {
        break missingId;
      }

      id = R.id.bindWX;
      TextView bindWX = (TextView) rootView.findViewById(id);
      if (bindWX == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = (TextView) rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upgrade;
      LinearLayout upgrade = (LinearLayout) rootView.findViewById(id);
      if (upgrade == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CenterActivitySettingsBinding((LinearLayout) rootView, bindQQ, bindWB, bindWX, logout, titleBar, upgrade);
    }
    // getResourceName gives the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
