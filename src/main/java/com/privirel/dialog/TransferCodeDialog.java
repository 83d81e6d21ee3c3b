/*
 * Shows a centered dialog with a transfer code and its description from a
 * WisTransferCodeGetEntity, with buttons to copy the code, open a help page and close. When the
 * data type is "1", the close area is hidden and back or outside touches cannot cancel, and
 * neither the help nor the copy button dismisses it. Other types allow all three ways out. Each
 * click handler first checks GorNoDoubleClickUtils.gor_isFastDoubleClick and returns early on a
 * rapid repeat.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.mvp.model.entity.WisTransferCodeGetEntity;
import com.privirel.mvp.ui.view.GorNoDoubleClickUtils;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ToastUtils;

public class TransferCodeDialog extends Dialog {

    private Context context;
    private RelativeLayout dismissArea;
    private TextView helpButton;
    private TextView copyButton;
    private TextView contentText;
    private TextView numberText;

    public TransferCodeDialog(@NonNull Context context, int theme, WisTransferCodeGetEntity entity) {
        super(context, theme);
        this.context = context;
        initView(context, entity);
    }

    private void initView(Context context, WisTransferCodeGetEntity entity) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transfer_code, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_dialog_from_animation);
        dismissArea = (RelativeLayout) this.findViewById(R.id.rl_transfer_code);
        helpButton = (TextView) this.findViewById(R.id.tv_transer_code_help);
        contentText = (TextView) this.findViewById(R.id.tv_transfer_code_content);
        numberText = (TextView) this.findViewById(R.id.tv_transfer_code_number);
        // A null entity or null data leaves the texts and visibility as inflated, and outside
        // touches still cancel as set above.
        if (entity != null && entity.getData() != null) {
            String type = entity.getData().getType();
            // TextUtils.equals accepts a null type, which falls into the cancellable branch.
            if (TextUtils.equals(type, "1")) {
                // INVISIBLE rather than GONE keeps the area's space in the layout while hiding it.
                dismissArea.setVisibility(View.INVISIBLE);
                this.setCanceledOnTouchOutside(false);
                this.setCancelable(false);
            } else {
                dismissArea.setVisibility(View.VISIBLE);
                this.setCanceledOnTouchOutside(true);
                this.setCancelable(true);
            }
            contentText.setText(entity.getData().getContent());
            numberText.setText(entity.getData().getNumber());
        }
        copyButton = (TextView) this.findViewById(R.id.tv_transfer_code_copy);
        dismissArea.setOnClickListener(view1 -> {
            onDismissClick(view1);
        });
        helpButton.setOnClickListener(v -> {
            onHelpClick(v);
        });
        copyButton.setOnClickListener(v -> {
            // The entity is captured, so the copy reads the number at click time.
            onCopyClick(entity, v);
        });
    }

    private void onDismissClick(View view1) {
        if (GorNoDoubleClickUtils.gor_isFastDoubleClick()) {
            return;
        }
        dismiss();
    }

    private void onHelpClick(View v) {
        if (GorNoDoubleClickUtils.gor_isFastDoubleClick()) {
            return;
        }
        GorAppUtils.openUrl(context, AppConfig.TRANSFER_CODE_HELP_URL);
    }

    private void onCopyClick(WisTransferCodeGetEntity entity, View v) {
        if (GorNoDoubleClickUtils.gor_isFastDoubleClick()) {
            return;
        }
        // Without data nothing is put on the clipboard, but the same copied toast is shown.
        if (entity != null && entity.getData() != null) {
            copyToClipboard(context, entity.getData().getNumber());
        } else {
            ToastUtils.show(GorAppUtils.convertLocaleText("已复制"));
        }
    }

    private void copyToClipboard(Context context, String code) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The code is copied as plain text with a null label; any exception from getting the
            // service or setting the clip is caught and shows the failed toast instead.
            ClipData clip = ClipData.newPlainText(null, code);
            clipboard.setPrimaryClip(clip);
            ToastUtils.show(GorAppUtils.convertLocaleText("已复制"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(GorAppUtils.convertLocaleText("复制失败"));
        }
    }
}
