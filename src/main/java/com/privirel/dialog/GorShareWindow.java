/*
 * Share sheet for one book. showWindow dims the host activity and shows the popup. The Facebook
 * button fetches the book's share info from the app repository, then dismisses the sheet and
 * passes name, description, image and link to FacebookShareHelper. Dimming is lifted only by
 * onWindowDismissed, which nothing in this class calls, so the owner has to call it when the popup
 * closes.
 */
package com.privirel.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.share.FacebookShareHelper;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.AppInstallChecker;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastUtils;

/**
 * Share sheet for one book, shown over a dimmed screen. Facebook is the platform it shares to: the
 * book's share text and link are fetched, then handed to the Facebook share helper.
 */
public class GorShareWindow extends PopupWindow {
    /**
     * The window is dimmed only when this context is an Activity.
     */
    private final Context context;
    private final String bid;

    public GorShareWindow(Context context, int mode, String bid) {
        // Full width and content height; the final true makes the popup focusable, so it takes key
        // input such as back.
        super(LayoutInflater.from(context).inflate(R.layout.popup_share_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.bid = bid;
        // A background drawable, here fully transparent, is set together with setOutsideTouchable
        // so that the popup closes on touches outside it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_dialog_from_animation);
        View root = getContentView();
        root.findViewById(R.id.share_fb).setOnClickListener(v -> shareToFacebook());
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void showWindow(View parent, int gravity, int x, int y) {
        // Sets the whole activity window's alpha to 0.5 while the sheet shows; onWindowDismissed
        // puts it back to 1.
        setWindowAlpha(0.5f);
        showAtLocation(parent, gravity, x, y);
    }

    /**
     * Lifts the dimming once the sheet is gone.
     */
    public void onWindowDismissed() {
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        // A non-activity context has no window to dim, so the alpha change is skipped.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    private void shareToFacebook() {
        // When this check fails, a toast is shown and no request is made.
        if (!AppInstallChecker.isAlwaysAvailable(context)) {
            ToastUtils.show(GorAppUtils.convertLocaleText("您未安装Facebook!"));
            return;
        }
        // Sends the book id with the "readpage" source; the reply is a JSON string that is parsed
        // below.
        MyApplication.getInstance().getAppComponent().getRepository().getShareInfo(bid, "readpage")
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    // A reply that is not a JSON object throws here and reaches the error
                    // consumer, which only prints it, so the sheet stays open.
                    JsonObject info = JsonParser.parseString(response).getAsJsonObject();
                    dismiss();
                    new FacebookShareHelper(context).shareLink(text(info, "cateName"), text(info, "desc"),
                            text(info, "imgUrl"), text(info, "url"));
                }, Throwable::printStackTrace);
    }

    /**
     * A missing or JSON-null key becomes "", so the helper always gets strings; for example,
     * {"url":null} gives "" for url.
     */
    private static String text(JsonObject info, String key) {
        return info.has(key) && !info.get(key).isJsonNull() ? info.get(key).getAsString() : "";
    }
}
