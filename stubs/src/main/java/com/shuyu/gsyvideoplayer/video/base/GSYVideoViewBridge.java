// Stands in for GSYVideoPlayer: the shared player as a player view drives it.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Map;

public interface GSYVideoViewBridge {
    /** The view playing now, and the one it took over from (a fullscreen copy's original). */
    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    GSYMediaPlayerListener lastListener();

    void setLastListener(GSYMediaPlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    /** Drops what plays now and prepares url; the listener hears onPrepared or onError. */
    void prepare(String url, Map<String, String> header, boolean looping);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getBufferedPercentage();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    void setDisplay(Surface surface);

    void releaseMediaPlayer();

    boolean isNeedMute();

    void setNeedMute(boolean needMute);
}
