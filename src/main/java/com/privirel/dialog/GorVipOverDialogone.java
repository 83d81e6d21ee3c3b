/*
 * Builds a centred dialog that cannot be cancelled and tells the user their VIP membership has
 * expired, with a buy button and a close control. Layout, text and click wiring all happen in the
 * constructor through initView, so the views are bound as soon as the object exists. Both click
 * handlers act only when a BuyVipListener was passed; the buy path calls it and then dismisses.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

public class GorVipOverDialogone extends Dialog {
    private Context context;
    BuyVipListener listener;
    @BindView(R.id.text_titleName_tv)
    TextView vipDialogTitle;

    @BindView(R.id.buy_btn_tv)
    TextView vipDialogBtn;

    @BindView(R.id.vip_over_tv)
    TextView vipover;


    @BindView(R.id.close_vip)
    LinearLayout close_vip;

    public GorVipOverDialogone(Context context, int themeResId, BuyVipListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.gor_dialog_vip_over_one, null);
        setContentView(view = linearLayout);

        // Binding must follow inflation and come before the setText calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this, linearLayout);

        //设置Title内容以及提示内容
        vipDialogTitle.setText(GorAppUtils.convertCurrentLocaleText("提醒"));
        vipover.setText(GorAppUtils.convertCurrentLocaleText("您的VIP会员权益已到期"));
        //加载参数
        setWindowParams();

        setContentView(view);
        // With cancel and outside touch disabled, the close control and the buy button are the
        // only ways out; if listener is null, neither of them dismisses, so the dialog stays up.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        close_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                }
            }
        });

        vipDialogBtn.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.buyVipListener();
                    dismiss();
                }
            }
        });
    }

    /**
     * 设置弹窗参数
     */
    private void setWindowParams() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); //添加动画

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); //获取默认屏幕
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Both dimensions wrap the content, so the inflated layout alone decides the dialog's
        // size.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    /**
     * Callback for the buy button; it is invoked before the dialog dismisses.
     */
    public interface BuyVipListener {
        void buyVipListener();
    }
}
