// Stands in for GSYVideoPlayer: playback events a screen may follow.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** objects: the title, then the player view. */
    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    /** The start button was pressed after a playback error. */
    void onClickStartError(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
