/*
 * Copies navigation parameters into an ApplyDetailActivity: the Boolean under key isMine goes into
 * isMyApply, the String under batch_code into batchCode, and the String under jumpId into mJumpId.
 * autowiredInject asks every parser from TheRouter.getParserList, in list order, to resolve each
 * key for the target. A field is written only when a parser returns a non-null value, so a later
 * parser's value replaces an earlier one. A key that no parser supplies leaves the field as it
 * was. The fields are assigned directly, so they must be visible from this package.
 */
package com.welmenia.media.platform.ui.activity;

public class ApplyDetailActivity__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * A target that is not an ApplyDetailActivity is ignored without error, so this can be called
     * with any object.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof ApplyDetailActivity) {
            ApplyDetailActivity targetContext = (ApplyDetailActivity) target;
            // Each key has its own try block. A failure on one key, including a ClassCastException
            // when a parser returns another type, does not stop the other keys or the remaining
            // parsers.
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {                try {
                    java.lang.Boolean obj_isMyApply = (java.lang.Boolean) parser.parse("java.lang.Boolean", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"java.lang.Boolean", 
                            /*key*/"isMine", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.platform.ui.activity.ApplyDetailActivity", 
                            /*field name*/"isMyApply", 
                            false, 
                            /*field desc*/"No desc."));
                    // A null result means this parser supplied nothing, so the field keeps the
                    // value set by an earlier parser or by the activity.
                    if (obj_isMyApply != null) {
                        targetContext.isMyApply = obj_isMyApply;
                    }
                } catch (Exception ignored) {
                    // Failures are otherwise silent; the stack trace is printed only when
                    // TheRouter is in debug mode.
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
                            /*object class name*/"com.welmenia.media.platform.ui.activity.ApplyDetailActivity", 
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
                    // The key jumpId and the field name mJumpId are given separately, so renaming
                    // the field does not change the key that callers must send.
                    java.lang.String obj_mJumpId = (java.lang.String) parser.parse("java.lang.String", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"java.lang.String", 
                            /*key*/"jumpId", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.platform.ui.activity.ApplyDetailActivity", 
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
