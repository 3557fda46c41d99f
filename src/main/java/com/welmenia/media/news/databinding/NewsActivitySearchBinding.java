/*
 * Binds the views of R.layout.news_activity_search to final fields. The inflate overloads create
 * that tree and pass its root to bind, which looks up each id in a fixed order and constructs the
 * binding only when all are present. The root must be a ConstraintLayout. The view under
 * R.id.titleBar is wrapped in a SearchLayoutBinding, so the search bar's own views are reached one
 * level down, through that object. The fields keep references to the views found at bind time.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.SearchLayoutBinding;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

/**
 * Created only through bind, since the constructor is private. getRoot returns ConstraintLayout,
 * matching the cast applied in bind.
 */
public final class NewsActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteRecordView;

  /**
   * Plain View, like divider2 and tabLayoutDivider, so any view class under these ids passes the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final AppCompatTextView hotTitleView;

  @NonNull
  public final AppCompatTextView lastRecordView;

  @NonNull
  public final ConstraintLayout lastSearchRoot;

  @NonNull
  public final AppCompatTextView recommendTitleView;

  @NonNull
  public final RecyclerView recommendWordRecyclerView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final LinearLayoutCompat searchListRoot;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final View tabLayoutDivider;

  /**
   * A nested binding from com.welmenia.media.style.databinding, not a view; the search bar's
   * children are fields of that object.
   */
  @NonNull
  public final SearchLayoutBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private NewsActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteRecordView, @NonNull View divider, @NonNull View divider2,
      @NonNull RecyclerView hotRecyclerView, @NonNull AppCompatTextView hotTitleView,
      @NonNull AppCompatTextView lastRecordView, @NonNull ConstraintLayout lastSearchRoot,
      @NonNull AppCompatTextView recommendTitleView,
      @NonNull RecyclerView recommendWordRecyclerView, @NonNull RecyclerView recordRecyclerView,
      @NonNull LinearLayoutCompat searchListRoot, @NonNull ViewPager2TabLayout tabLayout,
      @NonNull View tabLayoutDivider, @NonNull SearchLayoutBinding titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.deleteRecordView = deleteRecordView;
    this.divider = divider;
    this.divider2 = divider2;
    this.hotRecyclerView = hotRecyclerView;
    this.hotTitleView = hotTitleView;
    this.lastRecordView = lastRecordView;
    this.lastSearchRoot = lastSearchRoot;
    this.recommendTitleView = recommendTitleView;
    this.recommendWordRecyclerView = recommendWordRecyclerView;
    this.recordRecyclerView = recordRecyclerView;
    this.searchListRoot = searchListRoot;
    this.tabLayout = tabLayout;
    this.tabLayoutDivider = tabLayoutDivider;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and gets no container layout parameters
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with attach true would return the parent rather than
    // the layout root, and bind's ConstraintLayout cast would then apply to the wrong view. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.news_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null breaks out with id left on that view's id, so the lookups after it never run.
    // If tabLayout were missing, for example, delete_record_view through search_list_root would
    // succeed and the message would name R.id.tabLayout.
    missingId: {
      id = R.id.delete_record_view;
      // findViewById infers the target type from this variable, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the missing-view path.
      AppCompatImageView deleteRecordView = rootView.findViewById(id);
      if (deleteRecordView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hot_recyclerView;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_title_view;
      AppCompatTextView hotTitleView = rootView.findViewById(id);
      if (hotTitleView == null) {
        break missingId;
      }

      id = R.id.last_record_view;
      AppCompatTextView lastRecordView = rootView.findViewById(id);
      if (lastRecordView == null) {
        break missingId;
      }

      id = R.id.last_search_root;
      ConstraintLayout lastSearchRoot = rootView.findViewById(id);
      if (lastSearchRoot == null) {
        break missingId;
      }

      id = R.id.recommend_title_view;
      AppCompatTextView recommendTitleView = rootView.findViewById(id);
      if (recommendTitleView == null) {
        break missingId;
      }

      id = R.id.recommend_word_recyclerView;
      RecyclerView recommendWordRecyclerView = rootView.findViewById(id);
      if (recommendWordRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_recyclerView;
      RecyclerView recordRecyclerView = rootView.findViewById(id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_list_root;
      LinearLayoutCompat searchListRoot = rootView.findViewById(id);
      if (searchListRoot == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout_divider;
      View tabLayoutDivider = rootView.findViewById(id);
      if (tabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View and then passed to SearchLayoutBinding.bind. The nested binding
      // is created before viewPager is checked, so it is dropped if that later lookup fails.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      SearchLayoutBinding binding_titleBar = SearchLayoutBinding.bind(titleBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since several parameters share a type,
      // such as the three RecyclerViews and the three AppCompatTextViews, and a swap would still
      // compile.
      return new NewsActivitySearchBinding((ConstraintLayout) rootView, deleteRecordView, divider,
          divider2, hotRecyclerView, hotTitleView, lastRecordView, lastSearchRoot,
          recommendTitleView, recommendWordRecyclerView, recordRecyclerView, searchListRoot,
          tabLayout, tabLayoutDivider, binding_titleBar, viewPager);
    }
    // getResourceName converts the failing id into its package:type/entry name; it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
