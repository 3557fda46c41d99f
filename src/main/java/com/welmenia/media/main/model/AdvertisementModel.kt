/*
 * Holds the launch ad response and turns its nullable seconds into usable values, falling back to
 * 3 seconds when a field is null; for example, interval 5 gives 5000 ms.
 */
package com.welmenia.media.main.model

/**
 * 开屏广告：广告列表、每条的展示秒数、倒计时总秒数与能否跳过（skipAd 为 1）
 */
data class AdvertisementModel(
    val voList: List<AdItem>?,
    val interval: Int?,
    val countdown: Int?,
    val skipAd: Int?,
) {
    /** 轮播间隔（毫秒） */
    fun intervalTime(): Int = (interval ?: DEFAULT_SECONDS) * 1000

    /** 倒计时秒数 */
    fun countTime(): Long = (countdown ?: DEFAULT_SECONDS).toLong()

    /**
     * Any value other than 1, null included, means the ad can't be skipped.
     */
    val isSkipAd: Boolean
        get() = skipAd == 1

    private companion object {
        const val DEFAULT_SECONDS = 3
    }
}
