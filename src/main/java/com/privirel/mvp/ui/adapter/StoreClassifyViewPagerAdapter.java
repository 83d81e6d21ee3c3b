/*
 * Feeds a pager with fragments supplied through setFragments and with titles read from a string
 * array resource. Until a list is set the pager sees zero pages, and getItem returns null for an
 * index past the end of the list. This adapter never removes its pages, so every fragment it has
 * shown stays attached.
 */
package com.privirel.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privirel.application.MyApplication;

import java.util.List;

public class StoreClassifyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public StoreClassifyViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        if (fragments != null && i < fragments.size()) {
            return fragments.get(i);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Page i takes entry i of the array, so the array's order has to match the order of the
        // fragment list.
        String[] titles = MyApplication.getInstance().getResources().getStringArray(2130903046);
        return titles[i];
    }

    /**
     * Because super.destroyItem is not called, FragmentPagerAdapter does not detach the fragment
     * when it moves out of the offscreen range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面，保留已创建的 Fragment
    }
}
