package com.welmenia.media.video.ui.activity;

/**
 * APT generated Autowired inject class, DO NOT EDIT!!! Happy coding!
 */
public class VideoDetailTikTokActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by router-dev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity) {
      com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity t = (com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity) obj;
      for(com.therouter.router.interceptor.AutowiredParser autowiredParser : com.therouter.TheRouter.getParserList()) {
        try {
          String parseString1 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity","mJumpId",false,"No desc."));
          if (parseString1 != null) {
            t.mJumpId = parseString1;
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
