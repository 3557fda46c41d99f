/*
 * Registers four mall pages with TheRouter's route map through the static addRoute, under /mall/
 * paths that differ from the class names. init, which IRouterMapAPT requires, only calls it, and
 * TheRouterServiceProvideInjecter.initDefaultRouteMap calls addRoute directly. ROUTERMAP lists the
 * same four routes as JSON.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Route table for the mall module: the pages of provider/mall that the project holds.
 */
public class RouterMap__TheRouter__1331946094 implements IRouterMapAPT{
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
/**
 * Every entry has an empty action and an empty params map.
 */
public static final String ROUTERMAP = "[{\"path\":\"/mall/signIn\",\"className\":\"com.welmenia.media.mall.ui.activity.SignInActivity\",\"action\":\"\",\"description\":\"签到\",\"params\":{}},{\"path\":\"/mall/integralRecord\",\"className\":\"com.welmenia.media.mall.ui.activity.IntegralRecordActivity\",\"action\":\"\",\"description\":\"积分明细\",\"params\":{}},{\"path\":\"/mall/addressManage\",\"className\":\"com.welmenia.media.mall.ui.activity.AddressManageActivity\",\"action\":\"\",\"description\":\"收货地址管理\",\"params\":{}},{\"path\":\"/mall/payResult\",\"className\":\"com.welmenia.media.mall.ui.activity.PayResultActivity\",\"action\":\"\",\"description\":\"兑换结果\",\"params\":{}}]";

  public static void addRoute() {
    // A caller uses the short path, e.g. /mall/signIn, and the map pairs it with the class in the
    // second argument.
    RouteMapKt.addRouteItem(new RouteItem("/mall/signIn", "com.welmenia.media.mall.ui.activity.SignInActivity", "", "签到"));
    RouteMapKt.addRouteItem(new RouteItem("/mall/integralRecord", "com.welmenia.media.mall.ui.activity.IntegralRecordActivity", "", "积分明细"));
    RouteMapKt.addRouteItem(new RouteItem("/mall/addressManage", "com.welmenia.media.mall.ui.activity.AddressManageActivity", "", "收货地址管理"));
    RouteMapKt.addRouteItem(new RouteItem("/mall/payResult", "com.welmenia.media.mall.ui.activity.PayResultActivity", "", "兑换结果"));
  }

  @Override
  public void init() {
    addRoute();
  }
}
