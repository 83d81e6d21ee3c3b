/*
 * Feeds a ViewPager with one banner page per entry in recommend's data list, each page showing a
 * cover image, a title and a subtitle, and reports taps through OnItemClickListener. The adapter
 * is built to act as both the pager's adapter and its page change listener. onPageSelected keeps
 * selectedPage current, and onClick, which every page's banner layout shares, reports that index
 * rather than the position of the view that was tapped.
 */
package com.privirel.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorBookShelfRecommendEntity;

public class BannerAdapter extends PagerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private int selectedPage;
    private Context context;
    private OnItemClickListener listener;
    /**
     * While recommend is null the pager sees zero pages, so instantiateItem, which reads recommend
     * without a check, is never asked for a page.
     */
    GorBookShelfRecommendEntity recommend;
    @Override
    public int getCount() {
        return recommend==null?0:recommend.getData().size();
    }



    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without a parent and then added to the container below. The
        // returned view is also the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.gor_bookshelf_banner_item, null);
        ImageView iv_book_cover = v.findViewById(R.id.iv_book_cover);
        ImageLoader.getInstance().loadImage(9, recommend.getData().get(position).getFaceurl(), iv_book_cover);

        TextView tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText(recommend.getData().get(position).getTitle());
        TextView tv_intro = v.findViewById(R.id.tv_intro);
        tv_intro.setText(recommend.getData().get(position).getSmalltitle());
        RelativeLayout rl_banner=v.findViewById(R.id.rl_banner);
        rl_banner.setOnClickListener(this);

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // selectedPage starts at 0 and changes only through onPageSelected. For example, after
            // the user swipes to the third page, onPageSelected(2) runs, so a tap on any banner
            // reports 2.
            listener.onItemClick(selectedPage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
