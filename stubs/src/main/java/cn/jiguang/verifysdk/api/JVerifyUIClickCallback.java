// Stand-in for JVerification's JVerifyUIClickCallback (cn.jiguang.verifysdk, one-key login service, not served here): a click on a view added to the auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
