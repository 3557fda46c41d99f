// Stand-in for android-gif-drawable's AnimationListener (the library's decoder is native): told when a play of the GIF is over.
package pl.droidsonroids.gif

interface AnimationListener {
    fun onAnimationCompleted(loopNumber: Int)
}
