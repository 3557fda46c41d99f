// Stand-in for StarrySky's SongInfo (com.lzx.starrysky, not served here): a song or radio entry of the player.
package com.lzx.starrysky

class SongInfo(
    val songId: String = "",
    val songUrl: String = "",
    val songName: String = "",
    val artist: String = "",
    val songCover: String = "",
    val duration: Long = -1,
    val decode: Boolean = false,
    val type: Int = 0,
) {
    /** Values that have no field of their own. */
    val extensions: MutableMap<String, Any?> = mutableMapOf()
}
