package com.privirel.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.privirel.application.MyApplication;

/**
 * 下载服务: holds the one DownloadManager of the app (made on first use), so the download screens
 * and the book pages share its tasks; started, it keeps the process up while books download.
 */
public class DownLoadService extends Service {

    private static DownloadManager manager;

    /**
     * Synchronized so that two first callers can't build two managers. The manager is built on the
     * application, so it exists whether or not the service was ever started.
     */
    public static synchronized DownloadManager getManager() {
        if (manager == null) {
            manager = new DownloadManager(MyApplication.getInstance());
        }
        return manager;
    }

    /**
     * Same manager as getManager().
     */
    public static DownloadManager getDownloadManager() {
        return getManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting the service builds the manager at once, and with it restores the stopped
        // downloads.
        getManager();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is only started.
        return null;
    }
}
