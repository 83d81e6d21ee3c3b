/*
 * Runs the search screen. Setup adds a GorSearchResultFragment into frameLayout and, when the
 * network is up, asks the presenter for hot tags and the search-bar hint. The presenter callbacks
 * refill lists that the RecyclerView adapters hold by reference: hotdata, dataList, historydata,
 * booknameData and authornameData. Typing swaps the content panel for the suggestion panel and
 * requests matching book and author names; emptying the field swaps back and reloads history from
 * the local database. Submitting a term stores it as a SearchRecord and passes it to the result
 * fragment with page "1".
 */
package com.privirel.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.ComponentFactory;
import com.privirel.base.BaseActivity;
import com.privirel.base.LoadState;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.SearchView;
import com.privirel.mvp.presenter.SearchPresenter;
import com.privirel.flowlayout.FlowLayoutManager;
import com.privirel.flowlayout.NestedRecyclerView;
import com.privirel.flowlayout.SpaceItemDecoration;
import com.privirel.mvp.model.entity.GorHotSearchEntity;
import com.privirel.mvp.model.entity.GorHotTagEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorSearchBar;
import com.privirel.mvp.model.entity.GorSearchEntity;
import com.privirel.mvp.model.entity.db.SearchRecord;
import com.privirel.mvp.ui.adapter.HistoryAdapter;
import com.privirel.mvp.ui.adapter.HistoryAdapter1;
import com.privirel.mvp.ui.adapter.HotSearchNewAdapter;
import com.privirel.mvp.ui.adapter.WholeHotSearchAdapter;
import com.privirel.mvp.ui.fragment.GorSearchResultFragment;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.mvp.ui.widget.GorMyLinearLayoutManager;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.LifecycleUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for the back, clear-text and clear-history views, and as the
 * listener of both the history adapter and the hot-tag adapter, so taps in those lists return to
 * this class's search flow.
 */
public class GorSearchActivity extends BaseActivity<SearchPresenter> implements SearchView, View.OnClickListener, HistoryAdapter.ItemClickListener, HotSearchNewAdapter.ClickListener {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.edit_delete)
    ImageView edit_delete;
    @BindView(R.id.search_edit)
    EditText search_edit;


    @BindView(R.id.search_hint)
    NestedScrollView search_hint;
    @BindView(R.id.content)
    NestedScrollView content;


    @BindView(R.id.bookname)
    RecyclerView bookname;
    @BindView(R.id.authorname)
    RecyclerView authorname;
    @BindView(R.id.hotsearch_recyclerview_his)
    RecyclerView hotsearch_recyclerview_his;
    @BindView(R.id.clear)
    RelativeLayout clear;
    @BindView(R.id.ll_search_history)
     RelativeLayout ll_search_history;
    @BindView(R.id.flow_recyclerview_his)
    NestedRecyclerView flow_recyclerview_his;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView( R.id.ll_recommend_search)
    LinearLayout  ll_recommend_search;
    @BindView(R.id.textView)
    TextView  textView;

    /**
     * Lays out search history; a separate FlowLayoutManager is built for the recommended tags.
     */
    FlowLayoutManager flowLayoutManager;

    /**
     * Created in gor_initRecyclerViews; gor_getDataFormSQL and the clear-history click both need
     * it to exist first.
     */
    private HistoryAdapter historyadapter;
    private FragmentManager fragmentManager;
    private GorSearchResultFragment searchResultFragment;
    /**
     * Filled only by gor_getDataFormSQL from the database and emptied when a search is submitted
     * or history is cleared; the history adapter reads this same instance.
     */
    private List<GorHotTagEntity.DataBean> historydata;
    /**
     * Always mutated in place with clear and addAll, because WholeHotSearchAdapter keeps this
     * exact list.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> dataList=new ArrayList<>();
    private WholeHotSearchAdapter  wholeHotSearchAdapter;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.recommendRecyclerview)
    NestedRecyclerView recommendRecyclerview;
    private HotSearchNewAdapter adapter;
    /**
     * Shared the same way with HotSearchNewAdapter; gor_getHotTagSuccess refills it in place.
     */
    private List<GorHotTagEntity.DataBean> hotdata = new ArrayList<>();
    @BindView(R.id.ll_hot_search)
    LinearLayout  ll_hot_search;
    @BindView(R.id.llSearchMainContent)
    LinearLayout  llSearchMainContent;



    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_search;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Injects this activity through a component built on the app-wide component; calls on
        // mPresenter below depend on this having run.
        ComponentFactory.builder().appComponent(appComponent).build().inject(this);

    }



    @Override
    protected void gor_initBaseData() {
        // Adding the fragment once here lets every search path call searchResultFragment directly
        // rather than looking it up again.
        searchResultFragment = new GorSearchResultFragment();
        Bundle bundle = new Bundle();
        // The fragment receives an empty title argument.
        bundle.putString("title", "");
        searchResultFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction().add(R.id.frameLayout, searchResultFragment);
        ft.commit();

        // Starts the first load right after the fragment transaction is committed.
        gor_getData();

    }





    @Override
    protected void gor_baseConfigView() {
        gor_initView();
        gor_initRecyclerViews();
    }



    private void gor_initView() {

        try {
            // Fits the title bar to the line view; a failure here is logged and the screen still
            // opens.
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disables nested scrolling on the lists so their contents move with the enclosing scroll
        // views.
        flow_recyclerview_his.setNestedScrollingEnabled(false);
        hotsearch_recyclerview_his.setNestedScrollingEnabled(false);
        authorname .setNestedScrollingEnabled(false);
        // Must be created before gor_initRecyclerViews passes this list to HistoryAdapter;
        // gor_baseConfigView calls gor_initView first to keep that order.
        historydata = new ArrayList<>();
        bookname .setNestedScrollingEnabled(false);
        rl_back.setOnClickListener(this);
        edit_delete.setOnClickListener(this);
        //加载
        loadingNoNetworkView.findViewById(R.id.failedToRefresh).setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                gor_getData();
            }
        });
        loadingErrorView.findViewById(R.id.failedToRefresh).setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                gor_getData();
            }
        });
        textView.setText(GorAppUtils.convertLocaleText("搜索"));
        textView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                try {
                    String value = search_edit.getText().toString();
                    // An empty field falls back to the hint. The hint moves into the field as text
                    // and is cleared, so the word is not shown twice. If the hint is null,
                    // toString throws and the empty catch makes the tap do nothing.
                    if (value.isEmpty()) {
                        value = search_edit.getHint().toString();;
                        search_edit.setHint("");
                        search_edit.setText(value);
                    }
                    gor_clickListener(value);
                    // The tracking id is recorded only when gor_clickListener returns without
                    // throwing.
                    StatisticsReporter.recordTrackingId("52");
                }catch (Exception e)
                {

                }

            }
        });



        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Handles the keyboard's search action. An empty field is passed as is, and
                // gor_clickListener then substitutes the hint itself.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    gor_clickListener(search_edit.getText().toString());
                    return true;
                }
                // Some keyboards report Enter as IME_NULL with a key event. Only ACTION_DOWN
                // submits, so the matching key-up does not search a second time.
                if (i == EditorInfo.IME_NULL && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    gor_clickListener(search_edit.getText().toString());
                    return true;
                }
                return false;
            }
        });

        search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field only records a tracking id; focus and typing are left to the
                // EditText.
                StatisticsReporter.recordTrackingId("51");
            }
        });
        // textWatcher is a field initialised where it is declared, so it is already non-null here.
        search_edit.addTextChangedListener(textWatcher);
        clear.setOnClickListener(this);
    }
    public void gor_getData() {
        // With a network, the loading view is shown without removing the layout, and two
        // independent requests are fired. gor_getHotTagSuccess later switches to SUCCESS or ERROR.
        if (NetworkUtils.isNetworkAvailable(this)) {
            switchLoadViewWithNoRemove(LoadState.LOADING_WHITE_BG);
            mPresenter.loadHotTags();
            mPresenter.loadSearchBar();
        } else {
            switchLoadView(LoadState.LOADING_CENTER_DIALOG);
            // Without a network, a loading dialog is shown for 500 ms. The main content is then
            // hidden and the no-network view is shown; its retry button calls back into this
            // method.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llSearchMainContent.setVisibility(View.GONE);
                    switchLoadView(LoadState.NO_NETWORK);
                }
            }, 500);
        }
    }

    @Override
    public void gor_getHotSearchSuccess(GorHotSearchEntity entity) {
        // Only status 1 updates the list; other statuses leave the recommended section as it was.
        if (entity.getStatus() == 1) {

            ll_recommend_search.setVisibility(View.VISIBLE);
            dataList.clear();
            dataList.addAll(entity.getData());
            wholeHotSearchAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void gor_getResmbleSuccess(GorSearchEntity entity) {
        // Authors and books are handled separately, so a null part keeps its previous suggestions.
        // The list is changed on the calling thread, and only the adapter notification is posted
        // to the UI thread.
        if(entity.getAuthors()!=null){
            authornameData.clear();
            authornameData.addAll(entity.getAuthors());
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    authornameAdapter.notifyDataSetChanged();
                }
            });
        }
        if(entity.getBooks()!=null) {
            booknameData.clear();
            booknameData.addAll(entity.getBooks());
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bookNameadapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void gor_getSearchbarSuccess(GorSearchBar entity) {
        // The hint changes only when the response carries a non-empty value. The hint is also the
        // default query when a search is submitted with an empty field.
        if(entity!=null&&!TextUtils.isEmpty(entity.getData())){
            search_edit.setHint(entity.getData());
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires after every edit. Any non-empty text shows the clear icon and the suggestion
            // panel, hides the content panel, and sends one resemble request per change.
            if (s != null && s.length() > 0) {
                if (edit_delete != null) {
                    edit_delete.setVisibility(View.VISIBLE);
                }
                if (search_hint != null) {search_hint.setVisibility(View.VISIBLE);}
                if (content != null) {content.setVisibility(View.GONE);}

                if (mPresenter != null) {
                    mPresenter.loadResemble(s.toString());
                }
            } else {
                // Empty text reverses the panels, rereads history from the database, and drops old
                // suggestions so stale matches are not shown the next time the panel opens.
                // Calling setText("") on the field also lands here.
                if (edit_delete != null) {
                    edit_delete.setVisibility(View.GONE);
                }
                if (search_hint != null) {
                    search_hint.setVisibility(View.GONE);
                }

                if (content != null) {
                    gor_getDataFormSQL();
                    content.setVisibility(View.VISIBLE);
                }
                //清除数据
                booknameData.clear();
                authornameData.clear();
                if (bookNameadapter != null) {
                    bookNameadapter.notifyDataSetChanged();
                }
                if (authornameAdapter != null) {
                    authornameAdapter.notifyDataSetChanged();
                }
            }


        }
    };


    /**
     * Each suggestion adapter shares its list below by reference. gor_getResmbleSuccess fills the
     * lists, and the watcher's empty branch clears them.
     */
    private HistoryAdapter1 bookNameadapter;
    private HistoryAdapter1 authornameAdapter;

    private List<String> booknameData = new ArrayList<>();
    private List<String> authornameData = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads history on every resume, so records stored since the screen was last shown
        // appear. This needs historyadapter to have been created already.
        gor_getDataFormSQL();
    }

    private void gor_getDataFormSQL() {
        historydata.clear();
        // Each SearchRecord becomes a DataBean built with string concatenation, so a null field
        // turns into the text "null". For example, a record saved with no related page yields
        // related_page "null", which onItemClick checks for.
        List<SearchRecord> searchRecordList = DbSessionHelper.getInstance().getAllSearchHistory();
        for (SearchRecord record : searchRecordList) {
            GorHotTagEntity.DataBean entity = new GorHotTagEntity.DataBean();
            entity.setId(record.getId() + "");
            entity.setIs_cartoon(record.getIs_cartoon() + "");
            entity.setName(record.getName() + "");
            entity.setRelated_page(record.getRelated_page() + "");
            historydata.add(entity);
        }
        //历史记录
        historyadapter.resetState();
        historyadapter.notifyDataSetChanged();
        // The history section is shown only when the database returned at least one record.
        if (historydata.size() == 0) {
            ll_search_history.setVisibility(View.GONE);
        } else {
            ll_search_history.setVisibility(View.VISIBLE);
        }
    }

    private void gor_initRecyclerViews() {
        FlowLayoutManager recommendLayoutManager = new FlowLayoutManager();
        // Both flow lists centre their items and use the same 5 dp spacing, converted by dipTopx.
        recommendLayoutManager.setMode(FlowLayoutManager.MODE_CENTER);
        recommendRecyclerview.setLayoutManager(recommendLayoutManager);
        adapter = new HotSearchNewAdapter(this, hotdata, this);
        recommendRecyclerview.addItemDecoration(new SpaceItemDecoration(dipTopx(5)));
        recommendRecyclerview.setAdapter(adapter);

        flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setMode(FlowLayoutManager.MODE_CENTER);
        flow_recyclerview_his.setLayoutManager(flowLayoutManager);
        flow_recyclerview_his.addItemDecoration(new SpaceItemDecoration(dipTopx(5)));
        historyadapter = new HistoryAdapter(true, this, historydata, this);
        flow_recyclerview_his.setAdapter(historyadapter);

        hotsearch_recyclerview_his.setLayoutManager(new GorMyLinearLayoutManager(this));
        wholeHotSearchAdapter  = new WholeHotSearchAdapter(this,dataList);
        hotsearch_recyclerview_his.setAdapter(wholeHotSearchAdapter);

        bookname.setLayoutManager(new GorMyLinearLayoutManager(GorSearchActivity.this));
        // Tapping a book-name or author-name suggestion runs the same submit path as a typed
        // query.
        bookNameadapter = new HistoryAdapter1(false, this, booknameData, new HistoryAdapter1.ItemClickListener() {
            @Override
            public void onItemClick(String data) {
                gor_clickListener(data);
            }
        });
        bookname.setAdapter(bookNameadapter);
        authorname.setLayoutManager(new GorMyLinearLayoutManager(GorSearchActivity.this));
        authornameAdapter = new HistoryAdapter1(false, this, authornameData, new HistoryAdapter1.ItemClickListener() {
            @Override
            public void onItemClick(String data) {
                gor_clickListener(data);
            }
        });
        authorname.setAdapter(authornameAdapter);


    }

    /**
     * Rounds to the nearest pixel. At density 2.0, 5 dp gives 5 * 2.0 + 0.5 = 10.5, which
     * truncates to 10. At density 1.5 it gives 7.5 + 0.5 = 8.
     */
    public int dipTopx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void gor_clickListener(String value) {
        // An empty value falls back to the field's hint. If there is no hint either, only a toast
        // is shown and nothing is saved or searched.
        if (TextUtils.isEmpty(value)) {//空值
            if (!TextUtils.isEmpty(search_edit.getHint())) {
                gor_Save1(search_edit.getHint().toString());
                // Empties the in-memory history without notifying the adapter; gor_getDataFormSQL
                // rebuilds it on the next resume or when the field is cleared.
                historydata.clear();
                // Each new query starts at page "1" of the result fragment, with both boolean
                // flags false.
                searchResultFragment.gor_getData("" + search_edit.getHint().toString(), "1", false, false);
                hideSoftKeyBoard();
                search_hint.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToast("请输入搜索内容！");
            }
        } else {
            gor_Save1(value);
            historydata.clear();
            searchResultFragment.gor_getData("" + value, "1", false, false);
            hideSoftKeyBoard();
            search_hint.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves only the name and the current time; gor_SaveMore also stores the tag's cartoon flag
     * and related page.
     */
    private void gor_Save1(String name) {
        SearchRecord record = new SearchRecord();
        record.setName(name);
        record.setInsert_time(new Date());
        DbSessionHelper.getInstance().insertSearchHistory(record);
    }
    private void gor_SaveMore(GorHotTagEntity.DataBean dataBean) {
        SearchRecord record = new SearchRecord();
        record.setName(dataBean.getName());
        record.setInsert_time(new Date());
        // Concatenating with an empty string stores a null flag or page as the text "null".
        record.setIs_cartoon(dataBean.getIs_cartoon()+"");
        record.setRelated_page(dataBean.getRelated_page()+"");
        DbSessionHelper.getInstance().insertSearchHistory(record);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.edit_delete:
                // The results are cleared first. Then setText("") fires the watcher's empty
                // branch, and the lines after it repeat the same panel state.
                searchResultFragment.clearData();
                search_edit.setText("");
                gor_getDataFormSQL();
                content.setVisibility(View.VISIBLE);
                search_hint.setVisibility(View.GONE);
                break;
            case R.id.clear:
                // Deletes every stored history record, then empties the adapter's list to match
                // and hides the section.
                DbSessionHelper.getInstance().clearSearchHistory();
                historydata.clear();
                historyadapter.notifyDataSetChanged();
                ll_search_history.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(GorHotTagEntity.DataBean dataBean) {
        // Every tap is saved again as a new record before it is acted on.
        gor_SaveMore(dataBean);
        // The text "null" is what gor_getDataFormSQL produces for a record with no related page,
        // so such history items search in place. Other items go through jumpSearch.
        if(("null").equals(dataBean.getRelated_page())) {
            searchResultFragment.gor_getData("" + dataBean.getName(), "1", false, false);
            search_edit.setText("" + dataBean.getName());
            hideSoftKeyBoard();
            search_hint.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }else {
            jumpSearch(dataBean);
        }

    }



    /**
     * The main content appears once hot tags arrive with status 1; the hot search request is made
     * only when they hold at least one item. Any other status shows the error view with its retry.
     * Exceptions are only logged.
     */
    @Override
    public void gor_getHotTagSuccess(GorHotTagEntity entity) {
        try{
            if (entity.getStatus() == 1) {
                llSearchMainContent.setVisibility(View.VISIBLE);
                switchLoadView(LoadState.SUCCESS);
                if(entity.getData().size()>0){
                    // The hot-search request goes out before the tag list is refilled; its own
                    // callback fills dataList separately.
                    mPresenter.loadHotSearch();
                    ll_hot_search.setVisibility(View.VISIBLE);
                    hotdata.clear();
                    hotdata.addAll(entity.getData());
                    GorSearchActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

            } else {
                loadStateError();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the activity is marked finishing, so it always follows super.finish().
        LifecycleUtils.onActivityFinish(this);
    }

    @Override
    public void clickSearchNewListener(GorHotTagEntity.DataBean dataBean) {
        // A hot-tag tap is stored with its cartoon flag and related page, then routed by
        // jumpSearch.
        gor_SaveMore(dataBean);
        jumpSearch(dataBean);
    }

    private void jumpSearch(GorHotTagEntity.DataBean dataBean) {
        // An empty related page searches inside this screen. Otherwise the presenter is told the
        // tag id and the page is opened as AppConfig.PAGE_URL followed by the related page.
        if(TextUtils.isEmpty(dataBean.getRelated_page())){
            searchResultFragment.gor_getData("" + dataBean.getName(), "1", false, false);
            search_edit.setText("" + dataBean.getName());
            hideSoftKeyBoard();
            search_hint.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }else{
            mPresenter.clearHistory(dataBean.getId());
            GorAppUtils.openUrl(this, AppConfig.PAGE_URL+dataBean.getRelated_page());
        }
    }

    @Override
    public void loadStateError() {
        // Shows the error view; its retry button, set up in gor_initView, calls gor_getData again.
        switchLoadView(LoadState.ERROR);
    }
}
