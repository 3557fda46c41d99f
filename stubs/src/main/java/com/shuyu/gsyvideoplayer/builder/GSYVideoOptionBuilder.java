// Stands in for GSYVideoPlayer: collects what to play and how, then hands it to a player view.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private String videoTitle;
    private boolean looping;
    // Left unset, these keep what the player already has.
    private String playTag;
    private Integer playPosition;
    private VideoAllCallBack videoAllCallBack;
    private View thumbImageView;
    private Integer dismissControlTime;
    private Boolean isTouchWiget;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    /** The cover shown until the video plays. */
    public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
        this.thumbImageView = thumbImageView;
        return this;
    }

    /** How long (ms) the controls stay after a tap. */
    public GSYVideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
        return this;
    }

    /** Whether drags on the video seek outside fullscreen. */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        if (playTag != null) {
            player.setPlayTag(playTag);
        }
        if (playPosition != null) {
            player.setPlayPosition(playPosition);
        }
        if (videoAllCallBack != null) {
            player.setVideoAllCallBack(videoAllCallBack);
        }
        if (thumbImageView != null) {
            player.setThumbImageView(thumbImageView);
        }
        if (dismissControlTime != null) {
            player.setDismissControlTime(dismissControlTime);
        }
        if (isTouchWiget != null) {
            player.setIsTouchWiget(isTouchWiget);
        }
        player.setLooping(looping);
        // The cache flag is always false in this stub, while the library's builder takes it from
        // setCacheWithPlay.
        player.setUp(url, false, videoTitle);
    }
}
