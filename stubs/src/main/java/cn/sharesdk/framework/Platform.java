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
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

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

    public String getName() {
        return name;
    }

    /** Shares nowhere: there is no platform client here. The listener hears it done, on the main thread. */
    public void share(ShareParams params) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("platform", name);
        res.put("url", params.url);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platformActionListener != null) platformActionListener.onComplete(this, ACTION_SHARE, res);
        });
    }

    /** What is shared: a web page (title, text, image, url) or an image. */
    public static class ShareParams {
        String title;
        String text;
        String imageUrl;
        String url;
        android.graphics.Bitmap imageData;
        int shareType = SHARE_WEBPAGE;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
