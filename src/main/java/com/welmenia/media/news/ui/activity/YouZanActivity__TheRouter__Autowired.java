/*
 * Writes the route key jumpUrl into the mUrl field of a YouZanActivity, asking each parser
 * TheRouter lists in order. Any other target type is ignored.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class YouZanActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.news.ui.activity.YouZanActivity) {
      com.welmenia.media.news.ui.activity.YouZanActivity activity =
          (com.welmenia.media.news.ui.activity.YouZanActivity) target;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.news.ui.activity.YouZanActivity", "mUrl", false, "No desc."));
          // Only a non-null value replaces mUrl, so when no parser supplies jumpUrl the field
          // keeps its earlier value.
          if (temp$Object != null) {
            activity.mUrl = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
