// Stand-in for ShareSDK's Platform (cn.sharesdk, social sign-in service, not served here): authorises with a user id of its own and shares nowhere.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * The user of a platform is the same one through the run: its id is made on the first
 * authorisation, as "name-uuid", and given again after removeAccount.
 */
public class Platform {

    private static final int ACTION_USER_INFO = 8;

    private final String name;
    private final String userId;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
        this.userId = name + "-" + UUID.randomUUID();
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /** Forgets the authorised user. */
    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    /** No platform client is installed here, so there is no single sign-on to set. */
    public void SSOSetting(boolean disable) {
    }

    /** Authorises (the user agrees at once) and tells the listener, on the main thread. */
    public void showUser(String account) {
        db.userId = userId;
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", userId);
        user.put("platform", name);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platformActionListener != null) platformActionListener.onComplete(this, ACTION_USER_INFO, user);
        });
    }
}
