// Stand-in for ShareSDK's PlatformDb (cn.sharesdk, social sign-in service, not served here): the authorised user of a platform.
package cn.sharesdk.framework;

public class PlatformDb {

    String userId;

    public String getUserId() {
        return userId;
    }
}
