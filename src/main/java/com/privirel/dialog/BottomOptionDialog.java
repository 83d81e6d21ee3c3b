/*
 * Presents a bottom-anchored sheet with three numbered options and a cancel row, inflated and
 * sized in the constructor through initLayout. Each option click, filtered by
 * GorOnDoubleClickListener2, first dismisses the dialog and then reports its index 0, 1 or 2 to
 * the BottomOptionListener, while cancel only dismisses. The listener is stored by setItemListener
 * and read only at click time, so it must be set before the user can tap an option.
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

import androidx.annotation.NonNull;

import com.privirel.R;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;

public class BottomOptionDialog extends Dialog {

    private Context context;
    private LinearLayout firstOption;
    private LinearLayout secondOption;
    private LinearLayout thirdOption;
    private LinearLayout cancelOption;
    /**
     * Null until setItemListener is called; an option tap while it is still null throws
     * NullPointerException right after the dismiss.
     */
    private BottomOptionListener itemListener;

    public BottomOptionDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        initLayout();
    }

    /**
     * Runs from the constructor; calling it again inflates a fresh view and replaces the content
     * and window attributes.
     */
    public void initLayout() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_option_bottom, null);
        firstOption = view.findViewById(R.id.option_first);
        secondOption = view.findViewById(R.id.option_second);
        thirdOption = view.findViewById(R.id.option_third);
        cancelOption = view.findViewById(R.id.option_cancel);
        firstOption.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // Dismissal comes before the index is delivered, so the callback runs with the
                // sheet already closing.
                dismiss();
                itemListener.onItemClick(0);
            }
        });
        secondOption.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                dismiss();
                itemListener.onItemClick(1);
            }
        });
        thirdOption.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                dismiss();
                itemListener.onItemClick(2);
            }
        });
        cancelOption.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Bottom gravity with x and y at zero keeps the sheet flush with the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_from_animation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Full screen width in pixels, so the sheet spans edge to edge.
        attributes.width = this.context.getResources().getDisplayMetrics().widthPixels;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // UNSPECIFIED specs let the view report its natural height with no parent limit; that
        // height then replaces WRAP_CONTENT as a fixed window height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //设置高度
        int measuredHeight = view.getMeasuredHeight();
        attributes.height = measuredHeight;
        attributes.alpha = 9F;
        // The edited params take effect on the window only once passed back through setAttributes.
        window.setAttributes(attributes);
    }

    public void setItemListener(BottomOptionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 底部选项Listener
     */
    public interface BottomOptionListener {
        /**
         * which is the zero-based option position: 0 first, 1 second, 2 third; cancel produces no
         * call.
         */
        void onItemClick(int which);
    }
}
