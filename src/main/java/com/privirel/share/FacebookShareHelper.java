package com.privirel.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.privirel.application.MyApplication;
import com.privirel.event.EventKeys;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Shares a link through Facebook's share dialog. After a share the app is told (SHARE_SUCCESS) and,
 * when the link is a book's page ("books/<bid>"), the server is told too, which counts the share
 * towards the book's share reward.
 */
public class FacebookShareHelper {
    private final Context context;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookShareHelper(Context context) {
        this.context = context;
    }

    public void share(String title, String desc, String imgUrl, String url) {
        shareLink(title, desc, imgUrl, url);
    }

    /**
     * Facebook takes the picture and title of a link from the page itself; the title and
     * description go with it as the quote. imgUrl is not sent.
     */
    public void shareLink(String title, String desc, String imgUrl, final String url) {
        Context activity = context;
        // ShareDialog needs an Activity, so wrappers are unwrapped; a context with no Activity
        // underneath fails the cast below.
        while (!(activity instanceof Activity) && activity instanceof ContextWrapper) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        ShareDialog shareDialog = new ShareDialog((Activity) activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                LiveDataBus.get().with(EventKeys.SHARE_SUCCESS).postValue(new EventKeys.ShareMarker());
                // Links that are not a book's page give no bid, and reportShare then sends
                // nothing.
                reportShare(GorAppUtils.parseBookId(url));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });
        // E.g. title "A" and desc "B" give "A\nB"; with no desc only the title is sent.
        String quote = TextUtils.isEmpty(desc) ? title : title + "\n" + desc;
        shareDialog.show(new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(quote)
                .build());
    }

    private void reportShare(String bid) {
        if (TextUtils.isEmpty(bid)) {
            return;
        }
        // fetcBookTags with "fb" reports the share; the answer is observed on the main thread,
        // where the toast is shown.
        MyApplication.getInstance().getAppComponent().getApiService().fetcBookTags(bid, "fb")
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    // A reply that is not JSON throws here and ends in the error handler, with no
                    // toast.
                    String message = new JSONObject(response).optString("message");
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.show(GorAppUtils.convertLocaleText(message));
                    }
                }, Throwable::printStackTrace);
    }
}
