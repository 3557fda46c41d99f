/*
 * Base for bridge parameter objects: carries the H5 callback and turns a JSON string into a typed
 * object through Gson.
 */
package com.welmenia.media.tbs;

import android.text.TextUtils;
import android.util.Log;

public class BaseParam {
    public CallbackH5 mCallback;

    public static <T> T fromJson(String strJson, Class<T> classOfT) {
        T object = null;
        // Returns null without parsing when the class is null or the string is null or empty, and
        // returns null after logging when Gson throws.
        if (classOfT != null && !TextUtils.isEmpty(strJson)) {
            try {
                object = Utils.getGson().fromJson(strJson, classOfT);
            } catch (Throwable t) {
                Log.e(Config.TAG, "【JsCallNative】解析Json异常：" + t.getMessage());
            }
        } else {
            Log.w(Config.TAG, "【JsCallNative】无法解析Json：" + strJson);
        }
        return object;
    }

}
