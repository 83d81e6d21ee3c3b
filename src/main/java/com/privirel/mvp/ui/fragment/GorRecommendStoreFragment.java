/*
 * Shows the recommended-store home feed: a banner header above a 12-span grid of modules, then a
 * flow list that pages in as the user scrolls. gor_initView builds the list, adapter and
 * swipe-refresh and turns the spinner on, and gor_initData adds the banner header and requests
 * banner, home and gender data. Presenter results come back through the HomeFlowView callbacks,
 * which queue their view work on handler. The spinner's refreshing state acts as a shared gate:
 * flow pages and load-more requests are dropped while a refresh runs.
 */
package com.privirel.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseLazyFragment;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.mvp.contract.HomeFlowView;
import com.privirel.mvp.presenter.StoreRecommendModule;
import com.privirel.utils.DensityUtils;
import com.privirel.home.HomeMultipleItem;
import com.privirel.home.MyGridLayoutManager;
import com.privirel.home.SmartRecyclerViewScrollLsnr;
import com.privirel.flowlayout.SpaceItemDecoration;
import com.privirel.home.recommend.RecommendAdapter;
import com.privirel.imageloader.BannnerImageLoader2;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.mvp.ui.activity.GorLikeActivity;
import com.privirel.mvp.ui.view.GorOnDoubleItemClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.StatisticsReporter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is both the presenter's view and the adapter's load-more listener, so paging starts
 * when the adapter reaches its end and is answered through gor_getFlowInformationSuccess or
 * gor_getFlowInformationError.
 */
public class GorRecommendStoreFragment extends BaseLazyFragment<StoreRecommendModule> implements HomeFlowView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.holder)
    LinearLayout holder;
    @BindView(R.id.net_error)
    LinearLayout net_error;
    @BindView(R.id.error_describe)
    TextView error_describe;
    /**
     * This field is null until gor_initBanner inflates the header, which is why the banner
     * callback checks it.
     */
    private Banner banner;
    private GridLayoutManager gridLayoutManager;
    public int titleBar = 0;
    public int titleText = -1;
    private RecommendAdapter recommendAdapter;
    private RecyclerView.RecycledViewPool myPool;
    private String pageconfig = "informationbook";
    private List<HomeMultipleItem> homeMultipleItemList = new ArrayList<>();
    /**
     * This holds the last banner response, and clicks look up their URL in it by position.
     */
    private GorBannerBeanEntity bBean;


    /**
     * The Handler is built without a looper, so it posts to the looper of the thread that creates
     * the fragment, and every view callback queues its UI work there.
     */
    private Handler handler = new Handler();

    public void gor_showToast(String msg) {
    }


    /**
     * This method needs recommendAdapter from gor_initView, because the header goes into that
     * adapter. Slides advance every 4 * 1000 = 4000 ms.
     */
    private void gor_initBanner() {
        @SuppressLint("InflateParams") View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_recommend_banner, null);
        banner = headerView.findViewById(R.id.banner_home);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(17);
        banner.setImageLoader(new BannnerImageLoader2());
        banner.setDelayTime(4 * 1000);
        recommendAdapter.addHeaderView(headerView);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // Tracking ids are one-based, so a click on position 0 records
                    // home_banner_1_nan.
                    StatisticsReporter.recordTrackingId("home_banner_" + (position + 1) + "_nan");
                    // This line throws if bBean has not arrived or has no entry at that position,
                    // and the catch only prints the error, so the click does nothing.
                    String url = bBean.getData().get(position).getClickurl();
                    // A URL containing shudaninfo.do is made absolute as AppConfig.baseUrl +
                    // "index.html#/" + url, while other URLs open unchanged.
                    if (url.contains("shudaninfo.do")) {
                        url = (AppConfig.baseUrl + "index.html#/" + url);
                    }
                    GorAppUtils.openUrl(getLifecycleActivity(), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This method writes RecyclerView's private mMaxFlingVelocity field by reflection, because the
     * public API only reads it. Any failure is printed and leaves the velocity as it was.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private void gor_setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting every duration to zero makes adds, changes, moves and removals appear at once. With
     * change animations off, a changed item is rebound in its existing holder instead of
     * cross-fading between two holders. The cast needs a SimpleItemAnimator, which RecyclerView's
     * default animator is.
     */
    @SuppressLint("WrongConstant")
    public void gor_closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null)
            return;
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The image URLs are collected on the io scheduler and delivered on the main thread. bBean is
     * stored before the list is emitted, so a click on a shown image can find its URL.
     */
    @Override
    public void gor_getBannerSuccess(GorBannerBeanEntity bannerBean) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                List<String> images = new ArrayList<>();
                for (GorBannerBeanEntity.DataBean banner : bannerBean.getData()) {
                    images.add(banner.getImgurl());
                }
                bBean = bannerBean;
                e.onNext(images);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> images) {
                        // The carousel starts only when the header exists, and auto-play starts
                        // only if getUserVisibleHint reports the fragment as visible.
                        if (images != null && images.size() > 0 && banner != null) {
                            banner.setVisibility(View.VISIBLE);
                            banner.setImages(images);
                            banner.start();
                            if (getUserVisibleHint()) {
                                banner.startAutoPlay();
                            }
                        } else {
                            if (images == null || images.size() <= 0) {
                                banner.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Marks the pending load-more as failed, so the adapter shows load_fail_view from the footer
     * set in gor_initView.
     */
    @Override
    public void gor_getFlowInformationError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                recommendAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void gor_getFlowInformationSuccess(List<HomeMultipleItem> homeMultipleItemList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A running refresh will replace the whole list, so a flow page that arrives
                // meanwhile is dropped instead of being appended to data about to be replaced.
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                // Completing load-more before appending lets the adapter ask for the next page
                // when the end is reached again.
                recommendAdapter.loadMoreComplete();
                recommendAdapter.addFlowItems(homeMultipleItemList);
            }
        });
    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_recommend_store;
    }

    /**
     * The home request pairs the selected class id with the male-mode or female-mode class id, the
     * same pairing that refresh and load-more use.
     */
    @Override
    protected void gor_initData() {
        gor_initBanner();
        /**
         * 请求各模块的数据
         */
        mPresenter.requestBanner();
        if (GorAppUtils.isMaleMode()) {
            mPresenter.loadHomeData("index", "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()),
                    pageconfig, GorAppUtils.getNanSelectedClassId(getContext()));
        } else {
            mPresenter.loadHomeData("index", "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()),
                    pageconfig, GorAppUtils.getNvSelectedClassId(MyApplication.getInstance()));
        }
        mPresenter.requestGenderData("nan");
    }

    /**
     * The spinner is switched on here, so the first load shows as a refresh and flow pages stay
     * blocked until gor_refreshDataSuccess or gor_refreshError stops it.
     */
    @Override
    protected void gor_initView() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setRefreshing(true);
        // The grid has twelve spans, and 300 extra pixels are laid out beyond the visible area so
        // upcoming items are ready before they scroll in.
        gridLayoutManager = new MyGridLayoutManager(getContext(), 12) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 20.0F)));
        recommendAdapter = new RecommendAdapter(getContext(), R.layout.item_recommend_module, homeMultipleItemList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recommendAdapter);
        /**
         * 初始化并设置RecycledViewPool
         */
        myPool = recyclerView.getRecycledViewPool();
        /**
         * 设置各个ViewType 缓存个数
         */
        myPool.setMaxRecycledViews(11, 10);
        // Each listed view type keeps up to 10 spare holders in the pool, instead of
        // RecyclerView's default of 5 per type.
        myPool.setMaxRecycledViews(15, 10);
        myPool.setMaxRecycledViews(3, 10);
        myPool.setMaxRecycledViews(9, 10);
        recyclerView.setRecycledViewPool(myPool);

        recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen holders stay bound and are reused without rebinding before they fall
        // back to the pool.
        recyclerView.setItemViewCacheSize(20);

        /**
         * 将最大惯性滑动速度降为原来的三分之一
         */
        gor_setMaxFlingVelocity(recyclerView, recyclerView.getMaxFlingVelocity() / 3);

        /* 开启DrawingCache缓存 */
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        /* 设置recyclerView滑动时默认预拉取的item数目 */
        gridLayoutManager.setInitialPrefetchItemCount(20);

        /* 设置recyclerView滑动时开启预拉取机制 */
        gridLayoutManager.setItemPrefetchEnabled(true);

        recommendAdapter.setOnItemClickListener(new GorOnDoubleItemClickListener() {
            @Override
            public void gor_onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, and any entry that is not a
                // HomeMultipleItem, or has another item type, is ignored.
                if (adapter.getData().get(position) instanceof HomeMultipleItem) {
                    HomeMultipleItem homeMultipleItem = (HomeMultipleItem) adapter.getData().get(position);
                    // 类型5、11、15打开书籍详情，类型17打开 GorLikeActivity
                    if (homeMultipleItem.getItemType() == 5 ||
                            homeMultipleItem.getItemType() == 11 ||
                            homeMultipleItem.getItemType() == 15) {
                        GorAppUtils.startBookDetail(getContext(), "" + homeMultipleItem.getContentBean().getBid());
                    } else if (homeMultipleItem.getItemType() == 17) {
                        Intent intent = new Intent(getContext(), GorLikeActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            }
        });

        gor_closeDefaultAnimator(recyclerView);
        // This footer maps the adapter's loading, failed and ended states to three child views of
        // view_recommend_load_more.
        recommendAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.view_recommend_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_end_view;
            }
        });
        recommendAdapter.setOnLoadMoreListener(this);
        // A pull-down repeats the banner request and reloads the modules through refreshHomeData.
        // SwipeRefreshLayout has already turned its spinner on by this point, so the flow gate is
        // closed at once.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestBanner();
                if (GorAppUtils.isMaleMode()) {
                    mPresenter.refreshHomeData("index", "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()),
                            pageconfig, GorAppUtils.getNanSelectedClassId(MyApplication.getInstance()));
                } else {
                    mPresenter.refreshHomeData("index", "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()),
                            pageconfig, GorAppUtils.getNvSelectedClassId(MyApplication.getInstance()));
                }
            }
        });
        @SuppressLint("ClickableViewAccessibility") SmartRecyclerViewScrollLsnr lsnr = new SmartRecyclerViewScrollLsnr(getContext()) {
            @Override
            public void onLoadMore() {
            }
        };
        recyclerView.addOnScrollListener(lsnr);
    }

    /**
     * Both runnables go through handler, so the new items are set before the spinner stops 500 ms
     * later and reopens the flow gate.
     */
    @Override
    public void gor_refreshDataSuccess(List<HomeMultipleItem> listda) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                recommendAdapter.setModuleCache(null);
                recommendAdapter.setFlowCache(null);
                // The items are skipped only when the list is scrolling and in the middle of a
                // layout pass, because RecyclerView rejects data changes during layout. The
                // spinner still stops below in that case.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.isComputingLayout()) {
                        return;
                    }
                }
                recommendAdapter.setHomeItems(listda);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                holder.setVisibility(View.GONE);
                net_error.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * After 200 ms the full error view appears only if the adapter holds no data, so a failed
     * refresh keeps earlier content visible. The message depends on network availability, and the
     * spinner stops in every case.
     */
    @Override
    public void gor_refreshError() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recommendAdapter.getData().size() == 0) {
                    net_error.setVisibility(View.VISIBLE);
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        error_describe.setText("暂无网络，请检查网络后刷新重试");
                    } else {
                        error_describe.setText("网络错误，请刷新重试");
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 200);
    }

    /**
     * Refreshes from outside the swipe gesture. The spinner is turned on here because
     * setRefreshing does not fire the refresh listener, and then the same requests as a pull-down
     * are sent.
     */
    public void gor_refreshList() {
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.requestBanner();
        if (GorAppUtils.isMaleMode()) {
            mPresenter.refreshHomeData("index", "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()),
                    pageconfig, GorAppUtils.getNanSelectedClassId(getContext()));
        } else {
            mPresenter.refreshHomeData("index", "0", GorAppUtils.getSelectedClassId(MyApplication.getInstance()),
                    pageconfig, GorAppUtils.getNvSelectedClassId(getContext()));
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .appComponent(appComponent)
                .build()
                .injectRecommendStoreFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Waits 500 ms on the RecyclerView's queue and gives up if a refresh started meanwhile.
     * Otherwise it requests the next flow page.
     */
    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                if (GorAppUtils.isMaleMode()) {
                    mPresenter.requestFlowInformation(pageconfig, "0",
                            GorAppUtils.getSelectedClassId(getContext()), GorAppUtils.getNanSelectedClassId(getContext()));
                } else {
                    mPresenter.requestFlowInformation(pageconfig, "0",
                            GorAppUtils.getSelectedClassId(getContext()), GorAppUtils.getNvSelectedClassId(getContext()));
                }
            }
        }, 500);

    }
}
