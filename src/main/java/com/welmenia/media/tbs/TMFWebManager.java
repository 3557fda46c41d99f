/*
 * Process-wide singleton that ties DWebView instances to a JS bridge. It keeps JsApi classes keyed
 * by simple name and DWebView instances keyed by an increasing container id, and runs posted tasks
 * on its own background thread. loadJsBridge must run before initTmfJSBridge, because
 * initialisation stops early while the bridge script is empty. initTmfJSBridge injects the script
 * and sends 'sys:init', loadJsApi gives a view a fresh instance of every registered JsApi, and
 * callback sends results back through the page's handleMessageFromTcs.
 */
package com.welmenia.media.tbs;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TMFWebManager {
    private static final String TAG = "TMFWebManager";
    private volatile static TMFWebManager sInstance = null;     //单例
    private final Handler mHandler;     //协议处理services

    //JSAPI map
    private final Map<String, Class> mJsApis = new HashMap<>();

    //DWebView map
    private final SparseArray<DWebView> mWebViews = new SparseArray<>();

    //JSBridge内容
    private String mJsBridge = null;

    //当前自增的container id，为每个DWebView提供GUID
    private int mContainerId = 1;

    private TMFWebManager() {
        // A dedicated thread named TMFJSBridge backs mHandler, so postTask and postTaskDelay run
        // work off the caller's thread, one task at a time in the order the tasks are posted.
        HandlerThread handlerThread = new HandlerThread("TMFJSBridge");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    public static TMFWebManager getInstance() {
        // Double-checked locking: only the first callers take the lock, and the volatile field
        // makes the fully built instance visible to threads that skip it.
        if (sInstance == null) {
            synchronized (TMFWebManager.class) {
                if (sInstance == null) {
                    sInstance = new TMFWebManager();
                }
            }
        }
        return sInstance;
    }

    // 发送任务（在js bridge线程中执行）
    public void postTask(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postTaskDelay(Runnable runnable, long delay) {
        mHandler.postDelayed(runnable, delay);
    }

    // 添加一个JSAPI（如果重复则覆盖）
    public void addJsApi(Class<? extends JsApi> jsApi) {
        if (jsApi != null) {
            try {
                // Keys are simple names, so two classes with the same simple name in different
                // packages replace each other.
                mJsApis.put(jsApi.getSimpleName(), jsApi);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // 添加DWebView
    public void addWebView(DWebView webView) {
        if (null != webView) {
            // Ids start at 1 and rise by one per added view (first view 1, second 2), and removed
            // ids are never reused; adding the same view twice gives it a new id and leaves the
            // old entry in place.
            webView.mId = mContainerId;
            mWebViews.append(mContainerId, webView);
            ++mContainerId;
        }
    }

    // 移除一个DWebView
    public void removeWebView(DWebView dWebView) {
        try {
            // Removal uses the id stored on the view by addWebView; a null view throws and the
            // error is only printed.
            mWebViews.remove(dWebView.mId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 获取所有DWebView
    public SparseArray<DWebView> getWebViews() {
        return mWebViews;
    }

    // 反馈H5结果至web-view（常用于回调）
    // 向H5发出回调
    public void callback(DWebView webView, String strParam) {
        try {
            // strParam goes in as a quoted and escaped string literal, so the page gets it as it is.
            String functionCall = String.format("javascript:handleMessageFromTcs('onCallback', %s)", JSONObject.quote(strParam));
            webView.loadUrl(functionCall);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 加载tfm-jsbridge
    // 提前加载bridge文件
    public void loadJsBridge(Context context, String strFileName) {
        try {
            // Once a non-empty script is cached, later calls return at once, even with a different
            // file name.
            if (!TextUtils.isEmpty(mJsBridge)) {
                return;
            }
            byte[] bytes = Utils.readAssets2BytesByStream(context, strFileName);

            mJsBridge = new String(bytes, StandardCharsets.UTF_8);
            if (!TextUtils.isEmpty(mJsBridge)) {
                Log.i(Config.TAG, "【JsBridge】 load jsbridge success from asset");
            }
        } catch (Throwable e) {
            Log.e(Config.TAG, "【JsBridge】 load jsbridge exception: " + e.getMessage());
        }
    }

    // webview初始化注册jsapi
    public void loadJsApi(DWebView webView) {
        try {
            for (String strName : mJsApis.keySet()) {
                try {
                    Class jsApi = mJsApis.get(strName);
                    if (null != jsApi) {
                        // Each view gets a new instance built with the public no-argument
                        // constructor; a class without one is logged and skipped, and the loop
                        // goes on with the rest.
                        webView.addJsApi((JsApi) jsApi.getConstructor().newInstance());
                    }
                } catch (Throwable e) {
                    Log.e(Config.TAG, "【JsBridge】instance jsapi exception happen: " + e.getMessage());
                }
            }
        } catch (Throwable e) {
            Log.e(Config.TAG, "【JsBridge】instance jsapi exception happen: " + e.getMessage());
        }
    }

    public void initTmfJSBridge(DWebView webView) {
        try {
            if (TextUtils.isEmpty(mJsBridge)) {
                Log.e(Config.TAG, "【JsBridge】init fail: JsBridge is null");
                return;
            }
            // The whole bridge script is sent as a javascript: URL first, then 'sys:init' follows
            // with {"logType":"none"}.
            String functionCall = "javascript:" + mJsBridge;
            webView.loadUrl(functionCall);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("logType", "none");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String functionCall2 = String.format("javascript:handleMessageFromTcs('sys:init', %s)", jsonObject);
            webView.loadUrl(functionCall2);
        } catch (Throwable e) {
            Log.e(Config.TAG, "【JsBridge】init jsbridge exception : " + e.getMessage());
        }
    }


}
