/*
 * Base for app screens: it wraps the incoming context through LanguageHelper before attaching it,
 * sets the activity's night mode from onDarkMode before creation, and then fills @Autowired fields
 * from the route once the activity exists.
 */
package com.welmenia.media.style.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as bindView
import com.therouter.TheRouter
import com.welmenia.media.internal.AppActivity
import com.welmenia.media.utils.LanguageHelper

/**
 * 页面基类：按所选语言创建上下文，注入路由参数（@Autowired），并决定是否跟随系统深色模式
 */
open class BaseActivity : AppActivity {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The local night mode is set before super.onCreate so the delegate applies it while
        // creating the activity, rather than recreating the activity afterwards.
        delegate.localNightMode =
            if (onDarkMode()) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, once the intent is in place.
        TheRouter.inject(this)
    }

    /**
     * 返回 false 的页面始终为浅色
     */
    open fun onDarkMode(): Boolean = true

    /**
     * 绑定构造时传入的布局
     */
    inline fun <reified T : ViewBinding> viewBinding(): ViewBindingProperty<ComponentActivity, T> =
        bindView(T::class.java)
}
