/*
 * Injects six String values into an OfficialMoreActivity from TheRouter's parser list: batch_code
 * to batchCode, columnId, columnName, jumpId to nodeComponentId, jumpTitle to nodeTitle, and
 * nodeId. autowiredInject returns without effect for any other target type. Each parser is asked
 * for all six keys in turn, and only non-null answers are written, so fields with no value
 * anywhere keep their prior contents.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class OfficialMoreActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.news.ui.activity.OfficialMoreActivity) {
      com.welmenia.media.news.ui.activity.OfficialMoreActivity activity =
          (com.welmenia.media.news.ui.activity.OfficialMoreActivity) target;
      // The outer loop runs over parsers, not fields, so every parser gets a turn at every field.
      // If two parsers both return a nodeId, say "a" then "b", the field ends as "b" because that
      // assignment happens last.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          // Each lookup is isolated in its own try block. An exception or a failed String cast
          // skips only that field and prints a trace only in debug mode.
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "batchCode", false, "No desc."));
          if (temp$Object != null) {
            activity.batchCode = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "columnId", false, "No desc."));
          if (temp$Object != null) {
            activity.columnId = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "columnName", false, "No desc."));
          if (temp$Object != null) {
            activity.columnName = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // Here the key and the field names differ: jumpId feeds nodeComponentId, and in the next
          // block jumpTitle feeds nodeTitle.
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeComponentId", false, "No desc."));
          if (temp$Object != null) {
            activity.nodeComponentId = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeTitle", false, "No desc."));
          if (temp$Object != null) {
            activity.nodeTitle = temp$Object;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String temp$Object = (java.lang.String)parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "nodeId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeId", false, "No desc."));
          if (temp$Object != null) {
            activity.nodeId = temp$Object;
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
