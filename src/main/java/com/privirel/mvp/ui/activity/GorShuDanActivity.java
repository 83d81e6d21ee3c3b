/*
 * Runs a paged list screen backed by ShuDanListPresenter, with pull-to-refresh and load-more in a
 * RecyclerView. The intent extra "sex" sets sex_flag, which is passed with page and pagesize to
 * every loadShuDanList call. page is shared state: refresh sets it to 1, load-more raises it, an
 * error on a later page lowers it, and a success on page 1 clears list before appending. The count
 * in the last response decides when load-more ends. The empty stub appears when no response has
 * ever arrived.
 */
package com.privirel.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.ActivityComponentBuilder;
import com.privirel.base.BaseActivity;
import com.privirel.mvp.contract.ShuDanListView;
import com.privirel.mvp.presenter.ShuDanListPresenter;
import com.privirel.mvp.model.entity.GorShuDanListEntity;
import com.privirel.mvp.ui.adapter.ShuDanAdapter;
import com.privirel.mvp.ui.widget.GorMySwipeRefreshLayout;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.NetworkUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GorShuDanActivity extends BaseActivity<ShuDanListPresenter> implements ShuDanListView {
    /**
     * Set to 1 when the extra is "1", otherwise 0; sent as the third argument of every request.
     */
    private int sex_flag = 0;
    /**
     * One-based page of the most recent request.
     */
    private int page = 1;
    /**
     * Items per request. For example, a count of 12 takes pages 1 to 3.
     */
    int pagesize = 5;
    @BindView(R.id.backImageView)
    ImageView backRt;
    /**
     * Rows for the adapter. They are changed in place and followed by notifyDataSetChanged.
     */
    private List<GorShuDanListEntity.DataBean> list;
    private LinearLayoutManager linearLayoutManager;
    private ShuDanAdapter shuDanAdapter;
    @BindView(R.id.swipe_container)
    GorMySwipeRefreshLayout mySwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.stub_no_content)
    ViewStub viewStub;

    private String sex;
    /**
     * Most recent successful response, null until the first one arrives. Load-more reads its
     * count, and the error handler uses it to pick the empty view.
     */
    private GorShuDanListEntity shuDanListEntity;

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        ActivityComponentBuilder.getInstance()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_shudan_activity;
    }

    @Override
    protected void gor_initBaseData() {

    }

    @Override
    protected void gor_baseConfigView() {
        sex = getIntent().getStringExtra("sex");
        // The value "1" also rewrites sex to "nv"; any other value keeps sex_flag at 0.
        if (sex.equals("1")) {
            sex = "nv";
            sex_flag=1;
        } else {
            sex_flag=0;
        }
        try {
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        backRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gor_initSwipeLayout();
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        shuDanAdapter = new ShuDanAdapter(this, R.layout.gor_shudan_item_layout, list);
        recycler_view.setAdapter(shuDanAdapter);
        // Shows the spinner for the first request, for page 1, made on the next line.
        mySwipeRefreshLayout.setRefreshing(true);
        mPresenter.loadShuDanList(page,pagesize,sex_flag);

        shuDanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs after a 300 ms delay. If no response has arrived yet, nothing is
                // requested.
                recycler_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shuDanListEntity != null) {
                            // With a count of 12 and a page size of 5, the list holds 5 after page
                            // 1 and 10 after page 2, so page 3 is requested. After it the list
                            // holds 12, which ends load-more.
                            if (list.size() == Integer.parseInt(shuDanListEntity.getCount())) {
                                shuDanAdapter.loadMoreEnd();
                            } else {
                                // page is increased before the request and stepped back if the
                                // load-more fails, so it is retried with the same page.
                                page = page + 1;
                                // 获取数据
                                mPresenter.loadShuDanList(page,pagesize,sex_flag);
                            }
                        }
                    }
                }, 300);
            }
        });


        // Supplies the footer layout and the ids of its loading, end and fail views, which the
        // adapter switches between.
        shuDanAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.gor_async_footer;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }
        });


    }

    private void gor_initSwipeLayout() {
        mySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gor_theme_orange));
        // A refresh resets page to 1 so that the next success replaces the list. Without a mobile
        // connection the spinner stops at once, but the request is still sent. With one, the empty
        // stub is hidden first.
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetworkUtils.isMobileConnected(GorShuDanActivity.this)) {
                    mySwipeRefreshLayout.setRefreshing(false);
                } else {
                    viewStub.setVisibility(View.GONE);
                }
                page = 1;
                mPresenter.loadShuDanList(page,pagesize,sex_flag);
            }
        });
    }
    /**
     * A failure on page 1 leaves page at 1. The empty stub shows only when no earlier request
     * succeeded; otherwise the rows already loaded stay visible.
     */
    @Override
    public void gor_getShuDanListError() {
        mySwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page = page - 1;
            shuDanAdapter.loadMoreFail();
        }
        if (shuDanListEntity == null) {
            viewStub.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            viewStub.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gor_getShuDanListSuccess(final GorShuDanListEntity shuDanListEntity) {
        // Stops the spinner 500 ms later, whatever the response holds.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mySwipeRefreshLayout.setRefreshing(false);
            }
        }, 500);

        // A null response shows the empty stub and leaves list, page and shuDanListEntity
        // unchanged.
        if (shuDanListEntity == null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewStub.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Page 1 means a first load or a refresh, so the old rows are dropped before appending.
        if (page == 1) {
            list.clear();
        }
        // Saved before the next load-more check, which compares its count against the list size.
        this.shuDanListEntity = shuDanListEntity;
        shuDanAdapter.loadMoreComplete();
        list.addAll(shuDanListEntity.getData());
        shuDanAdapter.notifyDataSetChanged();
        // The view changes run on the UI thread. The spinner is stopped now and again after 500
        // ms.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewStub.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
                mySwipeRefreshLayout.setRefreshing(false);
                mySwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mySwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
                gor_showContextView();
            }
        });
    }
}
