/*
 * Reads three route values into a NewsDetailH5Activity through each parser TheRouter returns:
 * contentType as an int into mContentType, batch_code into batchCode, and jumpId into mContentId.
 * Nothing happens unless the target is a NewsDetailH5Activity. Values are applied per parser in
 * list order, and the last non-null value for a key is the one that stays.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class NewsDetailH5Activity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.news.ui.activity.NewsDetailH5Activity) {
      com.welmenia.media.news.ui.activity.NewsDetailH5Activity activity =
          (com.welmenia.media.news.ui.activity.NewsDetailH5Activity) target;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          Integer temp$int = (Integer)parser.parse("int", target, new AutowiredItem("int", "contentType", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "mContentType", false, "No desc."));
          // The parser hands back a boxed Integer, and only a non-null one is unboxed into the int
          // field. For example, a returned 3 sets mContentType to 3, while null leaves it as it
          // was.
          if (temp$int != null) {
            activity.mContentType = temp$int;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "batchCode", false, "No desc."));
          if (temp$Object != null) {
            activity.batchCode = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The lookup key is jumpId but the field written is mContentId; the AutowiredItem
          // carries both names.
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "mContentId", false, "No desc."));
          if (temp$Object != null) {
            activity.mContentId = temp$Object;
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
