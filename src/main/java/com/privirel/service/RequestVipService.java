/*
 * Android started service that, after a one-minute delay and then once a minute, fetches ad
 * configuration and a first-purchase dialog from the app repository and republishes them. Each
 * tick stores the isAdVip flag, and, when the base URL does not contain mcdn and the status is 1,
 * writes ad unit ids into the gdt_ad_info preferences and posts either a SHOW_AD or an AD_VIP
 * event on LiveDataBus. It then calls fetchFirstBuyDialog, which posts a FIRST_BUY_DIALOG event
 * when the response is complete. A single Timer is made on the first start command and cancelled
 * in onDestroy.
 */
package com.privirel.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.privirel.application.MyApplication;
import com.privirel.base.AppConstants;
import com.privirel.event.Events;
import com.privirel.mvp.model.entity.GorAdEntity;
import com.privirel.mvp.model.entity.GorFirstBuyDialogEntity;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

public class RequestVipService extends Service {


    private Timer timer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The checks stop at the first missing piece, in order: null entity, status 0, null data, null
     * image URL. Only an entity that passes all four, for example status 1 with an image URL set,
     * is wrapped in a FirstBuyDialogEvent and posted.
     */
    private void fetchFirstBuyDialog() {

        MyApplication.getInstance().getAppComponent().getRepository()
                .getFirstBuyDialog()
                .doOnNext(new Consumer<GorFirstBuyDialogEntity>() {
                    @Override
                    public void accept(GorFirstBuyDialogEntity firstBuy) {
                        if (firstBuy == null) {
                            Log.d("BuyBuy", "firstBuy==null");
                            return;
                        } else if (firstBuy.getStatus() == 0) {
                            Log.d("BuyBuy", "firstBuy.getStatus() == 0");
                            return;
                        } else if (firstBuy.getData() == null) {
                            Log.d("BuyBuy", "firstBuy.getData()==null");
                            return;
                        } else if (firstBuy.getData().getImgurl() == null) {
                            Log.d("BuyBuy", "firstBuy.getData().getImgurl()==null");
                            return;
                        } else {
                            Events.FirstBuyDialogEvent event = new Events.FirstBuyDialogEvent();
                            event.setEntity(firstBuy);
                            LiveDataBus.get().with(Events.FIRST_BUY_DIALOG).postValue(event);
                            Log.d("BuyBuy", "post(fisrtBuyDialog)");
                        }
                    }
                })
                .compose(RxUtils::applySchedulers)

                .subscribe(entity -> {
                        },
                        throwable -> {
                            // Errors are only logged; the next timer tick asks again.
                            throwable.printStackTrace();
                            Log.e("BuyBuy", throwable.toString());
                        });
    }


    /**
     * Does nothing unless the entity is non-null with status 1. All puts share one try block, so
     * if a nested section such as getReader_banner() is null, the puts after it are skipped while
     * earlier ones are still committed.
     */
    public void saveAdConfig(GorAdEntity gorAdEntity) {

        if (gorAdEntity != null && gorAdEntity.getStatus() == 1) {
            SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", MODE_PRIVATE).edit();
            try {
                editor.putString("shelf_native_google_id", gorAdEntity.getData().getShelf_native().getGoogle_id());
                editor.putString("bookcover_native_google_id", gorAdEntity.getData().getBookcover_native().getGoogle_id());
                editor.putString("reader_native_google_id", gorAdEntity.getData().getReader_native().getGoogle_id());
                editor.putString("reader_banner_google_id", gorAdEntity.getData().getReader_banner().getGoogle_id());
                editor.putString("reader_fullscreen_google_id", gorAdEntity.getData().getReader_fullscreen().getGoogle_id());
                editor.putString("taskcenter_video_google_id", gorAdEntity.getData().getTaskcenter_video().getGoogle_id());
                editor.putString("reward_guize", gorAdEntity.getData().getTaskcenter_video().getGuize());
                editor.putString("reward_sucess", gorAdEntity.getData().getTaskcenter_video().getReward_sucess());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // commit writes synchronously, so the ids are stored before the event below is posted.
            editor.commit();
            // An isAdVip of 0 posts ShowAdEvent; any other value, for example 1, posts AdVipEvent
            // instead.
            if (gorAdEntity.getIsAdVip() == 0) {
                LiveDataBus.get().with(Events.SHOW_AD).postValue(new Events.ShowAdEvent());
            } else {
                LiveDataBus.get().with(Events.AD_VIP).postValue(new Events.AdVipEvent());
            }
        }
    }

    public void startTimer() {
        // The null check stops repeated start commands from stacking timers; the first tick comes
        // 60 seconds after the first start, then every 60 seconds.
        if (timer == null) {
            Log.e("zzzz", "启动了 恩恩恩");
            timer = new Timer();
            MyApplication.getInstance().getSharedPreferences("web_versions", MODE_PRIVATE);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.e("服务请求网络", "请求网络");

                    MyApplication.getInstance().getAppComponent().getRepository().getAdConfig()
                            .doOnNext(new Consumer<GorAdEntity>() {
                                @Override
                                public void accept(GorAdEntity gorAdEntity) {
                                    // isAdVip is saved with apply for each emitted entity,
                                    // whatever its status or the base URL, so it stays current
                                    // even when saveAdConfig skips.
                                    SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", MODE_PRIVATE).edit();
                                    editor.putInt("isAdVip", gorAdEntity.getIsAdVip());
                                    editor.apply();
                                    // Ad ids are stored and ad events posted only when BASE_URL
                                    // lacks the mcdn substring.
                                    if (!AppConstants.BASE_URL.contains("mcdn")) {
                                        saveAdConfig(gorAdEntity);
                                    }
                                }
                            }).compose(RxUtils::applySchedulers)
                            .subscribe(entity -> {
                                    },
                                    throwable -> {
                                        throwable.printStackTrace();
                                    });
                    // Called right after the ad request is subscribed, so the two requests do not
                    // wait for each other.
                    fetchFirstBuyDialog();
                }
            }, 60 * 1000, 60 * 1000);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops future ticks; requests already subscribed are not disposed and may
        // still post their events.
        if (timer != null) {
            timer.cancel();
            timer = null;
            Log.e("服务停止请求网络", "请求网络");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTimer();
        return super.onStartCommand(intent, flags, startId);
    }
}
