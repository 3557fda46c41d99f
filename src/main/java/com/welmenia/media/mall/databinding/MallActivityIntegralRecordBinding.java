/*
 * Gives typed access to the views of mall_activity_integral_record: a LinearLayout root with a
 * title bar, the current-points text, a SmartRefreshLayout, a RecyclerView, a StateLayout and a
 * load-finished text. inflate builds the layout and passes its root to bind, which looks up all
 * six views by id and throws on the first one missing, so a built binding holds no null view.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class MallActivityIntegralRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentIntegralTv;

  @NonNull
  public final TextView dataLoadFinish;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  private MallActivityIntegralRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView currentIntegralTv, @NonNull TextView dataLoadFinish, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.currentIntegralTv = currentIntegralTv;
    this.dataLoadFinish = dataLoadFinish;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root use parent's layout params and
    // still returns the layout root.
    View root = inflater.inflate(R.layout.mall_activity_integral_record, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityIntegralRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the whole tree under the root, so these views need not be direct
    // children; id keeps the last id tried, for the error message.
    missingId: {
      id = R.id.currentIntegralTv;
      TextView currentIntegralTv = (TextView) rootView.findViewById(id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      id = R.id.dataLoadFinish;
      TextView dataLoadFinish = (TextView) rootView.findViewById(id);
      if (dataLoadFinish == null) {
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

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This root cast needs the layout root to be a LinearLayout.
      return new MallActivityIntegralRecordBinding((LinearLayout) rootView, currentIntegralTv, dataLoadFinish, recycleView, refreshLayout, stateLayout, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
