/*
 * First-run screen where the user picks one of two panels, reached from AdViewActivity.
 * gor_baseConfigView builds the adapter, title bar and shared slide animation, then asks the
 * presenter for categories with "nan" or "nv", depending on the current mode.
 * gor_resolveCategoryData preselects that mode's default ids and passes the list to the adapter.
 * Tapping a panel stores the sex flag and class ids, animates the panels through updateSelection
 * and requests built-in books. gor_getNeiZhiBookSuccess then opens HomeActivity, carrying the
 * entity when there is one, and finishes.
 */
package com.privirel.splish;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.AppComponentFactory;
import com.privirel.base.BaseActivity;
import com.privirel.mvp.contract.BookSelectView;
import com.privirel.mvp.presenter.BookClassSelectPresenter;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.adapter.BookClassSelectRecyAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener3;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.StatisticsReporter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class BookClassSelectActivity extends BaseActivity<BookClassSelectPresenter> implements BookSelectView {

    @BindView(R.id.btn_select_finish)
    Button mSelectFinishBtn;
    @BindView(R.id.view_main_title_line)
    View line;

    @BindView(R.id.ll_boy)
    RelativeLayout mLinearLayout_boy;
    @BindView(R.id.ll_girl)
    RelativeLayout mLinearLayout_girl;


    @BindView(R.id.boy_select)
    LinearLayout boy_select;
    @BindView(R.id.girl_select)
    LinearLayout girl_select;

    @BindView(R.id.iv_boy)
    ImageView iv_boy;
    @BindView(R.id.iv_girl)
    ImageView iv_girl;

    /**
     * One animation instance shared by both panels; its end listener picks the panel to hide by
     * checking which panel holds it.
     */
    private Animation slideAnimation;
    private BookClassSelectRecyAdapter adapter;
    private List<GorBookSelectEntity> bookList;
    /**
     * Set to 1 by selectBoy and to 0 by selectGirl, and 0 at start; updateSelection branches on
     * it.
     */
    private int selectedGender = 0;
    private Context context;//上下文变量

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_bookclass_select;
    }


    @Override
    protected void gor_initBaseData() {

    }

    @Override
    protected void gor_baseConfigView() {
        this.context = this;//对上下文变量进行赋值
        adapter = new BookClassSelectRecyAdapter(context);

        // If the title bar setup fails, the error is printed and the rest of the setup still runs.
        try{
            ImmersionBar.setTitleBar(this, line);
        }catch (Exception e){
            e.printStackTrace();
        }

        slideAnimation =
                AnimationUtils.loadAnimation(this, R.anim.gor_slide_in_from_left);

        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The finish button is hidden in every case; the panel to hide is the boy panel if
                // it holds slideAnimation, and otherwise the girl panel.
                mSelectFinishBtn.setVisibility(View.INVISIBLE);

                if (mLinearLayout_boy.getAnimation() == slideAnimation) {
                    mLinearLayout_boy.setVisibility(View.INVISIBLE);
                } else {
                    mLinearLayout_girl.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The request uses "nan" in male mode and "nv" otherwise, the same prefixes as the
        // nan_/nv_select_class_id keys.
        String gender = "";
        if(GorAppUtils.isMaleMode()){
            gender = "nan";
        }else{
            gender = "nv";
        }
        mPresenter.fetchCategories(gender);


        boy_select.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                selectBoy();
                StatisticsReporter.recordTrackingId("kaipin-nans");

            }
        });
        girl_select.setOnClickListener(new GorOnDoubleClickListener2() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                selectGirl();
                StatisticsReporter.recordTrackingId("kaipin-nvs");

            }
        });
        mSelectFinishBtn.setOnClickListener(new GorOnDoubleClickListener3() {
            @Override
            public void gor_onNoDoubleClick(View v) {

            }
        });
    }

    @Override
    public void gor_getNeiZhiBookSuccess(GorBuiltinBookEntity gorBookEntity) {
        // Built here and captured by the delayed runnable; when gorBookEntity is null,
        // HomeActivity opens with no extras.
        final Intent result = new Intent(BookClassSelectActivity.this, HomeActivity.class);
        Bundle bundle = new Bundle();
        if (gorBookEntity != null) {
            bundle.putSerializable("neizhi", gorBookEntity);
            result.putExtras(bundle);//用Bundle携带数据
        }

        // Posted on the boy panel's queue, so the switch happens 200 ms later; finish then removes
        // this screen, so back from HomeActivity does not return here.
        mLinearLayout_boy.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(result);
                finish();
            }
        }, 200);
    }

    /**
     * 处理 小说 分类 数据
     *
     * @param bookEntityList
     */
    @Override
    public void gor_resolveCategoryData(List<GorBookSelectEntity> bookEntityList, String sex) {
        // A null list is ignored, and any earlier list and adapter contents stay as they were.
        if (bookEntityList == null){
            return;
        }
        this.bookList = bookEntityList;
        // Marks exactly the current mode's default ids as selected and clears the rest; for
        // example, in male mode the ids "60", "62", "100" become true, false, false.
        if (!GorAppUtils.isMaleMode()){
            for (int i = 0; i < this.bookList.size(); i++) {
                GorBookSelectEntity bookSelectEntity = this.bookList.get(i);
                if (bookSelectEntity.getId().equals("100") || bookSelectEntity.getId().equals("101")) {
                    bookSelectEntity.setSelect(true);
                }else{
                    bookSelectEntity.setSelect(false);
                }
            }
        }else{
            for (int i = 0; i < this.bookList.size(); i++) {
                GorBookSelectEntity bookSelectEntity = this.bookList.get(i);
                if (bookSelectEntity.getId().equals("60") || bookSelectEntity.getId().equals("61")) {
                    bookSelectEntity.setSelect(true);
                }else{
                    bookSelectEntity.setSelect(false);
                }
            }
        }

        if (bookList != null) {
            adapter.setEntities(bookList);
        }

    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Builds this activity's component from appComponent and injects this activity through it.
        AppComponentFactory
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    private void selectBoy() {

        selectedGender = 1;

        iv_boy.setImageResource(R.drawable.gor_select_sex_yes);
        iv_girl.setImageResource(R.drawable.gor_select_sex_no);

        // Stores the chosen mode flag, "nan" here and "nv" in selectGirl.
        GorAppUtils.saveSexFlag(this, "nan");

        // Each key is written with its own editor and apply, all into "select_class_id_file";
        // select_class_id gets the chosen side's list, and here nv is stored as "101,100", while
        // selectGirl stores "100,101".
        SharedPreferences localSharedPreferences = context.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE);
        localSharedPreferences.edit().putString("select_class_id", "60,61").apply();
        localSharedPreferences.edit().putString("nan_select_class_id", "60,61").apply();
        localSharedPreferences.edit().putString("nv_select_class_id", "101,100").apply();

        updateSelection();
    }

    private void selectGirl() {

        selectedGender = 0;

        iv_girl.setImageResource(R.drawable.gor_select_sex_yes);
        iv_boy.setImageResource(R.drawable.gor_select_sex_no);

        GorAppUtils.saveSexFlag(this, "nv");

        SharedPreferences localSharedPreferences = context.getSharedPreferences("select_class_id_file", Context.MODE_PRIVATE);
        localSharedPreferences.edit().putString("select_class_id", "100,101").apply();
        localSharedPreferences.edit().putString("nan_select_class_id", "60,61").apply();
        localSharedPreferences.edit().putString("nv_select_class_id", "100,101").apply();

        updateSelection();
    }


    private void updateSelection() {
        // For a boy choice, the girl panel plays slideAnimation and is hidden when it ends, while
        // the boy panel slides left; a girl choice mirrors this. The visibility check skips the
        // exit animation for a panel that an earlier tap has already hidden.
        if (selectedGender == 1) {

            if (mLinearLayout_girl.getVisibility() == View.VISIBLE) {
                mLinearLayout_girl.startAnimation(slideAnimation);
            }


            slideLeft(mLinearLayout_boy);

        } else {
            if (mLinearLayout_boy.getVisibility() == View.VISIBLE) {
                mLinearLayout_boy.startAnimation(slideAnimation);
            }


            slideRight(mLinearLayout_girl);

        }

        StatisticsReporter.recordTrackingId("kaipin-baocun");

        // Runs on every tap, after the preferences above are written, and requests built-in books
        // with the "neizhishu" key.
        mPresenter.loadBuiltinBooks("neizhishu");

    }


    private void slideRight(View view) {
        float startX = view.getTranslationX();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // width is the screen width less 40 dp, and dx comes out at about a quarter of it through
        // integer halving; for example, width 960 gives 480 - 240 = 240 px to the right.
        int width = dm.widthPixels - DensityUtils.dp2px(this, 40.0F);

        Log.i("", "slideRight: " + startX);
        Log.i("", "slideRight: " + width);

        float dx = width / 2 - (width / 4);
        // Starts from the current translation, so a repeat tap moves the panel from wherever it
        // already is to the same target.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", startX, dx);
        oa.setDuration(400);
        oa.start();
    }

    private void slideLeft(View view) {
        float startX = view.getTranslationX();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels - DensityUtils.dp2px(this, 40.0F);

        Log.i("", "slideRight: " + startX);
        Log.i("", "slideRight: " + width);

        // Same distance as slideRight but negated, so the panel moves left; width 960 gives -240
        // px.
        float dx = width / 2 - (width / 4);
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", startX, -dx);
        oa.setDuration(400);
        oa.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recorded on every resume, not only the first time the screen is shown.
        StatisticsReporter.recordTrackingId("kaipinliulan");
    }

    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int offset;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Gives each item the same inset, offset, on all four sides.
            outRect.set(offset, offset, offset, offset);
        }

    }
}
