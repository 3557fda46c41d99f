/*
 * Writes route values into a MediaActivity. It asks each parser TheRouter lists for the Strings
 * under batch_code and jumpId and stores non-null results in batchCode and jumpId.
 */
package com.welmenia.media.news.ui.activity;

public class MediaActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        // Any other object type returns without change.
        if (obj instanceof MediaActivity) {
            com.welmenia.media.news.ui.activity.MediaActivity temp = (com.welmenia.media.news.ui.activity.MediaActivity) obj;
            // Values from later parsers replace earlier non-null ones, so list order decides which
            // value wins.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.MediaActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    // A thrown exception, such as a parser result that is not a String, skips just
                    // that field; the trace prints in debug mode only.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaActivity", "jumpId", false, "No desc."));
                    if (value != null) temp.jumpId = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
