/*
 * Binds the service_main_fragment layout: a FrameLayout root plus fourteen child views. These
 * include the header image, toolbar, title, location and weather texts, a SmartRefreshLayout, a
 * NestedScrollView, a StateLayout and a RecyclerView. Both inflate overloads hand the tree to
 * bind. bind looks each child up by ID in a fixed order and throws at the first one absent. The
 * root is kept twice, privately for getRoot and in a public rootView field, and both hold the same
 * object.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class ServiceMainFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same FrameLayout as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from the same cast root view as rootView_, so bind does no ID lookup for it and it can
   * never be missing.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatTextView tvDegree;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvWeather;

  @NonNull
  public final AppCompatTextView tvWeatherInfo;

  @NonNull
  public final LinearLayoutCompat weatherRoot;

  private ServiceMainFragmentBinding(@NonNull FrameLayout rootView_, @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView locationIcon, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull StateLayout stateLayout, @NonNull AppCompatTextView titleView, @NonNull LinearLayoutCompat toolbar, @NonNull AppCompatTextView tvDegree, @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvWeather, @NonNull AppCompatTextView tvWeatherInfo, @NonNull LinearLayoutCompat weatherRoot) {
    this.rootView_ = rootView_;
    this.ivHeader = ivHeader;
    this.locationIcon = locationIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvDegree = tvDegree;
    this.tvLocation = tvLocation;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.tvWeatherInfo = tvWeatherInfo;
    this.weatherRoot = weatherRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ServiceMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.service_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMainFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the first absent view in the
    // order below; if both scrollView and toolbar are missing, only scrollView is reported.
    int id;
    missingId: {
      id = R.id.ivHeader;
      AppCompatImageView ivHeader = (AppCompatImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = (AppCompatImageView) rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast succeeds only if the view under this ID is a SmartRefreshLayout or a subclass;
      // the same holds for StateLayout and the other typed lookups below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = (AppCompatTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = (LinearLayoutCompat) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      AppCompatTextView tvDegree = (AppCompatTextView) rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = (AppCompatTextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = (AppCompatTextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      AppCompatTextView tvWeather = (AppCompatTextView) rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tvWeatherInfo;
      AppCompatTextView tvWeatherInfo = (AppCompatTextView) rootView.findViewById(id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.weatherRoot;
      LinearLayoutCompat weatherRoot = (LinearLayoutCompat) rootView.findViewById(id);
      if (weatherRoot == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once for the public rootView field; a root
      // that is not a FrameLayout fails here with a ClassCastException.
      return new ServiceMainFragmentBinding((FrameLayout) rootView, ivHeader, locationIcon, recyclerView, refreshLayout, (FrameLayout) rootView, scrollView, stateLayout, titleView, toolbar, tvDegree, tvLocation, tvUnit, tvWeather, tvWeatherInfo, weatherRoot);
    }
    // The resource name of the ID left in id after the break goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
