// Stands in for GSYVideoPlayer: told each CURRENT_STATE_* a player view enters.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
