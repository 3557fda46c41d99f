// Stand-in for JVerification (cn.jiguang.verifysdk, one-key login service, not served here): answers with login tokens of its own; no auth page is shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The device's number is made once per install (11 digits, from 1) and kept in its
 * SharedPreferences. A login token is "JV.number.nonce", new each time: the app's server trades it
 * for the user of that number. Callbacks come on the main thread.
 */
public class JVerificationInterface {

    private static final String OPERATOR = "CM";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initSuccess;

    /** No log of its own is kept, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Ignores the timeout and always reports 8000, whereas JVerification can answer init with a
     * failure code.
     */
    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initSuccess = true;
        main.post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** One-key login needs a connection. */
    public static boolean checkVerifyEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void preLogin(Context context, int timeout, RequestCallback<String> callback) {
        main.post(() -> callback.onResult(7000, "preLogin success"));
    }

    /** No number is fetched ahead, so there is no cache to clear. */
    public static void clearPreLoginCache() {
    }

    /**
     * Never fails: code 2000 every time, and the timeout is unused.
     */
    public static void getToken(Context context, int timeout, VerifyListener listener) {
        String token = token(context);
        main.post(() -> listener.onResult(2000, token, OPERATOR));
    }

    /** The user agrees at once: the listener gets a login token, the page listener no event. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        String token = token(context);
        main.post(() -> listener.onResult(6000, token, OPERATOR));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No auth page is ever open, so there is none to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        main.post(() -> callback.onResult(0, "no auth page"));
    }

    private static synchronized String token(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jverification", Context.MODE_PRIVATE);
        String number = prefs.getString("number", null);
        if (number == null) {
            StringBuilder digits = new StringBuilder("1");
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 10; i++) digits.append(random.nextInt(10));
            number = digits.toString();
            prefs.edit().putString("number", number).apply();
        }
        return "JV." + number + "." + UUID.randomUUID();
    }
}
