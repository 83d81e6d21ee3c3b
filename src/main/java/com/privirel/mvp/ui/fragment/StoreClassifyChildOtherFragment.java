/*
 * Shows a paged list of books for one category id, which newInstance puts into the fragment's
 * arguments. gor_initView attaches the adapter over listBeans, reads the id and asks the presenter
 * for page 1 of size 10. Only the book-list pair of CategoryDetailView callbacks does any work
 * here. The success handler replaces or appends rows and arms load-more, onLoadMoreRequested asks
 * for the next page after a short delay, and the failure handler steps back. pageNum is shared by
 * all of these and must always equal the page last requested; refreshData restarts it at 1.
 */
package com.privirel.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privirel.R;
import com.privirel.mvp.ui.adapter.CategorydetailinfoAdapter2;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAppComponent;
import com.privirel.base.BaseLazyFragment;
import com.privirel.mvp.contract.CategoryDetailView;
import com.privirel.mvp.presenter.StoreClassifyPresenter;
import com.privirel.offline.DebugLog;
import com.privirel.mvp.model.entity.GorCateBySex;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;
import com.privirel.mvp.model.entity.GorCateUFilter;

import java.util.ArrayList;
import java.util.List;

public class StoreClassifyChildOtherFragment extends BaseLazyFragment<StoreClassifyPresenter> implements CategoryDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Argument key written by newInstance and read back in gor_initView.
     */
    public static final String BUNDLE_ID = "_id";
    private static final String TAG = "StoreCyChild3";

    private String id;


    /**
     * pageNum is the page last requested, starting at 1; the success handler uses it to decide
     * between replacing and appending.
     */
    private int pageNum = 1, pageSize;
    /**
     * Last successful response; onLoadMoreRequested reads its total page count.
     */
    private GorCateTypeBooksEntity booksEntity;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is then told to
     * redraw.
     */
    private List<GorCateTypeBooksEntity.DataBean> listBeans = new ArrayList<>();
    private CategorydetailinfoAdapter2 categorydetailinfoAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The id travels in the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static StoreClassifyChildOtherFragment newInstance(String id) {

        StoreClassifyChildOtherFragment fragment = new StoreClassifyChildOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_store_other_child;
    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        categorydetailinfoAdapter = new CategorydetailinfoAdapter2(R.layout.gor_recy_item_category_sub_list, mContext, listBeans);
        // Custom footer for the adapter's load-more states; the end state reuses the fail view id,
        // so both states show the same view.
        categorydetailinfoAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.loadmore_custom;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view_1;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view_1;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_fail_view_1;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(categorydetailinfoAdapter);
        // Any exception here, such as from missing arguments, is logged and no request is sent, so
        // the list stays empty.
        try {
            id = getArguments().getString(BUNDLE_ID);
            if (!TextUtils.isEmpty(id)) {
                // Page and size are passed as strings; page "1" matches the initial pageNum.
                mPresenter.getLeftInfoReturnBooks(id, "1", "10");
            }
        } catch (Exception e) {
            DebugLog.logDebug(TAG, "getArguments err: " + e.toString());
            e.printStackTrace();
        }
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAppComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMoreRequested() {

        // After 300 ms, compares pageNum with the total page count of the last response. For
        // example, with totalpage 3 and pageNum 3 the footer shows the end state; with pageNum 2
        // it becomes 3 and page 3 is requested.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageNum >= booksEntity.getTotalpage()) {
                    categorydetailinfoAdapter.loadMoreEnd();
                } else {
                    pageNum = pageNum + 1;
                    mPresenter.getLeftInfoReturnBooks(id, pageNum + "", "10");
                }
            }
        }, 300);
    }

    /**
     * Unused callbacks of the shared view contract; this fragment only consumes the book-list
     * results.
     */
    @Override
    public void getcategorydetailinfoSuccess(GorCateUFilter gorCateUFilter) {
    }

    @Override
    public void getcategorydetailinfoFailed() {

    }

    @Override
    public void getjuhebysexSuccess(GorCateBySex gorCateBySex, boolean isRefresh) {

    }

    @Override
    public void getjuhebysexFailed() {

    }

    @Override
    public void getLeftInfoByClassIdSuccess(GorCateThirdInfoEntity gorCateThirdInfoEntity) {

    }

    @Override
    public void getLeftInfoByClassIdFailed() {

    }

    @Override
    public void getLeftInfoReturnBooksSuccess(GorCateTypeBooksEntity gorCateTypeBooksEntity) {
        // Page 1 replaces the rows and later pages append: with 10 rows shown, a page-2 success
        // adds its rows after them.
        if (pageNum == 1) {
            listBeans.clear();
        }
        listBeans.addAll(gorCateTypeBooksEntity.getData());
        categorydetailinfoAdapter.notifyDataSetChanged();
        booksEntity = gorCateTypeBooksEntity;
        // The load-more listener is only attached after a success, so load-more cannot fire before
        // booksEntity is set.
        categorydetailinfoAdapter.setOnLoadMoreListener(this);
        // A single-page result turns load-more off; otherwise loadMoreComplete resets the footer
        // so the next scroll to the end can trigger another request.
        if (gorCateTypeBooksEntity.getTotalpage() == 1) {
            categorydetailinfoAdapter.setEnableLoadMore(false);
        } else {
            categorydetailinfoAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getLeftInfoReturnBooksFailed() {
        // A failed next page steps pageNum back so the same page is asked for again.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
            categorydetailinfoAdapter.loadMoreFail();
            return;
        }
        // On a page-1 failure an empty-state footer is added, and the footer count check keeps
        // repeated failures from stacking several footers.
        if (categorydetailinfoAdapter != null && categorydetailinfoAdapter.getFooterLayoutCount() == 0) {
            categorydetailinfoAdapter.addFooterView(View.inflate(mContext, R.layout.footer_null, null));
        }
    }

    /**
     * Re-requests page 1 and resets pageNum to 1, so the success handler clears the list first.
     */
    public void refreshData() {
        // Does nothing while id is empty, which holds before gor_initView has read the arguments
        // or when reading them failed.
        if (!TextUtils.isEmpty(id)) {
            pageNum = 1;
            mPresenter.getLeftInfoReturnBooks(id, "1", "10");
        }
    }
}
