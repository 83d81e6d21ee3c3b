/*
 * Sets up process-wide services once per process. attachBaseContext installs MultiDex before other
 * classes load. onCreate then initializes WorkManager with the configuration this class supplies
 * and stores the instance. Next it starts the thread and network helpers and routes otherwise
 * undeliverable RxJava errors to a logger. Finally it opens the preferences file, registers
 * activity lifecycle callbacks and, on API 26 and above, creates the default notification channel.
 */
package com.privirel.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.privirel.R;
import com.privirel.application.AppActivityLifecycleCallbacks;
import com.privirel.mvp.model.api.ExceptionHandle;
import com.privirel.thread.ThreadManager;
import com.privirel.utils.PreferenceHelper;
import com.privirel.utils.ThreadUtils;
import com.zhangteng.imagepicker.utils.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import network.state.monitor.GorNetWorkUtils;

public class BaseApplication extends MultiDexApplication implements Configuration.Provider {

    /**
     * Assigned in onCreate; null before that.
     */
    private static BaseApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //方法数超过65535分包
        MultiDex.install(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default WorkManager settings. onCreate passes this same configuration to
        // WorkManager.initialize.
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize WorkManager
        WorkManager.initialize(this, getWorkManagerConfiguration());
        // Stored after WorkManager setup but before the helpers below are initialized.
        instance = this;
        ThreadManager.getInstance().init();
        ThreadUtils.init();//初始化
        GorNetWorkUtils.init(this);//初始化网络检测工具
        //        全局捕获RxJava异常
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // RxJava errors with no subscriber to receive them end up here instead of going to
                // the thread's uncaught-exception handler. ExceptionHandle turns each one into a
                // log message, and the stack trace is printed.
                LogUtil.e("error is", ExceptionHandle.handleException(throwable).message);
                throwable.printStackTrace();
            }
        });
        //        存储文件的名称,模式的属性.
        PreferenceHelper.init(this, "com.privirel", 0);
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
        //        创建消息通道
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists does not add a second one, so this can run at every start.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }
    }

}
