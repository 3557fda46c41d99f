/*
 * Copies navigation parameters into a ReportDetailActivity: the Boolean under isMine goes into
 * isMyReport, the String under batch_code into batchCode, and the String under jumpId into
 * mJumpId. autowiredInject passes each key to every parser returned by TheRouter.getParserList, in
 * list order. Only non-null results are written, so the last parser that yields a value wins. A
 * key that no parser resolves leaves the field untouched. Direct field assignment requires these
 * fields to be accessible from this package.
 */
package com.welmenia.media.platform.ui.activity;

public class ReportDetailActivity__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Any object other than a ReportDetailActivity falls through and nothing is changed.
        if (target instanceof ReportDetailActivity) {
            ReportDetailActivity targetContext = (ReportDetailActivity) target;
            // The three keys are wrapped in separate try blocks. A parse error or failed cast on
            // one key is caught there, and the other keys and parsers still run.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {                try {
                    java.lang.Boolean obj_isMyReport = (java.lang.Boolean) parser.parse("java.lang.Boolean", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"java.lang.Boolean", 
                            /*key*/"isMine", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.platform.ui.activity.ReportDetailActivity", 
                            /*field name*/"isMyReport", 
                            false, 
                            /*field desc*/"No desc."));
                    // Skipping null keeps any value already in isMyReport when this parser cannot
                    // supply the key.
                    if (obj_isMyReport != null) {
                        targetContext.isMyReport = obj_isMyReport;
                    }
                } catch (Exception ignored) {
                    // Caught exceptions are printed only in TheRouter debug mode and are otherwise
                    // dropped.
                    if (com.therouter.TheRouter.isDebug()) {
                        ignored.printStackTrace();
                    }

                }

                try {
                    java.lang.String obj_batchCode = (java.lang.String) parser.parse("java.lang.String", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"java.lang.String", 
                            /*key*/"batch_code", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.platform.ui.activity.ReportDetailActivity", 
                            /*field name*/"batchCode", 
                            false, 
                            /*field desc*/"No desc."));
                    if (obj_batchCode != null) {
                        targetContext.batchCode = obj_batchCode;
                    }
                } catch (Exception ignored) {
                    if (com.therouter.TheRouter.isDebug()) {
                        ignored.printStackTrace();
                    }

                }

                try {
                    // The key sent by callers is jumpId, while the value lands in mJumpId; the two
                    // names are carried separately in the item.
                    java.lang.String obj_mJumpId = (java.lang.String) parser.parse("java.lang.String", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"java.lang.String", 
                            /*key*/"jumpId", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.platform.ui.activity.ReportDetailActivity", 
                            /*field name*/"mJumpId", 
                            false, 
                            /*field desc*/"No desc."));
                    if (obj_mJumpId != null) {
                        targetContext.mJumpId = obj_mJumpId;
                    }
                } catch (Exception ignored) {
                    if (com.therouter.TheRouter.isDebug()) {
                        ignored.printStackTrace();
                    }

                }

            }
        }
    }

}
