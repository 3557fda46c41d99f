/*
 * Binds the service_contact layout. bind looks up the index bar, back button, two lists, state
 * layout and title bar by id and keeps them as fields, and both inflate methods go through bind. A
 * missing view fails at once with the id's resource name rather than later as a null field.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.text.CharIndexView;

public final class ServiceContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CharIndexView indexView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recycleViewTvLeft;

  @NonNull
  public final RecyclerView recycleViewTvRight;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  private ServiceContactBinding(@NonNull LinearLayout rootView, @NonNull CharIndexView indexView, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recycleViewTvLeft, @NonNull RecyclerView recycleViewTvRight, @NonNull StateLayout stateLayout, @NonNull LinearLayoutCompat titleRoot) {
    this.rootView = rootView;
    this.indexView = indexView;
    this.ivBack = ivBack;
    this.recycleViewTvLeft = recycleViewTvLeft;
    this.recycleViewTvRight = recycleViewTvRight;
    this.stateLayout = stateLayout;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root's layout params come from parent while attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.service_contact, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceContactBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block can name the view that was not
    // found.
    int id;
    // Any break leaves this labelled block and falls through to the exception; only a complete set
    // of views returns.
    missingId: {
      id = R.id.indexView;
      CharIndexView indexView = (CharIndexView) rootView.findViewById(id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleViewTvLeft;
      RecyclerView recycleViewTvLeft = (RecyclerView) rootView.findViewById(id);
      if (recycleViewTvLeft == null) {
        break missingId;
      }

      id = R.id.recycleViewTvRight;
      RecyclerView recycleViewTvRight = (RecyclerView) rootView.findViewById(id);
      if (recycleViewTvRight == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = (LinearLayoutCompat) rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws.
      return new ServiceContactBinding((LinearLayout) rootView, indexView, ivBack, recycleViewTvLeft, recycleViewTvRight, stateLayout, titleRoot);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
