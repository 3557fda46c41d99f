// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk, social sign-in service, not served here): its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
