/*
 * Language picker with two choices, both handled by switchTo. The dialog closes first, and a
 * choice that matches the current locale does nothing more. Otherwise the language is stored and a
 * refresh event goes out on LiveDataBus for the web pages, with the caller's loading callbacks
 * around the switch.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.privirel.R;
import com.privirel.event.EventKeys;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;

import java.util.Locale;

/**
 * Lets the reader pick simplified ("zh") or traditional ("zh-hant") Chinese. The choice is stored
 * for GorAppUtils' locale, and the web pages are asked to reload in it.
 */
public class GorSwitchLanguageDialog extends Dialog {
    /**
     * Required: switchTo calls it without a null check.
     */
    private final LoadingListener loadingListener;

    public GorSwitchLanguageDialog(Context context, int themeResId, LoadingListener loadingListener) {
        super(context, themeResId);
        this.loadingListener = loadingListener;
        setContentView(R.layout.dialog_switch_language);
        findViewById(R.id.tv_simple).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                switchTo("zh");
            }
        });
        findViewById(R.id.tv_tradition).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                switchTo("zh-hant");
            }
        });
    }

    private void switchTo(String language) {
        dismiss();
        // The current locale counts as simplified when its country equals that of
        // Locale.SIMPLIFIED_CHINESE (CN); any other country counts as traditional.
        boolean simplified = GorAppUtils.getLocale(getContext()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry());
        // Returns when the choice already holds. For example, country TW with "zh" gives false ==
        // true, so the switch goes on; country CN with "zh" returns.
        if (simplified == language.equals("zh")) {
            return;
        }
        loadingListener.showLoadding();
        GorAppUtils.setLanguage(language);
        // postValue hands the event to the main thread, so observers run after this method
        // returns, by which time dissmissLoadding has already been called.
        LiveDataBus.get().with(EventKeys.refreshAllWebEvent).postValue(new EventKeys.TimeMarker());
        loadingListener.dissmissLoadding();
    }

    /**
     * Hooks supplied by the caller: the first is called before the language is stored, the second
     * after the event is posted.
     */
    public interface LoadingListener {
        void showLoadding();

        void dissmissLoadding();
    }
}
