/*
 * Binds the service_item layout, a LinearLayout root holding one RecyclerView and two TextViews.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by ID
 * and keeps it in a public final field. A binding is created only when all three children are
 * found; otherwise bind throws and names the missing ID.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.service.R;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOutTitle;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewItem,
      @NonNull TextView tvMore, @NonNull TextView tvOutTitle) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.tvMore = tvMore;
    this.tvOutTitle = tvOutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attachToParent false, so the parent only supplies layout params
    // and addView is done by hand; with attachToParent true, parent must be non-null or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // first ID not found; a layout lacking tvMore reports tvMore, not tvOutTitle.
    int id;
    missingId: {
      id = R.id.recyclerViewItem;
      RecyclerView recyclerViewItem = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvOutTitle;
      TextView tvOutTitle = (TextView) rootView.findViewById(id);
      if (tvOutTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ServiceItemBinding((LinearLayout) rootView, recyclerViewItem, tvMore, tvOutTitle);
    }
    // getResourceName turns the numeric ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
