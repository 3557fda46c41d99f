package com.welmenia.media.webview.ui.activity;

/**
 * APT generated Autowired inject class, DO NOT EDIT!!! Happy coding!
 */
public class DocPreviewActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by router-dev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof com.welmenia.media.webview.ui.activity.DocPreviewActivity) {
      com.welmenia.media.webview.ui.activity.DocPreviewActivity t = (com.welmenia.media.webview.ui.activity.DocPreviewActivity) obj;
      for(com.therouter.router.interceptor.AutowiredParser autowiredParser : com.therouter.TheRouter.getParserList()) {
        try {
          java.lang.String parseString1 = (java.lang.String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.activity.DocPreviewActivity","mTitle",false,"No desc."));
          if (parseString1 != null) {
            t.mTitle = parseString1;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String parseString2 = (java.lang.String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.activity.DocPreviewActivity","mJumpUrl",false,"No desc."));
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
