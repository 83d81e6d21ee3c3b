/*
 * Shows a book's table of contents and its bookmarks in a side panel along the left edge, with two
 * tabs that swap which list is visible. Chapters and bookmarks live in the dialog's own lists,
 * which the two adapters display. The update methods refill these lists and notify the adapters,
 * and every user action goes out through CatalogueCallback. The flags isShu (chapter list shown)
 * and isDao (reversed chapter order) are shared by the click handlers and applyTheme, which
 * colours the tabs, underline views and sort icon from them and from the reading settings. Views
 * and adapters exist only after onCreate, which runs on the first show().
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.ui.adapter.CategoryAdapter;
import com.privirel.mvp.ui.adapter.ShuQianAdapter;
import com.privirel.mvp.ui.scroll.FastScrollRecyclerView;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorCustomGridLayoutManager;
import com.privirel.mvp.ui.widget.page.NewVersionPageStyle;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ReadSettings;

import java.util.ArrayList;
import java.util.List;

public class GorReadCatalogueDialog extends Dialog {

    @BindView(R.id.ll_shuqian_empty)
    LinearLayout ll_shuqian_empty;
    @BindView(R.id.read_iv_category)
    FastScrollRecyclerView mLvCategory;
    @BindView(R.id.tv_no_shuqian)
    TextView tv_noshuqian;
    @BindView(R.id.image_paixu)
    ImageView image_paixu;
    @BindView(R.id.mulu)
    RelativeLayout mulu;
    @BindView(R.id.shuqian)
    RelativeLayout shuqian;
    @BindView(R.id.iv_shuqian)
    FastScrollRecyclerView iv_shuqian;
    @BindView(R.id.bookname)
    TextView bookname;
    @BindView(R.id.tv_mulu)
    TextView tv_mulu;
    @BindView(R.id.tv_shuqian)
    TextView tv_shuqian;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.mulu_liner)
    LinearLayout mulu_liner;
    /**
     * True while the chapter list is shown and false while the bookmark list is shown. A click on
     * the chapter tab toggles the order only when this is already true.
     */
    public boolean isShu = true;

    private Context context;
    private CategoryAdapter mCategoryAdapter;
    private ShuQianAdapter shuQianAdapter;
    private CatalogueCallback callback;
    private String bookName;
    private GorCustomGridLayoutManager manager;
    /**
     * When true, the chapter list is laid out reversed from its end, so the last chapter appears
     * at the top. Only a click on the chapter tab while it is already selected toggles it.
     */
    private boolean isDao = false;
    /**
     * These instances are handed to the adapters and are never replaced. The update methods clear
     * and refill the same lists.
     */
    private List<GorChapterModelEntity> mChapterList = new ArrayList<>();
    private List<BookMarkBean> mBookMarkEntities = new ArrayList<>();

    /**
     * Copies the given chapters into the dialog's own list, so later changes to the caller's list
     * do not reach the dialog; a null list throws here. No views exist yet, since they are created
     * in onCreate.
     */
    public GorReadCatalogueDialog(@NonNull Context context, String bookName, List<GorChapterModelEntity> chapterList, CatalogueCallback callback) {
        super(context);
        this.context = context;
        this.bookName = bookName;
        this.callback = callback;
        mChapterList.addAll(chapterList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.gor_dialog_read_list, null));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_animation); //添加动画
        // Left gravity, together with the wrap-content width and full height set below, makes the
        // window a panel along the left edge that an outside touch closes.
        window.setGravity(Gravity.LEFT);
        // Must come before any use of the view fields below; with a Dialog as target, ButterKnife
        // looks the views up in the window's content.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // 系统栏状态变化时重新隐藏导航栏
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Immersive sticky lets a swipe reveal the navigation bar only briefly. Layout
                // stable and fullscreen keep the content from resizing as the bar comes and goes.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
        bookname.setText(bookName);
        tv_mulu.setText(GorAppUtils.convertCurrentLocaleText("目录"));
        tv_shuqian.setText(GorAppUtils.convertCurrentLocaleText("书签"));
        tv_noshuqian.setText(GorAppUtils.convertCurrentLocaleText("本书暂无书签"));
        // Creates manager and mCategoryAdapter, which the chapter tab handler below uses, so it
        // must run before any click can arrive.
        setupLists();
        mulu.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // Clicking the chapter tab while it is already shown flips the order. For example,
                // with isDao false, one click sets stackFromEnd and reverseLayout to true so the
                // list starts from its last chapter, and a second click restores the normal order.
                // Clicking it from the bookmark tab only switches tabs.
                if (isShu) {
                    isDao = !isDao;
                    manager.setStackFromEnd(isDao);
                    manager.setReverseLayout(isDao);
                    mCategoryAdapter.notifyDataSetChanged();
                    if (!isDao) {
                        // This icon is overwritten by applyTheme just below, which picks the night
                        // variant when night mode is on.
                        image_paixu.setImageDrawable(context.getResources().getDrawable(R.drawable.gr_ic_paixu_asc));
                    } else {
                        image_paixu.setImageDrawable(context.getResources().getDrawable(R.drawable.gr_ic_paixu_desc));
                    }
                }
                isShu = true;
                applyTheme(isShu);
                mLvCategory.setVisibility(View.VISIBLE);
                iv_shuqian.setVisibility(View.GONE);
                if (ll_shuqian_empty.getVisibility() == View.VISIBLE) {
                    ll_shuqian_empty.setVisibility(View.GONE);
                }
            }
        });
        shuqian.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // The host is told before the tab switches. The bookmark list shown is whatever
                // updateBookmarks last supplied.
                if (callback != null) {
                    callback.clickBookMark();
                }
                isShu = false;
                applyTheme(isShu);
                mLvCategory.setVisibility(View.GONE);
                iv_shuqian.setVisibility(View.VISIBLE);
                // The empty message follows the adapter's current count: zero bookmarks shows it
                // and any bookmark hides it, and with no adapter it stays hidden.
                if (shuQianAdapter != null && shuQianAdapter.getItemCount() == 0) {
                    ll_shuqian_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_shuqian_empty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds both lists. The chapter list uses the custom layout manager, whose direction follows
     * isDao. The bookmark list starts hidden and uses a plain LinearLayoutManager. Item actions
     * from either adapter are forwarded to the callback.
     */
    private void setupLists() {
        manager = new GorCustomGridLayoutManager(context);
        mLvCategory.setLayoutManager(manager);
        manager.setStackFromEnd(isDao);//列表再底部开始展示，反转后由上面开始展示
        manager.setReverseLayout(isDao);
        mCategoryAdapter = new CategoryAdapter(mChapterList, context);
        mLvCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(position -> {
            onChapterClicked(position);
        });
        iv_shuqian.setVisibility(View.GONE);
        iv_shuqian.setLayoutManager(new LinearLayoutManager(context));
        shuQianAdapter = new ShuQianAdapter(context, mBookMarkEntities);
        iv_shuqian.setAdapter(shuQianAdapter);
        shuQianAdapter.setOnMarkActionListener(new ShuQianAdapter.OnMarkActionListener() {
            @Override
            public void click(int start, int end, float percent) {
                if (callback != null) {
                    // Arguments are passed in the same order, so start lands in the parameter
                    // named url, end in part and percent in start.
                    callback.goBookMark(start, end, percent);
                }
            }

            @Override
            public void deleteMark(int start, int id) {
                // The empty message is shown when the adapter reports no items at the time of the
                // delete, checked before the host is told. The dialog's own bookmark list is not
                // changed here.
                if (shuQianAdapter.getItemCount() == 0) {
                    ll_shuqian_empty.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.deleteMark(start, id);
                }
            }
        });
    }

    /**
     * 章节目录被点击
     */
    private void onChapterClicked(int position) {
        // The position is forwarded unchanged. Reversing the layout only changes how the list is
        // drawn, not the order of mChapterList.
        if (callback != null) {
            callback.goChapter(position);
        }
    }

    /**
     * 更新书签数据
     */
    public void updateBookmarks(List<BookMarkBean> bookMarkEntities) {
        // Views are bound in onCreate, so this needs the dialog to have been created. The list is
        // cleared first, so a null or empty argument leaves no bookmarks. The empty message then
        // appears only while the bookmark tab is shown, and on the chapter tab it is left as it
        // was.
        mBookMarkEntities.clear();
        if (null != bookMarkEntities && bookMarkEntities.size() != 0) {
            ll_shuqian_empty.setVisibility(View.GONE);
            mBookMarkEntities.addAll(bookMarkEntities);
        } else {
            if (!isShu) {
                ll_shuqian_empty.setVisibility(View.VISIBLE);
            }
        }
        shuQianAdapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist before applyTheme
        // colours them. Calling it on every show also picks up a changed night mode or page style.
        super.show();
        applyTheme(isShu);
    }

    /**
     * The parameter, not the field, decides which tab is highlighted. The selected tab's label and
     * its underline view take the accent colour, while the other underline takes the panel
     * background so it blends in. Night mode uses the fixed night style with gor_blue, otherwise
     * the current page style with gor_blue_DODGER; in both modes the sort icon follows isDao.
     */
    public void applyTheme(boolean isShu) {
        if (ReadSettings.getInstance().isSharedNightMode()) {
            mulu_liner.setBackgroundColor(context.getResources().getColor(NewVersionPageStyle.NIGHT.getBgColor()));
            bookname.setTextColor(context.getResources().getColor(NewVersionPageStyle.NIGHT.getFontColor()));
            if (isShu) {
                tv_mulu.setTextColor(context.getResources().getColor(R.color.gor_blue));
                tv_shuqian.setTextColor(context.getResources().getColor(NewVersionPageStyle.NIGHT.getFontColor()));
                view_one.setBackgroundColor(context.getResources().getColor(R.color.gor_blue));
                view_two.setBackgroundColor(context.getResources().getColor(NewVersionPageStyle.NIGHT.getBgColor()));
            } else {
                tv_shuqian.setTextColor(context.getResources().getColor(R.color.gor_blue));
                tv_mulu.setTextColor(context.getResources().getColor(NewVersionPageStyle.NIGHT.getFontColor()));
                view_two.setBackgroundColor(context.getResources().getColor(R.color.gor_blue));
                view_one.setBackgroundColor(context.getResources().getColor(NewVersionPageStyle.NIGHT.getBgColor()));
            }
            if (!isDao) {
                image_paixu.setImageDrawable(context.getResources().getDrawable(R.drawable.gr_ic_paixu_asc_night));
            } else {
                image_paixu.setImageDrawable(context.getResources().getDrawable(R.drawable.gr_ic_paixu_desc_night));
            }
        } else {
            mulu_liner.setBackgroundColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getBgColor()));
            bookname.setTextColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getFontColor()));
            if (isShu) {
                tv_mulu.setTextColor(context.getResources().getColor(R.color.gor_blue_DODGER));
                tv_shuqian.setTextColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getFontColor()));
                view_one.setBackgroundColor(context.getResources().getColor(R.color.gor_blue_DODGER));
                view_two.setBackgroundColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getBgColor()));
            } else {
                tv_shuqian.setTextColor(context.getResources().getColor(R.color.gor_blue_DODGER));
                tv_mulu.setTextColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getFontColor()));
                view_two.setBackgroundColor(context.getResources().getColor(R.color.gor_blue_DODGER));
                view_one.setBackgroundColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getBgColor()));
            }
            if (!isDao) {
                image_paixu.setImageDrawable(context.getResources().getDrawable(R.drawable.gr_ic_paixu_asc));
            } else {
                image_paixu.setImageDrawable(context.getResources().getDrawable(R.drawable.gr_ic_paixu_desc));
            }

        }
    }

    /**
     * 更新章节目录数据
     */
    public void updateChapters(List<GorChapterModelEntity> bookContentBeans) {
        // The same list instance is cleared and refilled before the adapter is notified. Any
        // exception is caught and printed. A null argument leaves the list empty, and a call made
        // before onCreate, while the adapter is still null, leaves the new chapters in the list
        // without a notify.
        try {
            mChapterList.clear();
            mChapterList.addAll(bookContentBeans);
            mCategoryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the host. The dialog checks it for null before each call, so with no callback
     * only the local tab and list changes happen.
     */
    public interface CatalogueCallback {

        /**
         * 章节目录被点击
         */
        void goChapter(int pos);

        /**
         * 跳转到书签位置
         */
        void goBookMark(int url, int part, float start);

        /**
         * 删除书签
         */
        void deleteMark(int curPage, int id);

        /**
         * 书签标签被点击
         */
        void clickBookMark();
    }
}
