/*
 * Bottom-anchored dialog that offers to download the book's free leading chapters or all of its
 * chapters, plus a VIP row and a cancel row. The two label builders read the book's download
 * record from DbSessionHelper and counts from the order entity. They pick each row's text and set
 * the shared firstEnabled and secondEnabled flags, which then set the text colours and gate the
 * clicks in ButtonClickListener. A chosen download is recorded through DbSessionHelper and queued
 * on DownLoadService's manager before the dialog dismisses itself, while the VIP row shows the
 * caller's loading indicator, runs requestVip and hands the reply to handleResponse. updateLabels
 * reruns the same builders when new order data arrives.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.download.DownLoadService;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.model.entity.GorDownloadEntity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class GorDownloadDialogNotVip extends Dialog {

    @BindView(R.id.firstItemText)
    TextView firstItemText;
    @BindView(R.id.secondItemText)
    TextView secondItemText;
    @BindView(R.id.second_sub_item_text)
    TextView secondSubItemText;
    @BindView(R.id.firstLT)
    LinearLayout firstLT;
    @BindView(R.id.allLt)
    LinearLayout allLt;
    @BindView(R.id.vip)
    LinearLayout vip;
    @BindView(R.id.cancelLT)
    LinearLayout cancelLT;
    /**
     * Replaced by updateLabels; the allLt click reads is_vip and have_download_num from it, so it
     * must be non-null by the time that row is tapped.
     */
    private GorBookOrderEntity orderEntity;
    private GorBookEntity bookEntity;
    private GorDownloadDialog.LoadingListener loadingListener;
    private Context context;

    /**
     * Both flags start true and are rewritten on every label build; false means the row is drawn
     * in gor_color_primary and its click is ignored.
     */
    private boolean firstEnabled = true;
    private boolean secondEnabled = true;

    public GorDownloadDialogNotVip(Context context, int themeResId,
                                   GorBookOrderEntity entity,
                                   GorBookEntity bookEntity,
                                   GorDownloadDialog.LoadingListener loadingListener) {
        super(context, themeResId);
        this.context = context;
        this.orderEntity = entity;
        this.bookEntity = bookEntity;
        this.loadingListener = loadingListener;
        setupViews(entity);
    }

    /**
     * Maps the stored download record to the free-chapters label. No record means the download is
     * offered. Onlyfree 1 with status 0 reads as in progress, and onlyfree 2 with status 1 as
     * finished; both disable the row. Any other pair enables it again. With free_chapter_count 20
     * and no record, the text is 下载前20章节 and firstEnabled is true.
     */
    private String buildFirstItemLabel(GorBookOrderEntity orderEntity) {
        if (orderEntity == null) {
            firstEnabled = true;
            return "";
        }
        // Looked up by the book's site id, so bookEntity and its data must be set even though only
        // orderEntity is null-checked above.
        GorDownloadEntity downloadEntity = DbSessionHelper.getInstance().getDownloadEntity(bookEntity.getData().getSiteBookID());
        if (downloadEntity == null) {
            firstEnabled = true;
            return "下载前" + orderEntity.getFree_chapter_count() + "章节";
        } else {
            if (downloadEntity.getOnlyfree() == 1 && downloadEntity.getStatus() == 0) {
                firstEnabled = false;
                return "正在下载前" + orderEntity.getFree_chapter_count() + "章节";
            } else if (downloadEntity.getOnlyfree() == 2 && downloadEntity.getStatus() == 1) {
                firstEnabled = false;
                return "前" + orderEntity.getFree_chapter_count() + "章节已下载";
            } else {
                firstEnabled = true;
                return "下载前" + orderEntity.getFree_chapter_count() + "章节";
            }
        }
    }

    /**
     * Also clears firstEnabled when a full download (onlyfree 0) is running or finished, so it has
     * to run after buildFirstItemLabel for that override to stick. A null order disables this row
     * but leaves the first row enabled.
     */
    private String buildSecondItemLabel(GorBookOrderEntity orderEntity) {
        if (orderEntity == null) {
            secondEnabled = false;
            return "";
        }

        GorDownloadEntity downloadEntity = DbSessionHelper.getInstance().getDownloadEntity(bookEntity.getData().getSiteBookID());
        if (downloadEntity == null) {
            secondEnabled = true;
            return "下载全部章节";
        } else {
            if (downloadEntity.getOnlyfree()==0 && downloadEntity.getStatus() == 0) {
                secondEnabled = false;
                firstEnabled = false;
                return "正在下载全部章节";
            } else if (downloadEntity.getOnlyfree()==0 && downloadEntity.getStatus() == 1) {
                secondEnabled = false;
                firstEnabled = false;
                return "已下载全部章节";
            } else {
                // The label stays the same, but a quota of 0 remaining downloads greys the row
                // out.
                if (orderEntity.getHave_download_num()==0){
                    secondEnabled = false;
                    return "下载全部章节";
                }else {
                    secondEnabled = true;
                    return "下载全部章节";
                }
            }
        }
    }

    /**
     * Inflates and binds the layout, then builds both labels in order, colours them, attaches one
     * listener per row and sizes the window.
     */
    public void setupViews(GorBookOrderEntity orderEntity) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_gor_download_not_vip, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // The first label is built before the second because buildSecondItemLabel may overwrite
        // firstEnabled; reversing the order would lose that override.
        String item1 = buildFirstItemLabel(orderEntity);
        firstItemText.setText(GorAppUtils.convertLocaleText( item1));
        secondSubItemText.setText(GorAppUtils.convertLocaleText("VIP会员已到期"));
        secondItemText.setText(GorAppUtils.convertLocaleText( buildSecondItemLabel(orderEntity)));
        // The colour is chosen only after both builders have run, so it reflects the final flag
        // values.
        if (!firstEnabled) {
            firstItemText.setTextColor(context.getResources().getColor(R.color.gor_color_primary));
        } else {
            firstItemText.setTextColor(context.getResources().getColor(R.color.gor_color_text_content));
        }

        if (!secondEnabled) {
            secondItemText.setTextColor(context.getResources().getColor(R.color.gor_color_primary));
        } else {
            secondItemText.setTextColor(context.getResources().getColor(R.color.gor_color_text_content));
        }
        // Only vip is guarded against null; the other three rows are assumed to be bound.
        if (vip != null) {
            vip.setOnClickListener(new ButtonClickListener());
        }
        firstLT.setOnClickListener(new ButtonClickListener());
        allLt.setOnClickListener(new ButtonClickListener());
        cancelLT.setOnClickListener(new ButtonClickListener());

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full display width; measure(0, 0) passes unspecified specs, so the measured height is
        // the content's natural height and replaces WRAP_CONTENT.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.measure(0, 0);
        lp.height = rootView.getMeasuredHeight();
        lp.alpha = 9f;
        window.setAttributes(lp);
    }

    /**
     * Dispatches on the clicked view's id, so one class serves all four rows.
     */
    class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.vip:
                    // The indicator is shown before the request; handleResponse and
                    // onRequestFailed are the places that hide it again.
                    loadingListener.showLoadding();
                    fetchDownloadStatus();
                    break;
                case R.id.firstLT:
                    if (!firstEnabled) return;
                    // The free path records the book and queues the raw DOWNLOAD_FREE_URL with
                    // {bid} replaced and &batch=1 appended, with mode 0.
                    DbSessionHelper.getInstance().downloadBook(bookEntity, true, 0, 0, 0);
                    DownLoadService.getDownloadManager().addTask(bookEntity, AppConfig.DOWNLOAD_FREE_URL.replace("{bid}", bookEntity.getData().getSiteBookID()) + "&batch=1", 0);
                    dismiss();
                    break;
                case R.id.allLt:
                    // Checked in this order: non-VIP and exhausted quota each show a toast, while
                    // a row disabled by an existing full download returns silently.
                    if (orderEntity.getIs_vip()==0){
                        ToastUtils.show("对不起，不能下载全部章节");
                        return;
                    }
                    if (orderEntity.getHave_download_num()<=0){
                        ToastUtils.show("本月全本下载额度已用完");
                        return;
                    }
                    if (!secondEnabled) return;
                    ToastUtils.show("已添加到后台下载列表");
                    DbSessionHelper.getInstance().downloadBook(bookEntity, false, 0, 0, 1);
                    // Unlike the free path, the full URL goes through ApiUrls.buildUrl before
                    // queueing, with mode 1.
                    DownLoadService.getDownloadManager().addTask(bookEntity, ApiUrls.buildUrl(AppConfig.DOWNLOAD_ALL_URL.replace("{bid}", bookEntity.getData().getSiteBookID()) + "&batch=1"), 1);
                    dismiss();
                    break;
                case R.id.cancelLT:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests VIP status from the app repository; the no-op doOnNext leaves the stream unchanged,
     * and results go to handleResponse and errors to onRequestFailed.
     */
    public void fetchDownloadStatus() {
        MyApplication.getInstance().getAppComponent().getRepository()
                .requestVip()
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(this::handleResponse, this::onRequestFailed);
    }

    /**
     * A nonzero status toasts, hides the indicator and returns. Every path hides the indicator
     * here.
     */
    private void handleResponse(String response) throws Exception {
        if (response != null && response.length() != 0) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // Status and message are required keys; a missing one throws JSONException and
                // lands in the catch below, which toasts and hides the indicator.
                int status = jsonObject.getInt("status");
                String message = jsonObject.getString("message");
                String jumpUrl = "";
                if (status != 0) {
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("操作成功");
                        }
                    });
                    loadingListener.dissmissLoadding();
                    return;
                }
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(message);
                    }
                });
                // url is optional; if it is absent the exception is swallowed and jumpUrl stays
                // empty, so no navigation happens.
                try {
                    jumpUrl = jsonObject.getString("url");
                } catch (Exception ignored) {
                }
                loadingListener.dissmissLoadding();
                // 跳转
                if (!TextUtils.isEmpty(jumpUrl)) {
                    // Only the literal usercenter is handled; it reopens HomeActivity with tab 2
                    // in its extras.
                    if (jumpUrl.equals("usercenter")) {
                        Intent intent = new Intent(context, HomeActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity on the stack
                        // instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putInt("tab", 2);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }

            } catch (JSONException e) {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("网络连接失败");
                    }
                });
                loadingListener.dissmissLoadding();
                e.printStackTrace();
            }
        } else {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("数据获取失败");
                }
            });
            loadingListener.dissmissLoadding();
        }
    }

    /**
     * Errors show no toast; only the indicator is hidden, and only when a listener was supplied.
     */
    private void onRequestFailed(Throwable throwable) throws Exception {
        if (loadingListener != null) {
            loadingListener.dissmissLoadding();
        }
    }

    /**
     * Stores the new order, then rebuilds both labels in the same order as setupViews, so
     * firstEnabled can still be overridden. Any exception, such as from unbound views, is
     * swallowed and leaves the old labels in place.
     */
    public void updateLabels(GorBookOrderEntity entity) {
        this.orderEntity = entity;
        try {
            firstItemText.setText(GorAppUtils.convertLocaleText(buildFirstItemLabel(entity)));
            secondItemText.setText(GorAppUtils.convertLocaleText( buildSecondItemLabel(entity)));

            if (!firstEnabled) {
                firstItemText.setTextColor(context.getResources().getColor(R.color.gor_color_primary));
            } else {
                firstItemText.setTextColor(context.getResources().getColor(R.color.gor_color_text_content));
            }

            if (!secondEnabled) {
                secondItemText.setTextColor(context.getResources().getColor(R.color.gor_color_primary));
            } else {
                secondItemText.setTextColor(context.getResources().getColor(R.color.gor_color_text_content));
            }
        } catch (Exception ignored) {
        }
    }
}
