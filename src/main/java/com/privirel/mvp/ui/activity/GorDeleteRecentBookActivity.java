/*
 * Shows the recently read books so the user can select some and delete their records. On init the
 * adapter is attached and the presenter is asked for the list, which arrives in
 * gor_getRecentReadListSuccess and is kept in shelfBeanList. Item taps and the select-all label
 * both change selectList, and each change passes that same list back to the adapter. The text of
 * the select-all label doubles as the select state. The delete button asks for confirmation in a
 * dialog, then calls the presenter once per selected book and closes the screen.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.AppComponentFactory;
import com.privirel.base.BaseActivity;
import com.privirel.mvp.contract.RecentReadView;
import com.privirel.mvp.presenter.RecentReadPresenter;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.ui.adapter.RecentReadDeleteAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorCenterAnimDialog;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GorDeleteRecentBookActivity extends BaseActivity<RecentReadPresenter> implements RecentReadView {
    @BindView(R.id.shelf_recycler)
    RecyclerView shelfRecyclerView;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.line)
    View line;
    private RecentReadDeleteAdapter adapter;
    /**
     * Created on the first item tap or the first select-all, so it can be null until then; it is
     * the same object handed to the adapter on every change.
     */
    private List<RecentReadBean> selectList;
    /**
     * Holds the list reference the presenter delivered; tapped adapter positions index into it.
     */
    private List<RecentReadBean> shelfBeanList;

    @Override
    public void finish() {
        super.finish();
        // Plays a slide-out exit animation with no enter animation (0) for the screen underneath.
        overridePendingTransition(0, R.anim.out_from_right);
    }
    @Override
    protected void gor_baseConfigView() {
        // A failure while fitting the title bar is only logged, so the screen still opens.
        try{
            ImmersionBar.setTitleBar(this, line);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.activity_delete_recent_read;
    }

    @Override
    protected void gor_initBaseData() {
        // The label starts as the select-all text; the tap handlers compare against this exact
        // converted text to decide which action to take.
        tv_select.setText(GorAppUtils.convertLocaleText("全选"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        shelfRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecentReadDeleteAdapter(this);
        shelfRecyclerView.setAdapter(adapter);
        tv_title.setText(GorAppUtils.convertLocaleText("最近阅读"));
        // Until the presenter replies, shelfBeanList stays null; item taps would fail on it and
        // select-all does nothing.
        mPresenter.loadRecentReads();
        tv_right_title.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new RecentReadDeleteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(selectList==null){
                    selectList = new ArrayList<>();
                }
                RecentReadBean bean = shelfBeanList.get(position);
                // Toggles the tapped book, relying on RecentReadBean equality to find it in the
                // selection.
                if(selectList.contains(bean)){
                    selectList.remove(bean);
                }else{
                    selectList.add(bean);
                }
                adapter.setSelectedList(selectList);
                // For example, with 3 books, tapping the last unselected one makes both sizes 3,
                // so the label switches to the invert text; any other count restores the
                // select-all text.
                if(shelfBeanList!=null&&(selectList.size() == shelfBeanList.size())) {
                    tv_select.setText(GorAppUtils.convertLocaleText("反选"));
                }else{
                    tv_select.setText(GorAppUtils.convertLocaleText("全选"));
                }
            }
        });
        rl_delete.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // If the selection was never created or is empty, a toast is shown instead of the
                // dialog.
                if(selectList!=null&&selectList.size()!=0){
                    GorCenterAnimDialog centerAnimDialog = new GorCenterAnimDialog(GorDeleteRecentBookActivity.this);
                    centerAnimDialog.setMessage(GorAppUtils.convertLocaleText("确定删除当前阅读记录吗"));
                    centerAnimDialog.show();
                    centerAnimDialog.setClickListener(new GorCenterAnimDialog.CenterAimDialogLisener() {
                        @Override
                        public void confirmListneer() {
                            // Each selected book's id is sent as a string in its own delete call;
                            // the screen then finishes without waiting for any result.
                            for(int i=0;i<selectList.size();i++){
                                mPresenter.deleteRecentRead(selectList.get(i).getBookid()+"");
                            }
                            finish();
                            centerAnimDialog.dismiss();
                        }
                    });
                }else{
                    ToastUtils.postMessage(GorAppUtils.convertLocaleText("请选择需要删除的书籍"));
                }

            }
        });
        tv_select.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // Works only if convertLocaleText returns the same text each time, because the
                // label's current text is the state being tested.
                if(tv_select.getText().equals(GorAppUtils.convertLocaleText("全选"))){
                    if(shelfBeanList==null){
                        return;
                    }
                    if(selectList==null){
                        selectList = new ArrayList<>();
                    }
                    selectList.clear();
                    // Copies every loaded book into the selection, so the sizes match and item
                    // taps keep the label in step.
                    selectList.addAll(shelfBeanList);
                    adapter.setSelectedList(selectList);
                    tv_select.setText(GorAppUtils.convertLocaleText("反选"));
                }else if(tv_select.getText().equals(GorAppUtils.convertLocaleText("反选"))){
                    // This branch needs the invert text, which is only set after selectList has
                    // been created, so selectList is non-null here.
                    selectList.clear();
                    adapter.setSelectedList(selectList);
                    tv_select.setText(GorAppUtils.convertLocaleText("全选"));
                }

            }
        });
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Building the component and injecting it is what fills mPresenter, which gor_initBaseData
        // relies on.
        AppComponentFactory.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void gor_getRecentReadListSuccess(List<RecentReadBean> data) {
        shelfBeanList = data;
        // The adapter receives the same list instance that item taps index into, so positions on
        // both sides agree.
        adapter.setBookList(data);
    }

    @Override
    public void gor_GetBookInfoSuccess(GorBookEntity gorBookEntity, int bookStatusNo, int source) {

    }

    @Override
    public void gor_joinShelf(boolean success, String msg, int bookStatusNo, int source) {

    }

    @Override
    public void gor_getDataError() {

    }
}
