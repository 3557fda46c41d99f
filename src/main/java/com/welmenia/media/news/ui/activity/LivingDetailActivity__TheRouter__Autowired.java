/*
 * Gives a LivingDetailActivity its route values. Every parser TheRouter lists is asked for the
 * Strings under batch_code and jumpId, and non-null results go to batchCode and mJumpId.
 */
package com.welmenia.media.news.ui.activity;

public class LivingDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        if (obj instanceof LivingDetailActivity) {
            com.welmenia.media.news.ui.activity.LivingDetailActivity temp = (com.welmenia.media.news.ui.activity.LivingDetailActivity) obj;
            // Parsers run in list order. The last one to return non-null for a key sets the field,
            // and a field that no parser fills is left as it was.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.LivingDetailActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // The key jumpId writes mJumpId.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.LivingDetailActivity", "mJumpId", false, "No desc."));
                    if (value != null) temp.mJumpId = value;
                } catch (Exception e) {
                    // Exceptions print only in debug mode and never stop the loop.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
