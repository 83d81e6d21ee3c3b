/*
 * Mirrors each activity's life in MyApplication's registry. An activity is registered when it is
 * created and unregistered when it is destroyed, so the registry holds an activity only between
 * those two callbacks. The other callbacks do nothing.
 */
package com.privirel.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps MyApplication's list of live activities, which exitApp() finishes and
 * recreateActivities() recreates.
 */
public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MyApplication.getInstance().registerActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Without this removal, a destroyed activity would stay in the registry and still be
        // reached by later finishes or recreates.
        MyApplication.getInstance().unregisterActivity(activity);
    }
}
