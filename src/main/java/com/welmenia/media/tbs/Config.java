/*
 * Shared log tag for the bridge and its error codes: none is 0, fail 1, business 2, cancel -1.
 */
package com.welmenia.media.tbs;

public class Config {

    public static String TAG = "TMFJSBridge";

    public static final int ERROR_NONE = 0;
    public static final int ERROR_FAIL = 1;
    public static final int ERROR_BUSINESS = 2;
    public static final int ERROR_CANCEL = -1;

}
