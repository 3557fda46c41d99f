// Stand-in for SuperLike's SuperLikeLayout (com.sum.slike, not served here): an overlay where pictures from its provider fly up from a point and fade.
package com.sum.slike

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

class SuperLikeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private class Flight(val bitmap: Bitmap, val x: Float, val y: Float, val dx: Float, val start: Long)

    private val flights = mutableListOf<Flight>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var provider: BitmapProvider? = null

    fun setProvider(provider: BitmapProvider) {
        this.provider = provider
    }

    /** Sends a few pictures up from ([x], [y]), spread sideways by up to a quarter of [width]. */
    fun launch(x: Int, y: Int, width: Int) {
        val provider = provider ?: return
        val now = SystemClock.uptimeMillis()
        repeat(COUNT) {
            flights += Flight(provider.getRandomBitmap(), x.toFloat(), y.toFloat(), (Random.nextFloat() - 0.5f) * width / 2, now)
        }
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        flights.removeAll { now - it.start >= DURATION }
        flights.forEach {
            val t = (now - it.start) / DURATION.toFloat()
            paint.alpha = ((1 - t) * 255).toInt()
            canvas.drawBitmap(it.bitmap, it.x + it.dx * t - it.bitmap.width / 2, it.y - RISE * resources.displayMetrics.density * t - it.bitmap.height / 2, paint)
        }
        if (flights.isNotEmpty()) postInvalidateOnAnimation()
    }

    private companion object {
        const val COUNT = 3
        const val DURATION = 800L
        const val RISE = 160
    }
}
