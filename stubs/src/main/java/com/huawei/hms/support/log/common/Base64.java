// Stand-in for HMS's Base64 (com.huawei.hms, not served here): hands on to android.util.Base64.
package com.huawei.hms.support.log.common;

public final class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
