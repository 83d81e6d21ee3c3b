/*
 * Shows a vertical list of books linked to the book id passed in the launch intent, with an error
 * layout shown if loading fails. gor_baseConfigView reads the intent extras and wires the
 * RecyclerView to an adapter built on contentBeanList. gor_initBaseData sets the heading, shows
 * the loading view and requests the book modules from the API. The stream is composed with
 * RxSchedulers.subscribeOnIoObserveMain; on success the shared list is refilled in place, and on
 * failure the content is swapped for the error layout. gor_initBaseData uses bookname and
 * gor_startGetBooks uses bid, both set in gor_baseConfigView, so that method has to run first.
 */
package com.privirel.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.base.BaseActivity;
import com.privirel.utils.DensityUtils;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorModulesEntity;
import com.privirel.mvp.ui.adapter.SmartFindAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.tools.HomeSpaceItemDecoration4;
import com.privirel.utils.RxSchedulers;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GorIntelligenceFindBookActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.title)
    LinearLayout title;

    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.tv_related_title)
    TextView tv_related_title;

    @BindView(R.id.bookdetail_error)
    LinearLayout bookdetail_error;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    SmartFindAdapter smartFindAdapter;
    /**
     * Handed to the adapter at construction and afterwards only cleared and refilled, never
     * reassigned, before notifyDataSetChanged is called.
     */
    List<GorListmodulesBeanEntity.DataBean.ContentBean> contentBeanList = new ArrayList<>();
    private int bid;
    private String bookname;

    @Override
    protected int gor_layoutId() {
        return R.layout.activity_intelligence_find_book;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {

    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void gor_baseConfigView() {


        // A missing bid extra gives 0, and the request is still sent with "0".
        bid = getIntent().getIntExtra("bid",0);
        // May be null; gor_initBaseData chooses the heading based on this.
        bookname = getIntent().getStringExtra("bookname");
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // A failure while fitting the title bar is only logged, so the rest of setup still runs.
        try {
            ImmersionBar.setTitleBar(this, title);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        smartFindAdapter = new SmartFindAdapter(this, contentBeanList);
        recylerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Item spacing is 10 dp converted to pixels for the device density.
        recylerview.addItemDecoration(new HomeSpaceItemDecoration4(DensityUtils.dip2px(this, 10.0F)));
        recylerview.setAdapter(smartFindAdapter);
    }

    @Override
    protected void gor_initBaseData() {

        // With a book name, the heading is built around it; without one, a fixed heading is used.
        // Both texts pass through GorAppUtils.convertLocaleText.
        if (bookname != null){
            tv_related_title.setText(GorAppUtils.convertLocaleText("《"+bookname+"》的读者还喜欢"));
        }else {
            tv_related_title.setText(GorAppUtils.convertLocaleText("收藏最多的书"));
        }

        iv_back.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                finish();
            }
        });
        // The loading view stays up until the success or error handler calls gor_showContextView.
        gor_showLoadView(0);
        gor_startGetBooks();
    }

    private void gor_startGetBooks() {
        // The id is sent as a string, for example bid 42 becomes "42"; only the response's data
        // list reaches the success handler.
        MyApplication.getInstance().getAppComponent().getApi().getBookModules(bid+"").doOnNext(new Consumer<GorModulesEntity>() {
            @Override
            public void accept(GorModulesEntity gorModulesEntity) throws Exception {

            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(data -> {
            gor_startBookListSuccess(data.getData());
        },error -> {
            gor_startBookListError();
            error.printStackTrace();
        });
    }

    /**
     * 请求成功
     * @param data
     */
    private void gor_startBookListSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> data) {
        gor_showContextView();
        bookdetail_error.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
        // clear followed by addAll replaces the rows instead of appending to them, so a repeated
        // load shows no duplicates.
        contentBeanList.clear();
        contentBeanList.addAll(data);
        smartFindAdapter.notifyDataSetChanged();
    }

    /**
     * 请求失败
     */
    private void gor_startBookListError() {
        // The error path leaves contentBeanList as it was and only hides the content container.
        gor_showContextView();
        bookdetail_error.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }



}
