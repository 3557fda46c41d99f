// Stands in for GSYVideoPlayer: what the shared player tells the view that is playing on it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    /** The media played to its end. */
    void onAutoCompletion();

    /** Playback was taken away (another view started, or everything was released). */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
