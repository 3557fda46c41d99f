// Stand-in for JPush (cn.jpush.android, push service, not served here): a registration id and tags kept in the app's own SharedPreferences; nothing is sent.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    /** No log of its own is kept, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("registrationId")) {
            prefs.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * The sequence is ignored and no tag result is ever reported, unlike JPush.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", tags).apply();
    }

    /** Empty until init has run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
