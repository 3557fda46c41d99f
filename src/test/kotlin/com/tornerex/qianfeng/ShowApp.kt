package com.tornerex.qianfeng

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornerex.qianfeng.testing.AppTest
import com.youth.banner.Banner
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app in Robolectric for a person to watch, as Android would start it (the Application,
 * then the launcher), with the stand-in server as its backend. It plays the user through the first
 * start (agreement, guide) and a later start (launch ads, skip, then the main screen: its tabs,
 * the upgrade prompt, a tab, back), printing each screen it passes
 * as a view tree, and with "screenshot <dir>" also saving each as a PNG:
 *   mvn -B -Prun -DskipTests test [-Drun.args="screenshot target/screens"]
 * (Not run by surefire: the name does not end in Test.)
 */
class ShowApp : AppTest() {

    @Test
    fun show() = run(null)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshot() = run(File(System.getProperty("showapp.dir", "target/screens")))

    /**
     * Numbers the PNGs in the order taken, e.g. 01-launch-screen.png.
     */
    private var shots = 0

    private fun run(dir: File?) {
        println("Application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        println("Stand-in server: ${server.url()}")
        println("\n#### First start")
        var activity = launch()
        screen(activity, "launch screen", dir)
        // `?: return` ends the run quietly when a step times out, and the later steps are not
        // played.
        step("the agreement dialog") { activity.shown<View>("tvSure") != null } ?: return
        screen(activity, "agreement", dir)
        // Waits for the countdown to end, when the button reads 同意.
        step("the agreement countdown") { activity.shown<TextView>("tvSure")?.text == "同意" } ?: return
        tap(activity.shown("tvSure")!!)
        // A width above 0 means the banner has been laid out.
        step("the guide pages") { (activity.shown<View>("banner")?.width ?: 0) > 0 } ?: return
        screen(activity, "guide", dir)
        val banner = activity.shown<Banner<*, *>>("banner")!!
        // Index of the last guide page.
        val last = banner.realCount - 1
        // Jumps straight to the last page. The tap on it is expected to finish the guide, which
        // follow() waits for.
        banner.viewPager2.setCurrentItem(last, false)
        // ViewPager2 keeps its pages in a RecyclerView, its first child.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        step("the last guide page") { pages.findViewHolderForAdapterPosition(last) != null } ?: return
        screen(activity, "last guide page", dir)
        tap(pages.findViewHolderForAdapterPosition(last)!!.itemView)
        follow(activity, dir)

        println("\n#### Later start")
        activity = launch()
        // A later start may skip the ads and finish at once, so either outcome ends the wait.
        step("the launch ads or main") { activity.shown<View>("countRoot") != null || activity.isFinishing } ?: return
        if (!activity.isFinishing) {
            screen(activity, "launch ads", dir)
            tap(activity.shown("countRoot")!!)
        }
        val main = follow(activity, dir) ?: return
        step("the main screen's tabs") { main.shown<View>("navigation") != null } ?: return
        // A prohibit notice, if one is shown, is tapped away first.
        main.shown<View>("text_prohibit")?.let { tap(it) }
        step("the upgrade prompt") { main.shown<View>("upgrade_commit") != null } ?: return
        screen(main, "upgrade", dir)
        tap(main.shown("upgrade_cancel")!!)
        step("the prompt to close") { main.shown<View>("upgrade_commit") == null } ?: return
        val tabs = main.shown<ViewGroup>("navigation")!!
        // The last child of the navigation bar is the last tab.
        tap(tabs.getChildAt(tabs.childCount - 1))
        step("the last tab's page") {
            // the pager switches on its next layout pass: wait until that page is the one on screen
            val pages = main.shown<ViewPager2>("viewPager2")?.getChildAt(0) as RecyclerView?
            pages?.findViewHolderForAdapterPosition(tabs.childCount - 1)?.itemView?.let { it.left == 0 && it.width > 0 } == true
        } ?: return
        screen(main, "last tab", dir)
        println("-> back")
        // Back on the main screen. The toast it shows, if any, is printed.
        main.onBackPressed()
        println("Toast: ${ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text}")
    }

    /** Waits for [what]; prints and gives null when it does not come. */
    private fun step(what: String, condition: () -> Boolean): Unit? =
        try {
            // waitUntil signals a timeout with AssertionError.
            waitUntil(what, condition)
        } catch (e: AssertionError) {
            println("-- stopped: ${e.message}")
            null
        }

    private fun tap(view: View) {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("-> tap ${view.javaClass.simpleName}${idName(view)?.let { " #$it" } ?: ""}$text")
        // performClick runs the click listener without any touch events.
        view.performClick()
    }

    /** Starts the activity [from] asked for, as Android would, once [from] has finished. */
    private fun follow(from: Activity, dir: File?): Activity? {
        step("${from.javaClass.simpleName} to finish") { from.isFinishing } ?: return null
        // Robolectric records a started activity instead of starting it, so the next one is built
        // here by hand.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: run {
            println("-- ${from.javaClass.simpleName} finished without starting another screen")
            return null
        }
        val className = intent.component?.className
        println("-> start $className${intent.extras?.keySet()?.let { " extras ${it.toList()}" } ?: ""}")
        @Suppress("UNCHECKED_CAST")
        val type = runCatching { Class.forName(className!!) as Class<Activity> }.getOrElse {
            println("-- $className is not in this build yet")
            return null
        }
        // setup() takes the activity through create, start, resume and visible.
        val next = Robolectric.buildActivity(type, intent).setup().get()
        step("${type.simpleName} to settle") { true }
        screen(next, type.simpleName, dir)
        return next
    }

    private fun screen(activity: Activity, name: String, dir: File?) {
        val decor = activity.window.decorView
        println("\n== ${activity.javaClass.simpleName}: $name")
        dump(decor, 0)
        // Width 0 means no layout pass has run, so there is nothing to draw.
        if (dir != null && decor.width > 0) {
            val png = File(dir, "%02d-%s.png".format(++shots, name.replace(' ', '-')))
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            // absoluteFile is used so that a relative dir still has a parent to create.
            png.absoluteFile.parentFile.mkdirs()
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath}")
        }
    }

    private fun dump(view: View, depth: Int) {
        // Hidden and gone views are left out, together with their subtrees.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (idName(view)?.let { " #$it" } ?: "") +
                " [${view.left},${view.top} ${view.width}x${view.height}]" + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    /** The resource name of the view's id; ids made at run time have none. */
    private fun idName(view: View): String? =
        if (view.id > 0xffffff) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Any first argument other than screenshot runs show. The second argument sets the
            // screenshot folder.
            val method = if (args.firstOrNull() == "screenshot") "screenshot" else "show"
            if (args.size > 1) System.setProperty("showapp.dir", args[1])
            // JUnit runs just this one method, with the test class's runner and setup.
            val result = JUnitCore().run(Request.method(ShowApp::class.java, method))
            result.failures.forEach { println("FAILED: ${it.description}\n${it.trace}") }
            // Exits with code 1 on any failure, so the calling build can tell that it failed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
