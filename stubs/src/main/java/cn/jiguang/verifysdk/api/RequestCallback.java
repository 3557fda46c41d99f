// Stand-in for JVerification's RequestCallback (cn.jiguang.verifysdk, one-key login service, not served here): the answer to a request.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
