// Stands in for GSYVideoPlayer: the default shared player, with the calls screens make on it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class GSYVideoManager extends GSYVideoBaseManager {
    /** Ids of the fullscreen and small-window copies of a player, in the activity's content. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    public static final int SMALL_ID = View.generateViewId();

    private static GSYVideoManager videoManager;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops the view playing now and drops the media. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener listener = instance().listener();
        if (listener != null) {
            listener.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        GSYMediaPlayerListener listener = instance().listener();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    public static void onResume() {
        onResume(true);
    }

    /** seek: go back to where the pause left off. */
    public static void onResume(boolean seek) {
        GSYMediaPlayerListener listener = instance().listener();
        if (listener != null) {
            listener.onVideoResume(seek);
        }
    }

    /** Leaves fullscreen if the activity shows a fullscreen copy; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        if (!isFullState(CommonUtil.scanForActivity(context))) {
            return false;
        }
        GSYMediaPlayerListener original = instance().lastListener();
        if (original != null) {
            original.onBackFullscreen();
        }
        return true;
    }

    public static boolean isFullState(Activity activity) {
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        return content != null && content.findViewById(FULLSCREEN_ID) != null;
    }
}
