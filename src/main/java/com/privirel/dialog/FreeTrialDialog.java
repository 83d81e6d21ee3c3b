/*
 * Shows a bottom sheet offering a free trial: confirm dismisses and reports 1 to the
 * FreeTrialItemListener, while cancel and the close icon only dismiss. initLayout builds the
 * window in the constructor at full screen width and the content's measured height.
 * setDurationText reads stored expiration seconds from the private "beijingshiyong"
 * SharedPreferences file and writes them into the duration label as minutes and seconds, taking
 * the vip01 or vip02 entry by the duration code.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.tools.GorAppUtils;

public class FreeTrialDialog extends Dialog {

    private Context context;
    private TextView durationText;
    private TextView cancelText;
    private TextView confirmText;
    private ImageView closeButton;
    /**
     * Must be set before confirm is tapped; confirm calls it after dismissing, and a null value
     * throws NullPointerException.
     */
    private FreeTrialItemListener itemListener;

    public FreeTrialDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        initLayout();
    }

    public void initLayout() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_free_trial, null);
        durationText = view.findViewById(R.id.tv_duration);
        cancelText = view.findViewById(R.id.cancel_button);
        confirmText = view.findViewById(R.id.confirm_button);
        // The close icon dismisses just like cancel.
        closeButton = view.findViewById(R.id.iv_payment_back);
        cancelText.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                dismiss();
            }
        });
        confirmText.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                dismiss();
                // The only event this dialog reports; cancel and close produce no callback.
                itemListener.onItemClick(1);
            }
        });
        closeButton.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_from_animation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Full screen width in pixels, so the sheet spans edge to edge.
        attributes.width = this.context.getResources().getDisplayMetrics().widthPixels;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Measured with UNSPECIFIED specs so its natural height can replace WRAP_CONTENT as a
        // fixed window height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //设置高度
        int measuredHeight = view.getMeasuredHeight();
        attributes.height = measuredHeight;
        attributes.alpha = 9F;
        window.setAttributes(attributes);
    }

    public void setItemListener(FreeTrialItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * duration 4 shows the vip01 entry and 5 the vip02 entry; any other value leaves the label
     * unchanged. A missing key reads as 0 and shows 0 minutes 0 seconds.
     */
    public void setDurationText(int duration) {
        SharedPreferences mPerferences = MyApplication.getInstance()
                .getSharedPreferences("beijingshiyong", Context.MODE_PRIVATE);
        mPerferences.getInt("vip01_count", 0);
        mPerferences.getInt("vip01_time", 0);
        mPerferences.getLong("vip01_starttime", 0L);
        // Held in seconds, as the division by 60 below treats it.
        int vip01ExpirationTime = mPerferences.getInt("vip01_expiration_time", 0);
        mPerferences.getInt("vip02_count", 0);
        mPerferences.getInt("vip02_time", 0);
        mPerferences.getLong("vip02_starttime", 0L);
        int vip02ExpirationTime = mPerferences.getInt("vip02_expiration_time", 0);
        if (duration == 4) {
            // Integer division splits the seconds: 125 gives minute4 = 2 and second4 = 125 - 120 =
            // 5.
            int minute4 = vip01ExpirationTime / 60;
            int second4 = vip01ExpirationTime - minute4 * 60;
            durationText.setText(GorAppUtils.convertLocaleText("免费体验时长" + minute4 + "分钟" + second4 +"秒"));
        } else if (duration == 5) {
            // Same split for the second entry: 59 gives 0 minutes and 59 seconds.
            int minute5 = vip02ExpirationTime / 60;
            int second5 = vip02ExpirationTime - minute5 * 60;
            durationText.setText(GorAppUtils.convertLocaleText("免费体验时长" + minute5 + "分钟" + second5 +"秒"));
        }
    }

    public interface FreeTrialItemListener {
        void onItemClick(int which);
    }
}
