/*
 * Centred text-entry dialog with a submit button and a delete area, all built in the constructor.
 * One View.OnClickListener from the caller handles the text field, submit and delete, so it has to
 * tell them apart by view. editText is public so the caller can read the entry.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.privirel.R;

public class InputDialog extends Dialog {
    private Context context;
    private View.OnClickListener clickListener;
    public EditText editText;

    public InputDialog(@NonNull Context context, int themeResId,View.OnClickListener clickListener) {
        super(context, themeResId);
        this.context = context;
        initView(context,clickListener);
    }
    private void initView(Context context, View.OnClickListener clickListener){
        View view = null;
        this.clickListener=clickListener;
        View viewTop = LayoutInflater.from(context).inflate(R.layout.add_input_dialog, null);
        setContentView(view= viewTop);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        //设置窗口居中
        window.setGravity(Gravity.CENTER);
        //添加动画    DialogAnimations
        window.setWindowAnimations(R.style.dialogWindowAnim);
        editText = viewTop.findViewById(R.id.add_input);
        Button submit=viewTop.findViewById(R.id.submit);
        RelativeLayout delete=viewTop.findViewById(R.id.delete);
        // The cursor stays hidden until the first touch-down on the field.
        editText.setCursorVisible(false);
        editText.setOnClickListener(clickListener);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    editText.setCursorVisible(true);
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });
        submit.setOnClickListener(clickListener);
        delete.setOnClickListener(clickListener);
    }


    /**
     * Only calls show(); placement comes from the centred window set in initView.
     */
    public void showAtLocation(View rootview,int gravity,int x,int y){
        show();
    }
}
