// Stand-in for JVerification's AuthPageEventListener (cn.jiguang.verifysdk, one-key login service, not served here): told of the auth page's events.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
