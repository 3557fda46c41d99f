// Stands in for GSYVideoPlayer: the player's debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String tag, String log) {
        // Logs every call; GSYVideoPlayer's Debuger logs only after Debuger.enable().
        Log.d(tag, log);
    }
}
