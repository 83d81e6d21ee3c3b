/*
 * Shows a ranked list of books passed in through the fragment arguments, and lets the user add a
 * book to the shelf or start reading it. gor_initView fills contentBeanList from the "databean"
 * argument, flags entries already on the local shelf, and attaches a RankListAdapter that calls
 * back into addShelf and tridlRead. A shelf-update event from LiveDataBus re-runs the shelf check.
 * collectionResult is reached after the presenter's addCollection and updates the clicked row
 * through clickItem and clickContent, so addShelf must set them first.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseLazyFragment;
import com.privirel.db.DbSessionHelper;
import com.privirel.event.EventKeys;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.contract.ListModulesView;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.presenter.HotRecommendPresenter;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.adapter.RankListAdapter;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreRankListFragment extends BaseLazyFragment<HotRecommendPresenter> implements ListModulesView, RankListAdapter.ItemActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Gender read from the "sex" argument and passed to the adapter; stays null if reading the
     * arguments fails.
     */
    private String mSex;
    private Context mContext;
    /**
     * The adapter is built on this list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contentBeanList;
    private RankListAdapter mAdapter;
    /**
     * Row position and entry of the last addShelf call; collectionResult uses them to mark the
     * right row.
     */
    private int clickItem = 0;
    private GorListmodulesBeanEntity.DataBean.ContentBean clickContent;

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_ranklist;
    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        mContext = this.getContext();
        if (contentBeanList == null) {
            contentBeanList = new ArrayList<>();
        } else {
            contentBeanList.clear();
        }
           // Any exception here, such as missing arguments or a null content list, skips the fill
           // and the shelf check, and the list stays empty.
           try {
            mSex = getArguments().getString("sex");

            GorListmodulesBeanEntity.DataBean bookRankDataBean = (GorListmodulesBeanEntity.DataBean) getArguments().getSerializable("databean");
            contentBeanList.addAll(bookRankDataBean.getContent());
            judgeRankListItem();
        } catch (Exception e) {

        }
        // The adapter is kept across view recreation; the list it holds is reused and refilled
        // above, so it shows the current data.
        if (mAdapter == null) {
            mAdapter = new RankListAdapter(mContext, contentBeanList);
        }
        mAdapter.setGender(mSex);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);

        // Observed with this fragment as lifecycle owner, so events are delivered only while it is
        // active; the size check avoids a shelf query when nothing is listed.
        LiveDataBus.get().with(EventKeys.updateBookShelfEvent,  EventKeys.SyncMarker.class).observe(this, new Observer<EventKeys.SyncMarker>() {
            @Override
            public void onChanged(EventKeys.SyncMarker syncMarker) {
                if (contentBeanList != null && contentBeanList.size() > 0) {
                    judgeRankListItem();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // Marks every listed book that is already on the local shelf
    void judgeRankListItem() {
        if (contentBeanList.size() > 0) {
            // Loads the shelf once and compares each entry's bid, parsed as an integer, with every
            // shelf bookid, so n entries and m shelf rows cost n*m comparisons. The flag is reset
            // for each entry, so a book no longer on the shelf is unflagged. A non-numeric bid
            // throws NumberFormatException when the shelf is not empty.
            List<ShelfItemBean> shelfItemBeanList = DbSessionHelper.getInstance().getAllBookShelf();
            boolean isOnShelf;
            for (int i = 0; i < contentBeanList.size(); i++) {
                isOnShelf = false;
                for (int j = 0; j < shelfItemBeanList.size(); j++) {
                    if (shelfItemBeanList.get(j).getBookid() == Integer.valueOf(contentBeanList.get(i).getBid())) {
                        isOnShelf = true;
                    }
                }
                contentBeanList.get(i).setOnShelf(isOnShelf);
            }
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects this fragment through a component built on the shared AppComponent, which sets
        // the mPresenter that addShelf uses.
        DaggerAppComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> list, List<StoreMultipleItem> storeRecommendBeanList, boolean isRefresh, boolean isRefreshList) {

    }

    @Override
    public void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean> listModulesBean, boolean isRefresh, boolean onLoadMore) {

    }

    @Override
    public void getListModulesfail() {

    }

    @Override
    public void refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> list) {

    }

    @Override
    public void addShelf(int clickItem, GorListmodulesBeanEntity.DataBean.ContentBean contentBean) {
        // Stored even when the user is not logged in, so collectionResult always refers to the
        // last tapped row.
        this.clickItem = clickItem;
        clickContent = contentBean;
        MyApplication myApplication = MyApplication.getInstance();
        // With no loaded user or an empty usercode, the login page is opened and no request is
        // made.
        if (myApplication.loadUser(myApplication) == null || myApplication.loadUser(myApplication).usercode.length() == 0) {
            GorAppUtils.openUrl(getContext(), AppConfig.LOGIN_URL);
        } else {
            // A bid of "0" or an empty bid shows an error toast and sends nothing.
            if (TextUtils.equals(contentBean.getBid(), "0") || TextUtils.isEmpty(contentBean.getBid())) {
                ToastUtils.show("数据错误,请重试");
                return;
            }
            mPresenter.addCollection(contentBean.getBid());

        }
    }

    @Override
    public void tridlRead(GorListmodulesBeanEntity.DataBean.ContentBean contentBean) {

        // Forwards the entry's fields, including its current on-shelf flag, to open the reader.
        GorReadActivity.startActivity(getContext(), contentBean.getBid(), contentBean.getCatename(),  contentBean.getAuthor(), contentBean.getChpid() ,contentBean.isOnShelf(), contentBean.getCover(), contentBean.getSource());
    }

    @Override
    public void collectionResult(boolean success, String msg) {
        // On failure nothing changes. On success the shelf is searched for the clicked book: if it
        // is found, only the row is flagged; if not, the book is inserted locally and an update
        // event is posted, which every observer, this fragment included, receives.
        if (success) {
            List<ShelfItemBean> shelfItemBeanList = DbSessionHelper.getInstance().getAllBookShelf();
            boolean isOnShelf = false;
            for (int i = 0; i < shelfItemBeanList.size(); i++) {
                if (shelfItemBeanList.get(i).getBookid() == Integer.valueOf(clickContent.getBid())) {
                    isOnShelf = true;
                    contentBeanList.get(clickItem).setOnShelf(true);
                    break;
                }
            }
            if (!isOnShelf) {
                DbSessionHelper.getInstance().insertModuleBookShelf(clickContent);
                EventKeys.SyncMarker syncMarker = new EventKeys.SyncMarker();
                LiveDataBus.get().with(EventKeys.updateBookShelfEvent).postValue(syncMarker);
                mPresenter.removeCollection(clickContent.getBid());
                contentBeanList.get(clickItem).setOnShelf(true);
            }
            // Redraws the whole list because either branch may have changed a flag.
            mAdapter.notifyDataSetChanged();
        }
    }
}
