/*
 * Wraps the login_one_key_bottom_layout tree, whose LinearLayout root must contain a RecyclerView
 * with id thirdLogin. inflate creates the tree and hands it to bind. bind either returns a holder
 * with both references or throws a NullPointerException naming the missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class LoginOneKeyBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView thirdLogin;

  private LoginOneKeyBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView thirdLogin) {
    this.rootView = rootView;
    this.thirdLogin = thirdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.login_one_key_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required. If findViewById finds no thirdLogin under the root, the break
    // skips the constructor and that id's name goes into the exception.
    missingId: {
      id = R.id.thirdLogin;
      RecyclerView thirdLogin = (RecyclerView) rootView.findViewById(id);
      if (thirdLogin == null) {
        break missingId;
      }

      return new LoginOneKeyBottomLayoutBinding((LinearLayout) rootView, thirdLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
