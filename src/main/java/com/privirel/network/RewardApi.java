package com.privirel.network;

import com.privirel.application.MyApplication;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.tools.GorAppUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Claims the rewards of watched reward videos: a task's reward (/taskjudge.do) and the doubled
 * gold of a full-screen ad (/taskdouble.do). The callback gets the raw reply on a background
 * thread; a failed request hands on an empty reply, which the callers report as a failed claim.
 */
public class RewardApi {

    public interface TaskRewardCallback {
        void onResponse(String json);
    }

    public interface FullscreenRewardCallback {
        void onResponse(String json);
    }

    /** Signed like the reading-time reward: upper md5 of the sorted k=v& pairs and the salt. */
    public static void claimTaskReward(String pCode, String taskId, TaskRewardCallback cb) {
        long time = System.currentTimeMillis() / 1000;
        String sign = GorAppUtils.md5Upper("code=" + pCode + "&option=" + taskId + "&time=" + time + "&" + "YOUR_SIGN_SALT");
        send(api().fetchReadStatus(taskId, pCode, time, sign), cb::onResponse);
    }

    public static void claimFullscreenReward(FullscreenRewardCallback cb) {
        send(api().fetchFeedbackDefault(), cb::onResponse);
    }

    private static ApiClient api() {
        return MyApplication.getInstance().getAppComponent().shelfApi();
    }

    private static void send(Observable<String> request, TaskRewardCallback cb) {
        request.subscribeOn(Schedulers.io()).subscribe(cb::onResponse, e -> {
            e.printStackTrace();
            cb.onResponse("");
        });
    }
}
