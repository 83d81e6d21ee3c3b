/*
 * Shows a two-button dialog built from dialog_update_style. A click on either button saves that
 * button's number (1 or 2) through saveChoice, which also closes the dialog, and then calls the
 * callback the caller set for that button. The callbacks are attached after construction with the
 * two setters, and a click before that still saves and closes.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;

/**
 * Asks how to update: from the store app (choice 1) or the store's web page (choice 2). The choice
 * is kept under "update_chose_style", where the update prompt reads it, and the caller is told.
 */
public class GorUpdateStyleDialog extends Dialog {
    /**
     * Null until setGoogleMarketCallback is called; while null, a click on the store button only
     * saves choice 1 and closes.
     */
    private GoogleMarketCallback googleMarketCallback;
    /**
     * Null until setWebGoogleMarketCallback is called; while null, a click on the web button only
     * saves choice 2 and closes.
     */
    private WebGoogleMarketCallback webGoogleMarketCallback;

    public GorUpdateStyleDialog(Context context, int themeResId, GorVersionEntity versionEntity) {
        super(context, themeResId);
        setContentView(R.layout.dialog_update_style);
        findViewById(R.id.tv_google_market).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // The choice is written and the dialog dismissed before the callback runs, so the
                // callback already sees the new value in memory.
                saveChoice(1);
                if (googleMarketCallback != null) {
                    googleMarketCallback.onGoogleMarketListener();
                }
            }
        });
        findViewById(R.id.tv_web_market).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                saveChoice(2);
                if (webGoogleMarketCallback != null) {
                    webGoogleMarketCallback.onWebGoogleMarketListener();
                }
            }
        });
    }

    /**
     * Both buttons come through here, so each click overwrites the one stored style; apply()
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    private void saveChoice(int style) {
        MyApplication.getInstance().getSharedPreferences("update_chose", Context.MODE_PRIVATE)
                .edit().putInt("update_chose_style", style).apply();
        dismiss();
    }

    public void setGoogleMarketCallback(GoogleMarketCallback googleMarketCallback) {
        this.googleMarketCallback = googleMarketCallback;
    }

    public void setWebGoogleMarketCallback(WebGoogleMarketCallback webGoogleMarketCallback) {
        this.webGoogleMarketCallback = webGoogleMarketCallback;
    }

    public interface GoogleMarketCallback {
        void onGoogleMarketListener();
    }

    public interface WebGoogleMarketCallback {
        void onWebGoogleMarketListener();
    }
}
