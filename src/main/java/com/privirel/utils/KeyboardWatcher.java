/*
 * Detects the soft keyboard opening and closing by watching the window's visible frame height on
 * every global layout pass of the decor view. The first pass only records a baseline. After that,
 * a drop of more than 200 pixels is reported as show and a rise of more than 200 as hide, each
 * with the difference. The baseline moves only when one of those fires. attach creates the watcher
 * and sets the callback, and the layout listener stays registered on the view tree.
 */
package com.privirel.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher{
    public interface KeyboardCallback {
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }

    private View decorView;
    private KeyboardCallback listener;
    /**
     * The last accepted visible height; 0 means no baseline has been recorded yet.
     */
    int lastHeight;
    public KeyboardWatcher(Activity act) {
        decorView= act.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                 decorView.getWindowVisibleDisplayFrame(rect);
                // Holds the current visible frame height, not a difference.
                int heightDiff = rect.height();
                 if(lastHeight==0){
                     lastHeight=heightDiff;
                     return;
                 }
                 if(lastHeight==heightDiff){
                     return;
                 }
                // Example: baseline 1800 and a keyboard leaving 1000 gives 800, so
                // keyBoardShow(800) fires and the baseline becomes 1000. Changes of 200 or less
                // keep the old baseline, so several small steps are each measured against it.
                if ((lastHeight-heightDiff) > 200) {
                    if(listener!=null){
                        listener.keyBoardShow(lastHeight-heightDiff);
                    }
                    lastHeight=heightDiff;
                }else if((heightDiff-lastHeight) > 200) {
                    if(listener!=null){
                        listener.keyBoardHide(heightDiff-lastHeight);
                    }
                    lastHeight=heightDiff;
                }
            }
        });

    }

    public static void attach(Activity act,KeyboardCallback listener) {
       KeyboardWatcher watcher=new KeyboardWatcher(act);
       watcher.setListener(listener);

    }
    private void setListener(KeyboardCallback listener) {
        this.listener = listener;
    }

}
