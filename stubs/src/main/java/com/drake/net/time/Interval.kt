// Stand-in for Drake Net's Interval (com.drake.net, not served here): a timer ticking on the main thread.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Counts from [start] to [end] one step each [period] of [unit], giving each value to the
 * subscribers, the first at once, and the last also to the finishers. As in Drake Net, the end
 * comes first: Interval(0, 1, SECONDS, 5) counts down 5, 4, ... 0.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long,
) {
    private val subscribers = mutableListOf<(Long) -> Unit>()
    private val finishers = mutableListOf<(Interval, Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var count = start
    private var running = false
    private var held = false

    private val tick = object : Runnable {
        override fun run() {
            subscribers.toList().forEach { it(count) }
            if (count == end) {
                running = false
                finishers.toList().forEach { it(this@Interval, count) }
            } else {
                count += if (end > start) 1 else -1
                handler.postDelayed(this, unit.toMillis(period))
            }
        }
    }

    fun subscribe(block: (Long) -> Unit): Interval = apply { subscribers += block }

    fun finish(block: (Long) -> Unit): Interval = apply { finishers += { _, count -> block(count) } }

    fun finish(block: (Interval, Long) -> Unit): Interval = apply { finishers += block }

    /** Cancelled when [owner] is destroyed. */
    fun life(owner: LifecycleOwner): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    /** Ticks only while [owner] is resumed, and goes on from where it was held. */
    fun onlyResumed(owner: LifecycleOwner): Interval = apply {
        held = !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                held = true
                handler.removeCallbacks(tick)
            } else if (event == Lifecycle.Event.ON_RESUME && held) {
                held = false
                if (running) handler.postDelayed(tick, unit.toMillis(period))
            }
        })
    }

    /** Starts from [start]; does nothing while already running. */
    fun start(): Interval = apply {
        if (running) return this
        running = true
        count = start
        if (!held) handler.post(tick)
    }

    /** Stops ticking; the finishers are not called. */
    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Stops ticking for good: the callbacks are dropped. */
    fun cancel() {
        stop()
        subscribers.clear()
        finishers.clear()
    }
}
