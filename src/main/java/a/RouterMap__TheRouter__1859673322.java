/*
 * Registers the /platform routes with TheRouter. init() calls the static addRoute(), which builds
 * 14 RouteItem objects from a path, a fully qualified class name, an empty action and a
 * description, and passes each to RouteMapKt.addRouteItem in source order. The class stores
 * nothing per instance, and the TAG, version and ROUTERMAP constants are not read by either
 * method.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Implementing IRouterMapAPT lets callers use this class through that interface; with no declared
 * constructor, Java supplies a public no-argument one.
 */
public class RouterMap__TheRouter__1859673322 implements IRouterMapAPT{
    /**
     * Compile-time String constants like this one are copied into every class that reads them, so
     * an edit here reaches those classes only after they are recompiled.
     */
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
/**
 * A JSON array of 14 objects, each with path, className, action, description and params keys,
 * where action is empty and params is an empty object. Nested paths such as "/platform/social" and
 * "/platform/social/detail" are separate objects. The inner quotes are escaped so the array stays
 * one Java string literal.
 */
public static final String ROUTERMAP = "[{\"path\":\"/platform/main\",\"className\":\"com.sctv.media.platform.ui.fragment.main.PlatFormHolderFragment\",\"action\":\"\",\"description\":\"适用于底部导航栏的诉求爆料\",\"params\":{}},{\"path\":\"/platform/social\",\"className\":\"com.sctv.media.platform.ui.fragment.SocialFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report\",\"className\":\"com.sctv.media.platform.ui.fragment.ReportFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply\",\"className\":\"com.sctv.media.platform.ui.fragment.ApplyFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/detail\",\"className\":\"com.sctv.media.platform.ui.activity.SocialDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/commit\",\"className\":\"com.sctv.media.platform.ui.activity.SocialCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ReportDetailActivity\",\"action\":\"\",\"description\":\"爆料详情\",\"params\":{}},{\"path\":\"/platform/report/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ReportCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/search\",\"className\":\"com.sctv.media.platform.ui.activity.PlatformSearchActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/myApplyReport\",\"className\":\"com.sctv.media.platform.ui.activity.MyApplyReportActivity\",\"action\":\"\",\"description\":\"我的诉求爆料\",\"params\":{}},{\"path\":\"/platform/Label\",\"className\":\"com.sctv.media.platform.ui.activity.LabelTopicActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/centerReport\",\"className\":\"com.sctv.media.platform.ui.activity.CenterReportActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyDetailActivity\",\"action\":\"\",\"description\":\"诉求详情\",\"params\":{}},{\"path\":\"/platform/apply/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

  /**
   * Adds items in the listed order and returns nothing. A second call passes all 14 items to
   * addRouteItem again.
   */
  public static void addRoute() {
    // Arguments are path, target class, action and description. This first entry carries a
    // description, while most entries below pass "".
    RouteMapKt.addRouteItem(new RouteItem("/platform/main", "com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment", "", "适用于底部导航栏的诉求爆料"));
RouteMapKt.addRouteItem(new RouteItem("/platform/social", "com.welmenia.media.platform.ui.fragment.SocialFragment", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/report", "com.welmenia.media.platform.ui.fragment.ReportFragment", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/apply", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "", ""));
// "/platform/social/detail" is its own item with its own class, separate from "/platform/social"
// above; the slash-separated levels are simply part of the path string.
RouteMapKt.addRouteItem(new RouteItem("/platform/social/detail", "com.welmenia.media.platform.ui.activity.SocialDetailActivity", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/social/commit", "com.welmenia.media.platform.ui.activity.SocialCommitActivity", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/report/detail", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "", "爆料详情"));
RouteMapKt.addRouteItem(new RouteItem("/platform/report/commit", "com.welmenia.media.platform.ui.activity.ReportCommitActivity", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/search", "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/myApplyReport", "com.welmenia.media.platform.ui.activity.MyApplyReportActivity", "", "我的诉求爆料"));
// The only path here with an upper-case segment; the string is passed exactly as written.
RouteMapKt.addRouteItem(new RouteItem("/platform/Label", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/centerReport", "com.welmenia.media.platform.ui.activity.CenterReportActivity", "", ""));
RouteMapKt.addRouteItem(new RouteItem("/platform/apply/detail", "com.welmenia.media.platform.ui.activity.ApplyDetailActivity", "", "诉求详情"));
RouteMapKt.addRouteItem(new RouteItem("/platform/apply/commit", "com.welmenia.media.platform.ui.activity.ApplyCommitActivity", "", ""));
  }

  /**
   * The interface method's only work is the static addRoute() call, so each call repeats all 14
   * registrations.
   */
  @Override
  public void init() {
    addRoute();
  }
}
