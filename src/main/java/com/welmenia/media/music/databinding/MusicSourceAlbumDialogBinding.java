/*
 * Gives typed access to the views of the source-album dialog layout: a close text view and a list.
 * inflate builds the layout and passes its root to bind. bind looks up each required id and throws
 * if one is missing, so a layout that drops an id fails when the binding is created, not later.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.music.R;

public final class MusicSourceAlbumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private MusicSourceAlbumDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSourceAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSourceAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself only when asked. Either way, bind
    // runs on the inflated root.
    View root = inflater.inflate(R.layout.music_source_album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSourceAlbumDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block breaks out at the first missing view. id is left holding that view's id,
    // so if recyclerView is absent the message names recyclerView.
    missingId: {
      id = R.id.ivClose;
      TextView ivClose = (TextView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new MusicSourceAlbumDialogBinding((LinearLayout) rootView, ivClose, recyclerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
