/*
 * A base for JS APIs that pick content and upload it. onCreate registers a launcher under a key
 * unique to this instance, and pick stores the page's handler and launches the picker. onPicked
 * then either answers the cancel code at once or uploads every chosen file on an IO thread and
 * answers the result. Only one handler is pending at a time.
 */
package com.welmenia.media.style.webview.jsbridge

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drake.net.NetConfig
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.CompletionHandler
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 选文件并上传的 JS API：打开系统选择器，选中的文件逐个上传到服务端，应答 {"code":0,"data":地址}
 * （多选时 data 为地址数组）；取消选择为 code -1，上传失败为 code 1。需加为页面生命周期的观察者
 */
abstract class BaseUploadJsApi(
    protected val activity: FragmentActivity,
    private val mimeType: String,
    private val multiple: Boolean,
) : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<String>? = null
    private var pending: CompletionHandler? = null

    override fun onCreate(owner: LifecycleOwner) {
        // The class name plus the identity hash keeps several upload APIs on one activity from
        // sharing a registry key.
        val key = "${javaClass.name}@${System.identityHashCode(this)}"
        val registry = activity.activityResultRegistry
        launcher = if (multiple) {
            registry.register(key, ActivityResultContracts.GetMultipleContents()) { onPicked(it) }
        } else {
            // No selection gives an empty list, which becomes the cancel answer.
            registry.register(key, ActivityResultContracts.GetContent()) { onPicked(listOfNotNull(it)) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        pending = null
    }

    protected fun pick(handler: CompletionHandler) {
        // A new pick replaces any unanswered handler, which then never gets a reply. Before
        // onCreate the launcher is null, so nothing is launched.
        pending = handler
        launcher?.launch(mimeType)
    }

    private fun onPicked(uris: List<Uri>) {
        val handler = pending ?: return
        // Cleared before the upload starts, so a later pick gets its own handler.
        pending = null
        if (uris.isEmpty()) return handler.complete(answer(-1, null))
        activity.lifecycleScope.launch {
            // Files are uploaded one after another; any failure answers code 1 for the whole
            // batch, with no partial list.
            val urls = runCatching { withContext(Dispatchers.IO) { uris.map { upload(it) } } }
            handler.complete(
                urls.fold({ answer(0, if (multiple) JSONArray(it) else it.first()) }, { answer(1, null) })
            )
        }
    }

    private fun upload(uri: Uri): String {
        val resolver = activity.contentResolver
        // The whole file is read into memory before it is uploaded.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("cannot read $uri")
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, bytes.toRequestBody((resolver.getType(uri) ?: mimeType).toMediaTypeOrNull()))
            .build()
        val request = Request.Builder().url("${GlobalConfig.getBaseUrl()}api/system/client/file/upload").post(body).build()
        NetConfig.okHttpClient.newCall(request).execute().use { response ->
            val json = JSONObject(response.body?.string() ?: "")
            if (json.optInt("code", -1) != 0) throw IOException(json.optString("msg"))
            return json.getJSONObject("data").getString("url")
        }
    }

    /**
     * JSONObject.NULL keeps the key, so answer(-1, null) gives {"code":-1,"data":null}.
     */
    private fun answer(code: Int, data: Any?): String =
        JSONObject().put("code", code).put("data", data ?: JSONObject.NULL).toString()
}
