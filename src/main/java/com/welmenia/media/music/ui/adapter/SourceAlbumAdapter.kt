/*
 * Binds each SourceAlbumModel row into a MusicSourceAlbumItemBinding, showing cover, name and
 * author; MusicDialog uses it to list the albums a track comes from.
 */
package com.welmenia.media.music.ui.adapter

import com.welmenia.media.adapter.BaseQuickBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicSourceAlbumItemBinding
import com.welmenia.media.music.model.SourceAlbumModel

class SourceAlbumAdapter :
    BaseQuickBindingAdapter<SourceAlbumModel, MusicSourceAlbumItemBinding>() {

    override fun onBindViewHolder(
        binding: MusicSourceAlbumItemBinding,
        position: Int,
        item: SourceAlbumModel?
    ) {
        // The same square placeholder is passed for both the loading and error image, so a missing
        // cover looks like one still loading.
        binding.ivCover.loadImage(
            item?.albumImage,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        // With a null item both text views get null, which clears any text left from a recycled
        // row.
        binding.tvTitle.text = item?.name
        binding.tvSubTitle.text = item?.authorName
    }

}
