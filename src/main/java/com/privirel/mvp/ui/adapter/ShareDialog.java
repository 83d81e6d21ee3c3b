/*
 * Builds a share sheet that sits at the bottom and spans the full screen width, reads share
 * details from a JSON string into its fields, and sends taps on two share rows to shareTo with a
 * channel key. All setup runs from the constructor, so the content view, window size and click
 * handlers are in place before the dialog is shown. The cancel text and touches outside the sheet
 * dismiss it.
 */
package com.privirel.mvp.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.privirel.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDialog extends Dialog {

    private Context context;

    private String shareUrl = "";
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareImageUrl = "";
    private String taskId = "";
    private String option = "";
    private String code = "";

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId, String shareJson) {
        super(context, themeResId);
        this.context = context;
        setupDialog(shareJson);
    }

    private void setupDialog(String shareJson) {
        LinearLayout layout_dialog = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gor_dlg_share, null);

        LinearLayout layout_wx_share = layout_dialog.findViewById(R.id.layout_wx_share);
        LinearLayout layout_wxq_share = layout_dialog.findViewById(R.id.layout_wxq_share);

        TextView gor_cancel_share = layout_dialog.findViewById(R.id.gor_cancel_share);
        gor_cancel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(layout_dialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.gor_share_dialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        // Full screen width in pixels. With the window gravity at the bottom, this makes the sheet
        // span the screen from edge to edge.
        wl.width = context.getResources().getDisplayMetrics().widthPixels;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A measure spec of 0 is UNSPECIFIED with size 0, so the layout reports its natural
        // height, which then replaces WRAP_CONTENT as the window height.
        layout_dialog.measure(0, 0);
        wl.height = layout_dialog.getMeasuredHeight();
        //透明度
        wl.alpha = 9f;
        window.setAttributes(wl);

        // getString throws when a key is missing or can't be converted, so parsing stops at the
        // first bad key. For example, if only code is absent, title through task_id are set while
        // code and option keep their empty defaults. The error is only printed and the dialog is
        // still usable.
        try {
            JSONObject shareObj = new JSONObject(shareJson);
            shareTitle = shareObj.getString("title");
            shareDesc = shareObj.getString("desc");
            shareImageUrl = shareObj.getString("img_url");
            shareUrl = shareObj.getString("url");
            taskId = shareObj.getString("task_id");
            code = shareObj.getString("code");
            option = shareObj.getString("option");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each share row passes its own channel key to shareTo.
        layout_wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo("wx");
            }
        });

        layout_wxq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo("pyq");
            }
        });
    }

    private void shareTo(String channel) {

    }
}
