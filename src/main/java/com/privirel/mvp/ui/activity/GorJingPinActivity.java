/*
 * Shows the book modules of type "jingpin" for a sex value taken from the launch intent, with
 * pull-to-refresh. gor_baseConfigView picks the title by sex, builds the list and its adapter,
 * starts the refresh spinner and asks the injected presenter to load; each pull-to-refresh repeats
 * the same request. The presenter answers through gor_getRListmodulesSuccess, which stops the
 * spinner and either shows the ViewStub placeholder or passes the first module's content to the
 * adapter. The remaining FlowBooksView callbacks have empty bodies here.
 */
package com.privirel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.di.component.ActivityComponentBuilder;
import com.privirel.di.component.AppComponent;
import com.privirel.base.BaseActivity;
import com.privirel.mvp.contract.FlowBooksView;
import com.privirel.mvp.presenter.JingPinPresenter;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.mvp.model.entity.GorFlowBooksEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorShopDataBeanEntity;
import com.privirel.mvp.ui.adapter.JingPinAdapter;
import com.privirel.mvp.ui.widget.GorMySwipeRefreshLayout;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.ThreadUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GorJingPinActivity extends BaseActivity<JingPinPresenter> implements FlowBooksView {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private LinearLayoutManager linearLayoutManager;
    private List<GorListmodulesBeanEntity.DataBean> list;
    private JingPinAdapter jingPinAdapter;


    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @Override
    protected int gor_layoutId() {
        return R.layout.activity_jingpin;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Dagger injection sets mPresenter, which gor_baseConfigView calls, so injection has to
        // happen before that method runs.
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void gor_initBaseData() {

    }

    @BindView(R.id.line)
    View line;

    @BindView(R.id.backRt)
    RelativeLayout backRt;

    @BindView(R.id.top_nav_title)
    TextView title;

    @BindView(R.id.mySwipeRefreshLayout)
    GorMySwipeRefreshLayout mySwipeRefreshLayout;

    private String sex;

    @Override
    protected void gor_baseConfigView() {
        // A missing or empty extra falls back to "nv"; any value other than "nan", including "nv",
        // gets the second title.
        sex = getIntent().getStringExtra("sex");
        if (TextUtils.isEmpty(sex)){
            sex = "nv";
        }
        try {
            // The title bar offset is applied to the line view; a failure there is logged and
            // setup continues.
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString("sex",sex);
        backRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (sex.equals("nan")){
            title.setText(getResources().getString(R.string.boy_jingpin_book));
        }else {
            title.setText(getResources().getString(R.string.girl_jingpin_book));
        }

        initSwipeLayout();

        recycler_view.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        jingPinAdapter = new JingPinAdapter(this, recycler_view,sex);
        recycler_view.setAdapter(jingPinAdapter);
        // The spinner shows during the first load and is cleared in gor_getRListmodulesSuccess.
        mySwipeRefreshLayout.setRefreshing(true);
        mPresenter.loadListModulesByType("jingpin", sex);
    }



    @Override
    public void gor_getRListmodulesSuccess(GorListmodulesBeanEntity bean) {

        // The spinner is stopped 500 ms later, whatever the bean holds.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                mySwipeRefreshLayout.setRefreshing(false);
            }
        },500);

        // A null bean shows the placeholder and hides the list; the view changes are posted
        // through ThreadUtils.runOnUiThread.
        if (bean == null){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewStub.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            });
        }else {

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For a non-null bean, the spinner is stopped at once and again after 500 ms
                    // on the refresh layout's own queue.
                    viewStub.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    mySwipeRefreshLayout.setRefreshing(false);
                    mySwipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mySwipeRefreshLayout.setRefreshing(false);
                        }
                    },500);
                    gor_showContextView();
                    try {
                        // Only the first module's content is shown. An empty data list makes
                        // get(0) throw, and the catch then shows the placeholder while the list
                        // itself stays visible.
                        jingPinAdapter.setData(bean.getData().get(0).getContent());
                    }catch (Exception ex){
                        ex.printStackTrace();
                        viewStub.setVisibility(View.VISIBLE);
                    }
                }
            });


        }
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initSwipeLayout() {
        mySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is stopped but the request is still sent; online, the
                // placeholder is hidden before reloading.
                if (!NetworkUtils.isNetworkAvailable(GorJingPinActivity.this)) {
                    mySwipeRefreshLayout.setRefreshing(false);
                } else
                {
                    viewStub.setVisibility(View.GONE);
                }
                mPresenter.loadListModulesByType("jingpin", sex);
            }
        });
    }



    /**
     * This and the following callbacks have empty bodies, so a gor_getError call from the
     * presenter changes nothing on screen.
     */
    @Override
    public void gor_dissmissLoading() {

    }

    public void gor_showToast(String msg) {

    }

    @Override
    public void gor_getError() {

    }

    @Override
    public void gor_getFlowInformationSuccess(GorFlowBooksEntity msg) {

    }

    public void gor_getShopSuccess(GorShopDataBeanEntity msg) {

    }

    public void gor_getBannerSuccess(GorBannerBeanEntity msg) {

    }

    public void gor_refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> msg) {

    }
}
