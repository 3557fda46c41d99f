/*
 * Gives typed access to the views of main_activity_page, whose root is a StateLayout containing a
 * PageNavigationView and a ViewPager2. inflate creates the layout and hands its root to bind,
 * which finds the two child views by id and throws, naming the first one absent.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.main.R;
import com.welmenia.media.navigation.PageNavigationView;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class MainActivityPageBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final PageNavigationView navigation;

  /**
   * Holds the same object as the root: bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private MainActivityPageBinding(@NonNull StateLayout rootView,
      @NonNull PageNavigationView navigation, @NonNull StateLayout stateLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.stateLayout = stateLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the layout root is returned rather than parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation;
      PageNavigationView navigation = (PageNavigationView) rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // There is no id check here, so this step can't fail with a missing id. It fails only with a
      // ClassCastException if the root is not a StateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new MainActivityPageBinding((StateLayout) rootView, navigation, stateLayout,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
