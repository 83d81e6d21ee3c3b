/*
 * Shows a centered promotional dialog built from a JSON object with link and type fields. The
 * close icon dismisses it, and tapping the ad image dismisses it, opens the link under the web
 * base URL and reports a click with the type. adImage is exposed through getAdImage so the caller
 * can load the picture. If either JSON field is missing, the exception is printed and the image
 * gets no click handler, leaving only the close icon.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionDialog extends Dialog {

    private Context context;
    private ImageView adImage;

    public PromotionDialog(@NonNull Context context, int theme, JSONObject jsonObject) {
        super(context, theme);
        this.context = context;
        initView(context,jsonObject);
    }

    private void initView(Context context, JSONObject jsonObject) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_dialog_from_animation);
        // Dialog.findViewById finds these views only because setContentView has already run above.
        adImage = (ImageView) this.findViewById(R.id.iv_ad);
        View close = this.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        try {
            final String link = jsonObject.getString("link");
            final String type = jsonObject.getString("type");
            this.findViewById(R.id.iv_ad).setOnClickListener(new GorOnDoubleClickListener() {

                @Override
                public void gor_onNoDoubleClick(View view) {
                    dismiss();
                    // An empty link still dismisses but opens nothing and sends no report.
                    if (TextUtils.isEmpty(link)) {
                        return;
                    }
                    // Example: link "promo/1" becomes WEB_BASE_URL + "index.html#/promo/1".
                    GorAppUtils.openUrl(context, AppConfig.WEB_BASE_URL + "index.html#/" + link);
                    reportClick("click", type);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告点击数据
     */
    public void reportClick(String action, String type) {
        // An empty action or type skips the report; a null one throws NullPointerException here.
        if (action.length()== 0 || type.length() == 0) {
            return;
        }
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("action", action));
        list.add(new BasicNameValuePair("type", type));
        // The stat API result is ignored and failures are only printed.
        MyApplication.getInstance().getAppComponent().getStatApi().reportAction(action, type)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String statusEntity) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(statusEntity -> {
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    public ImageView getAdImage() {
        return adImage;
    }
}
