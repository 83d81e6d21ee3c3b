/*
 * Shows a centered confirmation dialog whose mode picks both the message and what the confirm
 * button does. Mode 0 reports a comment, mode 1 deletes one, and mode 2 shows an age notice whose
 * confirm opens a configured link and whose cancel action comes from the caller. The three
 * constructors fill different fields before initLayout runs; the report and delete requests read
 * targetId, authorId and reason, which only the six-argument constructor sets. Network results
 * toast the server message, and on success post a SummaryHolder on the LiveDataBus under
 * shieldOrBlackListSuccessEvent.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.entity.GorCmtRevelTypeEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 通用提示dialog
 */
public class ConfirmActionDialog extends Dialog {
    private Context context;
    /**
     * 0 report, 1 delete, 2 age notice; any other value leaves the content text as inflated, makes
     * confirm do nothing and lets cancel just dismiss.
     */
    private int mode;
    private int targetId;
    private String authorId;
    private String reason;
    private String text;
    /**
     * Set only by the four-argument constructor and used only as the cancel handler in mode 2.
     */
    private GorOnDoubleClickListener2 clickListener;

    /**
     * Constructor for mode 2, where the caller decides what tapping cancel does.
     */
    public ConfirmActionDialog(@NonNull Context context, int theme, int mode, GorOnDoubleClickListener2 clickListener) {
        super(context, theme);
        this.context = context;
        this.mode = mode;
        this.clickListener = clickListener;
        initLayout();
    }

    /**
     * Constructor carrying the comment id, its author id and the reason sent by the report and
     * delete requests.
     */
    public ConfirmActionDialog(@NonNull Context context, int theme, int mode, int target_id, String authorId, String reason) {
        super(context, theme);
        this.context = context;
        this.targetId = target_id;
        this.mode = mode;
        this.authorId = authorId;
        this.reason = reason;
        initLayout();
    }

    /**
     * Stores only text, which the delete request and its success event read.
     */
    public ConfirmActionDialog(@NonNull Context context, int theme, int mode, String text) {
        super(context, theme);
        this.context = context;
        this.mode = mode;
        this.text = text;
        initLayout();
    }

    private void initLayout() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_confirm_action, null);
        TextView content = view.findViewById(R.id.tv_content);
        TextView cancel = view.findViewById(R.id.bt_cancel);
        TextView confirm = view.findViewById(R.id.bt_confirm);

        confirm.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                submitAction();
            }
        });
        // In mode 2 the caller's listener replaces the default, so cancel closes the dialog only
        // if that listener dismisses it.
        if (mode == 2) {
            cancel.setOnClickListener(clickListener);
        } else {
            cancel.setOnClickListener(new GorOnDoubleClickListener2() {
                @Override
                public void gor_onNoDoubleClick(View view) {
                    cancel();
                }
            });
        }

        setContentView(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        if (mode == 0) {
            content.setText(context.getResources().getString(R.string.confirm_report_content));
        } else if (mode == 1) {
            content.setText(context.getResources().getString(R.string.confirm_delete_comment));
        } else if (mode == 2) {
            content.setText(context.getResources().getString(R.string.confirm_age_content));
            // 10 dp of top and bottom padding, converted to pixels, around the centered age
            // notice.
            content.setPadding(0, UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10));
            content.setGravity(Gravity.CENTER);
        }

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_dialog_from_animation2);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Fixed width of 260 dp converted to pixels; the height below wraps the content.
        attributes.width = DensityUtils.dip2px(context, 260f);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //设置高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.alpha = 9F;
        window.setAttributes(attributes);
    }

    public void submitAction() {
        if (mode == 0) {
            // The request runs through RxSchedulers.subscribeOnIoObserveMain; errors are only
            // printed, so a network failure shows no toast.
            MyApplication.getInstance().getAppComponent().getCommentApi()
                    .reportComment(targetId, authorId, reason)
                    .doOnNext(new Consumer<GorCmtRevelTypeEntity>() {
                        @Override
                        public void accept(GorCmtRevelTypeEntity entity) throws Exception {
                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(entity -> {
                        onFirstActionResult(entity);
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        } else if (mode == 1) {
            // Sends the comment text together with id, author and reason; the result handling
            // mirrors the report path.
            MyApplication.getInstance().getAppComponent().getCommentApi()
                    .deleteComment(targetId, authorId, reason, text)
                    .doOnNext(new Consumer<GorCmtRevelTypeEntity>() {
                        @Override
                        public void accept(GorCmtRevelTypeEntity entity) throws Exception {
                        }
                    })
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(entity -> {
                        onSecondActionResult(entity);
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        } else if (mode == 2) {
            // Opens the configured link; nothing here dismisses the dialog.
            GorAppUtils.openUrl(context, AppConfig.CONFIRM_LINK_URL);
        }
    }

    /**
     * Status 1 means success; authorId is posted on shieldOrBlackListSuccessEvent so listeners can
     * react to the report.
     */
    private void onFirstActionResult(GorCmtRevelTypeEntity entity) throws Exception {
        // Any status other than 1 counts as failure, yet the server message is toasted in both
        // branches.
        if (entity.getStatus() == 1) {
            ToastUtils.show(entity.getMessage());
            EventKeys.SummaryHolder holder = new EventKeys.SummaryHolder();
            holder.setSummary(authorId);
            LiveDataBus.get()
                    .with(EventKeys.shieldOrBlackListSuccessEvent)
                    .postValue(holder);
        } else {
            ToastUtils.show(entity.getMessage());
        }
    }

    /**
     * On success the comment text is posted as the title on the same key as a report.
     */
    private void onSecondActionResult(GorCmtRevelTypeEntity entity) throws Exception {
        if (entity.getStatus() == 1) {
            ToastUtils.show(entity.getMessage());
            EventKeys.SummaryHolder holder = new EventKeys.SummaryHolder();
            // Only the title is set and setSummary is not called, the reverse of the report path.
            holder.setTitle(text);
            LiveDataBus.get()
                    .with(EventKeys.shieldOrBlackListSuccessEvent)
                    .postValue(holder);
        } else {
            ToastUtils.show(entity.getMessage());
        }
    }

    /**
     * Back presses and outside touches go through cancel, so with this override they only dismiss
     * and no OnCancelListener set on the dialog is invoked.
     */
    @Override
    public void cancel() {
        dismiss();
    }
}
