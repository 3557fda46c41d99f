/*
 * Receives the one position that LocationManager delivers for each request.
 */
package com.welmenia.media.style.utils.location

import com.amap.api.location.AMapLocation

/**
 * 定位结果
 */
interface LocationChangeListener {

    fun onLocationChange(location: AMapLocation)
}
