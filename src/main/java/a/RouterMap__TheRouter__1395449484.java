/*
 * Registers the single path /app/main for MainActivity with TheRouter's route map. init, which
 * IRouterMapAPT requires, calls the static addRoute, and initDefaultRouteMap calls that addRoute
 * first of all its tables.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Route table for the main module.
 */
public class RouterMap__TheRouter__1395449484 implements IRouterMapAPT{
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
public static final String ROUTERMAP = "[{\"path\":\"/app/main\",\"className\":\"com.welmenia.media.main.ui.activitys.main.MainActivity\",\"action\":\"\",\"description\":\"主页\",\"params\":{}}]";

  public static void addRoute() {
    // The empty third argument leaves the route without an action.
    RouteMapKt.addRouteItem(new RouteItem("/app/main", "com.welmenia.media.main.ui.activitys.main.MainActivity", "", "主页"));
  }

  @Override
  public void init() {
    addRoute();
  }
}
