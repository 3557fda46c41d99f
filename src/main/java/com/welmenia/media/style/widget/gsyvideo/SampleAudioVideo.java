/*
 * An audio player on the app's standard GSY player. It uses the player_video_tr layout, adds no
 * render surface and keeps the cover layout visible in every state.
 */
package com.welmenia.media.style.widget.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welmenia.media.style.R;

/**
 * Audio player: no render view is added, so the cover stays.
 */
public class SampleAudioVideo extends StandardGSYVideoPlayer {

    public SampleAudioVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleAudioVideo(Context context) {
        super(context);
    }

    public SampleAudioVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_video_tr;
    }

    /**
     * Left empty, so no texture view is attached over the cover.
     */
    @Override
    protected void addTextureView() {
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any visibility request for the cover layout is turned into VISIBLE. Every other view
        // gets the requested value.
        super.setViewShowState(view, view == mThumbImageViewLayout ? VISIBLE : visibility);
    }
}
