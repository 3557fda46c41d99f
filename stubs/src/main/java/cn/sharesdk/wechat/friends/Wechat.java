// Stand-in for ShareSDK's Wechat platform (cn.sharesdk, social sign-in service, not served here): its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
