/*
 * Shows a centered dialog for entering a transfer code, prefilled from the clipboard when the
 * clipboard text has the code's length. Submitting opens a web page with the code as a query
 * parameter and leaves the dialog open. The dismiss area closes it, and both handlers ignore fast
 * repeated taps through GorNoDoubleClickUtils.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.mvp.model.entity.WisTransferEntranceEntity;
import com.privirel.mvp.ui.view.GorNoDoubleClickUtils;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ToastUtils;

public class TransferCodeInputDialog extends Dialog {

    private Context context;
    private RelativeLayout dismissArea;
    private TextView submitButton;
    private EditText codeInput;

    public TransferCodeInputDialog(@NonNull Context context, int theme, WisTransferEntranceEntity entity) {
        super(context, theme);
        this.context = context;
        initView(context, entity);
    }

    private void initView(Context context, WisTransferEntranceEntity entity) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transfer_code_input, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_dialog_from_animation);
        dismissArea = (RelativeLayout) this.findViewById(R.id.rl_transfer_code_input);
        submitButton = (TextView) this.findViewById(R.id.tv_transfer_code_submit);
        codeInput = (EditText) this.findViewById(R.id.et_transfer_code_input);

        // Clipboard text as long as a transfer code (12 characters, what HomeActivity shows this
        // dialog for) is prefilled.
        String clipboardContent = GorAppUtils.getClipboardUrl(context);
        // Example: a 12-character clipboard string fills the box, while 11 or 13 characters leave
        // it empty.
        if (clipboardContent.length() == 12) {
            codeInput.setText(clipboardContent);
        }

        dismissArea.setOnClickListener(view1 -> {
            onDismissClick(view1);
        });

        submitButton.setOnClickListener(v -> {
            onSubmitClick(v);
        });
    }

    private void onDismissClick(View view1) {
        if (GorNoDoubleClickUtils.gor_isFastDoubleClick()) {
            return;
        }
        dismiss();
    }

    private void onSubmitClick(View v) {
        if (GorNoDoubleClickUtils.gor_isFastDoubleClick()) {
            return;
        }
        // Whitespace-only input counts as empty and shows a prompt toast instead of submitting.
        if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastUtils.show(GorAppUtils.convertLocaleText("输入转移码"));
            return;
        }
        // The input is appended exactly as typed, including surrounding spaces, so "ABC" gives
        // TRANSFER_CODE_URL + "?code=ABC".
        String url = AppConfig.TRANSFER_CODE_URL + "?code="+codeInput.getText().toString();
        GorAppUtils.openUrl(context, url);
    }
}
