/*
 * Holds typed references to the views of the news_fragment_live_descreption layout, whose root is
 * a SmartRefreshLayout. An instance comes either from inflate, which inflates that layout and
 * hands the new root to bind, or from bind called on a root that is already inflated. bind looks
 * up each required child by id and throws on the first one it cannot find, so once an instance
 * exists every public field is non-null.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentLiveDescreptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root view here and as refreshLayout, so both fields
   * point at one object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnAppointment;

  @NonNull
  public final LinearLayout liStatus;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvCopyrightNotice;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private NewsFragmentLiveDescreptionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton btnAppointment, @NonNull LinearLayout liStatus,
      @NonNull NestedScrollView nestScroll, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvCopyrightNotice, @NonNull TextView tvDes,
      @NonNull TextView tvDescribe, @NonNull AppCompatTextView tvResponsibility) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.liStatus = liStatus;
    this.nestScroll = nestScroll;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvDes = tvDes;
    this.tvDescribe = tvDescribe;
    this.tvResponsibility = tvResponsibility;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be built. Attaching is done by hand below
    // because inflating with attach set would return the parent instead of this layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.news_fragment_live_descreption, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block past the return and reaches the exception
    // code below, with id still holding the missing view's id. Lookups run in field order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.btn_appointment;
      AppCompatButton btnAppointment = (AppCompatButton) rootView.findViewById(id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.li_status;
      LinearLayout liStatus = (LinearLayout) rootView.findViewById(id);
      if (liStatus == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout, so id keeps its previous value, and
      // the cast throws ClassCastException if the root is another view type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      AppCompatTextView tvCopyrightNotice = (AppCompatTextView) rootView.findViewById(id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = (AppCompatTextView) rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      return new NewsFragmentLiveDescreptionBinding((SmartRefreshLayout) rootView, btnAppointment,
          liStatus, nestScroll, recycleView, refreshLayout, stateLayout, tvCopyrightNotice,
          tvDes, tvDescribe, tvResponsibility);
    }
    // getResourceName turns the numeric id into a full package:type/entry name, so a missing
    // tv_des is reported by a name ending in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
