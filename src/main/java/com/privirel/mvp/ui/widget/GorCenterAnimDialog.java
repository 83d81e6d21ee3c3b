/*
 * Builds a centred confirm dialog from dialog_center_anim. The no button dismisses at once. Yes is
 * wrapped in GorOnDoubleClickListener, so a tap within 500 ms of the last accepted one is dropped,
 * and only then is the CenterAimDialogLisener called. Yes never dismisses by itself, so the
 * listener has to.
 */
package com.privirel.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

/**
 * Centred yes/no question: "no" closes it, "yes" goes to the listener, which closes it when done.
 */
public class GorCenterAnimDialog extends Dialog {
    private final TextView messageView;
    private final TextView yesView;
    /**
     * Optional; with none set, yes does nothing and the dialog stays open.
     */
    private CenterAimDialogLisener clickListener;

    public GorCenterAnimDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_center_anim);
        messageView = findViewById(R.id.tv_message);
        yesView = findViewById(R.id.tv_yes);
        findViewById(R.id.tv_no).setOnClickListener(v -> dismiss());
        yesView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if (clickListener != null) {
                    clickListener.confirmListneer();
                }
            }
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setYesString(String yes) {
        // Unlike setMessage, the yes label passes through GorAppUtils.convertLocaleText before
        // display.
        yesView.setText(GorAppUtils.convertLocaleText(yes));
    }

    public void setClickListener(CenterAimDialogLisener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CenterAimDialogLisener {
        void confirmListneer();
    }
}
