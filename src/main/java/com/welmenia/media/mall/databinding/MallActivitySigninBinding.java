/*
 * Gives typed access to the ten views of mall_activity_signin under its FrameLayout root. These
 * include a SmartRefreshLayout, a NestedScrollView, a CalendarView from the project's calendar
 * package, a title bar, a header image and several text views. inflate creates the layout and
 * hands its root to bind, which resolves every view by id in a fixed order and throws, naming the
 * first id not found.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.calendar.CalendarView;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class MallActivitySigninBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A CalendarView from com.welmenia.media.calendar, not the Android widget of the same name.
   */
  @NonNull
  public final CalendarView signInCalendar;

  @NonNull
  public final TextView signInDate;

  @NonNull
  public final TextView signScore;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRuleTile;

  @NonNull
  public final TextView tvSigninMall;

  private MallActivitySigninBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHeader, @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView, @NonNull CalendarView signInCalendar, @NonNull TextView signInDate, @NonNull TextView signScore, @NonNull TitleBar titleBar, @NonNull TextView tvPrompt, @NonNull TextView tvRuleTile, @NonNull TextView tvSigninMall) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.signInCalendar = signInCalendar;
    this.signInDate = signInDate;
    this.signScore = signScore;
    this.titleBar = titleBar;
    this.tvPrompt = tvPrompt;
    this.tvRuleTile = tvRuleTile;
    this.tvSigninMall = tvSigninMall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the inflated root, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.mall_activity_signin, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivitySigninBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block skips construction, and id then names the view that was
    // not found.
    missingId: {
      id = R.id.ivHeader;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      // Lookups search all descendants of the root, so nesting inside the scroll or refresh views
      // doesn't matter.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast needs the view at this id to be the project CalendarView; a view of another type
      // throws a ClassCastException.
      id = R.id.signInCalendar;
      CalendarView signInCalendar = (CalendarView) rootView.findViewById(id);
      if (signInCalendar == null) {
        break missingId;
      }

      id = R.id.signInDate;
      TextView signInDate = (TextView) rootView.findViewById(id);
      if (signInDate == null) {
        break missingId;
      }

      id = R.id.signScore;
      TextView signScore = (TextView) rootView.findViewById(id);
      if (signScore == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = (TextView) rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvRuleTile;
      TextView tvRuleTile = (TextView) rootView.findViewById(id);
      if (tvRuleTile == null) {
        break missingId;
      }

      id = R.id.tvSigninMall;
      TextView tvSigninMall = (TextView) rootView.findViewById(id);
      if (tvSigninMall == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast needs a FrameLayout.
      return new MallActivitySigninBinding((FrameLayout) rootView, ivHeader, refreshLayout, scrollView, signInCalendar, signInDate, signScore, titleBar, tvPrompt, tvRuleTile, tvSigninMall);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
