/*
 * Holds typed references to the icon, title and subtitle views of the center_main_list_item
 * layout. inflate never lets LayoutInflater attach the view. It attaches the view by hand when
 * asked and always finishes in bind. bind resolves the three ids in the order they are declared,
 * and throws on the first one it cannot find.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

public final class CenterMainListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind once all three lookups have succeeded.
   */
  private CenterMainListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a parent given here still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.center_main_list_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMainListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from icon to title; a break at any step skips the return.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this throws ClassCastException.
      return new CenterMainListItemBinding((LinearLayout) rootView, icon, subTitle, title);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
