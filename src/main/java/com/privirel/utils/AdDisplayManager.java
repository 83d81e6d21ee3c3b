/*
 * Shows full-screen Google Mobile Ads for interstitial and rewarded placements on the held
 * activity, then claims server rewards. showInterstitial takes the first platform
 * AdSequenceProvider lists for a position and, for "google", loads an interstitial on the UI
 * thread. loadRewardedVideo loads a rewarded ad. Both arm the shared timeoutRunnable on
 * mainHandler, 3 s for interstitials and 5 s for rewarded ads; an ad that loads after it fires, or
 * after pageGone is set, is not shown. Dismissing an interstitial or earning a rewarded reward
 * calls a RewardApi claim, whose reply posts a web refresh event and a toast.
 */
package com.privirel.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.privirel.ads.AdSequenceProvider;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.event.EventKeys;
import com.privirel.network.RewardApi;
import com.privirel.offline.DebugLog;
import com.privirel.tools.GorAppUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton holding one activity weakly; each getInstance call with a non-null
 * activity makes that activity the one used for later loads.
 */
public class AdDisplayManager {
    private static AdDisplayManager instance;
    /**
     * Replaced on every getInstance call with a non-null activity; get() returns null once the
     * activity is collected, and loadGoogleInterstitial returns early in that case.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Static Handler built with no looper argument, so it is bound to the looper of the thread
     * that initializes the class, and timeoutRunnable runs there.
     */
    private static Handler mainHandler = new Handler();
    private static String TAG = "GorInterstitial";
    /**
     * Platform order for the current interstitial position; showInterstitial removes the entry it
     * dispatches on from this list in place.
     */
    private List<String> adPlatforms;
    private InterstitialAd interstitialAd;
    private InterstitialAdLoadCallback interstitialCallback;
    private RewardedAd rewardedAd;

    private String pCode;
    private String taskId;
    private String adPosition;

    String videoAdId;
    /**
     * isTimedOut belongs to the interstitial flow and rewardTimedOut to the rewarded flow; each
     * load method resets only its own flag, but the shared timeout sets both.
     */
    private boolean isTimedOut = false;
    private boolean rewardTimedOut = false;
    /**
     * One runnable serves both flows. Firing marks both flows timed out and clears
     * isLoadingReward, so a new rewarded load is accepted. It also drops any stored interstitial,
     * so late load callbacks refuse to show their ad.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            isTimedOut = true;
            rewardTimedOut = true;
            isLoadingReward = false;
            if (interstitialAd != null) {
                interstitialAd = null;
            }
            // The timeout toast appears only while the page is still present; once pageGone is
            // true the timeout ends silently.
            if (!pageGone) {
                ToastUtils.show(GorAppUtils.convertLocaleText("广告加载超时，请稍后再试"));
            }
        }
    };

    private boolean isShowing = false;
    /**
     * Both load methods reset this to false when they start, so a caller must set it after the
     * load begins to suppress a show.
     */
    public boolean pageGone = false;

    private AdDisplayManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Expects rewardData shaped like {"Data":{"p_code":"A1","t_id":"7"}} and claims with those two
     * values. An empty p_code sends no request. Any exception from parsing, including a missing
     * key or null data, is caught and the method ends without a claim.
     */
    private void reportRewardToServer() {
        try {
            JSONObject json = new JSONObject(rewardData);
            JSONObject dataJson = json.getJSONObject("Data");
            String pCode = dataJson.getString("p_code");
            String taskId = dataJson.getString("t_id");
            if (TextUtils.isEmpty(pCode)){
                return;
            }
            RewardApi.claimTaskReward(pCode, taskId, new RewardApi.TaskRewardCallback() {
                @Override
                public void onResponse(String jsonString) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int status = jsonObject.getInt("status");
                        // The reply is parsed on the callback's thread, and the UI work is posted
                        // to the main thread. A reply without "message" falls back to a toast
                        // chosen by status (1 means success). A reply that is not JSON or lacks
                        // "status" reaches the outer catch and shows the failure toast.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LiveDataBus.getInstance().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                                    ToastUtils.show(jsonObject.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (status == 1) {
                                        ToastUtils.show("奖励发放成功");
                                    } else {
                                        ToastUtils.show("奖励发放失败,请稍后重试");
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("奖励发放失败,请稍后重试");
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Does nothing when no rewarded ad is stored. The content callback clears rewardedAd after
     * dismissal or a failed show, so one ad is never shown twice.
     */
    private void showRewardedAd() {
        if (rewardedAd == null) {
            DebugLog.logDebug(TAG, "The rewarded ad wasn't ready yet.");
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError e) {
                DebugLog.logDebug(TAG, "onAdFailedToShowFullScreenContent");
                rewardedAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                DebugLog.logDebug(TAG, "onAdShowedFullScreenContent");
            }
        });

        // The reward claim fires from the earned-reward listener, not from dismissal, so closing
        // the ad early claims nothing.
        rewardedAd.show(activityRef.get(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                DebugLog.logDebug(TAG, "The user earned the reward.");
                reportRewardToServer();
            }
        });
    }

    /**
     * In the pageGone-only case isLoadingReward stays true until the still-posted timeout fires.
     * Example: the page leaves, the ad loads at 2 s and is dropped, and at 5 s the timeout clears
     * the flag with no toast.
     */
    private class RewardedLoadCallback extends RewardedAdLoadCallback {
        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAdS) {
            // A late or orphaned ad is discarded here and never stored in rewardedAd.
            if (pageGone || rewardTimedOut) {

                if (pageGone) {
                    DebugLog.logError(TAG, "视频广告加载成功 页面不存在");
                } else {
                    DebugLog.logError(TAG, "视频广告加载成功 倒计时结束");
                }
                return;
            }
            rewardedAd = rewardedAdS;
            mainHandler.removeCallbacks(timeoutRunnable);
            showRewardedAd();
            isLoadingReward = false;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.i("谷歌视频广告web吊起错误代码",loadAdError.getMessage());
            isLoadingReward = false;
        }
    }

    /**
     * A null activity keeps the previously stored reference. If the very first call passes null,
     * the instance starts with a reference that yields null.
     */
    public static AdDisplayManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AdDisplayManager.class) {
                if (instance == null) {
                    instance = new AdDisplayManager(activity);
                }
            }
        }
        if (activity != null) {
            instance.activityRef = new WeakReference<>(activity);
        }
        return instance;
    }

    private void loadFacebookInterstitial(String s) {

    }

    /**
     * The claim carries no task ids; the reply handling matches reportRewardToServer.
     */
    private void reportFullscreenReward() {
        RewardApi.claimFullscreenReward(new RewardApi.FullscreenRewardCallback() {
            @Override
            public void onResponse(String jsonString) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int status = jsonObject.getInt("status");
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LiveDataBus.getInstance().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                                ToastUtils.show(jsonObject.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (status == 1) {
                                    ToastUtils.show("奖励发放成功");
                                } else {
                                    ToastUtils.show("奖励发放失败,请稍后重试");
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("奖励发放失败,请稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the ad unit id from the "gdt_ad_info" preferences under the position plus
     * "_google_id". For example, "taskcenter_fullscreen" reads "taskcenter_fullscreen_google_id".
     */
    private void loadGoogleInterstitial(String position) {

        Log.i(TAG, "loadFullScreen Google AdMob: ");

        String chaye_adid = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).getString(position + "_google_id", "");
        Log.i(TAG, "loadFullScreen Google AdMob: : " + chaye_adid);
        // When AppConfig.baseUrl contains "mcdn", the stored id is replaced by the fixed unit id
        // written here.
        if (AppConfig.baseUrl.contains("mcdn")) {
            chaye_adid = "ca-app-pub-3940256099942544/1033173712";//测试
        }

        // Returning here, or on the null activity below, loads nothing while the 3 s timeout stays
        // armed, so its toast still appears.
        if (TextUtils.isEmpty(chaye_adid)){
            return;
        }

        if (activityRef.get() == null) {
            return;
        }
        // The callback is kept in a field; each load replaces the previous one.
        interstitialCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // Failure only logs. The remaining adPlatforms entries are not tried from here,
                // and the armed timeout later shows its toast.
                String message = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Log.i(TAG, "插屏广告 Google,插页 onAdFailedToLoad code=" + message);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAdS) {
                super.onAdLoaded(interstitialAdS);
                interstitialAd = interstitialAdS;

                // The content callback is attached before the pageGone and timeout check, so an ad
                // that is then skipped still carries it.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The claim depends on the position and runs only on dismissal:
                        // "taskcenter_chapin" claims through reportChapterReward,
                        // "taskcenter_fullscreen" through reportFullscreenReward, and any other
                        // position claims nothing.
                        if (position.equals("taskcenter_chapin")) {

                            reportChapterReward();

                        } else if (position.equals("taskcenter_fullscreen")) {

                            reportFullscreenReward();

                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                        DebugLog.logError(TAG, "插屏广告 插页 Google, 》》》》》展示成功!!!》》》》");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();

                    }
                });

                // A late ad has already been stored in interstitialAd above but is not shown from
                // here.
                if (pageGone || isTimedOut) {
                    if (pageGone) {
                        DebugLog.logError(TAG, "插屏广告 Google, 页面不存在");
                    } else {
                        DebugLog.logError(TAG, "插屏广告 Google, 倒计时结束");
                    }
                    return;
                }
                // Cancelling before show keeps the timeout from toasting or setting isTimedOut
                // while the ad is on screen.
                mainHandler.removeCallbacks(timeoutRunnable);
                Log.i(TAG, "插屏广告 插页 Google, onAdLoaded and ready to be shown");
                interstitialAd.show(activityRef.get());
            }

        };

        InterstitialAd.load(activityRef.get(), chaye_adid, new AdRequest.Builder().build(), interstitialCallback);

    }

    private void loadUnityInterstitial(String s) {

    }

    private void loadMopubInterstitial(String s) {

    }

    /**
     * Claims with the pCode and taskId fields and returns without a request while pCode is empty;
     * reply handling matches reportRewardToServer.
     */
    private void reportChapterReward() {
        if (TextUtils.isEmpty(pCode)) {
            return;
        }
        RewardApi.claimTaskReward(pCode, taskId, new RewardApi.TaskRewardCallback() {
            @Override
            public void onResponse(String jsonString) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int status = jsonObject.getInt("status");
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LiveDataBus.getInstance().with(EventKeys.webRefreshEvent).postValue(new EventKeys.PreviewMarker());
                                ToastUtils.show(jsonObject.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (status == 1) {
                                    ToastUtils.show("奖励发放成功");
                                } else {
                                    ToastUtils.show("奖励发放失败,请稍后重试");
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("奖励发放失败,请稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * Resets pageGone and isTimedOut before anything else, so a flag left over from an earlier
     * page cannot block this load.
     */
    public void showInterstitial(String position) {
        pageGone = false;
        isTimedOut = false;
        adPlatforms = AdSequenceProvider.getPlatforms(position);
        // With no platforms configured, it returns before the timer is armed, so no timeout toast
        // follows.
        if (adPlatforms == null || adPlatforms.size() == 0) {
            return;
        }
        // Removing first keeps at most one pending timeout and restarts the 3 s countdown.
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, 3000);
        adPosition = position;
        // Only the first entry is dispatched, and it is removed. Example: ["google","x"] loads a
        // Google interstitial and leaves ["x"]. A first entry matching no branch loads nothing,
        // and the timeout toast appears after 3 s.
        if (adPlatforms.get(0).equals("facebook")) {
            adPlatforms.remove(0);
            loadFacebookInterstitial(position);
        } else if (adPlatforms.get(0).equals("unity")) {
            adPlatforms.remove(0);
            loadUnityInterstitial(position);

        } else if (adPlatforms.get(0).equals("google")) {
            adPlatforms.remove(0);
            // The Google load is posted to the UI thread, since the Mobile Ads SDK expects load
            // calls on the main thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadGoogleInterstitial(position);
                }
            });
        } else if (adPlatforms.get(0).equals("mopub")) {
            adPlatforms.remove(0);
            loadMopubInterstitial(position);
        }
    }

    /**
     * Raw JSON passed to loadRewardedVideo and read by reportRewardToServer when the user earns
     * the reward.
     */
    private String rewardData;

    /**
     * Blocks overlapping rewarded loads. It is cleared on a shown ad, a load failure, the timeout,
     * an empty ad id, or an exception from the load call.
     */
    private boolean isLoadingReward = false;

    public void loadRewardedVideo(String data) {
        DebugLog.logDebug(TAG, "加载中");
        // A call made while a load is pending is dropped, and its data does not replace
        // rewardData.
        if (isLoadingReward) {
            return;
        }
        isLoadingReward = true;
        rewardData = data;
        pageGone = false;
        rewardTimedOut = false;
        mainHandler.removeCallbacks(timeoutRunnable);
        // The rewarded timeout is 5 s, and any pending timeout, including an interstitial one, is
        // cancelled first.
        mainHandler.postDelayed(timeoutRunnable, 5 * 1000);
        DebugLog.logDebug(TAG, "开始计时");
        // When the preference key is absent, the fixed unit id is the default; baseUrl containing
        // "mcdn" forces that id regardless.
        videoAdId = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).getString("taskcenter_video_google_id"
                , "ca-app-pub-3940256099942544/5224354917");
        DebugLog.logDebug(TAG, "web_video_adid" + videoAdId);
        if (AppConfig.baseUrl.contains("mcdn")) {
            videoAdId = "ca-app-pub-3940256099942544/5224354917";//测试
        }
        // Reached only when the stored preference value is itself empty.
        if (TextUtils.isEmpty(videoAdId)){
            isLoadingReward = false;
            return;
        }
        // The flags and the timer are set on the calling thread before the load is posted to the
        // UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception thrown by the load call clears the loading flag; the timeout
                    // stays armed.
                    RewardedAd.load((Context) activityRef.get(), videoAdId, new AdRequest.Builder().build(), new RewardedLoadCallback());
                } catch (Exception e) {
                    isLoadingReward = false;
                    e.printStackTrace();
                }
            }
        });
    }
}
