// Stands in for GSYVideoPlayer: turns the activity between portrait and landscape for a player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class OrientationUtils {
    /** How long the turn back to portrait is given before the player leaves fullscreen (ms). */
    private static final int BACK_TO_PORTRAIT_DELAY = 500;

    private final WeakReference<Activity> activity;
    private final GSYBaseVideoPlayer player;
    private OrientationEventListener orientationListener;
    private boolean enable = true;
    private boolean land;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = new WeakReference<>(activity);
        this.player = player;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                // Follows the device only while the player plays something.
                if (degrees == ORIENTATION_UNKNOWN || !OrientationUtils.this.player.isInPlayingState()) {
                    return;
                }
                boolean sideways = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean upright = degrees < 30 || degrees > 330;
                // A clicked orientation is undone here by the next reading that disagrees with it;
                // GSYVideoPlayer keeps a clicked orientation until the device is turned to match.
                if ((sideways && !land) || (upright && land)) {
                    setLand(sideways);
                }
            }
        };
        orientationListener.enable();
    }

    /** The fullscreen button: turns to landscape, or back to portrait. */
    public void resolveByClick() {
        setLand(!land);
    }

    /** Turns back to portrait; returns how long to wait before leaving fullscreen (0 if it was upright). */
    public int backToProtVideo() {
        if (!land) {
            return 0;
        }
        setLand(false);
        return BACK_TO_PORTRAIT_DELAY;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Whether the screen follows the device's rotation. */
    public void setEnable(boolean enable) {
        this.enable = enable;
        if (orientationListener != null) {
            if (enable) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
    }

    public void releaseListener() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    private void setLand(boolean land) {
        this.land = land;
        Activity a = activity.get();
        if (a != null) {
            a.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
