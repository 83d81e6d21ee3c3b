/*
 * Shows the welcome-page terms dialog: scrollable intro text with two tappable links that open web
 * pages, plus agree and disagree buttons that report to a WelcomeListener and then close. Views
 * are created in onCreate, not in the constructor, so the bound fields stay null until the dialog
 * is first shown. onCreate binds the views, and then buildAgreementText styles the intro string
 * and installs link handling on tv_intro before the text is set.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

/**
 * @classname 欢迎页用户条款弹窗
 */
public class GorWelcomeDialog extends Dialog {
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    @BindView(R.id.tv_disagree)
    TextView tv_disagree;

    @BindView(R.id.tv_intro)
    TextView tv_intro; //简介内容


    Context context;
    /**
     * Must be non-null, because both button handlers call it without a check.
     */
    WelcomeListener listener;


    public GorWelcomeDialog(@NonNull Context context, int themeResId, WelcomeListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }


    /**
     * 设置弹窗参数
     */
    private void setWindowParams() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); //添加动画

        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // The height fills the screen while the width follows the content.
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    private SpannableStringBuilder buildAgreementText() {

        String text = context.getResources().getString(R.string.gor_welcome_content);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(text);
        ClickableSpan firstLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The page id is put into the {id} placeholder of AppConfig.WEB_PAGE_URL; this
                // link uses 6 and the second link uses 18.
                String URl = AppConfig.WEB_PAGE_URL.replace("{id}", "6");
                GorAppUtils.openUrl(context, URl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default underline; the colour comes from the ForegroundColorSpan set
                // below.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan secondLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String URl = AppConfig.WEB_PAGE_URL.replace("{id}", "18");
                GorAppUtils.openUrl(context, URl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Link ranges are fixed offsets from the first 《 in the string. With 《 at index 10, the
        // first link spans 10 to 15 and the second spans 17 to 22, with the end exclusive. The
        // string resource must keep that title length and the one-character gap between the two
        // titles, or the links land on the wrong characters.
        int index1 = text.indexOf("《");
        int index2 = index1 + 6;
        int index3 = index1 + 7;
        int index4 = index1 + 13; //比如2-6 就是表示 下标2-5
        // When the string has no 《, this returns null and the caller keeps the layout's own text.
        if (index1 == -1 || index2 == -1 || index3 == -1 || index4 == -1)
            return null;
        spanStr.setSpan(firstLinkSpan, index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(secondLinkSpan, index3, index4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#26C592")), index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#26C592")), index3, index4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod replaces the ScrollingMovementMethod set in onCreate; it extends that
        // class, so the text still scrolls while the spans receive taps.
        tv_intro.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight means a tapped link shows no coloured background.
        tv_intro.setHighlightColor(Color.parseColor("#00000000"));
        return spanStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowParams();

        View widgetView = View.inflate(getContext(), R.layout.dialog_welcome_agrement, null);
        setContentView(widgetView);
        // Binding must follow setContentView and come before the tv_intro calls below.
        ButterKnife.bind(this, widgetView);

        //设置可滑动
        tv_intro.setMovementMethod(ScrollingMovementMethod.getInstance());

        SpannableStringBuilder spb = buildAgreementText();
        if (spb != null) {
            tv_intro.setText(spb);
        }


        tv_agree.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                listener.agree();
                dismiss();
            }
        });

        tv_disagree.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                listener.disagree();
                dismiss();
            }
        });
    }

    public interface WelcomeListener {
        void agree();

        void disagree();
    }
}
