/*
 * Shows a bottom sheet listing source albums and opens the chosen album's page. DialogEngine
 * inflates the binding, applies the options and, in the create callback, wires the close button
 * and a SourceAlbumAdapter over the given list. A row click looks up the item, starts the album
 * screen with its id, then dismisses the sheet.
 */
package com.welmenia.media.music.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.getDisplayWidth
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.music.databinding.MusicSourceAlbumDialogBinding
import com.welmenia.media.music.model.SourceAlbumModel
import com.welmenia.media.music.ui.adapter.SourceAlbumAdapter
import com.welmenia.media.provider.music.startAlbum

object MusicDialog {

    /**
     * The list is submitted as given; an empty list shows an empty sheet rather than skipping the
     * dialog.
     */
    fun showSourceAlbum(activity: FragmentActivity, list: List<SourceAlbumModel>) {
        DialogEngine<MusicSourceAlbumDialogBinding>(activity)
            .setPopupType(PopupType.BOTTOM)
            .setViewBinding(MusicSourceAlbumDialogBinding::inflate)
            .setOptionBuilder {
                // Drag is disabled, so the sheet closes only through the close button or a row
                // click.
                enableDrag(false)
                isViewMode(true)
                // Destroying on dismiss means each call builds a fresh popup, adapter and
                // listener.
                isDestroyOnDismiss(true)
            }
            .setWidth(activity.getDisplayWidth())
            .setOnCreateListener { binding, dialog ->

                binding.ivClose.throttleClick { dialog.dismiss(0L) }

                val sourceAlbumAdapter = SourceAlbumAdapter()

                binding.recyclerView.adapter = sourceAlbumAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)

                sourceAlbumAdapter.submitList(list)

                // The debounced listener stops rapid taps from starting the album screen twice.
                sourceAlbumAdapter.setOnDebouncedItemClick { _, _, position ->
                    sourceAlbumAdapter.getItem(position)
                        ?.let {
                            startAlbum {
                                withString("jumpId", it.id)
                            }
                            // Dismissal comes after startAlbum, so the sheet closes only once
                            // navigation has been requested.
                            dialog.dismiss(0L)
                        }
                }

            }.show()
    }

}
