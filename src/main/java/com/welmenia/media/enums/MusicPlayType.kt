package com.welmenia.media.enums

/**
 * 描述：音乐播放类型（音频，广播）
 */
object MusicPlayType {
  /**
   * Zero marks a play type that is neither audio nor radio.
   */
  const val UNKNOWN = 0 // 未知
  const val AUDIO = 1 // 音频
  const val RADIO = 2 // 广播
}
