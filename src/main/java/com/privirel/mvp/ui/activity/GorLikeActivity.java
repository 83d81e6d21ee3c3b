/*
 * A settings screen where the user picks preferred book categories from two lists, a "nan" (boy)
 * list and a "nv" (girl) list, each shown as a collapsible three-column grid. On setup it asks the
 * presenter for both category lists; gor_resolveCategoryData receives each list, marks the items
 * whose ids were saved earlier and hands them to the matching adapter. Taps on items flip their
 * selection flag in place. The save button requires at least two picks in each list, writes the
 * chosen ids to shared preferences, records them for tracking, stores the expanded header as the
 * sex flag and closes the screen.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.DaggerActivityComponent;
import com.privirel.base.BaseActivity;
import com.privirel.mvp.contract.BookSelectView;
import com.privirel.mvp.presenter.BookClassSelectPresenter;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;
import com.privirel.mvp.ui.adapter.BookClassSelectRecyAdapter;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class GorLikeActivity extends BaseActivity<BookClassSelectPresenter> implements BookSelectView{
    @BindView(R.id.girlRecyclerView)
    RecyclerView girlRecyclerView;
    @BindView(R.id.boy_recyclerview)
    RecyclerView boy_recyclerview;
    @BindView(R.id.iv_boy_select)
    ImageView iv_boy_select;
    @BindView(R.id.iv_girl_select)
    ImageView iv_girl_select;
    @BindView(R.id.rl_boy_select)
    RelativeLayout rl_boy_select;
    @BindView(R.id.rl_girl_select)
    RelativeLayout rl_girl_select;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_tv)
    RelativeLayout backRt;
    @BindView(R.id.titlebar)
    View titlebar;
    @BindView(R.id.save_like)
    Button save_like;
    @BindView(R.id.boy_line)
    View boy_line;
    @BindView(R.id.girl_line)
    View girl_line;

    private Context mContext;
    private BookClassSelectRecyAdapter girladapter;
    private BookClassSelectRecyAdapter boyAdapter;
    /**
     * Tracks which header is expanded: "", "nan" or "nv". The header click handlers keep at most
     * one expanded, and the save handler stores it as the sex flag.
     */
    private String selectChannel = "";
    /**
     * Set by gor_resolveCategoryData and null until that list arrives. The item click handlers
     * change these entities' selection flags in place, and the save handler reads them back.
     */
    private List<GorBookSelectEntity> boyContentBeanList;
    private List<GorBookSelectEntity> girlContentBeanList;

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_booknovel_like;
    }

    @Override
    protected void gor_initBaseData() {

    }

    @Override
    protected void gor_setActivityComponent(AppComponent gor_appComponent) {
        DaggerActivityComponent.builder().appComponent(gor_appComponent).build().inject(this);
    }

    @Override
    protected void gor_baseConfigView() {
        mContext = this;
        title.setText(GorAppUtils.convertLocaleText("修改阅读偏好"));
        try{
            ImmersionBar.setTitleBar(this, titlebar);
        }catch (Exception e){
            e.printStackTrace();
        }
        backRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Typed as LinearLayoutManager but built as a GridLayoutManager with three columns.
        // GridLayoutManager extends LinearLayoutManager, so setOrientation still applies.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // A single decoration instance is added to both lists. It holds only a pixel offset and no
        // per-list state.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(mContext, R.dimen.gor_global_sixteen_dp);
        girlRecyclerView.setLayoutManager(gridLayoutManager);
        girladapter = new BookClassSelectRecyAdapter(mContext);
        girlRecyclerView.setAdapter(girladapter);
        girlRecyclerView.addItemDecoration(itemDecoration);
        // The list comes back through gor_resolveCategoryData with the same type string, which
        // picks the adapter it fills.
        mPresenter.fetchCategories("nv");

        LinearLayoutManager gridLayoutManagerboy = new GridLayoutManager(mContext, 3);
        gridLayoutManagerboy.setOrientation(RecyclerView.VERTICAL);
        boy_recyclerview.setLayoutManager(gridLayoutManagerboy);
        boyAdapter = new BookClassSelectRecyAdapter(mContext);
        boy_recyclerview.setAdapter(boyAdapter);
        boy_recyclerview.addItemDecoration(itemDecoration);
        mPresenter.fetchCategories("nan");
        // Both arrows start at a base rotation of 180 degrees. The expand and collapse animations
        // then run on top of this base rotation.
        iv_boy_select.setRotation(180);


        iv_girl_select.setRotation(180);

        rl_boy_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header that is already expanded collapses it and leaves no header
                // expanded.
                if(selectChannel.equals("nan")){
                    showBoySelect(false);
                    selectChannel = "";
                }else {
                    // If the other header is open it is collapsed first, so at most one grid is
                    // visible at a time.
                    if ("nv".equals(selectChannel)) {
                        showGirlSelect(false);
                    }
                    selectChannel = "nan";
                    showBoySelect(true);
                }
            }
        });

        rl_girl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectChannel.equals("nv")){
                    showGirlSelect(false);
                    selectChannel = "";
                }else {
                    if ("nan".equals(selectChannel)) {
                        showBoySelect(false);
                    }
                    selectChannel = "nv";
                    showGirlSelect(true);
                }
            }
        });
        girladapter.setItemClickListener(new BookClassSelectRecyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The entity's flag is flipped in place. That keeps the choice in
                // girlContentBeanList, which the save handler counts and saves.
                GorBookSelectEntity contentBean = girlContentBeanList.get(position);
                boolean select = !contentBean.isSelect();
                contentBean.setSelect(select);
                girladapter.setEntities(girlContentBeanList);
            }
        });
        boyAdapter.setItemClickListener(new BookClassSelectRecyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GorBookSelectEntity contentBean = boyContentBeanList.get(position);
                boolean select = !contentBean.isSelect();
                contentBean.setSelect(select);
                boyAdapter.setEntities(boyContentBeanList);
            }
        });

        save_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gor_getSelectedNumber returns 0 for a null list. Tapping save before a category
                // list has arrived therefore shows the toast and saves nothing.
                if(gor_getSelectedNumber(boyContentBeanList)<2){
                    ToastUtils.showToast("请您男生至少选择两个分类");
                    return;
                }
                if(gor_getSelectedNumber(girlContentBeanList)<2){
                    ToastUtils.showToast("请您女生至少选择两个分类");
                    return;
                }
                // Both lists are written only after both checks pass, so a rejected save leaves
                // the stored choices unchanged.
                gor_saveSelectClassId(boyContentBeanList,"nan");
                gor_saveSelectClassId(girlContentBeanList,"nv");
                // The sex flag is written only when a header is expanded at save time. With both
                // collapsed, the stored flag is left as it was.
                if(!selectChannel.isEmpty()){
                    GorAppUtils.saveSexFlag(mContext,selectChannel);
                }
                finish();

            }
        });

        StatisticsReporter.reportActivePage("like");
    }

    /**
     * 展开或收起男生分类列表
     * @param isExpand 是否展开
     */
    private void showBoySelect(boolean isExpand){
        if(isExpand){
            animation(iv_boy_select);
            boy_recyclerview.setVisibility(View.VISIBLE);
            boy_line.setVisibility(View.VISIBLE);
        }else {
            animation2(iv_boy_select);
            boy_recyclerview.setVisibility(View.GONE);
            boy_line.setVisibility(View.GONE);
        }

    }

    private void showGirlSelect(boolean isExpand){
        if(isExpand){
            animation(iv_girl_select);
            girlRecyclerView.setVisibility(View.VISIBLE);
            girl_line.setVisibility(View.VISIBLE);
        }else {
            animation2(iv_girl_select);
            girlRecyclerView.setVisibility(View.GONE);
            girl_line.setVisibility(View.GONE);
        }
    }

    /**
     * 箭头动画
     * @param view 箭头view
     */
    private void animation(View view) {
        // Rotates 0 to 180 degrees about the view's centre over 300 ms. setFillAfter keeps the end
        // angle after the animation finishes, so the arrow stays turned until animation2 plays.
        Animation anim = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setRepeatCount(0);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * 箭头动画
     * @param view 箭头view
     */
    private void animation2(View view) {
        // The reverse of animation: 180 back to 0 degrees, with the same pivot and duration, and
        // the end angle held.
        Animation anim = new RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setRepeatCount(0);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * 已选择的数量
     */
    private int gor_getSelectedNumber(List<GorBookSelectEntity> ss){
        // A null list counts as zero selections.
        if(ss==null){
            return 0;
        }
        int size = 0;
        for(int i=0;i<ss.size();i++){
            GorBookSelectEntity contentBean = ss.get(i);
            if(contentBean.isSelect()){
                size++;
            }
        }
        return size;
    }

    /**
     * 保存用户选择标签
     * @param ss 男生或者是女生列表
     * @param type 男生/女生 类型
     */
    private void gor_saveSelectClassId(List<GorBookSelectEntity> ss,String type){
        // Built as each selected id followed by a comma, in list order. For example, selected ids
        // 3 and 7 give "3,7,".
        String like_data = "";
        List<String> channelList = new ArrayList<>();
        // A null list or empty type returns before any tracking or preference write.
        if(ss==null){
            return;
        }
        if(TextUtils.isEmpty(type)){
            return;
        }

        for(int i=0;i<ss.size();i++){
            GorBookSelectEntity contentBean = ss.get(i);
            if(contentBean.isSelect()){
                like_data = like_data + contentBean.getId()+",";
                channelList.add(contentBean.getId());
            }
        }
        // Every selected id is recorded before the preferences are written.
        gor_pushToService(channelList);
        // Any type other than "nan" is stored under the "nv" key.
        if(type.equals("nan")){
            mContext.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE)
                    .edit().putString("nan_select_class_id",like_data).apply();
        }else {
            mContext.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE)
                    .edit().putString("nv_select_class_id",like_data).apply();
        }
        GorAppUtils.postMessage(selectChannel);
        // The save handler calls this method for both lists, boys first. This shared key therefore
        // ends up holding the girl list's string.
        mContext.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE)
                .edit().putString("select_class_id",like_data).apply();

    }
    private void gor_pushToService(List<String> channelList){
        // Each id is recorded as a tracking id. The prefix is picked by GorAppUtils.isMaleMode,
        // for example "nan_classid_7" or "nv_classid_7".
        if(GorAppUtils.isMaleMode()) {
            for (int i = 0; i < channelList.size(); i++) {
                String channelNumber = channelList.get(i);
                StatisticsReporter.recordTrackingId("nan_classid_" + channelNumber);
            }
        }else {
            for (int i = 0; i < channelList.size(); i++) {
                String channelNumber = channelList.get(i);
                StatisticsReporter.recordTrackingId("nv_classid_" + channelNumber);
            }
        }
    }


    /**
     * Required by BookSelectView. This screen does nothing with built-in book or bookshelf
     * results.
     */
    @Override
    public void gor_getNeiZhiBookSuccess(GorBuiltinBookEntity gorTabEntity) {

    }

    public void gor_getAllBookShelfSuccess(List<GorBookShelfEntity> bookShelfEntities) {

    }

    @Override
    public void gor_resolveCategoryData(List<GorBookSelectEntity> dataList,String type) {
        // A null list leaves the previous list and the adapter untouched.
        if(dataList==null){
            return;
        }

        // Only "nan" fills the boy grid; any other type string goes to the girl grid.
        if("nan".equals(type)){
            boyContentBeanList = dataList;
            String nan_select_class_id = gor_getSelectClassId("nan");
            for (int i = 0;i<boyContentBeanList.size();i++){
                GorBookSelectEntity contentBean = boyContentBeanList.get(i);
                // Wrapping both sides in commas matches whole ids only. Saved "3,37," becomes
                // ",3,37,,", which contains ",37," but not ",7,", so id 7 stays unselected.
                if(("," + nan_select_class_id + ",").contains("," + contentBean.getId() + ",")){
                    contentBean.setSelect(true);
                }else {
                    contentBean.setSelect(false);
                }
            }
            boyAdapter.setEntities(boyContentBeanList);
            boyAdapter.notifyDataSetChanged();
        }else {
            girlContentBeanList = dataList;
            String nan_select_class_id = gor_getSelectClassId("nv");
            for (int i = 0;i<girlContentBeanList.size();i++){
                GorBookSelectEntity contentBean = girlContentBeanList.get(i);
                if(("," + nan_select_class_id + ",").contains("," + contentBean.getId() + ",")){
                    contentBean.setSelect(true);
                }else {
                    contentBean.setSelect(false);
                }
            }
            girladapter.setEntities(girlContentBeanList);
            girladapter.notifyDataSetChanged();
        }

    }

    /**
     * Gives every grid cell the same padding on all four sides.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;
        private ItemOffsetDecoration(int gor_itemOffset) {
            mItemOffset = gor_itemOffset;
        }

        /**
         * Converts the dimension resource to whole pixels once, at construction.
         */
        private ItemOffsetDecoration(@NonNull Context context, @DimenRes int gor_itemOffsetId) {

            this(context.getResources().getDimensionPixelSize(gor_itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With an offset of N pixels, items sit N from the list edges and 2N from each other,
            // because neighbouring cells each add N.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Reads the comma-ended id string saved by gor_saveSelectClassId, or "" if nothing has been
     * saved. Any non-empty type other than "nan" reads the "nv" key.
     */
    private String gor_getSelectClassId(String type){
        if(TextUtils.isEmpty(type)){
            return "";
        }

        if(type.equals("nan")){
            String select_class_id = mContext.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE)
                    .getString("nan_select_class_id", "");
            return select_class_id;
        }else {
            String select_class_id = mContext.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE)
                    .getString("nv_select_class_id", "");
            return select_class_id;
        }

    }
}
