/*
 * Registers seven news pages with TheRouter's route map under /news/ paths, each mapped to an
 * activity class. The static addRoute does the registering. init, which IRouterMapAPT requires,
 * only calls it, and TheRouterServiceProvideInjecter.initDefaultRouteMap calls addRoute directly.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Route table for the news module.
 */
public class RouterMap__TheRouter__3377875 implements IRouterMapAPT{
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
/**
 * A JSON array of route objects with path, className, action, description and params. Action is
 * empty and params is an empty map in each object.
 */
public static final String ROUTERMAP = "[{\"path\":\"/news/detail\",\"className\":\"com.welmenia.media.news.ui.activity.NewsDetailActivity\",\"action\":\"\",\"description\":\"新闻详情\",\"params\":{}},{\"path\":\"/news/atlas\",\"className\":\"com.welmenia.media.news.ui.activity.AtlasActivity\",\"action\":\"\",\"description\":\"图集详情\",\"params\":{}},{\"path\":\"/news/headline\",\"className\":\"com.welmenia.media.news.ui.activity.HeadLineDetailActivity\",\"action\":\"\",\"description\":\"头条详情\",\"params\":{}},{\"path\":\"/news/detailH5\",\"className\":\"com.welmenia.media.news.ui.activity.NewsDetailH5Activity\",\"action\":\"\",\"description\":\"新闻详情（网页）\",\"params\":{}},{\"path\":\"/news/live_detail\",\"className\":\"com.welmenia.media.news.ui.activity.LivingDetailActivity\",\"action\":\"\",\"description\":\"直播详情\",\"params\":{}},{\"path\":\"/news/more\",\"className\":\"com.welmenia.media.news.ui.activity.MoreListActivity\",\"action\":\"\",\"description\":\"查看更多\",\"params\":{}}]";

  public static void addRoute() {
    // Paths are short names such as /news/detail, and the class name in the second argument is
    // what the route map pairs with that path.
    RouteMapKt.addRouteItem(new RouteItem("/news/detail", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "", "新闻详情"));
    RouteMapKt.addRouteItem(new RouteItem("/news/atlas", "com.welmenia.media.news.ui.activity.AtlasActivity", "", "图集详情"));
    RouteMapKt.addRouteItem(new RouteItem("/news/headline", "com.welmenia.media.news.ui.activity.HeadLineDetailActivity", "", "头条详情"));
    // /news/detail and /news/detailH5 are separate routes that lead to separate activities.
    RouteMapKt.addRouteItem(new RouteItem("/news/detailH5", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "", "新闻详情（网页）"));
    RouteMapKt.addRouteItem(new RouteItem("/news/live_detail", "com.welmenia.media.news.ui.activity.LivingDetailActivity", "", "直播详情"));
    RouteMapKt.addRouteItem(new RouteItem("/news/more", "com.welmenia.media.news.ui.activity.MoreListActivity", "", "查看更多"));
    RouteMapKt.addRouteItem(new RouteItem("/news/search", "com.welmenia.media.news.ui.activity.SearchActivity", "", "搜索"));
  }

  /**
   * Same effect as a direct call to addRoute.
   */
  @Override
  public void init() {
    addRoute();
  }
}
