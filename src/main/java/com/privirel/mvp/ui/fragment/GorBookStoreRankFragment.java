/*
 * Shows rank lists as a horizontal top list of rank categories and a vertical bottom list of the
 * books in the selected rank. gor_initData chooses a class id from the sex argument and asks
 * RankPresenter for "ranklists". The presenter answers through getRankListSuccess or
 * getRankListFail, which switch between the loading, no-network and error panels. Selecting a top
 * item copies that rank's content into the bottom list. Tapping add-to-shelf either opens the
 * login URL or submits a collection, and collectionResult then inserts the book into the local
 * shelf database unless it is already there. An optional RefreshableView is told when loads start
 * and finish.
 */
package com.privirel.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privirel.R;
import com.privirel.di.component.ActivityComponentBuilder;
import com.privirel.di.component.AppComponent;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseLazyFragment;
import com.privirel.db.DbSessionHelper;
import com.privirel.event.EventKeys;
import com.privirel.flowlayout.SpaceItemDecoration;
import com.privirel.mvp.contract.RankListView;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.presenter.RankPresenter;
import com.privirel.mvp.ui.adapter.RankBottomAdapter;
import com.privirel.mvp.ui.adapter.RankTopAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.mvp.ui.widget.GorMyLinearLayoutManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.RefreshableView;
import com.privirel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class GorBookStoreRankFragment extends BaseLazyFragment<RankPresenter> implements RankListView {

    /**
     * Read from "sexconfig"; "nan" selects the male class id in gor_initData, and any other value
     * selects the female one.
     */
    private String sex;
    /**
     * Set in gor_initData and reused unchanged by refreshData, so a refresh keeps the class id
     * chosen at the last full load.
     */
    private String juheid;

    @BindView(R.id.rlv_recycler1)
    RecyclerView recyclerLeft;
    @BindView(R.id.rlv_recycler2)
    RecyclerView recyclerRight;
    @BindView(R.id.rl_loading_framework_bg)
    RelativeLayout rlLoadingFrameworkBg;
    @BindView(R.id.loadingview)
    LinearLayout loadingview;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.tv_retry_error)
    TextView tvRetryError;
    @BindView(R.id.tv_retry_no_net)
    TextView tvRetryNoNet;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.iv_loading1)
    ImageView loading1;

    private RankTopAdapter rankTopAdapter;
    private RankBottomAdapter rankBottomAdapter;
    /**
     * The adapters hold these same list objects, so both lists are changed in place and followed
     * by notifyDataSetChanged rather than reassigned; data keeps only ranks with non-empty
     * content.
     */
    private List<GorListmodulesBeanEntity.DataBean> data = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> data_bottom = new ArrayList<>();
    /**
     * false for first and retry loads, true for refreshData. The value is passed to the presenter,
     * which returns it to getRankListSuccess to choose between refreshView and retryView.
     */
    private boolean isRefreshModel;
    private GorListmodulesBeanEntity gorListmodulesBeanEntity;
    /**
     * A no-op default lets updateView be called without a null check until setUpdateView installs
     * a real one.
     */
    RefreshableView default_updateView = new RefreshableView() {
        @Override
        public void refreshView(boolean refrshStatus) {

        }

        @Override
        public void retryView(boolean refrshStatus) {

        }
    };

    /**
     * Shows the full-screen loading background and loads its drawable through Glide; both result
     * callbacks hide it again.
     */
    private void loadingFrameworkBg() {
        rlLoadingFrameworkBg.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.gor_loading_framework_bg).into(loading1);
    }

    private RefreshableView updateView = default_updateView;

    /**
     * Stores the sex string under "sexconfig" for initParam to read back.
     */
    public static GorBookStoreRankFragment newInstance(String sexBoy) {
        GorBookStoreRankFragment fragment = new GorBookStoreRankFragment();
        Bundle args = new Bundle();
        args.putString("sexconfig", sexBoy);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 录入获取的参数
     */
    @Override
    protected void initParam() {
        super.initParam();
        //Fragment传值   getArguments() 方法获取到了传过来的Bundle对象
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives "", which gor_initData treats as not "nan" and so uses the
            // female class id.
            sex = bundle.getString("sexconfig", "");
        }
    }

    /**
     * The book last tapped for adding; collectionResult reads it when the presenter answers, so a
     * second tap before that answer replaces it.
     */
    private GorListmodulesBeanEntity.DataBean.ContentBean clickContent;
    private int clickItem = 0;

    @Override
    protected void gor_initView() {
        super.gor_initView();
        loadingFrameworkBg();

        // Each adapter is created only once, so after the view is rebuilt it keeps pointing at the
        // same data and data_bottom lists.
        if (rankTopAdapter == null) {
            rankTopAdapter = new RankTopAdapter(R.layout.gor_rank_top_item, data);
            rankTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // For example, tapping position 2 makes data.get(2).getContent() the contents
                    // of the bottom list.
                    rankTopAdapter.setSelectedPosition(position);
                    data_bottom.clear();
                    data_bottom.addAll(data.get(rankTopAdapter.getSelectedPosition()).getContent());
                    rankBottomAdapter.notifyDataSetChanged();

                }
            });
        }

        if (rankBottomAdapter == null) {
            rankBottomAdapter = new RankBottomAdapter(R.layout.gor_rank_bottom_item, mContext, data_bottom);
            rankBottomAdapter.setAddShelfListener(new RankBottomAdapter.AddShelfListener() {
                @Override
                public void addShelf(int position, GorListmodulesBeanEntity.DataBean.ContentBean contentBean) {
                    clickItem = position;
                    clickContent = contentBean;

                    MyApplication application = MyApplication.getInstance();
                    // A loaded user with a non-empty usercode counts as logged in; anyone else is
                    // sent to the login URL and nothing is submitted.
                    if (application.loadUser(application) != null && application.loadUser(application).usercode.length() != 0) {
                        // A bid of "0" or an empty bid is rejected with a toast before any request
                        // is made.
                        if (TextUtils.equals(contentBean.getBid(), "0") || TextUtils.isEmpty(contentBean.getBid())) {
                            ToastUtils.show("数据错误,请重试");
                            return;
                        }
                        mPresenter.submitCollection(contentBean.getBid());
                    } else {
                        GorAppUtils.openUrl(getContext(), AppConfig.loginUrl);
                    }
                }
            });


        }

        // The top category list scrolls horizontally with 2dp spacing between items, while the
        // bottom list uses the default vertical orientation.
        LinearLayoutManager manager = new GorMyLinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLeft.setLayoutManager(manager);
        recyclerLeft.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mActivity, 2.0F)));
        recyclerLeft.setAdapter(rankTopAdapter);

        recyclerRight.setLayoutManager(new GorMyLinearLayoutManager(mActivity));
        recyclerRight.setAdapter(rankBottomAdapter);


        // Both retry buttons behave the same way: they show the loading background and rerun the
        // initial load, but only while the activity is alive and the fragment is attached.
        tvRetryNoNet.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (!mActivity.isDestroyed() && isAdded()) {
                    loadingFrameworkBg();
                    gor_initData();
                }
            }
        });

        tvRetryError.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (!mActivity.isDestroyed() && isAdded()) {
                    loadingFrameworkBg();
                    gor_initData();
                }
            }
        });
    }

    @Override
    public void collectionResult(boolean success, String msg) {
        if (success) {
            // The local shelf is checked first to avoid duplicate rows; the string bid is parsed
            // to compare with the integer book id, so "1024" matches book id 1024.
            List<ShelfItemBean> shelfItems = DbSessionHelper.getInstance().getAllBookShelf();
            boolean isInsert = false;
            for (int i = 0; i < shelfItems.size(); i++) {
                if (shelfItems.get(i).getBookid() == Integer.valueOf(clickContent.getBid()).intValue()) {
                    isInsert = true;
                    break;
                }
            }
            if (!isInsert) {
                //添加到书架数据源
                DbSessionHelper.getInstance().insertModuleBookShelf(clickContent);
                // Other screens listening on updateBookShelfEvent are told the shelf changed; the
                // toast and the log submission happen only on a new insert.
                LiveDataBus.get().with(EventKeys.updateBookShelfEvent).postValue(new EventKeys.SyncMarker());
                ToastUtils.show(GorAppUtils.convertLocaleText("加入书架成功"));
                mPresenter.submitLog(clickContent.getBid());
            }
            // The bottom list is redrawn after any successful collection, including when the book
            // was already on the shelf.
            rankBottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取排行榜 失败
     */
    @Override
    public void getRankListFail() {
        // The refresh indicator is stopped first, then the panel is chosen by connectivity: the
        // no-network view when offline, and the error view otherwise.
        updateView.refreshView(false);
        if (!NetworkUtils.isNetworkConnected(mActivity)) {
            rlLoadingFrameworkBg.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.VISIBLE);
            llNetError.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
        } else {
            rlLoadingFrameworkBg.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
            llNetError.setVisibility(View.VISIBLE);
            loadingview.setVisibility(View.GONE);
        }
    }

    /**
     * 获取排行榜成功
     *
     * @param gorListmodulesBeanEntity
     * @param isRefreshModel
     */
    @Override
    public void getRankListSuccess(GorListmodulesBeanEntity gorListmodulesBeanEntity, boolean isRefreshModel) {
        rlLoadingFrameworkBg.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.GONE);
        llNetError.setVisibility(View.GONE);
        loadingview.setVisibility(View.GONE);

        // Kept in a field so the filtering below reads the same entity that was delivered.
        this.gorListmodulesBeanEntity = gorListmodulesBeanEntity;
        if (isRefreshModel) {
            updateView.refreshView(false);
        } else {
            updateView.retryView(false);
        }

        // A null entity leaves the previous lists on screen untouched.
        if (this.gorListmodulesBeanEntity != null) {
            data.clear();
            data_bottom.clear();
            // Ranks with null or empty content are dropped; for example, five ranks with one empty
            // give four top items.
            for (int i = 0; i < this.gorListmodulesBeanEntity.getData().size(); i++) {
                if (this.gorListmodulesBeanEntity.getData().get(i).getContent() != null
                        && this.gorListmodulesBeanEntity.getData().get(i).getContent().size() > 0) {
                    data.add(this.gorListmodulesBeanEntity.getData().get(i));
                }
            }
            // This keeps the selection in range after the list shrinks; for example, a selection
            // of 4 with only four ranks left resets to 0.
            if (rankTopAdapter.getSelectedPosition() >= data.size()) {
                rankTopAdapter.setSelectedPosition(0);
            }
            rankTopAdapter.notifyDataSetChanged();
            // If every rank was empty, data is empty and the bottom list stays empty; the selected
            // position is kept below data's size.
            if (!data.isEmpty()) {
                data_bottom.addAll(data.get(rankTopAdapter.getSelectedPosition()).getContent());
            }
            rankBottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取数据接口
     */
    @Override
    protected void gor_initData() {
        super.gor_initData();
        isRefreshModel = false;
        // The choice between the male and female class id is remembered in juheid for later
        // refreshes.
        if (sex.equals("nan")) {
            juheid = GorAppUtils.getNanSelectedClassId(mContext);
        } else{
            juheid = GorAppUtils.getNvSelectedClassId(mContext);
        }
        // isRefreshModel is false here, so on success updateView.retryView is called rather than
        // refreshView.
        mPresenter.loadRankListCache("ranklists", sex, GorAppUtils.getSelectedClassId(mContext), juheid, isRefreshModel);
    }

    /**
     * 绑定布局
     *
     * @return
     */
    @Override
    protected int gor_setLayoutId() {
        return R.layout.gor_frament_rank_list;
    }

    /**
     * 依赖注入
     *
     * @param appComponent
     */
    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the activity component and injects this fragment, which supplies mPresenter.
        ActivityComponentBuilder.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * 刷新数据
     */

    public void refreshData() {
        // The flag is set before the request so the success callback treats the result as a
        // refresh.
        isRefreshModel = true;
        try {
            mPresenter.loadRankListCache("ranklists", sex, GorAppUtils.getSelectedClassId(mContext), juheid, isRefreshModel);
            // If loadRankListCache throws, this line is skipped and the exception is only printed,
            // so updateView never hears that a refresh started.
            updateView.refreshView(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This replaces the no-op default; set it before loading so the start and end callbacks reach
     * it.
     */
    public void setUpdateView(RefreshableView updateView) {
        this.updateView = updateView;
    }

}
