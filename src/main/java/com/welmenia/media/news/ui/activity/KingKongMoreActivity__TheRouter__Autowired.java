/*
 * Injects seven route values into a KingKongMoreActivity. For each parser TheRouter lists, it
 * parses intent_current as an int into mColumn and six String keys into batchCode,
 * mItemTitlePosition, nodeComponentId, mTitle, mNodeId and mSortNum. Each field is parsed in its
 * own try block, so one failure leaves the rest unaffected, and a null result leaves a field as it
 * was.
 */
package com.welmenia.media.news.ui.activity;

public class KingKongMoreActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object obj) {
        if (obj instanceof KingKongMoreActivity) {
            com.welmenia.media.news.ui.activity.KingKongMoreActivity temp = (com.welmenia.media.news.ui.activity.KingKongMoreActivity) obj;
            // All fields are retried for every parser in list order, so whichever parser last
            // returns non-null for a key sets that field.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    // Parsed with type int. The boxed Integer is unboxed on assignment, and the
                    // null check keeps a missing value from throwing there, so mColumn keeps its
                    // prior value instead.
                    Integer intValue = (Integer) parser.parse("int", temp, new com.therouter.router.AutowiredItem("int", "intent_current", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mColumn", false, "No desc."));
                    if (intValue != null) temp.mColumn = intValue;
                } catch (Exception e) {
                    // Errors are swallowed and printed only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "batchCode", false, "No desc."));
                    if (value != null) temp.batchCode = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // itemTitlePosition is kept as a String, not a number.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "itemTitlePosition", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mItemTitlePosition", false, "No desc."));
                    if (value != null) temp.mItemTitlePosition = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // Key jumpId fills nodeComponentId. Every key here differs from its field
                    // name, so the value must be supplied under the key string, not the field
                    // name.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "nodeComponentId", false, "No desc."));
                    if (value != null) temp.nodeComponentId = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // jumpTitle supplies mTitle.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mTitle", false, "No desc."));
                    if (value != null) temp.mTitle = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "nodeId", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mNodeId", false, "No desc."));
                    if (value != null) temp.mNodeId = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    // sortNum stays a String here; no numeric conversion is done.
                    String value = (String) parser.parse("java.lang.String", temp, new com.therouter.router.AutowiredItem("java.lang.String", "sortNum", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mSortNum", false, "No desc."));
                    if (value != null) temp.mSortNum = value;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
