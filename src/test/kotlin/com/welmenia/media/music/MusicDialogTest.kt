/*
 * Shows the source album dialog with the server's albums, checks one row's title and subtitle, and
 * taps it to capture the route it opens. The navigation is caught through TheRouter's default
 * navigation callback. That callback is put back to a plain one before the assertions.
 */
package com.welmenia.media.music

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import com.tornerex.qianfeng.server.MallRoutes
import com.tornerex.qianfeng.testing.AppTest
import com.welmenia.media.music.model.SourceAlbumModel
import com.welmenia.media.music.ui.dialog.MusicDialog
import com.welmenia.media.provider.music.ROUTER_MUSIC_ALBUM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class MusicDialogTest : AppTest() {

    @Test
    fun albumDialogListsTheAlbumsAndOpensThePickedOne() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The server returns the albums as JSON, which Gson parses into the dialog's model array.
        val albums = Gson().fromJson(server.area(MallRoutes::class.java).albums(), Array<SourceAlbumModel>::class.java)
        MusicDialog.showSourceAlbum(host, albums.toList())
        var list: RecyclerView? = null
        // The list is captured during the wait, once row 2 is laid out, so rows 0 to 2 exist.
        waitUntil("the albums") { host.shown<RecyclerView>("recyclerView")?.also { list = it }?.findViewHolderForAdapterPosition(2) != null }
        val row = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("夜读时光", row.findViewById<TextView>(R.id.tvTitle)!!.text)
        assertEquals("千峰电台", row.findViewById<TextView>(R.id.tvSubTitle)!!.text)

        var opened: Navigator? = null
        defaultNavigationCallback(object : NavigationCallback() {
            // Records the navigator that TheRouter passes to onLost.
            override fun onLost(navigator: Navigator, requestCode: Int) {
                opened = navigator
            }
        })
        row.performClick()
        // The pick dismisses the dialog, so its list leaves the view tree.
        waitUntil("the dialog closed") { host.shown<View>("recyclerView") == null }
        defaultNavigationCallback(NavigationCallback())
        assertEquals(ROUTER_MUSIC_ALBUM, opened!!.simpleUrl)
        // Row 1 carries album id al2 as its jumpId.
        assertEquals("al2", opened!!.extras.getString("jumpId"))
    }
}
