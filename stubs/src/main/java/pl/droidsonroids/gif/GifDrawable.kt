// Stand-in for android-gif-drawable's GifDrawable (native decoder, can't load on the JVM host): shows the GIF's first frame and tells its listeners when each play is over.
package pl.droidsonroids.gif

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import java.io.IOException

/**
 * Plays start when the drawable is made and last [PLAY_MILLIS] each, timed on the main looper.
 * [loopCount] plays are made, or plays go on while there are listeners when it is 0.
 */
class GifDrawable(res: Resources, id: Int) : BitmapDrawable(
    res,
    BitmapFactory.decodeResource(res, id) ?: throw IOException("Can't decode resource $id as an image")
) {

    var loopCount = 0

    private val listeners = mutableListOf<AnimationListener>()

    private val handler = Handler(Looper.getMainLooper())

    private var plays = 0

    private val playOver = object : Runnable {
        override fun run() {
            plays++
            listeners.toList().forEach { it.onAnimationCompleted(plays - 1) }
            // The library loops forever at 0; here plays stop when no listener is left.
            if (plays < loopCount || loopCount == 0 && listeners.isNotEmpty()) {
                handler.postDelayed(this, PLAY_MILLIS)
            }
        }
    }

    init {
        handler.postDelayed(playOver, PLAY_MILLIS)
    }

    fun addAnimationListener(listener: AnimationListener) {
        listeners += listener
    }

    fun removeAnimationListener(listener: AnimationListener): Boolean = listeners.remove(listener)

    private companion object {
        const val PLAY_MILLIS = 1000L
    }
}
