/*
 * Tracks app sessions by keeping a count of started activities, a session time and a pending-quit
 * flag as text in row id 1 of the SQLite table start_end. A first start more than 30 s after the
 * stored time reports a launch through the KJSCAPI instance, while app_end reports a quit. Going
 * to the background stamps the time and marks a quit as pending, and that quit is sent on the next
 * start that times out. That row must already hold numeric count and time before the constructor
 * runs.
 */
package com.ralvolin.collection.kjscCore;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.ralvolin.collection.kjscUtil.StartDB;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class KJSCActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, Thread.UncaughtExceptionHandler {

    private final KJSCAPI mMpInstance;
    private final Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Only a local copy, reloaded from the count column before each use, so the stored value is
     * the one that counts.
     */
    private int startActivityCount = 0;
    /**
     * Hash codes of activities whose start was seen and whose stop is still pending; a stop for an
     * activity missing here changes nothing.
     */
    private final Set<Integer> hashSet = new HashSet();

    private StartDB startDB;
    private ContentValues contentValues;
    private SQLiteDatabase sqLiteDatabase;
    public KJSCActivityLifecycleCallbacks(KJSCAPI mpInstance, Context context) {
        this.mMpInstance = mpInstance;
        // A crash reports a quit, then goes on to the default handler set earlier.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        startDB = new StartDB(context);
        //得到SQLiteDatabase实例
        sqLiteDatabase = startDB.getWritableDatabase();
        // No activity of this process is started yet; a count left by a killed process is stale.
        update_db("count","0");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        //上报启动
        Log.i("yxy","onActivityCreated");

        // Any value other than "0", a missing one included, counts as a quit still to be reported.
        boolean is_need = get_is_need();
        Log.i("yxy","is_need:" + is_need);
        // Read once before any write, so the launch test below still sees the timeout after
        // app_end sets time to 0.
        boolean isSessionTimeout = isSessionTimeOut();
        Log.i("yxy","isSessionTimeout:" + isSessionTimeout);
        // A background spell longer than 30 s closes the old session first; app_end sets count to
        // 0, so the new session starts at 1.
        if(is_need && isSessionTimeout){
            app_end();
        }

        //当前是否有前台页面，如果有则startActivityCount++
        startActivityCount = get_is_count();
        Log.i("yxy","startActivityCount:" + startActivityCount);
        // The stored count is raised before the field, so both end equal; e.g. a stored 0 gives 1
        // in the table and the field.
        update_db("count",startActivityCount+1 + "");
        startActivityCount++;

        // 如果当前Activity不在前台Activity集合中，且当前没有前台页面，有可能是APP冷启动也有可能是APP从后台进前台
        // 没有前台页面并且时间戳大于30秒
        if (!hasActivity(activity) && (startActivityCount == 1) && isSessionTimeout) {
            Log.i("yxy","上报启动！！");
            // Starting the session clock here keeps another first start within 30 s from reporting
            // a second launch.
            update_db("time",System.currentTimeMillis() + "");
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
            startActivityCount = get_is_count();
            if(startActivityCount > 0){
                startActivityCount--;
            }else {
                startActivityCount = 0;
            }

            update_db("count",startActivityCount + "");

            removeActivity(activity);

            //没有前台页面
            if(!(AppUtils.isAppForeground())){
                Log.i("yxy","进入后台:");
                update_db("time",System.currentTimeMillis() + "");
                update_db("need","1");
            } else if (activity.isChangingConfigurations()) {
                // The activity comes back at once (a rotation, say): its start goes on this session.
                update_db("time",System.currentTimeMillis() + "");
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i("yxy","onActivityDestroyed");
        Log.i("yxy","onActivityDestroyed:activity11:" + activity);

        startActivityCount = get_is_count();
        // This matches on the activity's toString text, so only a class whose name contains
        // main.MainActivity, finishing with at most one started activity, ends the session here;
        // one destroyed to be recreated or by the system does not.
        if(startActivityCount <= 1 && activity.isFinishing() && activity.toString().contains("main.MainActivity")){
            app_end();
        }
    }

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

    /**
     * True only when more than 30000 ms have passed since the stored time: stored 1000000 and now
     * 1031000 gives 31000, a timeout, while exactly 30000 is not; a stored 0, as app_end leaves
     * it, times out.
     */
    private boolean isSessionTimeOut() {
        // 30秒
        long interval = 30 * 1000;
        long sessionTime = get_is_time();
        long currentTime = System.currentTimeMillis();

        if ((currentTime - sessionTime) > interval) {
            return true;
        }

        return false;
    }

    /**
     * Reports the quit before the process dies, then hands the crash to the handler installed
     * before this one; with none, it kills the process itself.
     */
    @Override
    public void uncaughtException(final Thread t, final Throwable e) {
        Log.i("yxy","uncaughtException:" + e.getMessage());

        app_end();
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            killProcessAndExit();
        }
    }

    /**
     * Resets count, time and need, so the next start reads zero activities, a timed-out session
     * and no pending quit.
     */
    public void app_end() {
        //退出上报
        Log.i("yxy","上报退出！！");
        update_db("count","0");
        update_db("time","0");
        update_db("need","0");

        trackAppStartEnd(false);
    }

    private void killProcessAndExit() {
        try {
            Thread.sleep(400L);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * Each value is stored as text in row id 1 of start_end; with no such row nothing is written.
     */
    private void update_db(String colum_name,String colum_value){
        contentValues = new ContentValues();
        contentValues.put(colum_name,colum_value);
        sqLiteDatabase.update("start_end",contentValues,"id=?",new String[]{"1"});
    }

    /**
     * Reads count, time and need from column positions 1, 2 and 3 of row id 1 and returns one by
     * index: 0 count, 1 time, any other need; with no row all stay null.
     */
    private String query_db(int index){
        //查询所有值
        Cursor cursor = sqLiteDatabase.rawQuery("select * from start_end where id=1", null);
        if (cursor==null){
            return "";
        }
        String count = null;
        String time = null;
        String need = null;
        while(cursor.moveToNext()){
            count = cursor.getString(1);
            Log.i("yxy","count:" + count);
            time = cursor.getString(2);
            Log.i("yxy","time:" + time);
            need = cursor.getString(3);
            Log.i("yxy","need:" + need);
        }
        cursor.close();

        if(index == 0){
            return count;
        }else if(index == 1){
            return time;
        }else{
            return need;
        }
    }

    private boolean get_is_need(){
        String need_index = query_db(2);
        Log.i("yxy","need_index1:" + need_index);
        Log.i("yxy","need_index2:" + Objects.equals(need_index, "0"));
        return !Objects.equals(need_index, "0");
    }

    /**
     * Long.valueOf here and Integer.parseInt below throw NumberFormatException on null or
     * non-numeric text.
     */
    private Long get_is_time(){
        return Long.valueOf(query_db(1));
    }
    private int get_is_count(){
        return Integer.parseInt(query_db(0));
    }
}
