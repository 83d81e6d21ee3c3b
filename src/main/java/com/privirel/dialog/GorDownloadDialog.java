/*
 * Shows a full-width sheet at the bottom of the screen that offers to download a book's free
 * chapters or all of its chapters, using an order entity and a book entity. The constructor calls
 * setupView, which inflates and binds the layout and fills three texts through the build helpers;
 * those helpers also set the enabled flags that pick text colours and gate clicks. ClickListener
 * sends downloads to the DownloadListener given through setDownloadListener, or opens a centred
 * confirm dialog that may call downloadBook. downloadBook and loadOperateInfo make API requests
 * whose results are parsed as JSON with status and message fields, and they hide the loading
 * indicator through LoadingListener.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.widget.GorCenterAnimDialog;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound in setupView, which the constructor calls, so bound fields can be used once
 * construction is done.
 */
public class GorDownloadDialog extends Dialog {

    private Context context;
    /**
     * Drives the three texts and every branch of the full-download click; updateItemTexts replaces
     * it.
     */
    private GorBookOrderEntity orderEntity;//下单信息
    private GorBookEntity bookEntity;
    /**
     * Stays null until setDownloadListener is called; the free-chapter path checks it for null,
     * but the full-download paths call it directly.
     */
    DownloadListener downloadListener;//下载回调
    private LoadingListener loadingListener;
    @BindView(R.id.first_item_text)
    TextView firstItemText;
    @BindView(R.id.second_item_text)
    TextView secondItemText;

    @BindView(R.id.second_sub_item)
    TextView second_sub_item;

    @BindView(R.id.v_zhe_2)
    View vZhe2;

    @BindView(R.id.v_zhe_1)
    View vZhe1;

    @BindView(R.id.first_lt)
    LinearLayout  firstLT;

    @BindView(R.id.all_lt)
    LinearLayout  allLt;

    @BindView(R.id.cancel_lt)
    LinearLayout  cancelLT;
    /**
     * Kept as a field so handleDownloadResult can dismiss the confirm dialog once the purchase
     * request returns.
     */
    private GorCenterAnimDialog centerDialog;
    /**
     * Both flags are rewritten by the build helpers on every text refresh; firstItemEnabled ends
     * up true on both branches, so only secondItemEnabled can become false.
     */
    private boolean firstItemEnabled = true;
    private boolean secondItemEnabled = true;
    /**
     * Used in the purchase confirm message; the constructor passes an empty string when the book
     * entity or its data is null.
     */
    private String bookName;

    public GorDownloadDialog(@NonNull Context context, int themeResId, GorBookOrderEntity orderEntity, GorBookEntity bookEntity, LoadingListener loadingListener) {
        super(context, themeResId);
        this.context = context;
        this.orderEntity = orderEntity;
        this.bookEntity = bookEntity;
        this.loadingListener = loadingListener;

        // Checks getData for null before reading the name, so a book entity with no data does not
        // throw here.
        if (this.bookEntity != null && bookEntity.getData() != null) {
            setupView(orderEntity, "" + bookEntity.getData().getName());
        } else {
            setupView(orderEntity, "");
        }
    }

    /**
     * setup dialog view
     *
     * @param orderEntity
     */
    public void setupView(GorBookOrderEntity orderEntity, String bookName) {
        this.bookName = bookName;
        // Inflated with a null parent, so the window size is set by hand below rather than from
        // layout parameters.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gor_album_download_layout, null);
        setContentView(view);
        // Binding has to happen before any bound view is touched, including the visibility and
        // text calls that follow.
        ButterKnife.bind(this, view);
        // Both mask views show only when the record count is exactly 1; any other value hides
        // them.
        if (MyApplication.recordCount == 1) {
            vZhe1.setVisibility(View.VISIBLE);
            vZhe2.setVisibility(View.VISIBLE);
        } else {
            vZhe2.setVisibility(View.GONE);
            vZhe1.setVisibility(View.GONE);
        }
        // Builds the texts before the colour checks because each build call sets the enabled flag
        // those checks read.
        firstItemText.setText(GorAppUtils.convertLocaleText(buildFirstItemText(orderEntity)));
        secondItemText.setText(GorAppUtils.convertLocaleText(buildSecondItemText(orderEntity)));
        second_sub_item.setText(GorAppUtils.convertLocaleText(buildSubItemText(orderEntity)));
        if (!firstItemEnabled) {
            firstItemText.setTextColor(context.getResources().getColor(R.color.all_text_light));
        } else {
            firstItemText.setTextColor(context.getResources().getColor(R.color.all_text_deep));
        }
        if (!secondItemEnabled) {
            secondItemText.setTextColor(context.getResources().getColor(R.color.all_text_light));
        } else {
            secondItemText.setTextColor(context.getResources().getColor(R.color.all_text_deep));
        }
        // Each row gets its own listener instance, but they share one handler that branches on the
        // clicked view's id.
        firstLT.setOnClickListener(new ClickListener());
        allLt.setOnClickListener(new ClickListener());
        cancelLT.setOnClickListener(new ClickListener());
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.GorBottom_pop_animation); // 添加动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;

        // With bottom gravity and full screen width, the dialog shows as a bottom sheet.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels; // 设置对话框
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // measure(0, 0) measures with unspecified limits, so the height below becomes the
        // content's natural height and replaces WRAP_CONTENT.
        view.measure(0, 0);
        layoutParams.height = view.getMeasuredHeight();
        layoutParams.alpha = 9.0f; // 设置对话框的透明底
        window.setAttributes(layoutParams);
    }

    /**
     * set first item text
     *
     * @param orderEntity
     * @return
     */
    private String buildFirstItemText(GorBookOrderEntity orderEntity) {
        // A null order gives an empty label; the flag stays true either way.
        if (orderEntity == null) {
            firstItemEnabled = true;
            return "";
        }
        firstItemEnabled = true;
        // For example, a free chapter count of 20 gives a label reading download the first 20
        // chapters.
        return "下载前" + orderEntity.getFree_chapter_count() + "章节";
    }

    private String buildSubItemText(GorBookOrderEntity orderEntity) {
        if (orderEntity == null) {
            return "";
        }
        // A remaining download count of 0 shows the coin cost instead; for example, a count of 3
        // shows the remaining count 3.
        if (orderEntity.getHave_download_num() == 0) {
            return "需要花费" + orderEntity.getNeed_total_money() + "金币";
        } else {
            return "剩余下载次数:" + orderEntity.getHave_download_num() + "";
        }


    }

    /**
     * set second item text
     *
     * @param orderEntity
     * @return
     */
    private String buildSecondItemText(GorBookOrderEntity orderEntity) {
        // The full-download row is disabled only when there is no order entity.
        if (orderEntity == null) {
            secondItemEnabled = false;
            return "";
        }
        secondItemEnabled = true;
        return "下载全部章节";
    }

    /**
     * 点击事件处理
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.allLt:
                    // Non-VIP users get a toast and return before any other check, so the branches
                    // below apply only when is_vip is not 0.
                    if (orderEntity.getIs_vip() == 0) {
                        ToastUtils.show(GorAppUtils.convertLocaleText("对不起，不能下载全部章节"));
                        return;
                    }
                    if (!secondItemEnabled) {
                        return;
                    }
                    // Order of checks: an already-downloaded book (hasdownload 1) downloads at
                    // once, then a positive remaining quota, and only after that the paid prompt.
                    // The URL replaces {bid} with the site book id and appends &batch=1 before
                    // ApiUrls.buildUrl.
                    if (orderEntity.getHasdownload() == 1) {
                        String downloadUrl = AppConfig.DOWNLOAD_ALL_URL.replace("{bid}", bookEntity.getData().getSiteBookID()) + "&batch=1";
                        downloadListener.startloadAll(ApiUrls.buildUrl(downloadUrl));
                        dismiss();
                    } else if (orderEntity.getHave_download_num() > 0) {
                        // With a null book entity, the sheet still closes but no download starts.
                        if (bookEntity != null) {
                            String downloadUrl = AppConfig.DOWNLOAD_ALL_URL.replace("{bid}", bookEntity.getData().getSiteBookID()) + "&batch=1";
                            downloadListener.startloadAll(ApiUrls.buildUrl(downloadUrl));
                        }
                        dismiss();
                    } else {
                        // The sheet closes before the centred confirm dialog opens, so only one
                        // dialog is on screen.
                        dismiss();
                        String tip;
                        String confirmTip;
                        // For example, a cost of 50 against a balance of 30 gives the
                        // not-enough-coins prompt; a cost of 30 against 50 gives the purchase
                        // prompt with the book name.
                        if (orderEntity.getNeed_total_money() > orderEntity.getUser_money()) {
                            tip = "抱歉,您的金币不足,快去赚金币吧";
                            confirmTip = "赚金币";
                        } else {
                            tip = "需要使用" + orderEntity.getNeed_total_money() + "金币下载书籍《" + bookName + "》";
                            confirmTip = "立即下载";
                        }
                        centerDialog = new GorCenterAnimDialog(getContext());
                        centerDialog.setMessage(tip);
                        centerDialog.setYesString(confirmTip);
                        centerDialog.setClickListener(new GorCenterAnimDialog.CenterAimDialogLisener() {
                            @Override
                            public void confirmListneer() {
                                // Runs the same comparison again at confirm time on the same order
                                // entity, so it matches the prompt text shown.
                                if (orderEntity.getNeed_total_money() > orderEntity.getUser_money()) {
                                    // Not enough coins: opens the H5 task-center page to earn
                                    // coins.
                                    String url = AppConfig.H5_BASE_URL + "index.html#/taskcenter.do";
                                    GorAppUtils.openUrl(context, url);
                                } else {
                                    if (bookEntity != null && bookEntity.getData() != null) {
                                        downloadBook("" + bookEntity.getData().getSiteBookID());
                                    }
                                }
                            }
                        });
                        centerDialog.show();
                    }
                    break;

                case R.id.firstLT:
                    if (!firstItemEnabled) {
                        return;
                    }
                    if (downloadListener != null) {
                        if (bookEntity != null) {
                            // The free URL goes to the listener without ApiUrls.buildUrl, unlike
                            // the full-download URLs.
                            String downloadUrl = AppConfig.DOWNLOAD_FREE_URL.replace("{bid}", bookEntity.getData().getSiteBookID()) + "&batch=1";
                            downloadListener.startDownLoadFree(downloadUrl);
                        }
                    }
                    dismiss();
                    break;
                case R.id.cancelLT:
                    dismiss();
                    break;

                // Shows the loading indicator first; the result and error handlers of
                // loadOperateInfo are the ones that hide it.
                case  R.id.down_error_reload: //重新加载
                    loadingListener.showLoadding();
                    loadOperateInfo();
                    break;
            }
        }
    }

    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread through
     * RxSchedulers; the doOnNext consumer does nothing.
     */
    private void downloadBook(String siteBookId) {
        MyApplication.getInstance()
                .getAppComponent()
                .getApiService()
                .downloadWholeBook(siteBookId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result -> {
                    handleDownloadResult(result);
                }, error -> {
                    handleDownloadError(error);
                });
    }


    /**
     * Dismisses the confirm dialog first, so it closes whatever the response holds.
     */
    private void handleDownloadResult(String result) throws Exception {
        if (centerDialog != null) {
            centerDialog.dismiss();
        }
        // A null or empty body gives a retry toast and no download.
        if (result == null || result.length() == 0) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(GorAppUtils.convertLocaleText("下载失败,请重试"));
                }
            });
            return;
        }
        int status;
        String message;
        // A body that does not parse, or lacks status or message, returns silently after the
        // dismiss.
        try {
            JSONObject json = new JSONObject(result);
            status = json.getInt("status");
            message = json.getString("message");
        } catch (Exception e) {
            if (centerDialog != null) {
                centerDialog.dismiss();
            }
            return;
        }
        // Status 0 shows the server's message; any other status starts the full download through
        // the download listener.
        if (status == 0) {
            if (centerDialog != null) {
                centerDialog.dismiss();
            }
            ToastUtils.show(GorAppUtils.convertLocaleText(message));
        } else {
            String downloadUrl = AppConfig.DOWNLOAD_ALL_URL.replace("{bid}", bookEntity.getData().getSiteBookID()) + "&batch=1";
            downloadListener.startloadAll(ApiUrls.buildUrl(downloadUrl));
        }
    }

    /**
     * Hides only the loading indicator; no message is shown and the confirm dialog is not touched.
     */
    private void handleDownloadError(Throwable error) throws Exception {
        if (loadingListener != null) {
            loadingListener.dissmissLoadding();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Supplied by the caller at construction; used to show and hide a loading indicator around the
     * operate-info request.
     */
    public interface LoadingListener {
        void showLoadding();

        void dissmissLoadding();
    }

    /**
     * Uses the same IO-then-main pipeline as downloadBook and routes the response to
     * handleOperateResult or handleOperateError.
     */
    public void loadOperateInfo() {
        MyApplication.getInstance()
                .getAppComponent()
                .getApiService()
                .getOperateInfo()
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(result -> {
                    handleOperateResult(result);
                }, error -> {
                    handleOperateError(error);
                });
    }

    /**
     * An empty body shows a fetch-failed toast and hides the loading indicator.
     */
    private void handleOperateResult(String result) throws Exception {
        if (result == null || result.length() == 0) {

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(GorAppUtils.convertLocaleText("数据获取失败"));
                }
            });
            loadingListener.dissmissLoadding();

            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("message");
            // A nonzero status shows a fixed success toast and returns before the url handling and
            // the loading dismissal below.
            if (status != 0) {

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(GorAppUtils.convertLocaleText("操作成功"));
                    }
                });
                return;
            }
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(GorAppUtils.convertLocaleText(message));
                }
            });
            // The url field is optional: getString throws when it is missing, which leaves url as
            // the empty string.
            String url = "";
            try {
                url = jsonObject.getString("url");
            } catch (Exception e) {
                // the url field is optional
            }
            loadingListener.dissmissLoadding();
            if (!TextUtils.isEmpty(url)) {
                // Only the value usercenter is acted on; it opens HomeActivity on tab 2, and
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task instead of
                // stacking a new one.
                if (url.equals("usercenter")) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab", 2);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            // A JSON error, such as a missing status or message, shows a connection-failed toast
            // and hides the loading indicator.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(GorAppUtils.convertLocaleText("网络连接失败"));
                }
            });
            loadingListener.dissmissLoadding();
            e.printStackTrace();
        }
    }

    private void handleOperateError(Throwable e) throws Exception {
        if (loadingListener != null) {
            loadingListener.dissmissLoadding();
        }
    }

    /**
     * Given by the caller through setDownloadListener; startloadAll gets a URL already passed
     * through ApiUrls.buildUrl, and startDownLoadFree gets the raw free URL.
     */
    public interface DownloadListener {
        void startloadAll(String downUrl);

        void startDownLoadFree(String downUrl);
    }

    /**
     * Refreshes the texts and colours after a new order arrives, and requires the views bound in
     * setupView. Unlike setupView, it hides the sub text when the full-download row is disabled
     * and never shows it again later. Any exception is caught and printed, so a failed refresh
     * leaves the earlier texts.
     */
    public void updateItemTexts(GorBookOrderEntity orderEntity) {
        this.orderEntity = orderEntity;
        try {
            firstItemText.setText(GorAppUtils.convertLocaleText(buildFirstItemText(orderEntity)));
            secondItemText.setText(GorAppUtils.convertLocaleText(buildSecondItemText(orderEntity)));
            second_sub_item.setText(GorAppUtils.convertLocaleText(buildSubItemText(orderEntity)));
            if (!firstItemEnabled) {
                firstItemText.setTextColor(context.getResources().getColor(R.color.all_text_light));
            } else {
                firstItemText.setTextColor(context.getResources().getColor(R.color.all_text_deep));
            }
            if (!secondItemEnabled) {
                secondItemText.setTextColor(context.getResources().getColor(R.color.all_text_light));

                second_sub_item.setVisibility(View.GONE);
            } else {
                secondItemText.setTextColor(context.getResources().getColor(R.color.all_text_deep));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before a full download is tapped, because those paths call the listener
     * without a null check.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
