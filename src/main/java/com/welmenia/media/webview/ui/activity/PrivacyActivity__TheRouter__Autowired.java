package com.welmenia.media.webview.ui.activity;

/**
 * APT generated Autowired inject class, DO NOT EDIT!!! Happy coding!
 */
public class PrivacyActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by router-dev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof com.welmenia.media.webview.ui.activity.PrivacyActivity) {
      com.welmenia.media.webview.ui.activity.PrivacyActivity t = (com.welmenia.media.webview.ui.activity.PrivacyActivity) obj;
      for(com.therouter.router.interceptor.AutowiredParser autowiredParser : com.therouter.TheRouter.getParserList()) {
        try {
          java.lang.String parseString1 = (java.lang.String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.activity.PrivacyActivity","mJumpTitle",false,"No desc."));
          if (parseString1 != null) {
            t.mJumpTitle = parseString1;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String parseString2 = (java.lang.String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.activity.PrivacyActivity","mJumpUrl",false,"No desc."));
          if (parseString2 != null) {
            t.mJumpUrl = parseString2;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

      }
    }
  }
}
