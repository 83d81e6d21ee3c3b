/*
 * Loads one AdMob native ad for the reader and hands it to a registered callback, falling back
 * through a platform list when a load fails. loadAdmobNativeAd reads the unit id, builds an
 * AdLoader with muted video, and passes a loaded ad to the current callback. On failure it calls
 * loadNextAd, which consumes entries from the front of adPlatforms and reloads only when an
 * "admob_native" entry's refresh interval has passed. Callers set the callback and platforms on
 * the shared singleton before loading.
 */
package com.privirel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.offline.DebugLog;

import java.util.List;

public class NativeAdManager {
    private final String TAG = "ChpAdTest";
    private static NativeAdManager instance;
    private List<String> adPlatforms;
    /**
     * Read when the ad arrives, so the callback set most recently gets it; if none is set, the ad
     * is dropped.
     */
    NativeAdCallback callback;


    public interface NativeAdCallback {
        void success1(NativeAd nativeAd);
    }


    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class){
                instance = new NativeAdManager();
            }
        }
        return instance;
    }

    /**
     * An "admob_native" entry reloads only if the time since "admob_native_time" exceeds
     * "admob_native_ad_time_interval". Example: interval 60000, last refresh 10 s ago; 10000 >
     * 60000 is false, so the entry is removed and the next one is checked. With both stored values
     * at 0 any current time passes. A first entry other than "admob_native" stops the chain and
     * stays in the list.
     */
    private void loadNextAd(){
        if (adPlatforms == null || adPlatforms.size() == 0) {
            return;
        }
        Log.i(TAG, "reloadAdView: 广告获取失败 获取其他广告" + adPlatforms.get(0));
        SharedPreferences adSP = MyApplication.getInstance().getSharedPreferences("readpage_ad_notes", Context.MODE_PRIVATE);

        if (adPlatforms.get(0).equals("admob_native")) {
            Long lastRefreshTime = adSP.getLong("admob_native_time", 0L);
            Long adTimeInterval = adSP.getLong("admob_native_ad_time_interval", 0L);
            if (System.currentTimeMillis() - lastRefreshTime > adTimeInterval) {
                adPlatforms.remove(0);
                // getInstance() returns this same singleton, so this reassigns the list it already
                // holds.
                getInstance().setAdPlatforms(adPlatforms);
                getInstance().loadAdmobNativeAd();
            } else {
                adPlatforms.remove(0);
                loadNextAd();
            }
        }
    }

    public void loadAdmobNativeAd() {
        Log.i(TAG, "loadAdmobNativeAd: ");
        try {
            String chaye_adid = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).getString("reader_native_google_id", "");
            DebugLog.logDebug(TAG, "chaye_adid = " + chaye_adid);
            if (AppConfig.baseUrl.contains("mcdn")) {
                chaye_adid = "ca-app-pub-3940256099942544/2247696110";//测试
            }
            DebugLog.logDebug(TAG, "set unit id:" + chaye_adid);
            // An empty id returns with no callback and no fallback to other platforms.
            if (TextUtils.isEmpty(chaye_adid)){
                return;
            }

            // Built with the application context, so the loader holds no activity.
            AdLoader.Builder builder = new AdLoader.Builder(MyApplication.getInstance().getApplicationContext(), chaye_adid);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    DebugLog.logError(TAG, "has load AdmobNativeAd");
                    NativeAdCallback nativeAdCallback = callback;
                    if (nativeAdCallback != null) {
                        nativeAdCallback.success1(nativeAd);
                    }
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    String code = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    DebugLog.logError(TAG, "google_native_error code: " + code);
                    // Each failed load consumes at most one more platform entry through
                    // loadNextAd.
                    loadNextAd();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
    }

    /**
     * The list is stored by reference, and loadNextAd removes entries from it, so the caller's
     * list shrinks too.
     */
    public void setAdPlatforms(List<String> adPlatforms) {
        this.adPlatforms = adPlatforms;
    }
}
