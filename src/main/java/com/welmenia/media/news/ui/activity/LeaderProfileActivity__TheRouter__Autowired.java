/*
 * Sets batchCode on a LeaderProfileActivity from the String each TheRouter parser returns for
 * batch_code; other objects are ignored.
 */
package com.welmenia.media.news.ui.activity;

public class LeaderProfileActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        if (obj instanceof LeaderProfileActivity) {
            com.welmenia.media.news.ui.activity.LeaderProfileActivity temp = (com.welmenia.media.news.ui.activity.LeaderProfileActivity) obj;
            // A later parser's non-null value overwrites an earlier one, and a null result leaves
            // batchCode unchanged.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.LeaderProfileActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    // Parse or cast failures are swallowed and printed only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
