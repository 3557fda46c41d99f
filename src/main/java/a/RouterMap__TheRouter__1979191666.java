/*
 * Registers two /server routes with TheRouter. init() calls the static addRoute(), which passes a
 * RouteItem for "/server/main" and then one for "/server/contact" to RouteMapKt.addRouteItem, each
 * with an empty action.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__1979191666 implements IRouterMapAPT{
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
public static final String ROUTERMAP = "[{\"path\":\"/server/main\",\"className\":\"com.sctv.media.service.ui.fragment.ServiceFragment\",\"action\":\"\",\"description\":\"服务\",\"params\":{}},{\"path\":\"/server/contact\",\"className\":\"com.sctv.media.service.ui.activity.ServiceContactsActivity\",\"action\":\"\",\"description\":\"通讯录\",\"params\":{}}]";

  public static void addRoute() {
    RouteMapKt.addRouteItem(new RouteItem("/server/main", "com.welmenia.media.service.ui.fragment.ServiceFragment", "", "服务"));
RouteMapKt.addRouteItem(new RouteItem("/server/contact", "com.welmenia.media.service.ui.activity.ServiceContactsActivity", "", "通讯录"));
  }

  /**
   * Adds nothing beyond what addRoute() registers, and repeats both items on every call.
   */
  @Override
  public void init() {
    addRoute();
  }
}
