/*
 * Copies navigation parameters into a SocialDetailActivity: the Boolean under isMine goes into
 * isMySocial, the String under batch_code into batchCode, and the String under jumpId into
 * mJumpId. autowiredInject walks the parser list from TheRouter.getParserList in order and asks
 * each parser for every key. Each non-null answer overwrites the field, so a later parser's value
 * replaces an earlier one. A key no parser can resolve keeps the field's existing value. The
 * fields are written directly and must be reachable from this package.
 */
package com.welmenia.media.platform.ui.activity;

public class SocialDetailActivity__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // For a target of any other type, the method returns without touching it.
        if (target instanceof SocialDetailActivity) {
            SocialDetailActivity targetContext = (SocialDetailActivity) target;
            // Each key is isolated in its own try block. An exception while parsing or casting one
            // value is caught, and the next key and the next parser are still tried.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {                try {
                    java.lang.Boolean obj_isMySocial = (java.lang.Boolean) parser.parse("java.lang.Boolean", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"java.lang.Boolean", 
                            /*key*/"isMine", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.platform.ui.activity.SocialDetailActivity", 
                            /*field name*/"isMySocial", 
                            false, 
                            /*field desc*/"No desc."));
                    // Only a non-null result is stored, so an earlier parser's value, or the
                    // activity's own default, survives a parser that returns nothing.
                    if (obj_isMySocial != null) {
                        targetContext.isMySocial = obj_isMySocial;
                    }
                } catch (Exception ignored) {
                    // Errors are reported by printing the stack trace only in TheRouter debug
                    // mode; otherwise they are swallowed.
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
                            /*object class name*/"com.welmenia.media.platform.ui.activity.SocialDetailActivity", 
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
                    // The item pairs the caller-facing key jumpId with the field name mJumpId, so
                    // the two can differ.
                    java.lang.String obj_mJumpId = (java.lang.String) parser.parse("java.lang.String", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"java.lang.String", 
                            /*key*/"jumpId", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.platform.ui.activity.SocialDetailActivity", 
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
