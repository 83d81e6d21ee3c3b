/*
 * Lists the user's recently read books from RecentReadPresenter and lets the user refresh, delete
 * entries or add a book to the shelf. Loads run in gor_initData, on pull-to-refresh, on each
 * refreshRecentReadEvent from LiveDataBus and after every delete. The view callbacks
 * gor_getRecentReadListSuccess and gor_getDataError then switch between the list and the error
 * layout. Adding to the shelf calls addToShelf; gor_joinShelf then requests full book info, and
 * gor_GetBookInfoSuccess saves it locally and notifies shelf observers.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.ComponentProvider;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseLazyFragment;
import com.privirel.event.EventKeys;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.RecentReadView;
import com.privirel.mvp.presenter.RecentReadPresenter;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorDeleteRecentBookActivity;
import com.privirel.mvp.ui.adapter.RecentReadAdapter;
import com.privirel.mvp.ui.widget.GorCenterAnimDialog;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.ToastUtils;
import com.privirel.tools.GorAppUtils;

import java.util.ArrayList;
import java.util.List;

public class GorRecentReadFragment extends BaseLazyFragment<RecentReadPresenter> implements RecentReadView {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.linearlayout_error)
    LinearLayout mLinearLayout_Error;
    private LinearLayoutManager linearLayoutManager;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> data;
    private RecentReadAdapter adapter;
    /**
     * Last non-empty list shown; gor_deleteall deletes exactly these book ids.
     */
    private List<RecentReadBean> mRecentReadBeanList;
    private GorBookEntity mBookEntity;


    @Override
    protected int gor_setLayoutId() {
        return R.layout.gor_activity_recentreading;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ComponentProvider.provide()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void gor_GetBookInfoSuccess(GorBookEntity orgRead, int bookID, int addtoshelf) {
        // ID is replaced with the numeric site book id before the insert, so the shelf row and
        // reportChapter both use it; getSiteBookID must parse as an int or parseInt throws
        // NumberFormatException. After the insert, an updateBookShelfEvent lets observers reload
        // the shelf, and the chapter list is loaded for the same id.
        mBookEntity = orgRead;
        mBookEntity.getData().ID = Integer.parseInt(orgRead.getData().getSiteBookID());
        DbSessionHelper.getInstance().insertBookShelf(mBookEntity);
        LiveDataBus.getInstance().with(EventKeys.updateBookShelfEvent).postValue(new EventKeys.SyncMarker());
        GorAppUtils.loadChapterList("" + mBookEntity.getData().getSiteBookID());
        mPresenter.reportChapter(mBookEntity.getData().ID);
        ToastUtils.show(GorAppUtils.convertLocaleText("已加入书架"));
    }

    @Override
    public void gor_getDataError() {
        mSwipeRefresh.setRefreshing(false);
        mLinearLayout_Error.setVisibility(View.VISIBLE);
        recycler_view.setVisibility(View.GONE);
    }

    @Override
    public void gor_getRecentReadListSuccess(List<RecentReadBean> recentReadBeanList) {
        mSwipeRefresh.setRefreshing(false);
        // Null or empty means there are no records: the error layout is shown and
        // mRecentReadBeanList keeps its previous value.
        if (recentReadBeanList == null || recentReadBeanList.size() == 0){
            mLinearLayout_Error.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            return;
        }
        mRecentReadBeanList = recentReadBeanList;
        mLinearLayout_Error.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        adapter.setBooks(recentReadBeanList);
    }

    @Override
    public void gor_joinShelf(boolean joinOrDelete, String bookid, int addtoshelf, int bookID) {
        // Only the join case is handled; false does nothing here.
        if (joinOrDelete) {
            try {
                mPresenter.loadBookInfo(bookid, addtoshelf, bookID, true);
            } catch (Exception p) {
            }
        }
    }

    @Override
    protected void gor_initData() {
        super.gor_initData();
        // The spinner is stopped by whichever result callback runs.
        mSwipeRefresh.setRefreshing(true);
        mPresenter.loadRecentReads();
        // Observing with this fragment as owner ties the subscription to its lifecycle, and each
        // event triggers a fresh load.
        LiveDataBus.getInstance().withType(EventKeys.refreshRecentReadEvent, EventKeys.SearchMarker.class).observe(this, new Observer<EventKeys.SearchMarker>() {
            @Override
            public void onChanged(EventKeys.SearchMarker syncMarker) {
                mPresenter.loadRecentReads();
            }
        });

    }

    @Override
    protected void gor_initView() {
        super.gor_initView();


        onVisible();
        data = new ArrayList<>();
        adapter = new RecentReadAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());

        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(adapter);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.gor_btn_shelf_remove_ad));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadRecentReads();
            }
        });

        adapter.setListener(new RecentReadAdapter.RecentReadActionListener() {

            public void itemClickListener(int position, int bookid) {


            }

            public void deletebookListener(int bookid) {
                GorCenterAnimDialog centerAnimDialog = new GorCenterAnimDialog(getContext());
                centerAnimDialog.setMessage(GorAppUtils.convertLocaleText("确定删除当前阅读记录吗"));
                centerAnimDialog.show();
                centerAnimDialog.setClickListener(new GorCenterAnimDialog.CenterAimDialogLisener() {
                    @Override
                    public void confirmListneer() {
                        // Delete, then reload, so the list or the empty error layout reflects the
                        // removal.
                        mPresenter.deleteRecentRead("" + bookid);
                        mPresenter.loadRecentReads();
                        centerAnimDialog.dismiss();
                    }
                });
            }

            @Override
            public void insertBookShelf(RecentReadBean bean) {
                int bookid = bean.getBookid();
                int chapterid = bean.getChapterid();
                int currentchapter = bean.getCurrentchapter();

                // Checks run in this order before any request: a book already on the shelf shows a
                // toast, a missing user or empty usercode opens the login URL, and bookid 0 is
                // rejected. Only after these does addToShelf run with the saved chapter position.
                List<ShelfItemBean> shelfItems = DbSessionHelper.getInstance().queryShelfItems(bookid);
                if (shelfItems != null && shelfItems.size() > 0) {
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.toast_shelf_have_add));
                } else {
                    MyApplication app = MyApplication.getInstance();
                    if (app.loadUser(app) == null ||app.loadUser(app).usercode.length() == 0){
                        GorAppUtils.openUrl(getContext(), AppConfig.LOGIN_URL);
                        return;
                    }
                    if (bookid == 0) {
                        ToastUtils.show("数据错误,请重试");
                        return;
                    }
                    mPresenter.addToShelf("" + bookid, chapterid, currentchapter);
                }
            }

            @Override
            public void longClick(int position) {
                // A long press opens the bulk-delete screen with the custom open animation.
                Intent intent = new Intent(getContext(), GorDeleteRecentBookActivity.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.gor_acticity_open, R.anim.gor_acticity_hold);
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * After confirmation, deletes each book in the last loaded list one at a time and then
     * reloads. Example: with books 12 and 15 loaded, deleteRecentRead is called with "12" and then
     * "15". Confirming acts only once a list has been loaded.
     */
    public void gor_deleteall() {
        GorCenterAnimDialog centerAnimDialog = new GorCenterAnimDialog(getContext());
        centerAnimDialog.setMessage("确定清空最近阅读吗？");
        centerAnimDialog.setClickListener(new GorCenterAnimDialog.CenterAimDialogLisener() {
            @Override
            public void confirmListneer() {
                if (mRecentReadBeanList != null) {
                    for (int i = 0; i < mRecentReadBeanList.size(); i++) {
                        mPresenter.deleteRecentRead("" + mRecentReadBeanList.get(i).getBookid());
                    }

                    mPresenter.loadRecentReads();
                    centerAnimDialog.dismiss();

                }
            }
        });

        centerAnimDialog.show();

    }
}
