/*
 * Binds a section whose root is a LinearLayout holding a divider, a RecyclerView, an inner
 * LinearLayout and an included title block. inflate builds the tree from app_common_item_8 and
 * hands it to bind. bind finds the four children in turn. It wraps the included block in an
 * AppCommonItemTitleBinding, so the title's own views are checked as part of the same call.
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

/**
 * A view binding for @layout/app_common_item_8
 */
@SuppressWarnings("all")
public final class AppCommonItem8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final RecyclerView cusRecycleView;

  @NonNull
  public final LinearLayout includeRoot;

  /**
   * A nested binding, not a raw view: the included title's tvMore and tvTitle are reached through
   * this field.
   */
  @NonNull
  public final AppCommonItemTitleBinding itemInclude;

  private AppCommonItem8Binding(@NonNull LinearLayout rootView, @NonNull View componentDivider, @NonNull RecyclerView cusRecycleView, @NonNull LinearLayout includeRoot, @NonNull AppCommonItemTitleBinding itemInclude) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.cusRecycleView = cusRecycleView;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation, then calls addView itself when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order component_divider, cus_recycle_view, include_root, item_include;
   * the first null result leaves the block with id still set to that lookup's id.
   */
  @NonNull
  public static AppCommonItem8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = rootView.findViewById(id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.cus_recycle_view;
      RecyclerView cusRecycleView = rootView.findViewById(id);
      if (cusRecycleView == null) {
        break missingId;
      }

      id = R.id.include_root;
      LinearLayout includeRoot = rootView.findViewById(id);
      if (includeRoot == null) {
        break missingId;
      }

      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      // If the included view exists but lacks tv_more or tv_title, AppCommonItemTitleBinding.bind
      // throws here and names that inner id, not item_include.
      AppCommonItemTitleBinding binding_itemInclude = AppCommonItemTitleBinding.bind(itemInclude);

      return new AppCommonItem8Binding((LinearLayout) rootView, componentDivider, cusRecycleView, includeRoot, binding_itemInclude);
    }
    // The NullPointerException message ends with the resource name of the last id tried, which is
    // the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
