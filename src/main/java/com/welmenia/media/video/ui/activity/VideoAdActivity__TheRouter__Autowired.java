package com.welmenia.media.video.ui.activity;

/**
 * APT generated Autowired inject class, DO NOT EDIT!!! Happy coding!
 */
public class VideoAdActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by router-dev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof com.welmenia.media.video.ui.activity.VideoAdActivity) {
      com.welmenia.media.video.ui.activity.VideoAdActivity t = (com.welmenia.media.video.ui.activity.VideoAdActivity) obj;
      for(com.therouter.router.interceptor.AutowiredParser autowiredParser : com.therouter.TheRouter.getParserList()) {
        try {
          String parseString1 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","adUrl",0,"","com.welmenia.media.video.ui.activity.VideoAdActivity","mAdUrl",false,"No desc."));
          if (parseString1 != null) {
            t.mAdUrl = parseString1;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString2 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","batch_code",0,"","com.welmenia.media.video.ui.activity.VideoAdActivity","batchCode",false,"No desc."));
          if (parseString2 != null) {
            t.batchCode = parseString2;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString3 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpContentType",0,"","com.welmenia.media.video.ui.activity.VideoAdActivity","mJumpContentType",false,"No desc."));
          if (parseString3 != null) {
            t.mJumpContentType = parseString3;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString4 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.video.ui.activity.VideoAdActivity","mJumpId",false,"No desc."));
          if (parseString4 != null) {
            t.mJumpId = parseString4;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString5 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.video.ui.activity.VideoAdActivity","mJumpTitle",false,"No desc."));
          if (parseString5 != null) {
            t.mJumpTitle = parseString5;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString6 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpType",0,"","com.welmenia.media.video.ui.activity.VideoAdActivity","mJumpType",false,"No desc."));
          if (parseString6 != null) {
            t.mJumpType = parseString6;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String parseString7 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.video.ui.activity.VideoAdActivity","mJumpUrl",false,"No desc."));
          if (parseString7 != null) {
            t.mJumpUrl = parseString7;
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
