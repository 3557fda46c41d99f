package com.welmenia.media.style.widget.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's standard player: GSY's, with a TikTok mode in which subclasses show no start icon and
 * no thin bottom progress bar.
 */
public abstract class StandardGSYVideoPlayer extends com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer {
    /**
     * Only set through setTiktok; this class itself never reads it.
     */
    protected boolean isTiktok;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTiktok(boolean tiktok) {
        isTiktok = tiktok;
    }
}
