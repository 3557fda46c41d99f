/*
 * Call setVerifier and setChecker before check(). check() asks the checker and, when it returns an
 * update, builds a new UpdateAgent and hands it to prompt. Only the newest agent is kept, and
 * check() first cancels the previous one through release().
 */
package com.welmenia.media.update

import android.app.Activity
import android.content.Context
import java.io.File

/**
 * 应用更新：持有应用上下文，下载的安装包放在其缓存目录下。
 * checker 给出这次的更新（没有为 null），verifier 按校验值检查下载的文件
 */
object UpdateManager {

    private lateinit var context: Context
    /**
     * The default accepts every file until setVerifier replaces it.
     */
    private var verifier: (File, String) -> Boolean = { _, _ -> true }
    private var checker: () -> UpdateInfo? = { null }
    private var agent: UpdateAgent? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setVerifier(verifier: (file: File, hash: String) -> Boolean) = apply { this.verifier = verifier }

    fun setChecker(checker: () -> UpdateInfo?) = apply { this.checker = checker }

    /** 有更新时交给 prompt 询问用户 */
    fun check(activity: Activity, prompt: (UpdateAgent) -> Unit) {
        val info = checker() ?: return
        release()
        prompt(UpdateAgent(info, activity, verifier).also { agent = it })
    }

    /** 停止进行中的更新 */
    fun release() {
        agent?.cancel()
        agent = null
    }
}
