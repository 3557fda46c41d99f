/*
 * Gives typed access to the views of one source-album list item: a cover image, a title and a
 * subtitle. inflate builds the layout and passes its root to bind. bind looks up each required id
 * and throws if one is missing, so a layout that drops one of these ids fails when the binding is
 * created.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.music.R;

public final class MusicSourceAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private MusicSourceAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSourceAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSourceAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only when attachToParent is
    // true. Either way, bind runs on the inflated root.
    View root = inflater.inflate(R.layout.music_source_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSourceAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cover, subtitle, title, and the first miss breaks out. id is
    // left holding that view's id; if tvSubTitle is absent, the error names tvSubTitle even when
    // tvTitle is missing too.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new MusicSourceAlbumItemBinding((LinearLayout) rootView, ivCover, tvSubTitle, tvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
