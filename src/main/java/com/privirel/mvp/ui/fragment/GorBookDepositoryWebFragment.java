/*
 * Shows a web category page inside a child fragment, with a sex_flag query value of "nan" or "nv"
 * picked from the app's current male mode. onViewCreated builds the URL and puts a
 * SmartRefreshWebFragmentWithNoActionBar into the fragment_bookDepositoryWeb container. It then
 * observes saveLikeEvent on the LiveDataBus, and each event rebuilds the URL and replaces the
 * child again, so the page follows a mode change. Every replace targets the same container, so the
 * container holds only the newest child.
 */
package com.privirel.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseLazyFragment;
import com.privirel.event.EventKeys;
import com.privirel.newoffline.web.fragment.SmartRefreshWebFragmentWithNoActionBar;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;

public class GorBookDepositoryWebFragment extends BaseLazyFragment {

    private Fragment  bookDepositoryWebFragment;


    @Override
    protected int gor_setLayoutId() {
        // The layout must contain the fragment_bookDepositoryWeb container that both transactions
        // below replace into.
        return R.layout.gor_fragment_bookdepository_web;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Left empty because this fragment takes no presenter, so nothing is injected.
     */
    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = new Bundle();
        // The mode is read at this moment; for example, male mode gives
        // index.html#/category.do?sex_flag=nan after the base URL.
        bundle.putString("go_url",AppConfig.webBaseUrl +"index.html#/category.do?sex_flag="+
                (GorAppUtils.isMaleMode() ? "nan" : "nv"));
        // commitAllowingStateLoss does not throw if the host's state has already been saved, at
        // the cost of the transaction possibly not being restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_bookDepositoryWeb, SmartRefreshWebFragmentWithNoActionBar.newInstance(bundle), "bookDepository").commitAllowingStateLoss();

        // 收到事件后按当前性别模式重新加载分类页
        LiveDataBus.get().withType(EventKeys.saveLikeEvent, EventKeys.DownloadMarker.class).observe(this, new Observer<EventKeys.DownloadMarker>() {
            @Override
            public void onChanged(EventKeys.DownloadMarker marker) {
                // The marker's contents are ignored, because the event only triggers a rebuild
                // with the mode as it is now.
                Bundle bundle = new Bundle();
                bundle.putString("go_url",AppConfig.webBaseUrl +"index.html#/category.do?sex_flag="+
                        (GorAppUtils.isMaleMode() ? "nan" : "nv"));
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_bookDepositoryWeb, SmartRefreshWebFragmentWithNoActionBar.newInstance(bundle), "bookDepository").commitAllowingStateLoss();
            }
        });
    }

}
