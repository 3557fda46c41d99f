/*
 * Injects route values into a HeadLineDetailActivity. For each parser TheRouter lists, the Strings
 * under batch_code and jumpId are parsed and, when non-null, stored in batchCode and mJumpId.
 */
package com.welmenia.media.news.ui.activity;

public class HeadLineDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        // Objects that are not a HeadLineDetailActivity pass through unchanged.
        if (obj instanceof HeadLineDetailActivity) {
            com.welmenia.media.news.ui.activity.HeadLineDetailActivity temp = (com.welmenia.media.news.ui.activity.HeadLineDetailActivity) obj;
            // Each parser may overwrite the previous one's result, so the last parser giving a
            // non-null value decides each field.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.HeadLineDetailActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    // A parser error skips only this field for this parser, and the stack trace
                    // appears only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // The jumpId key lands in mJumpId, not in a field named jumpId.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.HeadLineDetailActivity", "mJumpId", false, "No desc."));
                    if (value != null) temp.mJumpId = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
