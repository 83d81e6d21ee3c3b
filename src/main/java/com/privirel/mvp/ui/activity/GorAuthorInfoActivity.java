/*
 * Shows an author's header and a paged list of that author's books, loaded by the "bid" intent
 * extra. gor_baseConfigView builds the list, the load-more footer and a two-slot view switch: key
 * 0 of sparseArray is the list and key 1 is the status message. gor_startData asks the presenter
 * for the current page, and the presenter answers through gor_authorInfoSuccess with a JSON string
 * or through gor_authorInfoFailed. A good response is parsed with Gson and appended by
 * gor_relodeData, which advances page and adds the header the first time. Each callback reads
 * sparseArray keys 0 and 1, so gor_baseConfigView must have filled them first.
 */
package com.privirel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.privirel.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerAuthorInfoComponent;
import com.privirel.mvp.presenter.AuthorInfoPresenter;
import com.privirel.mvp.contract.AuthorInfoView;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorAuthorEntity;
import com.privirel.mvp.ui.adapter.FlowAdapter;
import com.privirel.mvp.ui.view.GorNoDoubleClickUtils;
import com.privirel.mvp.ui.widget.GorMyLinearLayoutManager;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.ThreadUtils;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the AuthorInfoView callbacks; mPresenter is set through the Dagger component built in
 * gor_setActivityComponent.
 */
public class GorAuthorInfoActivity extends BaseActivity<AuthorInfoPresenter> implements AuthorInfoView {

    /**
     * These bound fields are assigned by GorAuthorInfoActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mContentSwipeLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    LinearLayout title;
    /**
     * Inflated once in gor_baseConfigView to become the status view stored under key 1 of
     * sparseArray.
     */
    @BindView(R.id.viewstub)
    ViewStub viewStub;
    @BindView(R.id.rv_controller_content_list)
    RecyclerView recyclerView;

    private FlowAdapter adapter;
    /**
     * FlowAdapter is given this same list, so clearing or appending here changes the adapter's
     * rows before notifyDataSetChanged.
     */
    private List<GorAuthorEntity.BookdataBean> books;
    /**
     * A null or empty value makes gor_startData return without sending a request.
     */
    private String bids;
    /**
     * Holds the next page to request, starting at 1. Pull-to-refresh resets it to 1, and only a
     * response with status 1 advances it.
     */
    private int page = 1;//页码
    /**
     * Total book count reported by the last good response. When books.size() reaches it, load-more
     * ends.
     */
    private int count = 0;//数据量
    private int pagesize = 5;//页面size
    private CircleImageView person_upload_icon;
    private TextView nickname, bookCount, shenqing;
    /**
     * Key 0 holds recyclerView and key 1 holds the status view, and each code path shows one of
     * them and hides the other.
     */
    SparseArray<View> sparseArray = new SparseArray<>();

    /**
     * Inflated only while the adapter has no header, so the first good response fills its texts.
     */
    private View headView;

    // 添加head
    private void gor_addHeadView(GorAuthorEntity authorInfo) {

        headView = View.inflate(this, R.layout.gor_net_author_info_head, null);
        person_upload_icon = headView.findViewById(R.id.img_photo);
        nickname = headView.findViewById(R.id.tv_nickname);
        bookCount = headView.findViewById(R.id.tv_user_word_count);
        shenqing = headView.findViewById(R.id.tv_apply);
        // The header is added before its texts are set, and later pages never rewrite it.
        adapter.addHeaderView(headView);
        shenqing.setText(authorInfo.getAuthordata().getIsqianyuestr());
        // For example, a totalbook of 12 shows "作者作品共12本".
        bookCount.setText("作者作品共"+authorInfo.getTotalbook()+"本");
        ImageLoader.getInstance().loadImage(authorInfo.getAuthordata().getAuthorfaceurl(),person_upload_icon);
        nickname.setText(authorInfo.getAuthordata().getAuthor());

    }


    //设置数据刷新
    private void gor_relodeData(GorAuthorEntity authorInfo) {
        // A status other than 1 marks load-more as failed without changing page, so the next
        // load-more request asks for the same page again.
        if (authorInfo.getStatus() != 1) {
            adapter.loadMoreFail();
            return;
        }
        // Page 1 means a first load or a refresh, so the old rows are replaced instead of appended
        // to.
        if (page == 1) {
            books.clear();
        }
        count = authorInfo.getTotalbook();
        // Appending happens before the main-thread block so that its size check sees this page.
        books.addAll(authorInfo.getBookdata());
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // With a total of 12 and pagesize 5, pages 1 and 2 give 5 and then 10 rows and
                // call loadMoreComplete. Page 3 brings the list to 12 and calls loadMoreEnd. An
                // author with no books matches 0 == 0 and ends right away.
                if (count == books.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                if (adapter.getHeaderLayoutCount() < 1) {
                    gor_addHeadView(authorInfo);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // This runs right away on the calling thread, not inside the posted block, so page moves
        // on before the UI update is done.
        page++;
    }


    @Override
    public void gor_authorInfoFailed() {
        // With no rows to keep, the list is swapped for the status message. Otherwise the rows
        // stay and only the load-more footer shows the failure.
        if (adapter.getData().size() == 0) {
            sparseArray.get(0).setVisibility(View.GONE);
            sparseArray.get(1).setVisibility(View.VISIBLE);
            ((TextView) sparseArray.get(1).findViewById(R.id.tv_status)).setText("获取信息失败，请刷新重试！");
        } else {
            adapter.loadMoreFail();
        }
        // The spinner stops after 1000 ms. The null check covers the binding's unbind having
        // already cleared the field.
        mContentSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentSwipeLayout != null) {
                    mContentSwipeLayout.setRefreshing(false);
                }
            }
        }, 1000);
    }

    @Override
    public void gor_authorInfoSuccess(String result) {
        // Any parse or update exception is printed and handled as a failure; the finally block
        // shows the list and hides the status view when rows are loaded.
        try {
            // A malformed string makes fromJson throw, and so does any exception in
            // gor_relodeData. Either one lands in the catch block.
            GorAuthorEntity entity = new Gson().fromJson(result, GorAuthorEntity.class);
            gor_relodeData(entity);
            // This runs even when gor_relodeData returned early on a non-1 status, so the list is
            // shown in that case too.
            sparseArray.get(0).setVisibility(View.VISIBLE);
            sparseArray.get(1).setVisibility(View.GONE);
            mContentSwipeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContentSwipeLayout != null) {
                        mContentSwipeLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            gor_authorInfoFailed();
        } finally {
            // This runs after both success and failure. If the catch branch showed the status view
            // while rows exist, it switches back to the list.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter.getData().size() > 0) {
                        sparseArray.get(0).setVisibility(View.VISIBLE);
                        sparseArray.get(1).setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // The injected presenter becomes mPresenter, which gor_startData calls. A request made
        // before injection would have no presenter.
        DaggerAuthorInfoComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_net_activity_author_info;
    }

    @Override
    protected void gor_baseConfigView() {
        ImmersionBar.setTitleBar(this, title);
        // Sets the colour of the pull-to-refresh spinner.
        mContentSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.gor_net_color_PrimaryDark));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before any request, because gor_startData sends this value and skips the call when
        // it is empty.
        bids = getIntent().getStringExtra("bid");
        mContentSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh shows the list again and resets page to 1, so the next good response
                // clears books before filling them.
                sparseArray.get(0).setVisibility(View.VISIBLE);
                sparseArray.get(1).setVisibility(View.GONE);
                page = 1;
                gor_startData();
            }
        });
        // The adapter is created here, and setLoadMore and the callbacks depend on it, so this
        // call must come first.
        gor_startRecyclerView();

        setLoadMore();

        // A ViewStub can be inflated only once, so this method must not run twice on the same
        // stub.
        View status = viewStub.inflate();
        sparseArray.put(0, recyclerView);
        sparseArray.put(1, status);
        sparseArray.get(1).setVisibility(View.GONE);
        // Shows the spinner for the first load. The success, failure and no-network paths each
        // stop it after 1000 ms.
        mContentSwipeLayout.setRefreshing(true);
    }


    @Override
    protected void gor_initBaseData() {
        gor_startData();
    }


    //开始访问网络
    private void gor_startData() {
        if (TextUtils.isEmpty(bids)) return;
        if (NetworkUtils.isNetworkAvailable(this)) {
            // page and pagesize are sent as strings, for example "1" and "5" on the first load.
            mPresenter.loadAuthorInfo(bids, page + "", pagesize + "");
        } else {
            // Without a network, no request is sent and the failure display is used: the status
            // message when the list is empty, otherwise a failed load-more footer.
            mContentSwipeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContentSwipeLayout != null) {
                        mContentSwipeLayout.setRefreshing(false);
                    }
                }
            }, 1000);
            //当为空集合给予异常提示
            if (adapter.getData().size() == 0) {
                sparseArray.get(0).setVisibility(View.GONE);
                sparseArray.get(1).setVisibility(View.VISIBLE);
                ((TextView) sparseArray.get(1).findViewById(R.id.tv_status)).setText("暂时没有网络,请检查网络后刷新！");
            } else {
                adapter.loadMoreFail();
            }
        }
    }


    //初始化recyclerview
    private void gor_startRecyclerView() {
        // This list is created once and shared with the adapter. Later code only clears it or adds
        // to it and never replaces it.
        books = new ArrayList<>();
        recyclerView.setLayoutManager(new GorMyLinearLayoutManager(this));
        adapter = new FlowAdapter(R.layout.gor_net_sim_recy_item, books);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The double-click guard stops one fast tap from opening the detail screen twice.
                if (!GorNoDoubleClickUtils.gor_isFastDoubleClick()) {
                    Intent intent = new Intent(GorAuthorInfoActivity.this, GorBookCoverDescActivity.class);
                    Bundle bundle = new Bundle();
                    // The selected book's bid goes out as a string extra under the same "bid" key
                    // that this activity reads.
                    bundle.putString("bid", books.get(position).getBid() + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    //加载更多
    private synchronized void loadMore() {
        gor_startData();
    }

    //设置加载更多的自定义样式。
    private void setLoadMore() {
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.gor_net_gor_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.tv_loading;
            }

            @Override
            protected int getLoadFailViewId() {
                // The fail and end states use the same view id, so both show the same view.
                return R.id.load_more_load_more;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_more;
            }

        });
        // The adapter calls this when the user scrolls to the footer, which starts the request for
        // the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }


}
