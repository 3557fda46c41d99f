/*
 * Fills three fields of a NewsDetailActivity from TheRouter's parsers: the int mContentType from
 * key contentType, batchCode from batch_code, and mContentId from the key jumpId, whose name
 * differs from the field's. Targets of any other type are left untouched. For each parser in list
 * order every key is tried, and each non-null result overwrites the field.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class NewsDetailActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.news.ui.activity.NewsDetailActivity) {
      com.welmenia.media.news.ui.activity.NewsDetailActivity activity =
          (com.welmenia.media.news.ui.activity.NewsDetailActivity) target;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          Integer temp$int = (Integer)parser.parse("int", target, new AutowiredItem("int", "contentType", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "mContentType", false, "No desc."));
          // The null check comes before the assignment because assigning a null Integer to the int
          // field would throw on unboxing. With the check, a missing contentType keeps the field's
          // prior value.
          if (temp$int != null) {
            activity.mContentType = temp$int;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "batchCode", false, "No desc."));
          if (temp$Object != null) {
            activity.batchCode = temp$Object;
          }
        } catch(Exception e) {
          // A failure is caught per field and printed only in debug mode, so the remaining keys
          // are still read from this parser and from the ones after it.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "mContentId", false, "No desc."));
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
