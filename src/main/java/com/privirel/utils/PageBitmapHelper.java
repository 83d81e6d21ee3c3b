/*
 * Renders page artwork off-screen. Each create method inflates a layout without a parent, fills in
 * text, colours or images, sizes it with measureAndLayout and draws it into an ARGB_8888 bitmap
 * through viewToBitmap. Sizing must come before drawing, because viewToBitmap takes the bitmap
 * size from the view's current width and height. The chapter-end page picks its colours and icons
 * from the current reading background in ReadSettings. Every create method requests a garbage
 * collection just before allocating the bitmap.
 */
package com.privirel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.mvp.ui.widget.page.NewVersionPageStyle;
import com.privirel.tools.GorAppUtils;

/**
 * 将View预渲染为Bitmap
 */
public class PageBitmapHelper {

    private boolean enabled = false;

    public void setEnabled(boolean bEnabled) {
        this.enabled = bEnabled;
    }

    /**
     * 测量   布局
     */
    private void measureAndLayout(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // Exceptions are swallowed, so a failure leaves the view at whatever size it had, possibly
        // 0×0, and viewToBitmap then receives that size.
        try {
            // The final size is the exact width given and the height the view measures for itself,
            // capped at 10000 px by AT_MOST; the height argument only feeds this first layout. For
            // example, width 1080 with content 640 px tall ends up laid out as 1080×640.
            view.layout(0, 0, width, height);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } catch (Exception ignored) {

        }
    }

    /**
     * 将控件转换为bitmap
     * view 要转bitmap的view
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) return null;
        int width = view.getWidth();
        int height = view.getHeight();
        // createBitmap throws IllegalArgumentException when either dimension is 0, so the view
        // must already be laid out. At 4 bytes per pixel, a 1080×1920 view takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Laying out again at the same size pins the frame at the origin before draw paints the
        // whole view into the bitmap's canvas.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    public Bitmap createBlankPageBitmap(Context context, int width, int height) {
        // Inflating with a null parent means the root's XML layout params are not applied, so
        // measureAndLayout supplies the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_flip_view_2, null, false);
        measureAndLayout(view, width, height);
        try {
            // gc() only requests a collection; the catch logs any exception, and the bitmap is
            // still created.
            Runtime.getRuntime().gc();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return PageBitmapHelper.viewToBitmap(view);
    }

    public Bitmap createSlideTipBitmap(Context context, int width, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.cpm_layout_page_end_my, null, false);
        TextView mView = view.findViewById(R.id.tv_end);
        // The text is set before measuring so that the measured height fits it.
        mView.setText(GorAppUtils.convertCurrentLocaleText("点击/滑动可继续阅读"));
        measureAndLayout(view, width, height);
        try {
            Runtime.getRuntime().gc();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return PageBitmapHelper.viewToBitmap(view);
    }

    public Bitmap createChapterEndBitmap(Context context, int width, int height,int mchapterSize) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_flip_type_2, null, false);
        TextView mChapterIndex = view.findViewById(R.id.chapter);
        // read_flip_chapter is used as a format string with an int argument, so it needs one
        // specifier that accepts an int.
        mChapterIndex.setText(String.format(context.getResources().getString(R.string.read_flip_chapter),mchapterSize));
        TextView mTvMeeageChapter = view.findViewById(R.id.tv_meeage_chapter);
        TextView mTvBackHome =view.findViewById(R.id.tv_back_home);
        TextView reading_pre =view.findViewById(R.id.reading_pre);
        TextView reading_next =view.findViewById(R.id.reading_next);
        ImageView mEndMessageDefault =view.findViewById(R.id.end_message_default);
        ImageView mEndMessageNight =view.findViewById(R.id.end_message_night);
        ImageView mEndMessageLike =view.findViewById(R.id.end_message_like);
        // The chain compares the current background colour with each known style's and takes the
        // first match. The text colours are #AARRGGBB with alpha B3, about 70% opacity. A colour
        // matching none keeps the layout's own colours and images. getPageStyle is called again
        // for each test and may run its one-time preference migration on the first call.
        if (ReadSettings.getInstance().getPageStyle().getBgColor() ==  NewVersionPageStyle.NEW_BG_1.getBgColor()){
            mChapterIndex.setTextColor(Color.parseColor("#B32C2C2C"));
            mTvMeeageChapter.setTextColor(Color.parseColor("#B32C2C2C"));
            mTvBackHome.setTextColor(Color.parseColor("#B32C2C2C"));
            reading_pre.setTextColor(Color.parseColor("#B32C2C2C"));
            reading_next.setTextColor(Color.parseColor("#B32C2C2C"));
            mEndMessageDefault.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_default_1));
            mEndMessageNight.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_night_1));
            mEndMessageLike.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_like_1));
        }else  if (ReadSettings.getInstance().getPageStyle().getBgColor() ==  NewVersionPageStyle.NEW_BG_2.getBgColor()){
            mChapterIndex.setTextColor(Color.parseColor("#B32A2522"));
            mTvMeeageChapter.setTextColor(Color.parseColor("#B32A2522"));
            mTvBackHome.setTextColor(Color.parseColor("#B32A2522"));
            reading_pre.setTextColor(Color.parseColor("#B32A2522"));
            reading_next.setTextColor(Color.parseColor("#B32A2522"));
            mEndMessageDefault.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_default_2));
            mEndMessageNight.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_night_2));
            mEndMessageLike.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_like_2));
        }else  if (ReadSettings.getInstance().getPageStyle().getBgColor() ==  NewVersionPageStyle.NEW_BG_3.getBgColor()){
            mChapterIndex.setTextColor(Color.parseColor("#B3313A27"));
            mTvMeeageChapter.setTextColor(Color.parseColor("#B3313A27"));
            mTvBackHome.setTextColor(Color.parseColor("#B3313A27"));
            reading_pre.setTextColor(Color.parseColor("#B3313A27"));
            reading_next.setTextColor(Color.parseColor("#B3313A27"));
            mEndMessageDefault.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_default_3));
            mEndMessageNight.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_night_3));
            mEndMessageLike.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_like_3));
        }else  if (ReadSettings.getInstance().getPageStyle().getBgColor() ==  NewVersionPageStyle.NEW_BG_4.getBgColor()){
            mChapterIndex.setTextColor(Color.parseColor("#B324292D"));
            mTvMeeageChapter.setTextColor(Color.parseColor("#B324292D"));
            mTvBackHome.setTextColor(Color.parseColor("#B324292D"));
            reading_pre.setTextColor(Color.parseColor("#B324292D"));
            reading_next.setTextColor(Color.parseColor("#B324292D"));
            mEndMessageDefault.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_default_4));
            mEndMessageNight.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_night_4));
            mEndMessageLike.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_like_4));
        }
        else  if (ReadSettings.getInstance().getPageStyle().getBgColor() ==  NewVersionPageStyle.NEW_BG_VIP_BLUE.getBgColor()){
            // The VIP blue background reuses the NEW_BG_4 text colour and the _4 images.
            mChapterIndex.setTextColor(Color.parseColor("#B324292D"));
            mTvMeeageChapter.setTextColor(Color.parseColor("#B324292D"));
            mTvBackHome.setTextColor(Color.parseColor("#B324292D"));
            reading_pre.setTextColor(Color.parseColor("#B324292D"));
            reading_next.setTextColor(Color.parseColor("#B324292D"));
            mEndMessageDefault.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_default_4));
            mEndMessageNight.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_night_4));
            mEndMessageLike.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_like_4));
        }else  if (ReadSettings.getInstance().getPageStyle().getBgColor() ==  NewVersionPageStyle.NEW_BG_VIP_GREEN.getBgColor()){
            // The VIP green background reuses the NEW_BG_3 text colour and the _3 images.
            mChapterIndex.setTextColor(Color.parseColor("#B3313A27"));
            mTvMeeageChapter.setTextColor(Color.parseColor("#B3313A27"));
            mTvBackHome.setTextColor(Color.parseColor("#B3313A27"));
            reading_pre.setTextColor(Color.parseColor("#B3313A27"));
            reading_next.setTextColor(Color.parseColor("#B3313A27"));
            mEndMessageDefault.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_default_3));
            mEndMessageNight.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_night_3));
            mEndMessageLike.setImageDrawable(context.getResources().getDrawable(R.drawable.end_message_like_3));
        }
        // Measuring comes after every text and colour change so that the bitmap reflects them.
        measureAndLayout(view, width, height);
        try {
            Runtime.getRuntime().gc();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return PageBitmapHelper.viewToBitmap(view);
    }

    public Bitmap createPageNumberBitmap(Context context, int width, int height,int mchapterSize2) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_page_num_my, null, false);
        TextView mPageSize = view.findViewById(R.id.chapter);
        // Uses the same read_flip_chapter format as the chapter-end page, filled with
        // mchapterSize2.
        mPageSize.setText(String.format(context.getResources().getString(R.string.read_flip_chapter),mchapterSize2));

        measureAndLayout(view, width, height);
        try {
            Runtime.getRuntime().gc();
        }catch (Exception e1) {
            e1.printStackTrace();
        }
        return PageBitmapHelper.viewToBitmap(view);
    }
}
