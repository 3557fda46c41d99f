/*
 * Fills a GraphicLivingDetailActivity from route values by asking every parser registered with
 * TheRouter for the Strings under batch_code and jumpId. Non-null results are stored in batchCode
 * and mJumpId.
 */
package com.welmenia.media.news.ui.activity;

public class GraphicLivingDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        if (obj instanceof GraphicLivingDetailActivity) {
            com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity temp = (com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity) obj;
            // With several parsers, a later non-null result replaces an earlier one. A field that
            // no parser fills keeps whatever it held before.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    // Exceptions are swallowed per field and printed only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // Key jumpId feeds the field mJumpId; the key and field names differ, so both
                    // strings matter.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity", "mJumpId", false, "No desc."));
                    if (value != null) temp.mJumpId = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
