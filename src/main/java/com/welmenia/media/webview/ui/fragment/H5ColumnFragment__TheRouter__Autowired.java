package com.welmenia.media.webview.ui.fragment;

/**
 * APT generated Autowired inject class, DO NOT EDIT!!! Happy coding!
 */
public class H5ColumnFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by router-dev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof com.welmenia.media.webview.ui.fragment.H5ColumnFragment) {
      com.welmenia.media.webview.ui.fragment.H5ColumnFragment t = (com.welmenia.media.webview.ui.fragment.H5ColumnFragment) obj;
      for(com.therouter.router.interceptor.AutowiredParser autowiredParser : com.therouter.TheRouter.getParserList()) {
        try {
          java.lang.Boolean parseBoolean1 = (java.lang.Boolean) autowiredParser.parse("boolean", t, new com.therouter.router.AutowiredItem("boolean","isBottomNavigation",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","isBottomNavigation",false,"No desc."));
          if (parseBoolean1 != null) {
            t.isBottomNavigation = parseBoolean1;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String parseString2 = (java.lang.String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","mJumpId",false,"No desc."));
          if (parseString2 != null) {
            t.mJumpId = parseString2;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String parseString3 = (java.lang.String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","mJumpTitle",false,"No desc."));
          if (parseString3 != null) {
            t.mJumpTitle = parseString3;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String parseString4 = (java.lang.String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","mUrl",false,"No desc."));
          if (parseString4 != null) {
            t.mUrl = parseString4;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.Boolean parseBoolean5 = (java.lang.Boolean) autowiredParser.parse("boolean", t, new com.therouter.router.AutowiredItem("boolean","snapshotEnable",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","snapshotEnable",false,"No desc."));
          if (parseBoolean5 != null) {
            t.snapshotEnable = parseBoolean5;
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
