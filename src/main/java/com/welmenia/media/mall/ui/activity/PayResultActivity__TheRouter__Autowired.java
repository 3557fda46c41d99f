package com.welmenia.media.mall.ui.activity;

/**
 * APT generated Autowired inject class, DO NOT EDIT!!! Happy coding!
 */
public class PayResultActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by router-dev, and APT Version is 1.2.2.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof com.welmenia.media.mall.ui.activity.PayResultActivity) {
      com.welmenia.media.mall.ui.activity.PayResultActivity t = (com.welmenia.media.mall.ui.activity.PayResultActivity) obj;
      for(com.therouter.router.interceptor.AutowiredParser autowiredParser : com.therouter.TheRouter.getParserList()) {
        try {
          String parseString1 = (String) autowiredParser.parse("java.lang.String", t, new com.therouter.router.AutowiredItem("java.lang.String","integralTotalPrice",0,"","com.welmenia.media.mall.ui.activity.PayResultActivity","integralTotalPrice",false,"No desc."));
          if (parseString1 != null) {
            t.integralTotalPrice = parseString1;
          }
        } catch(Exception e) {
          if(com.therouter.TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          Boolean parseBoolean2 = (Boolean) autowiredParser.parse("boolean", t, new com.therouter.router.AutowiredItem("boolean","isSuccess",0,"","com.welmenia.media.mall.ui.activity.PayResultActivity","isSuccess",false,"No desc."));
          if (parseBoolean2 != null) {
            t.isSuccess = parseBoolean2;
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
