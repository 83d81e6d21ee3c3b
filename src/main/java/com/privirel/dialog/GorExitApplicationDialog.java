/*
 * Bottom-anchored, full-width exit dialog with an image and two buttons, all reporting to one
 * click listener passed in by the caller. setupView inflates and binds the layout, sizes the image
 * to a fixed 720:300 ratio of the screen width, and then sizes the window to the measured content
 * height. loadAdImage fills the image from a JSON object and falls back to a url stored in the
 * gdt_ad_info preferences.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.tools.GorAppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GorExitApplicationDialog extends Dialog {
    @BindView (R.id.exit_app_dialog_img)
    ImageView  exit_app_dialog_img;
    @BindView (R.id.exitbtn)
    Button exitbtn;
    @BindView (R.id.goBtn)
    Button goBtn;
    private Context context;

    /**
     * All views are bound by the time the constructor returns, so loadAdImage can be called right
     * after construction.
     */
    public GorExitApplicationDialog(@NonNull Context context, int themeResId, View.OnClickListener listener) {
        super(context, themeResId);
        this.context = context;
        setupView(context, listener);
    }

    private void setupView(Context context, View.OnClickListener listener) {
        View rootView = LayoutInflater.from (context)
                .inflate (R.layout.gor_dialog_exit_app, null, false);
        setCanceledOnTouchOutside (true);
        setCancelable (true);
        setContentView (rootView);
        ButterKnife.bind (this,rootView);

        Window window = getWindow ();
        window.setGravity (Gravity.BOTTOM);
        window.setWindowAnimations (R.style.dialog_bottom_animation);

        // One listener serves the image, exitbtn and goBtn, so it has to tell them apart by the
        // clicked view.
        exit_app_dialog_img.setOnClickListener (listener);
        WindowManager.LayoutParams lp = window.getAttributes ();
        lp.x = 0;
        lp.y = 0;
        lp.width = this.context.getResources ().getDisplayMetrics ().widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        exitbtn.setOnClickListener (listener);
        goBtn.setOnClickListener (listener);

        exit_app_dialog_img.measure (0, 0);
        // The image height is width*300/720 in integer pixels, with the multiplication done first:
        // a 1080 px wide screen gives 324000/720 = 450 px.
        int width = lp.width;
        LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) exit_app_dialog_img.getLayoutParams ();
        layoutParams.height= width*300/720;
        layoutParams.width= width;
        exit_app_dialog_img.setLayoutParams (layoutParams);
        // The root is measured only after the image size is set, so the window height includes the
        // enlarged image; unspecified specs make the root report its natural height.
        rootView.measure (0, 0);
        lp.height = rootView.getMeasuredHeight ();
        window.setAttributes (lp);
    }

    /**
     * Fallback image from the "gdt_ad_info" preferences, with the key chosen by GorAppUtils.isMaleMode().
     * An empty stored url leaves the image unchanged.
     */
    private void loadCachedAdImage() {
        String sex = "nv";
        if (GorAppUtils.isMaleMode()) {
            sex = "nan";
        }
        SharedPreferences sharedPreferences1 = context.getSharedPreferences ("gdt_ad_info", Context.MODE_PRIVATE);
        String url = "";
        if ("nan".equals(sex)) {
            url = sharedPreferences1.getString ("exit_app_set_nan_img", "");
        } else {
            url = sharedPreferences1.getString ("exit_app_set_nv_img", "");
        }
        if (!TextUtils.isEmpty (url)) {
            ImageLoader.getInstance().displayImage(url, exit_app_dialog_img);
        }
    }

    /**
     * A non-empty img_url goes to ImageLoader. An empty one with status 0 switches to the cached
     * preference url, and a missing img_url or status key raises JSONException, which takes the
     * same cached path.
     */
    public void loadAdImage(JSONObject data) {
        String img_url;
        try {
            img_url = data.getString ("img_url");
            if (!TextUtils.isEmpty (img_url)) {
                ImageLoader.getInstance().displayImage(img_url, exit_app_dialog_img);
            } else if (data.getInt ("status") == 0) {
                loadCachedAdImage ();
                return;
            }
        } catch (JSONException e2) {
            loadCachedAdImage ();
            return;
        }
        ImageLoader.getInstance().displayImage(img_url, exit_app_dialog_img);
    }
}
