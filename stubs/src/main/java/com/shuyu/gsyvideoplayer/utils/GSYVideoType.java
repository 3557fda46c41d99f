// Stands in for GSYVideoPlayer: how the video is fitted into the player (one setting for all players).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Show types: the video's own ratio, 16:9, 4:3, stretched to the view, cropped to fill it. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    public static final int SCREEN_TYPE_FULL = 4;
    public static final int SCREEN_MATCH_FULL = -4;

    /** Render types; the stand-in draws on a TextureView only. */
    public static final int TEXTURE = 0;

    private static int showType = SCREEN_TYPE_DEFAULT;
    private static int renderType = TEXTURE;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
