/*
 * Typed holder for the title bar layout R.layout.news_title_detail, whose root is a
 * RelativeLayout. It is built either standalone through inflate, or from an already inflated
 * include through bind, which NewsActivityDetailBinding.bind calls for its titleBar view. bind
 * looks up each required child by id and throws if any is missing, so a returned instance has
 * every field set.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageviewcustomize.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.FollowView;

public final class NewsTitleDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivListen;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final CircleImageView mediaAvatar;

  @NonNull
  public final FollowView mediaFollow;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final LinearLayoutCompat mediaTopRoot;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so only bind calls it, after all eight lookups succeed.
   */
  private NewsTitleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivListen,
      @NonNull AppCompatImageView ivMore, @NonNull CircleImageView mediaAvatar,
      @NonNull FollowView mediaFollow, @NonNull AppCompatTextView mediaName,
      @NonNull LinearLayoutCompat mediaTopRoot, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivListen = ivListen;
    this.ivMore = ivMore;
    this.mediaAvatar = mediaAvatar;
    this.mediaFollow = mediaFollow;
    this.mediaName = mediaName;
    this.mediaTopRoot = mediaTopRoot;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the inflated root is what gets
    // returned. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_title_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static NewsTitleDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Same labeled-block pattern as the detail binding: a failed lookup breaks out with id left on
    // the missing view's id.
    missingId: {
      // Checked in alphabetical order of id names. For example, with media_name and tv_top_title
      // both missing, the error names media_name.
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      AppCompatImageView ivListen = (AppCompatImageView) rootView.findViewById(id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.media_avatar;
      CircleImageView mediaAvatar = (CircleImageView) rootView.findViewById(id);
      if (mediaAvatar == null) {
        break missingId;
      }

      id = R.id.media_follow;
      FollowView mediaFollow = (FollowView) rootView.findViewById(id);
      if (mediaFollow == null) {
        break missingId;
      }

      id = R.id.media_name;
      AppCompatTextView mediaName = (AppCompatTextView) rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_top_root;
      LinearLayoutCompat mediaTopRoot = (LinearLayoutCompat) rootView.findViewById(id);
      if (mediaTopRoot == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = (TextView) rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets a view that is not a
      // RelativeLayout, even if all children were found.
      return new NewsTitleDetailBinding((RelativeLayout) rootView, ivBack, ivListen, ivMore,
          mediaAvatar, mediaFollow, mediaName, mediaTopRoot, tvTopTitle);
    }
    // Reached only through a break. The resource name, for example one ending in id/iv_more,
    // identifies the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
