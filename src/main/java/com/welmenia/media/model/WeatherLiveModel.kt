package com.welmenia.media.model

/**
 * 所在地区与天气：实况（温度、天气、风向、风力、湿度）与当天预报（白天、夜间的天气与温度）
 */
data class WeatherLiveModel @JvmOverloads constructor(
    val city: String? = null,
    val district: String? = null,
    val temperature: String? = null,
    val weather: String? = null,
    val windDirection: String? = null,
    val windPower: String? = null,
    val humidity: String? = null,
    val dayWeather: String? = null,
    val nightWeather: String? = null,
    val dayTemp: String? = null,
    val nightTemp: String? = null,
)
