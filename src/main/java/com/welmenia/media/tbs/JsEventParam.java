/*
 * Event parameter with a session id and event name; brocastEvent calls the page's
 * handleMessageFromTcs with 'event:broadcast' and a JSON object holding only eventName.
 */
package com.welmenia.media.tbs;

import org.json.JSONObject;

public class JsEventParam extends BaseParam {
    public String sessionId;
    public String eventName;

    public void brocastEvent(DWebView webView) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eventName", this.eventName);
            String functionCall = String.format("javascript:handleMessageFromTcs('event:broadcast', %s)", jsonObject.toString());
            webView.loadUrl(functionCall);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
