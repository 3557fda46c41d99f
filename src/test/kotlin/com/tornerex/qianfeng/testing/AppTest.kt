package com.tornerex.qianfeng.testing

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.google.gson.Gson
import com.therouter.setContext
import com.tornerex.qianfeng.server.MainRoutes
import com.tornerex.qianfeng.server.StandInServer
import com.welmenia.media.global.env.EnvUtils
import com.welmenia.media.model.UserInfo
import com.welmenia.media.utils.UserSaved
import java.time.Duration
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: starts the stand-in server once, points the app's setting (EnvUtils'
 * env.server, env.ws for its WebSocket port) at it, and puts the server back to its data files before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Every test class shares the one server held by the companion, so data a test changes lasts
     * until the next reset.
     */
    protected val server: StandInServer
        get() = standInServer

    /**
     * Each test starts from the server's data files, whatever the test before it changed.
     */
    @Before
    fun resetServer() = server.reset()

    /**
     * Does what Android does as the app's process starts and Robolectric leaves out: creates the
     * manifest's content providers. TheRouter's keeps the application context in a static that
     * outlives a test, so it is given the new one.
     */
    @Before
    fun startProcess() {
        val app = RuntimeEnvironment.getApplication()
        // a new process has no paths cached by FileProvider (the sandbox keeps those of the last test)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // nor has it initialised the one-key login SDK yet
        JVerificationInterface::class.java.getDeclaredField("initSuccess").apply { isAccessible = true }.setBoolean(null, false)
        // GET_PROVIDERS fills in the providers; GET_META_DATA gives each ProviderInfo its
        // meta-data, where FileProvider reads its paths from.
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        // The list is null when the manifest declares no provider.
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        setContext(app)
    }

    /** Starts the app as Android does: the activity that the manifest names for the launcher intent. */
    protected fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Fails the test at once if the manifest names no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper in 50 ms steps of its clock, giving server replies time to arrive, until
     * [condition] holds.
     */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        // Gives up after 600 steps: 30 s of looper clock, and at least 3 s of real time for the
        // server's replies on other threads.
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    /** Logs in a user of the server's data, as a login does: the user and a token pair saved by UserSaved. */
    protected fun loginAs(userId: String) {
        // The second argument is the token's lifetime in seconds; 3600 gives an hour, and a
        // negative value gives a token that has already expired.
        UserSaved.saveUserInfo(Gson().fromJson(server.area(MainRoutes::class.java).login(userId, 3600), UserInfo::class.java))
    }

    /** The view with the given id name on the activity's window (popups included), if shown. */
    protected fun <T : View> Activity.shown(idName: String): T? =
        window.decorView.findViewById<T>(resources.getIdentifier(idName, "id", packageName))?.takeIf { it.isShown }

    companion object {
        private lateinit var standInServer: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started only once, however many test classes run; later classes reuse it.
            if (!::standInServer.isInitialized) standInServer = StandInServer.start(0)
            // Set again for every class, so each class starts with the server's addresses even if
            // a test changed them.
            System.setProperty(EnvUtils.KEY_SERVER, standInServer.url())
            System.setProperty(EnvUtils.KEY_WS_SERVER, standInServer.wsUrl())
        }
    }
}
