/*
 * Sets the carryHotWord field of a SearchActivity from the route key hot_word, asking each of
 * TheRouter's parsers in order. Targets of other types are ignored, and the last non-null value
 * returned is the one kept.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class SearchActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.news.ui.activity.SearchActivity) {
      com.welmenia.media.news.ui.activity.SearchActivity activity =
          (com.welmenia.media.news.ui.activity.SearchActivity) target;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "hot_word", 0, "", "com.welmenia.media.news.ui.activity.SearchActivity", "carryHotWord", false, "No desc."));
          if (temp$Object != null) {
            activity.carryHotWord = temp$Object;
          }
        } catch(Exception e) {
          // A failed parse or cast is dropped silently unless TheRouter is in debug mode, and the
          // field stays unchanged.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
