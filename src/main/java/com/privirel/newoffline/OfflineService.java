/*
 * Android started service that keeps one Timer calling OfflinePackageManager.checkVersion on the
 * timer's background thread, first at once and then every 30 minutes. startTimer creates the timer
 * only when the field is null, so repeated start commands add no schedules, and onDestroy cancels
 * and clears it.
 */
package com.privirel.newoffline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.privirel.offline.OfflinePackageManager;

import java.util.Timer;
import java.util.TimerTask;

public class OfflineService extends Service {
    private Timer timer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void startTimer() {
        if (timer == null) {
            Log.e("离线包启动Service", "启动Service");
            timer = new Timer();
            // request immediately, then every 30 minutes
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.e("服务请求网络", "请求网络");
                    // Runs on the Timer's own background thread, not the main thread.
                    OfflinePackageManager.getInstance().checkVersion();
                }
            }, 0, 30 * 60 * 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (timer != null) {
                timer.cancel();
                // Nulling matters because startTimer builds a new Timer only when this field is
                // null, and a cancelled Timer accepts no new tasks.
                timer = null;
                Log.e("服务停止请求网络", "请求网络");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTimer();
        return super.onStartCommand(intent, flags, startId);
    }
}
