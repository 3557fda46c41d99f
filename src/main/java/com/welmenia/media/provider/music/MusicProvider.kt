/*
 * Opens the music album page through TheRouter. Callers must pass a block, which configures the
 * Navigator first.
 */
package com.welmenia.media.provider.music

import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * moduleName: music
 **/
const val ROUTER_MUSIC_ALBUM: String = "/music/album"

inline fun startAlbum(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MUSIC_ALBUM)
        .apply(block)
        .navigation()
}
