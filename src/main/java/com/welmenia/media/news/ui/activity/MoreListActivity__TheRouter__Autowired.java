/*
 * Copies three String values from TheRouter's registered parsers into a MoreListActivity: key
 * batch_code goes to batchCode, columnId to columnId and columnName to columnName. autowiredInject
 * does nothing for a target of any other type. Otherwise it asks every parser, in list order, for
 * every key, and each non-null answer overwrites the field, so a later parser's value wins over an
 * earlier one.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MoreListActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.news.ui.activity.MoreListActivity) {
      com.welmenia.media.news.ui.activity.MoreListActivity activity =
          (com.welmenia.media.news.ui.activity.MoreListActivity) target;
      // Each key sits in its own try block. A parser that throws, or returns something that is not
      // a String and so fails the cast, leaves only that one field unchanged. The stack trace is
      // printed only when TheRouter is in debug mode.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.MoreListActivity", "batchCode", false, "No desc."));
          // A null result means this parser had no value for the key, and the field keeps whatever
          // it held before.
          if (temp$Object != null) {
            activity.batchCode = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.MoreListActivity", "columnId", false, "No desc."));
          if (temp$Object != null) {
            activity.columnId = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.MoreListActivity", "columnName", false, "No desc."));
          if (temp$Object != null) {
            activity.columnName = temp$Object;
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
