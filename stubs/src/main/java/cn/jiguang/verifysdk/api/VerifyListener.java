// Stand-in for JVerification's VerifyListener (cn.jiguang.verifysdk, one-key login service, not served here): the answer to a token request.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
