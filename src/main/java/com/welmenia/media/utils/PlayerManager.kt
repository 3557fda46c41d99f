/*
 * Applies global GSYVideoPlayer settings once; here only the render type.
 */
package com.welmenia.media.utils

import com.shuyu.gsyvideoplayer.utils.GSYVideoType

/**
 * 播放器全局设置，应用启动时调用
 */
object PlayerManager {

    fun setup() {
        // 以 TextureView 渲染，播放器据此在首帧绘出后隐藏封面
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)
    }
}
