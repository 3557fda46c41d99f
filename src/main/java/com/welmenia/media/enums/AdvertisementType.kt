/*
 * Integer codes for advertisement kinds: 1 is image with text, 2 is video.
 */
package com.welmenia.media.enums

object AdvertisementType {
  const val IMAGE_TEXT = 1
  const val VIDEO = 2
}
