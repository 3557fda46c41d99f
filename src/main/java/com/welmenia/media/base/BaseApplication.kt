/*
 * Sets up the app's shared libraries once per process in onCreate, and supplies the image loader
 * and the picture selector hooks. Utils.init runs first because the utility, cache and logging
 * calls after it depend on the registered application. TheRouter's automatic init is switched off
 * so it is started here after its debug flag is set. In the main process a WebView is created and
 * destroyed once at startup, and any exception from this is only printed.
 */
package com.welmenia.media.base

import android.content.Context
import android.os.Build

import androidx.multidex.MultiDexApplication

import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.network.Spider
import com.welmenia.media.update.UpdateManager
import com.welmenia.media.utils.FontScaleUtils
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.PlayerManager
import com.welmenia.media.widget.refresh.RefreshLayoutCrater
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.theRouterUseAutoInit

import jonathanfinerty.once.Once

import me.jessyan.autosize.AutoSize

import org.jaaksi.rxcache.RxCache

abstract class BaseApplication : MultiDexApplication(), IApp, ImageLoaderFactory {

    /**
     * Runs during construction, before onCreate, so the refresh layout setup is done before any
     * other initialisation.
     */
    init {
        RefreshLayoutCrater.create()
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // The disk cache named baseCache becomes the default for the static cache helpers.
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("baseCache"))
        // Logging and console output are on only in debug builds, and every entry shares the SCTV
        // tag.
        LogUtils.getConfig().apply {
            //debug 模式开启
            setLogSwitch(AppUtils.isAppDebug())
            //日志控台开关
            setConsoleSwitch(AppUtils.isAppDebug())
            //日志统一全局标签
            setGlobalTag("SCTV")
        }
        Toaster.init(this)
        registerActivityLifecycleCallbacks(GlobalActivityLifecycleCallback())
        // Turns off TheRouter's automatic initialisation so it is started by the init call below,
        // after the debug flag is set.
        theRouterUseAutoInit = false
        if (AppUtils.isAppDebug())
            TheRouter.isDebug = true
        TheRouter.init(this.applicationContext)
        // Registers this object as PictureSelector's app, which supplies getAppContext and
        // getPictureSelectorEngine below.
        PictureAppMaster.getInstance().app = this
        PlayerManager.setup()
        LiveEventBus.config()
            .setContext(this)
            .autoClear(true)
            .enableLogger(true)
            .lifecycleObserverAlwaysActive(true)
        CrashUtils.init()
        //mmkv
        MMKV.initialize(this)
        //init once
        Once.initialise(this)
        //init spider
        Spider.initNet(this)
        //初始化更新管理
        UpdateManager.init(this)
        //设置默认系统语言
        LanguageHelper.setDefaultLanguage()
        //兼容多进程
        AutoSize.initCompatMultiProcess(this)
        //屏幕适配
        AutoSize.checkAndInit(this)
        //设置不跟随系统字体变化
        FontScaleUtils.setNotFollowSysFontScale()
        //设置APP字体默认大小
        FontScaleUtils.setDefaultFontScale()
        RxCache.initialize(this)

        //主进程中预先创建并销毁一次WebView
        if (ProcessUtils.isMainProcess()) {
            try {
                DWebView(this).destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun getAppContext(): Context {
        return this
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components(
                ComponentRegistry.Builder().apply {
                    // Android 9 (API 28) and above decode animated images with ImageDecoder, and
                    // older versions fall back to Coil's GifDecoder. SVG support is added in both
                    // cases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                    add(SvgDecoder.Factory())
                }.build()
            )
            .build()
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine? {
        // Returns null, so no custom selector engine is provided here.
        return null
    }

}
