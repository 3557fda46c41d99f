/*
 * Wraps the login_one_key_top_layout tree: a RelativeLayout root holding the ImageViews
 * appIconView and iv_back and a nested RelativeLayout rlImg. bind resolves the three ids under the
 * given root in a fixed order. The first id not found aborts with a NullPointerException carrying
 * its resource name; otherwise the references are kept in final fields. The inflate overloads only
 * create the tree and delegate to bind.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class LoginOneKeyTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlImg;

  private LoginOneKeyTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIconView, @NonNull ImageView ivBack, @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.ivBack = ivBack;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.login_one_key_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The casts only narrow the View from findViewById. A view found under an id but of another
    // class throws ClassCastException rather than reaching the missing-id path.
    missingId: {
      id = R.id.appIconView;
      ImageView appIconView = (ImageView) rootView.findViewById(id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = (RelativeLayout) rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout for this cast; bind does not check the root's own
      // id.
      return new LoginOneKeyTopLayoutBinding((RelativeLayout) rootView, appIconView, ivBack, rlImg);
    }
    // Reached only through a break, while id holds the lookup that returned null. For example, a
    // tree with appIconView but without iv_back reports iv_back and never checks rlImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
