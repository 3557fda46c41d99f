/*
 * Registers seven video pages with TheRouter's route map, each under a path equal to its fully
 * qualified class name. The static addRoute does the registering. init, which IRouterMapAPT
 * requires, only calls it, while TheRouterServiceProvideInjecter.initDefaultRouteMap calls
 * addRoute directly, as the last table in its list. ROUTERMAP holds the same seven entries as a
 * JSON array.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Route table for the video module: its pages are reached by their class names.
 */
public class RouterMap__TheRouter__112202875 implements IRouterMapAPT{
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
/**
 * Each JSON object carries path, className, action, description and params. Action is empty and
 * params is an empty map in every entry, and the first four fields match the RouteItem arguments
 * in addRoute one for one.
 */
public static final String ROUTERMAP = "[{\"path\":\"com.welmenia.media.video.ui.activity.TikTokActivity\",\"className\":\"com.welmenia.media.video.ui.activity.TikTokActivity\",\"action\":\"\",\"description\":\"短视频\",\"params\":{}},{\"path\":\"com.welmenia.media.video.ui.activity.VideoDetailActivity\",\"className\":\"com.welmenia.media.video.ui.activity.VideoDetailActivity\",\"action\":\"\",\"description\":\"视频详情\",\"params\":{}},{\"path\":\"com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity\",\"className\":\"com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity\",\"action\":\"\",\"description\":\"竖屏视频详情\",\"params\":{}},{\"path\":\"com.welmenia.media.video.ui.activity.VideoAdActivity\",\"className\":\"com.welmenia.media.video.ui.activity.VideoAdActivity\",\"action\":\"\",\"description\":\"视频广告\",\"params\":{}},{\"path\":\"com.welmenia.media.video.ui.fragment.TikTokFragment\",\"className\":\"com.welmenia.media.video.ui.fragment.TikTokFragment\",\"action\":\"\",\"description\":\"短视频栏目\",\"params\":{}},{\"path\":\"com.welmenia.media.video.ui.fragment.VideoCommentsFragment\",\"className\":\"com.welmenia.media.video.ui.fragment.VideoCommentsFragment\",\"action\":\"\",\"description\":\"视频与评论\",\"params\":{}},{\"path\":\"com.welmenia.media.video.ui.fragment.VideoTikTokFragment\",\"className\":\"com.welmenia.media.video.ui.fragment.VideoTikTokFragment\",\"action\":\"\",\"description\":\"竖屏视频\",\"params\":{}}]";

  /**
   * Static, so the route index can call it without creating an instance. Each call passes all
   * seven items to addRouteItem again.
   */
  public static void addRoute() {
    // RouteItem takes path, class name, action and description in that order. Path and class name
    // are the same string here, so a caller navigates by the full class name.
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.video.ui.activity.TikTokActivity", "com.welmenia.media.video.ui.activity.TikTokActivity", "", "短视频"));
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.video.ui.activity.VideoDetailActivity", "com.welmenia.media.video.ui.activity.VideoDetailActivity", "", "视频详情"));
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity", "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity", "", "竖屏视频详情"));
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.video.ui.activity.VideoAdActivity", "com.welmenia.media.video.ui.activity.VideoAdActivity", "", "视频广告"));
    // From here on the targets sit in the ui.fragment package, so routes cover those classes as
    // well as the ui.activity ones.
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.video.ui.fragment.TikTokFragment", "com.welmenia.media.video.ui.fragment.TikTokFragment", "", "短视频栏目"));
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.video.ui.fragment.VideoCommentsFragment", "com.welmenia.media.video.ui.fragment.VideoCommentsFragment", "", "视频与评论"));
    RouteMapKt.addRouteItem(new RouteItem("com.welmenia.media.video.ui.fragment.VideoTikTokFragment", "com.welmenia.media.video.ui.fragment.VideoTikTokFragment", "", "竖屏视频"));
  }

  /**
   * Gives the same registration as a direct addRoute call, through the interface.
   */
  @Override
  public void init() {
    addRoute();
  }
}
