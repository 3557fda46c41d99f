package com.ralvolin.collection.kjscCore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simpler counter kept in SharedPreferences. The first start reports a launch, and every stop
 * that leaves the count at zero reports a quit, unless the activity stops for a configuration
 * change and starts again at once.
 */
class KJSCCountingActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final KJSCAPI mMpInstance;
    private int startActivityCount = 0;

    private final String activity_count = "activity_count";
    /** Set by a stop for a configuration change, whose activity starts again at once. */
    private boolean isChangingConfigurations = false;
    public KJSCCountingActivityLifecycleCallbacks(KJSCAPI mpInstance) {
        this.mMpInstance = mpInstance;
        // No activity of this process is started yet; a count left by a killed process is stale.
        SPUtils.getInstance().put(activity_count, 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        //当前是否有前台页面，如果有则startActivityCount++
        startActivityCount = SPUtils.getInstance().getInt(activity_count,0);
        // The count is stored right after each change; a new process starts it again from zero.
        SPUtils.getInstance().put(activity_count, ++startActivityCount);

        //没有前台页面
        if (startActivityCount == 1 && !isChangingConfigurations) {
            //上报启动
            trackAppStartEnd(true);
        }
        // Cleared on every start, so the flag spares only the first start after a
        // configuration-change stop.
        isChangingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // 将当前页面数量 - 1
        startActivityCount = SPUtils.getInstance().getInt(activity_count);

        // A count at or below zero stays at zero, so an unmatched stop never drives the count
        // negative.
        if(startActivityCount > 0){
            startActivityCount--;
        }else {
            startActivityCount = 0;
        }

        SPUtils.getInstance().put(activity_count, startActivityCount);

        //如果当前页面数量小于等于0，即切换到后台了
        isChangingConfigurations = activity.isChangingConfigurations();
        // The flag is kept for the next onActivityStarted. A stop for rotation therefore reports
        // no quit, and the restart that follows reports no launch.
        if (startActivityCount <= 0 && !isChangingConfigurations) {
            //上报退出
            trackAppStartEnd(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Sends app_start_quit with etype 启动 for a launch or 退出 for a quit, with an empty uid, and
     * flushes at once. On a JSONException the stack trace is printed and no event is sent.
     */
    private void trackAppStartEnd(boolean etype) {
        //上报启动/退出
        JSONObject properties = new JSONObject();
        try {
            properties.put("uid", "");
            properties.put("etype", etype?"启动":"退出");//启动/退出
            mMpInstance.track("app_start_quit", properties);//调用track接口，追踪App启动/退出事件
            mMpInstance.flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
