package com.welmenia.media.webview.ui.activity;

/**
 * APT generated Autowired inject class, DO NOT EDIT!!! Happy coding!
 */
public class ContainerActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by router-dev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof com.welmenia.media.webview.ui.activity.ContainerActivity) {
      com.welmenia.media.webview.ui.activity.ContainerActivity t = (com.welmenia.media.webview.ui.activity.ContainerActivity) obj;
      for(com.therouter.router.interceptor.AutowiredParser autowiredParser : com.therouter.TheRouter.getParserList()) {
        try {
          String parseString1 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","batch_code",0,"","com.welmenia.media.webview.ui.activity.ContainerActivity","batchCode",false,"No desc."));
          if (parseString1 != null) {
            t.batchCode = parseString1;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString2 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.webview.ui.activity.ContainerActivity","jumpId",false,"No desc."));
          if (parseString2 != null) {
            t.jumpId = parseString2;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString3 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.activity.ContainerActivity","mJumpTitle",false,"No desc."));
          if (parseString3 != null) {
            t.mJumpTitle = parseString3;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString4 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.activity.ContainerActivity","mJumpUrl",false,"No desc."));
          if (parseString4 != null) {
            t.mJumpUrl = parseString4;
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
