/*
 * Shows a book's introduction in a centred dialog, with a scrolling text view and a close button.
 * The dialog's height is a fixed share of the screen height. applyWindowLayout sets the window
 * size and animation before the content is inflated and bound. A night overlay view is shown or
 * hidden once, when the dialog is created.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.utils.ReadSettings;

public class GorReadIntroDialog extends Dialog {

    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.iv_read_introclose)
    ImageView iv_cancel;
    @BindView(R.id.v_loading_night_zhe)
    View globalNightView;
    Context context;
    String introText;

    /**
     * theme is passed to Dialog as its style. intro is only stored here and is set on the text
     * view in onCreate.
     */
    public GorReadIntroDialog(@NonNull Context context, int theme, String intro) {
        super(context, theme);
        this.context = context;
        this.introText = intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowLayout();
        View view = View.inflate(getContext(), R.layout.gor_dialog_read_intro, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The overlay appears in night mode or when MyApplication.recordCount equals 1; both are
        // read only once, at creation.
        if (ReadSettings.getInstance().isSharedNightMode() || MyApplication.recordCount == 1) {
            globalNightView.setVisibility(View.VISIBLE);
        } else {
            globalNightView.setVisibility(View.GONE);
        }
        // Lets the text scroll inside its view when the introduction is longer than fits.
        tv_intro.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_intro.setText(introText);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog2_animation); //添加动画
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();//屏幕的尺寸信息
        wm.getDefaultDisplay().getMetrics(dm);//获取屏幕的尺寸信息
        // Width wraps the content while height is fixed. For example, a screen 2340 px tall gives
        // 2340 × 0.705 = 1649.7, cut to 1649 px by the int cast.
        lp.height = (int) (dm.heightPixels * 0.705);//屏幕高度的 0.705
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
