// Stands in for GSYVideoPlayer: receives a screenshot of the player, null when there is none.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
