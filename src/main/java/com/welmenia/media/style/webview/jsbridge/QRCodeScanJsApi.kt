/*
 * Registers a result launcher in onCreate. scanQRCode stores the page's handler and starts the
 * scanner screen, and that handler is answered when the screen returns.
 */
package com.welmenia.media.style.webview.jsbridge

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import com.welmenia.media.jsbridge.webkit.CompletionHandler
import org.json.JSONObject

/**
 * 页面调起扫码，应答 {"code":0,"data":扫到的文字}，取消为 code -1。需加为页面生命周期的观察者
 */
class QRCodeScanJsApi(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<Intent>? = null
    private var pending: CompletionHandler? = null

    override fun onCreate(owner: LifecycleOwner) {
        launcher = activity.activityResultRegistry.register(
            "${javaClass.name}@${System.identityHashCode(this)}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val text = if (result.resultCode == Activity.RESULT_OK) CameraScan.parseScanResult(result.data) else null
            // A RESULT_OK return with no parsed text still answers code -1.
            pending?.complete(
                JSONObject().put("code", if (text == null) -1 else 0).put("data", text ?: JSONObject.NULL).toString()
            )
            pending = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        // Any handler still waiting at destroy is dropped without a reply.
        pending = null
    }

    @JavascriptInterface
    fun scanQRCode(args: String?, handler: CompletionHandler) {
        // A second call before the first returns replaces the handler, so the first never gets a
        // reply. Before onCreate, nothing is launched.
        pending = handler
        launcher?.launch(Intent(activity, CaptureActivity::class.java))
    }
}
