/*
 * Binds the app_common_item_include_2 layout to typed fields for its head image, follow button and
 * name text. Both inflate overloads funnel into bind, which looks up the three child views by id
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageviewcustomize.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.FollowView;

/**
 * A view binding for @layout/app_common_item_include_2
 */
@SuppressWarnings("all")
public final class AppCommonItemInclude2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvName;

  private AppCommonItemInclude2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivHead, @NonNull FollowView tvFocus,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so parent only supplies layout params here;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.app_common_item_include_2, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup fails and breaks out of this block,
    // id still holds the id that was not found, for the error message.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new AppCommonItemInclude2Binding((LinearLayoutCompat) rootView, ivHead, tvFocus,
          tvName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
