/*
 * Copies route values into an AtlasActivity. Each parser registered with TheRouter is asked for
 * the String under batch_code and under jumpId, and any non-null answer is written to batchCode or
 * jumpId.
 */
package com.welmenia.media.news.ui.activity;

public class AtlasActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        if (obj instanceof AtlasActivity) {
            com.welmenia.media.news.ui.activity.AtlasActivity temp = (com.welmenia.media.news.ui.activity.AtlasActivity) obj;
            // Parsers run in list order and each non-null result overwrites the previous one, so
            // the last parser to return a value wins. If none does, the field keeps its prior
            // value.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.AtlasActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    // Any exception, including a failed String cast, is swallowed so the next
                    // field and parser still run; its trace prints only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.AtlasActivity", "jumpId", false, "No desc."));
                    if (value != null) temp.jumpId = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
