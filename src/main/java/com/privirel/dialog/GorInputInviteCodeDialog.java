/*
 * Centred dialog that collects an invite code and passes the trimmed text to an
 * InviteCodeCallback. Views are inflated and bound in onCreate, not in the constructor, so they
 * exist only once the dialog has been created on its first show. bindData then fills the title and
 * button text from a GorInvitedStatusEntity. dismiss is overridden to hide the soft keyboard
 * before closing, which covers the close button as well.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorInvitedStatusEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

public class GorInputInviteCodeDialog extends Dialog {
    Context context;
    InviteCodeCallback callback;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.editText)
    EditText editText;

    /**
     * Only stores the context and callback; no view exists until onCreate runs.
     */
    public GorInputInviteCodeDialog(@NonNull Context context, int themeResId, InviteCodeCallback callback) {
        super(context, themeResId);
        this.context = context;
        this.callback = callback;
    }

    /**
     * The true flag of AbsoluteSizeSpan makes the size count in density-independent pixels, and
     * the span covers the whole hint; onCreate passes 16.
     */
    public static void setHintWithSize(EditText editText, String hintText, int sizeInSp) {
        // 创建新的Spannable对象
        SpannableString spannableString = new SpannableString(hintText);
        // 设置提示文本的大小
        spannableString.setSpan(new AbsoluteSizeSpan(sizeInSp, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置EditText的提示文本
        editText.setHint(new SpannedString(spannableString));
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void bindData(GorInvitedStatusEntity entity) {
        // Before onCreate has run these fields are still null, so a call made before the dialog is
        // first shown changes nothing. Appending an empty string turns a null message into the
        // text null.
        if (null != tv_title && null != tv_intro && null != btn_confirm) {
            tv_title.setText(GorAppUtils.convertLocaleText( entity.getPop().getTop_message()+""));
            tv_intro.setText(GorAppUtils.convertLocaleText("邀请码一旦提交，不可更改"));
            btn_confirm.setText(GorAppUtils.convertLocaleText( entity.getPop().getBtn_message()+""));
        }
    }
    @Override
    public void dismiss() {
        // When the focused view is a TextView, which includes the EditText, its window token is
        // used to close the keyboard before super.dismiss.
        View focusView = getCurrentFocus();
        if (focusView instanceof TextView){
            InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                    .getSystemService (Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow (focusView.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centre gravity and WRAP_CONTENT size are applied here, before the content view is set.
        applyWindowLayout();
        View rootView = android.view.View.inflate(getContext(), R.layout.dialog_input_invite_code, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setHintWithSize(editText,GorAppUtils.convertLocaleText("请输入好友邀请码"),16);
        btn_confirm.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // The callback receives the trimmed text, which can be empty, and the dialog does
                // not dismiss itself after confirming.
                if (callback!=null) {
                    callback.click(editText.getText().toString().trim());
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setCursorVisible(true);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface InviteCodeCallback{
        void click(String code);
    }
}
