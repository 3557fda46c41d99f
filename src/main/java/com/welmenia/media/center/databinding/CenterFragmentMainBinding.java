/*
 * Inflates or binds the center_fragment_main layout and exposes each required view as a public
 * final field, so callers get typed references instead of repeated findViewById calls. Both
 * inflate overloads end in bind. bind looks up every child id in a fixed order, stops at the first
 * one not found and reports its resource name in a NullPointerException. The layout root must
 * itself be a StateLayout, since getRoot returns it and the stateLayout field exposes it. Once
 * built, an instance never changes its references.
 */
package com.welmenia.media.center.databinding;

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

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CenterFragmentMainBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as stateLayout, since bind passes the root for both.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppCompatImageView adbBtn;

  @NonNull
  public final AppCompatTextView appointment;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView currentIntegralTv;

  @NonNull
  public final AppCompatTextView favorites;

  @NonNull
  public final AppCompatTextView history;

  @NonNull
  public final AppCompatImageView inform;

  @NonNull
  public final AppCompatTextView integralBtn;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView settings;

  /**
   * Not looked up by id: bind casts the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Private, so instances only come from bind; it stores the references it is given and checks
   * nothing, because bind has already rejected missing views.
   */
  private CenterFragmentMainBinding(@NonNull StateLayout rootView,
      @NonNull AppCompatImageView adbBtn, @NonNull AppCompatTextView appointment,
      @NonNull CircleImageView avatarImageView, @NonNull AppCompatTextView comment,
      @NonNull AppCompatTextView currentIntegralTv, @NonNull AppCompatTextView favorites,
      @NonNull AppCompatTextView history, @NonNull AppCompatImageView inform,
      @NonNull AppCompatTextView integralBtn, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeader, @NonNull ConstraintLayout loginRoot,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull JudgeNestedScrollView scrollView, @NonNull AppCompatImageView settings,
      @NonNull StateLayout stateLayout, @NonNull CircleImageView titleBarHeader,
      @NonNull LinearLayoutCompat titleRoot, @NonNull AppCompatTextView titleView,
      @NonNull LinearLayoutCompat toolbar, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.adbBtn = adbBtn;
    this.appointment = appointment;
    this.avatarImageView = avatarImageView;
    this.comment = comment;
    this.currentIntegralTv = currentIntegralTv;
    this.favorites = favorites;
    this.history = history;
    this.inform = inform;
    this.integralBtn = integralBtn;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.loginRoot = loginRoot;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.settings = settings;
    this.stateLayout = stateLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleRoot = titleRoot;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Returns the root passed to bind, typed as StateLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and callers must
   * attach it themselves.
   */
  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build matching layout
    // params and returns the layout root rather than the parent; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.center_fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout; rootView must be a StateLayout and
   * contain every id below with the matching view type, otherwise one of the casts throws
   * ClassCastException.
   */
  @NonNull
  public static CenterFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this labeled block on null, so the code
    // after the block knows which id failed without tracking each view separately; for example, if
    // R.id.comment is absent, the remaining lookups are skipped and id still holds R.id.comment
    // when the message is built.
    missingId: {
      id = R.id.adb_btn;
      AppCompatImageView adbBtn = (AppCompatImageView) rootView.findViewById(id);
      if (adbBtn == null) {
        break missingId;
      }

      id = R.id.appointment;
      AppCompatTextView appointment = (AppCompatTextView) rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      CircleImageView avatarImageView = (CircleImageView) rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatTextView comment = (AppCompatTextView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.currentIntegralTv;
      AppCompatTextView currentIntegralTv = (AppCompatTextView) rootView.findViewById(id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      id = R.id.favorites;
      AppCompatTextView favorites = (AppCompatTextView) rootView.findViewById(id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatTextView history = (AppCompatTextView) rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.inform;
      AppCompatImageView inform = (AppCompatImageView) rootView.findViewById(id);
      if (inform == null) {
        break missingId;
      }

      id = R.id.integral_btn;
      AppCompatTextView integralBtn = (AppCompatTextView) rootView.findViewById(id);
      if (integralBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = (AppCompatImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.loginRoot;
      ConstraintLayout loginRoot = (ConstraintLayout) rootView.findViewById(id);
      if (loginRoot == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = (JudgeNestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = (AppCompatImageView) rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break out; if the root is
      // not a StateLayout, a ClassCastException is thrown here instead of the missing-view
      // exception.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = (CircleImageView) rootView.findViewById(id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = (LinearLayoutCompat) rootView.findViewById(id);
      if (titleRoot == null) {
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

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = (AppCompatTextView) rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as stateLayout.
      return new CenterFragmentMainBinding((StateLayout) rootView, adbBtn, appointment,
          avatarImageView, comment, currentIntegralTv, favorites, history, inform, integralBtn,
          ivBack, ivHeader, loginRoot, recycleView, refreshLayout, scrollView, settings, stateLayout,
          titleBarHeader, titleRoot, titleView, toolbar, userNameTextView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
