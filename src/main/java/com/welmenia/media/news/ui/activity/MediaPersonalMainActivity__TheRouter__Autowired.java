/*
 * Fills a MediaPersonalMainActivity from route values. For each TheRouter parser, the Strings
 * under batch_code and jumpId are parsed and non-null ones are stored in batchCode and mediaId.
 */
package com.welmenia.media.news.ui.activity;

public class MediaPersonalMainActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        if (obj instanceof MediaPersonalMainActivity) {
            com.welmenia.media.news.ui.activity.MediaPersonalMainActivity temp = (com.welmenia.media.news.ui.activity.MediaPersonalMainActivity) obj;
            // Each parser in turn may overwrite a field with a non-null value, so the last such
            // parser wins; null answers change nothing.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.MediaPersonalMainActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // The jumpId key is stored in mediaId, not in a field named after the key.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaPersonalMainActivity", "mediaId", false, "No desc."));
                    if (value != null) temp.mediaId = value;
                } catch (Exception e) {
                    // Errors stay local to this field and print only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
