/*
 * Wraps a row whose root is a LinearLayout and exposes its avatar, name, message, time and
 * apply-questioning views as typed fields. A caller either calls inflate, which builds the tree
 * from app_common_item_20 and passes it to bind, or calls bind on a tree it already holds. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent, so a
 * constructed binding holds all five views.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

/**
 * A view binding for @layout/app_common_item_20
 */
@SuppressWarnings("all")
public final class AppCommonItem20Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SpannableTextView, so the view found under atlas_message must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpannableTextView atlasMessage;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvApplyQuestioning;

  @NonNull
  public final TextView tvCommentTime;

  private AppCommonItem20Binding(@NonNull LinearLayout rootView, @NonNull SpannableTextView atlasMessage, @NonNull TextView commentName, @NonNull CircleImageView ivHead, @NonNull TextView tvApplyQuestioning, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentName = commentName;
    this.ivHead = ivHead;
    this.tvApplyQuestioning = tvApplyQuestioning;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to any view.
   */
  @NonNull
  public static AppCommonItem20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach false so it only supplies the root's layout
   * params; the root is added by hand afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AppCommonItem20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its id into id before the null test, so when the labeled block is left
   * early, id names the first view that was not found.
   */
  @NonNull
  public static AppCommonItem20Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atlas_message;
      SpannableTextView atlasMessage = rootView.findViewById(id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = rootView.findViewById(id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_apply_questioning;
      TextView tvApplyQuestioning = rootView.findViewById(id);
      if (tvApplyQuestioning == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      return new AppCommonItem20Binding((LinearLayout) rootView, atlasMessage, commentName, ivHead, tvApplyQuestioning, tvCommentTime);
    }
    // Example: if atlas_message is found but comment_name is not, the block exits after the second
    // lookup with id equal to R.id.comment_name, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
