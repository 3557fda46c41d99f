/*
 * Tracks app sessions the same way with keys in the default SPUtils store: an activity count, a
 * session time and a pending-quit flag. A first start more than 30 s after the stored time reports
 * a launch, while a start after a longer background spell first reports the pending quit. Crashes
 * and a finishing activity at zero count report a quit through app_end. app_end also empties the
 * store, so later reads fall back to their defaults.
 */
package com.ralvolin.collection.kjscCore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class KJSCPrefsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, Thread.UncaughtExceptionHandler {

  private final KJSCAPI mMpInstance;
  private final Thread.UncaughtExceptionHandler mDefaultHandler;
  private int startActivityCount = 0;

  /**
   * Only the count is zeroed by the constructor; the time and the flag carry over from an earlier
   * process.
   */
  private final String ACTIVITY_COUNT = "activity_count";
  private final String SESSION_TIME = "session_time";
  private final String IS_NEED_END = "is_need_end";
  private final Set<Integer> hashSet = new HashSet();

  public KJSCPrefsActivityLifecycleCallbacks(KJSCAPI mpInstance) {
    this.mMpInstance = mpInstance;
    // A crash reports a quit, then goes on to the default handler set earlier.
    mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
    // No activity of this process is started yet; a count left by a killed process is stale.
    SPUtils.getInstance().put(ACTIVITY_COUNT, 0);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    //上报启动
    Log.i("yxy","onActivityCreated");

    // A missing key reads as false, so a quit is pending only after a stop that left the app in
    // the background.
    boolean is_need = SPUtils.getInstance().getBoolean(IS_NEED_END, false);
    boolean isSessionTimeout = isSessionTimeOut();
    if(is_need && isSessionTimeout){
      app_end();
    }

    //当前是否有前台页面，如果有则startActivityCount++
    startActivityCount = SPUtils.getInstance().getInt(ACTIVITY_COUNT,0);
    // The pre-increment stores the raised count and keeps the field in step; e.g. a stored 0
    // becomes 1 in both.
    SPUtils.getInstance().put(ACTIVITY_COUNT, ++startActivityCount);

    // 如果当前Activity不在前台Activity集合中，且当前没有前台页面，有可能是APP冷启动也有可能是APP从后台进前台
    // 没有前台页面并且时间戳大于30秒
    if (!hasActivity(activity) && (startActivityCount == 1) && isSessionTimeout) {
      Log.i("yxy","上报启动！！");
      // Restarting the session clock at launch keeps a first start within the next 30 s from
      // reporting again.
      SPUtils.getInstance().put(SESSION_TIME, System.currentTimeMillis());
      trackAppStartEnd(true);
    }

    // 将当前Activity加入前台Activity集合
    addActivity(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Log.i("yxy","onActivityStopped");
    // 将当前Activity从前台Activity集合中移除，并将当前页面数量 - 1
    if (hasActivity(activity)) {
      // Read without a default; a value of zero or below is stored as 0, while a higher one drops
      // by one.
      startActivityCount = SPUtils.getInstance().getInt(ACTIVITY_COUNT);
      if(startActivityCount > 0){
        startActivityCount--;
      }else {
        startActivityCount = 0;
      }

      SPUtils.getInstance().put(ACTIVITY_COUNT, startActivityCount);

      removeActivity(activity);

      //没有前台页面
      if(!(AppUtils.isAppForeground())){
        Log.i("yxy","进入后台:");
        SPUtils.getInstance().put(SESSION_TIME, System.currentTimeMillis());
        SPUtils.getInstance().put(IS_NEED_END, true);
      } else if (activity.isChangingConfigurations()) {
        // The activity comes back at once (a rotation, say): its start goes on this session.
        SPUtils.getInstance().put(SESSION_TIME, System.currentTimeMillis());
      }

    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Log.i("yxy","onActivityDestroyed");

    // Read without a default; unlike KJSCActivityLifecycleCallbacks, this test ignores which class
    // the finishing activity is.
    startActivityCount = SPUtils.getInstance().getInt(ACTIVITY_COUNT);
    // A finishing activity that finds a count of zero or less ends the session; one destroyed to
    // be recreated or by the system in the background does not.
    if(startActivityCount <= 0 && activity.isFinishing()){
      app_end();
    }
  }

  /**
   * Sends an app_start_quit event with an empty uid and the launch or quit label as etype, then
   * flushes at once; a JSON error is only printed.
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

  void addActivity(Activity activity) {
    if (null != activity) {
      hashSet.add(activity.hashCode());
    }
  }

  boolean hasActivity(Activity activity) {
    if (null != activity) {
      return hashSet.contains(activity.hashCode());
    }

    return false;
  }

  void removeActivity(Activity activity) {
    if (null != activity) {
      hashSet.remove(activity.hashCode());
    }
  }

  private boolean isSessionTimeOut() {
    // 30秒
    long interval = 30 * 1000;
    // A missing time reads as 0, so with no stored time a start counts as timed out.
    long sessionTime = SPUtils.getInstance().getLong(SESSION_TIME, 0);
    long currentTime = System.currentTimeMillis();

    if ((currentTime - sessionTime) > interval) {
      return true;
    }

    return false;
  }

  @Override
  public void uncaughtException(final Thread t, final Throwable e) {
    Log.i("yxy","uncaughtException", e);

    app_end();
    if (mDefaultHandler != null) {
      mDefaultHandler.uncaughtException(t, e);
    } else {
      killProcessAndExit();
    }
  }

  /**
   * clear() empties the whole default SPUtils store, including keys other code wrote there;
   * afterwards reads here give count 0, time 0 and need false.
   */
  public void app_end() {
    //退出上报
    Log.i("yxy","上报退出！！");
    SPUtils.getInstance().put(ACTIVITY_COUNT, 0);
    SPUtils.getInstance().put(SESSION_TIME, 0L);
    SPUtils.getInstance().put(IS_NEED_END, false);
    SPUtils.getInstance().clear();
    trackAppStartEnd(false);
  }

  /**
   * Pauses 400 ms, then kills the process and exits with status 10; used only when no earlier
   * handler was installed.
   */
  private void killProcessAndExit() {
    try {
      Thread.sleep(400L);
    } catch (InterruptedException e1) {
      e1.printStackTrace();
    }

    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(10);
  }
}
