/*
 * Shows a launch screen, then sends the user on to the next screen. startSplash shows the splash
 * image. After 1500 ms it shows and animates the logo, and after 2000 ms it calls gotoNextPage; a
 * tap on the skip view also calls gotoNextPage. gotoNextPage reads a first-open flag from the
 * "hsfirstopen" preferences. On the first run it clears that flag, sets several other flags and
 * opens BookClassSelectActivity; on later runs it opens HomeActivity; either way it finishes.
 * onCreate also writes default class ids once per install, and onDestroy drops the pending timer
 * posts.
 */
package com.privirel.splish;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.utils.PreferenceHelper;

/**
 * <pre>
 *    desc   : 启动页
 * </pre>
 */
public class AdViewActivity extends AppCompatActivity {
    @BindView(R.id.adContainer)
    ViewGroup container;

    @BindView(R.id.skipView)
    TextView skipView;

    @BindView(R.id.splash_holder)
    ImageView imageView;

    @BindView(R.id.logo)
    ImageView logoImageView;

    private long lastTime = 0L;

    /**
     * Tied to the main looper, so the posted runnables run on the UI thread and may touch views;
     * onDestroy empties its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private int splashDelay = 2000;

    private static String prefsName = "hsfirstopen";
    private static String firstOpenKey = "FIRST";

    private SharedPreferences prefs;


    private void startSplash() {
        imageView.setVisibility(View.VISIBLE);
        // Runs 500 ms before the page switch posted below, so the logo animation has that long to
        // play before gotoNextPage finishes the activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logoImageView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(MyApplication.getInstance(), R.anim.gor_alpha_anim);
                logoImageView.startAnimation(animation);

            }
        }, 1500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoNextPage();
            }
        }, 2000);
    }


    /**
     * Can be reached twice, from the timer and from the skip view; the isFinishing check keeps a
     * second call from launching another screen once the first has called finish.
     */
    private void gotoNextPage() {
        if (isFinishing() || isDestroyed()){
            return;
        }
        // Defaults to true, so a missing key, as on a fresh install, counts as the first open.
        Boolean firstOpen = prefs.getBoolean(firstOpenKey, true);
        if (firstOpen) {
            //第一次打开app
            prefs.edit().putBoolean(firstOpenKey, false).apply();
            prefs.edit().putBoolean("new_reading_page", true).apply();

            prefs.edit().putBoolean("new_version_1_3_2", true).apply();
            prefs.edit().putBoolean("new_auto_register_version", true).apply();

            startActivity(new Intent(this, BookClassSelectActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Finishing removes the splash from the back stack, and it makes the isFinishing guard
        // above stop a second call.
        finish();
    }

    private void initView() {

        // Assigned here, before the timer or the skip listener can call gotoNextPage, which reads
        // it.
        prefs = getSharedPreferences(prefsName,
                MODE_PRIVATE);

        startSplash();

        skipView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                gotoNextPage();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_ad_view);

        // Must run before initView, which uses skipView, imageView and logoImageView as filled by
        // the binding.
        ButterKnife.bind(this);
        initView();
        try {
            // An empty value means the defaults were never written; storing "1" makes this block
            // run once per install, and the two class id lists written here match the values
            // selectBoy stores.
            String get_select_class = PreferenceHelper.getInstance().getString("save_class", "");
            if (get_select_class.length() == 0) {
                PreferenceHelper.getInstance().putString("save_class", "1");

                SharedPreferences localSharedPreferences = this.getSharedPreferences("select_class_id_file", MODE_PRIVATE);
                localSharedPreferences.edit().putString("nv_select_class_id", "101,100").apply();
                localSharedPreferences.edit().putString("nan_select_class_id", "60,61").apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both delayed runnables, so neither the logo animation nor gotoNextPage runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the back key does not leave the splash while the
        // timer is running.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
