/*
 * Converts between the player's SongInfo and the app's MusicInfo, AlbumInfo and RadioPlayModel
 * models. Nullable source fields become an empty string, or -1 for duration, so the non-null
 * targets can be built. A radio's id is stored in the SongInfo extensions map and read back by
 * getRadioId.
 */
package com.welmenia.media.style.music

import com.lzx.starrysky.SongInfo
import com.welmenia.media.style.music.model.AlbumInfo
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.style.music.model.RadioPlayModel

/**
 * SongInfo - MusicInfo 扩展
 * 将原始歌曲信息转换为音乐详情
 */
fun SongInfo.convertMusicBySong(): MusicInfo {
    // backgroundImg is always empty here because it is not taken from the SongInfo, so callers
    // needing a background must set it afterwards.
    return MusicInfo(
            songId = songId,
            songUrl = songUrl,
            songName = songName,
            artist = artist,
            songCover = songCover,
            backgroundImg = "",
            duration = duration,
            decode = decode,
            type = type
    )
}

/**
 * MusicInfo - SongInfo 扩展
 * 将音乐详情转换为原始歌曲信息
 */
fun MusicInfo.convertSongByMusic(): SongInfo {
    // Example: a MusicInfo with a null duration and songUrl yields duration -1 and songUrl "".
    return SongInfo(
            songId = songId,
            songUrl = songUrl ?: "",
            songName = songName ?: "",
            artist = artist ?: "",
            songCover = songCover ?: "",
            duration = duration ?: -1,
            decode = decode,
            type = type
    )
}

/**
 * AlbumInfo - MusicInfo 扩展
 * 将音专信息转换为音乐详情
 */
fun AlbumInfo.convertMusicByAlbum(): MusicInfo {
    return MusicInfo(
            songId = songId,
            songUrl = songUrl ?: "",
            songName = songName ?: "",
            artist = artist ?: "",
            songCover = songCover ?: "",
            backgroundImg = backgroundImg ?: "",
            duration = duration ?: -1,
            decode = decode,
            type = type,
            createDate = createDate,
            groupId = groupId,
            groupHeadUrl = groupHeadUrl,
            groupName = groupName
    )
}

/**
 * RadioPlayModel - SongInfo 扩展
 * 将电台信息转换为原始歌曲信息
 */
fun RadioPlayModel.convertSongByRadio(): SongInfo {
    // The type value 2 marks the song as a radio entry.
    return SongInfo(
            songId = playId,
            songUrl = playUrl ?: "",
            songName = radioName ?: "",
            artist = radioArtist ?: "",
            songCover = radioCover ?: "",
            type = 2 //电台类型
    ).apply {
        // Keeps the radio id beside the song so it can be read back later through getRadioId.
        extensions["radioId"] = radioId
    }
}

/**
 * SongInfo 扩展
 * 获取电台id
 */
fun SongInfo.getRadioId(): String {
    // Returns "" when the song did not come from convertSongByRadio and so has no radioId entry.
    return (extensions["radioId"] ?: "") as String
}
