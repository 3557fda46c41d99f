/*
 * Registers four webview pages with TheRouter's route map, each under its fully qualified class
 * name as path. The static addRoute does the work. init, which IRouterMapAPT requires, only calls
 * it, and TheRouterServiceProvideInjecter.initDefaultRouteMap calls addRoute directly. ROUTERMAP
 * carries the same four entries as JSON, each with an empty action and params map.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Route table for the webview module: its pages are reached by their class names.
 */
public class RouterMap__TheRouter__1546907853 implements IRouterMapAPT{
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
public static final String ROUTERMAP = "[{\"path\":\"com.welmenia.media.webview.ui.activity.ContainerActivity\",\"className\":\"com.welmenia.media.webview.ui.activity.ContainerActivity\",\"action\":\"\",\"description\":\"通用网页\",\"params\":{}},{\"path\":\"com.welmenia.media.webview.ui.activity.PrivacyActivity\",\"className\":\"com.welmenia.media.webview.ui.activity.PrivacyActivity\",\"action\":\"\",\"description\":\"协议网页\",\"params\":{}},{\"path\":\"com.welmenia.media.webview.ui.activity.DocPreviewActivity\",\"className\":\"com.welmenia.media.webview.ui.activity.DocPreviewActivity\",\"action\":\"\",\"description\":\"文档预览\",\"params\":{}},{\"path\":\"com.welmenia.media.webview.ui.fragment.H5ColumnFragment\",\"className\":\"com.welmenia.media.webview.ui.fragment.H5ColumnFragment\",\"action\":\"\",\"description\":\"H5栏目\",\"params\":{}}]";

  /**
   * Each call passes path, class name, an empty action and a description to RouteItem, in that
   * order.
   */
  public static void addRoute() {
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.webview.ui.activity.ContainerActivity", "com.welmenia.media.webview.ui.activity.ContainerActivity", "", "通用网页"));
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.webview.ui.activity.PrivacyActivity", "com.welmenia.media.webview.ui.activity.PrivacyActivity", "", "协议网页"));
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.webview.ui.activity.DocPreviewActivity", "com.welmenia.media.webview.ui.activity.DocPreviewActivity", "", "文档预览"));
    // This target is in the ui.fragment package, yet it is reached by class name just like the
    // activities above.
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "", "H5栏目"));
  }

  /**
   * Exists for the IRouterMapAPT contract and adds nothing beyond addRoute.
   */
  @Override
  public void init() {
    addRoute();
  }
}
