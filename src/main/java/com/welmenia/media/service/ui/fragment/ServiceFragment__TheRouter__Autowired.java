/*
 * Fills mPageOrigin of a ServiceFragment from the page_origin parameter by asking each parser from
 * TheRouter.getParserList in turn. A non-null result overwrites the field, so the last parser that
 * returns a value wins. Other targets are ignored. Parse and cast failures are caught per parser
 * and printed only in debug mode.
 */
package com.welmenia.media.service.ui.fragment;

public class ServiceFragment__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof ServiceFragment) {
            ServiceFragment targetContext = (ServiceFragment) target;
            for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {                try {
                    // The type is given as int, but the result arrives boxed and is cast to
                    // Integer before it is assigned.
                    java.lang.Integer obj_mPageOrigin = (java.lang.Integer) parser.parse("int", targetContext, new com.therouter.router.AutowiredItem(
                            /*class type*/"int", 
                            /*key*/"page_origin", 
                            0, 
                            "", 
                            /*object class name*/"com.welmenia.media.service.ui.fragment.ServiceFragment", 
                            /*field name*/"mPageOrigin", 
                            false, 
                            /*field desc*/"No desc."));
                    if (obj_mPageOrigin != null) {
                        targetContext.mPageOrigin = obj_mPageOrigin;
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
