/*
 * Binds the store's module rows: each item carries one module (id, name, book list), and its view
 * type picks one of four row kinds. Types 9/18, 10/19, 11/20 and 13/21 fill an inner RecyclerView.
 * That list's adapter, layout manager and decoration are built on a holder's first bind, and later
 * binds only refresh them through the list that rowBooks keeps in the view's tag. Type 12 shows
 * one book with a decoded chapter excerpt. On every row, the change control reports the item type
 * and module id to the ChangeBookListener, while category and gender, set from outside, choose
 * tracking ids at click time.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.image.ImageLoader;
import com.privirel.home.ContBookAdapter2;
import com.privirel.home.ContChangeBookAdapter;
import com.privirel.home.StoreMultipleItem;
import com.privirel.home.ZhongBangRecommendAdapter;
import com.privirel.layoutmanager.NoScrollGridLayoutManager;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.HomeSpaceItemDecoration;
import com.privirel.tools.HomeSpaceItemDecoration3;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds several home-store module types to shared row layouts; each row holder owns one nested
 * adapter and one backing list, reused across binds.
 */
public class StoreOtherAdapter extends BaseSectionMultiItemQuickAdapter<StoreMultipleItem, BaseViewHolder> {

    /**
     * Points at the adapter of whichever type 9/18 row was bound last; it is reassigned on every
     * such bind and only used inside convert.
     */
    private ZhongBangRecommendAdapter zhongBangAdapter;
    private ContChangeBookAdapter changeBookAdapter,changeBookAdapter2;
    /**
     * Used to build nested adapters and layout managers, convert dp to pixels, and start the
     * reader screen.
     */
    private Context context;
    /**
     * Compared with "nan" to choose tracking ids, and handed to each nested adapter once, when
     * that adapter is built.
     */
    private String gender;
    /**
     * Each of these lists is replaced on a row's bind by that row's own list from rowBooks, so the
     * initial empty lists are only placeholders until the first bind.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> zhongBangBooks = new ArrayList<>();
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> changeBooks = new ArrayList<>(),changeBooks2 = new ArrayList<>();
    private ContBookAdapter2 contBookAdapter;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contBooks = new ArrayList<>();
    /**
     * Read at click time to decide whether "wanben" tracking ids are sent, and passed to nested
     * adapters only when they are built. A later setCategory therefore changes tracking but not
     * already-built adapters.
     */
    private String category;
    private ChangeBookListener changeBookListener;

    /**
     * layoutResId goes to the base adapter; the nine registered types share item_store_other
     * except type 12, which has its own single-book layout.
     */
    public StoreOtherAdapter(Context mContext,int layoutResId, List<StoreMultipleItem> data,String gender) {
        super(layoutResId, data);
        this.context = mContext;
        this.gender = gender;
        addItemType(9, R.layout.item_store_other);
        addItemType(10, R.layout.item_store_other);
        addItemType(11, R.layout.item_store_other);
        addItemType(13, R.layout.item_store_other);
        addItemType(18, R.layout.item_store_other);
        addItemType(19, R.layout.item_store_other);
        addItemType(20,R.layout.item_store_other);
        addItemType(21, R.layout.item_store_other);
        addItemType(12, R.layout.item_store_other_change);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMultipleItem item) {
        // Guarded because not every row layout is assumed to have tv_change; for type 12 the label
        // set here is overwritten further down.
        TextView tvChange = helper.getView(R.id.tv_change);
        if(tvChange != null){
            tvChange.setText(GorAppUtils.convertLocaleText("换一批"));
        }
        // Runs on every bind, so the listener always captures the item now shown in this holder,
        // not the one from an earlier bind.
        helper.getView(R.id.layout_change).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (changeBookListener != null) {
                    // Passes the view type and module id so the listener can fetch a new batch for
                    // exactly this module.
                    changeBookListener.changeBook(item.getItemType(), item.getListDataBean().getM_id());
                }
                if ("wanben".equals(category)) {
                    if ("nan".equals(gender)) {
                        StatisticsReporter.recordTrackingId( "13");
                    } else {
                        StatisticsReporter.recordTrackingId("25");
                    }
                }
            }
        });
        // Each of the nine types registered in the constructor has a case here; any other type
        // would leave only the change control bound.
        int viewType = item.getItemType();
        switch (viewType) {
            case 9:
            case 18:
                RecyclerView zhongBangView = helper.getView(R.id.recycler_view);
                // rowBooks must be called before the adapter check below: on a fresh holder it
                // puts a new list into the tag, and that same list is handed to the adapter built
                // below.
                zhongBangBooks = rowBooks(zhongBangView);
                // Clear then addAll keeps the list that this row's adapter already holds.
                zhongBangBooks.clear();
                zhongBangBooks.addAll(item.getListDataBean().getContent());
                // The nested adapter, layout manager and decoration are set up only on the first
                // bind of each holder. Later binds on that holder only notify its adapter. Each setup
                // also adds a decoration, so doing it again on the same RecyclerView would stack
                // the spacing.
                if (zhongBangView.getAdapter() == null) {
                    zhongBangAdapter = new ZhongBangRecommendAdapter(context, zhongBangBooks, 2);
                    zhongBangAdapter.setChannel(category);
                    NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(context, 3);
                    // Example with 8 books: positions 0 and 1 each fill a full 3-span row, and the
                    // remaining six lay out as two rows of three, giving rows of 1, 1, 3 and 3.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // the first two items take the whole row
                            if (position == 0 || position == 1) {
                                return 3;
                            }
                            return 1;
                        }
                    });
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    helper.<RecyclerView>getView(R.id.recycler_view).setLayoutManager(gridLayoutManager);
                    // The 20 dp spacing is converted to pixels for the current screen density
                    // before it is given to the decoration.
                    helper.<RecyclerView>getView(R.id.recycler_view).addItemDecoration(new HomeSpaceItemDecoration(1, DensityUtils.dip2px(context, 20f)));
                    helper.<RecyclerView>getView(R.id.recycler_view).setAdapter(zhongBangAdapter);
                    zhongBangAdapter.setGender(gender);
                    // Gender, module id and channel are taken from the holder's first bind only;
                    // later items bound to that holder reuse them.
                    zhongBangAdapter.setPosition(item.getListDataBean().getM_id());

                } else {
                    // The adapter already holds this row's list, which was refilled above, so a
                    // full notify is enough to show the new books.
                    zhongBangAdapter = (ZhongBangRecommendAdapter) zhongBangView.getAdapter();
                    zhongBangAdapter.notifyDataSetChanged();
                }
                helper.setText(R.id.tv_title, item.getListDataBean().getM_name());
                break;
            case 10:
            case 19:
                RecyclerView changeBookView = helper.getView(R.id.recycler_view);
                changeBooks = rowBooks(changeBookView);
                changeBooks.clear();
                changeBooks.addAll(item.getListDataBean().getContent());
                if (changeBookView.getAdapter() == null) {
                    // Built around this row's list from rowBooks; the book type is taken from
                    // category as it is at this moment.
                    changeBookAdapter = new ContChangeBookAdapter(context, changeBooks);
                    changeBookAdapter.setBookType(category);
                    GridLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(context, 3);
                    linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    helper.<RecyclerView>getView(R.id.recycler_view).setLayoutManager(linearLayoutManager);
                    helper.<RecyclerView>getView(R.id.recycler_view).addItemDecoration(new HomeSpaceItemDecoration(3, DensityUtils.dip2px(context, 20f)));
                    helper.<RecyclerView>getView(R.id.recycler_view).setAdapter(changeBookAdapter);
                    changeBookAdapter.setGender(gender);
                    changeBookAdapter.setCategory(item.getListDataBean().getM_id());
                } else {
                    changeBookAdapter = (ContChangeBookAdapter) changeBookView.getAdapter();
                    // Unlike the type 9/18 row, the module id is pushed again on every bind, so
                    // the adapter follows whichever module this holder now shows.
                    changeBookAdapter.setCategory(item.getListDataBean().getM_id());
                    changeBookAdapter.notifyDataSetChanged();
                }
                helper.setText(R.id.tv_title, item.getListDataBean().getM_name());
                break;
            case 11:
            case 20:
                RecyclerView changeBookView2 = helper.getView(R.id.recycler_view);
                // Types 11/20 use the same row setup as 10/19 but keep their own fields, so the
                // last bound row of each kind is tracked separately.
                changeBooks2 = rowBooks(changeBookView2);
                changeBooks2.clear();
                changeBooks2.addAll(item.getListDataBean().getContent());
                if (changeBookView2.getAdapter() == null) {
                    changeBookAdapter2 = new ContChangeBookAdapter(context, changeBooks2);
                    changeBookAdapter2.setBookType(category);
                    GridLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(context, 3);
                    linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    helper.<RecyclerView>getView(R.id.recycler_view).setLayoutManager(linearLayoutManager);
                    helper.<RecyclerView>getView(R.id.recycler_view).addItemDecoration(new HomeSpaceItemDecoration(3, DensityUtils.dip2px(context, 20f)));
                    helper.<RecyclerView>getView(R.id.recycler_view).setAdapter(changeBookAdapter2);
                    changeBookAdapter2.setGender(gender);
                    changeBookAdapter2.setCategory(item.getListDataBean().getM_id());
                } else {
                    changeBookAdapter2 = (ContChangeBookAdapter) changeBookView2.getAdapter();
                    changeBookAdapter2.setCategory(item.getListDataBean().getM_id());
                    changeBookAdapter2.notifyDataSetChanged();
                }
                helper.setText(R.id.tv_title, item.getListDataBean().getM_name());
                break;
            case 12:
                try {
                    // An empty content list throws here and the outer catch skips the rest of the
                    // bind, leaving the holder's views as they were.
                    GorListmodulesBeanEntity.DataBean.ContentBean bean = item.getListDataBean().getContent().get(0);
                    helper.setText(R.id.tv_chapter_name, bean.getChapter_content().getChapterName());
                    try {
                        String lastContent = bean.getChapter_content().getContent();
                        String chapterid = bean.getChapter_content().getChapter_ID();
                        // The stored chapter text is decoded with the chapter id and the book id,
                        // and only then passed through locale conversion, so the order of these
                        // two steps matters.
                        lastContent = GorAppUtils.xorDecodeString(lastContent, chapterid, bean.getBid());
                        lastContent = GorAppUtils.convertLocaleText(lastContent);
                        helper.setText(R.id.tv_chapter_content, lastContent);
                    } catch (Exception e) {
                        // A decoding failure returns from convert, so the cover, texts and click
                        // handlers below are not updated on this bind.
                        return;
                    }
                    try {
                        if (!TextUtils.isEmpty(bean.getCover())) {
                            // The cover is loaded only when a URL is present; otherwise the image
                            // view keeps whatever it showed before.
                            ImageLoader.getInstance().loadImage(9, bean.getCover(), (ImageView) helper.getView(R.id.iv_bookpic));

                        }
                        // Replaces the label set at the top of convert, so this single-book layout
                        // shows its own wording on the same view id.
                        helper.setText(R.id.tv_change, GorAppUtils.convertLocaleText("换一本"));
                        helper.setText(R.id.tv_shidu, GorAppUtils.convertLocaleText("试读"));
                        helper.setText(R.id.tv_title, bean.getCatename());
                        helper.setText(R.id.tv_category,  bean.getClassname());
                        helper.setText(R.id.tv_intro, bean.getIntro());

                        helper.getView(R.id.rl_book_item).setOnClickListener(new GorOnDoubleClickListener() {
                            @Override
                            public void gor_onNoDoubleClick(View v) {
                                boolean isJoinBookShelf = false;
                                try {
                                    // A bid that is not numeric makes Integer.valueOf throw; the
                                    // empty catch then leaves the book treated as not on the
                                    // shelf.
                                    List<ShelfItemBean> dbShelfItems = DbSessionHelper.getInstance().getBookShelf(Integer.valueOf(bean.getBid()));
                                    if (dbShelfItems != null && dbShelfItems.size() > 0) {
                                        isJoinBookShelf = true;
                                    }
                                } catch (Exception e) {
                                }
                                // Opens the reader for this book and tells it whether the book is
                                // already on the shelf, based on the lookup just above.
                                GorReadActivity.startActivity(context, bean.getBid(), bean.getCatename(), bean.getAuthor(), bean.getChpid(), isJoinBookShelf, bean.getCover(), bean.getSource());
                                if ("wanben".equals(category)) {
                                    if (gender.equals("nan")) {
                                        StatisticsReporter.recordTrackingId( "12");
                                    } else {
                                        StatisticsReporter.recordTrackingId("24");
                                    }
                                }
                            }
                        });
                        // Shown on every bind of this type, so the change control is visible
                        // whenever a book row is bound.
                        helper.getView(R.id.layout_change).setVisibility(View.VISIBLE);
                        // The tracking id is picked from two choices: "wanben" or not, and "nan"
                        // or not. The same shelf lookup as the book-row click follows, and then
                        // the reader opens.
                        helper.getView(R.id.iv_delete).setOnClickListener(new GorOnDoubleClickListener() {
                            @Override
                            public void gor_onNoDoubleClick(View v) {
                                //定制化action统计
                                if ("wanben".equals(category)) {
                                    if (gender.equals("nan")) {
                                        StatisticsReporter.recordTrackingId( "shucheng-szwj-cainixihuannan");
                                    } else {
                                        StatisticsReporter.recordTrackingId( "shucheng-szwj-cainixihuannv");
                                    }
                                } else {
                                    if (gender.equals("nan")) {
                                        StatisticsReporter.recordTrackingId( "shucheng-xssd-cainixihuannan");
                                    } else {
                                        StatisticsReporter.recordTrackingId("shucheng-xssd-cainixihuannv");
                                    }
                                }
                                boolean isJoinBookShelf = false;
                                try {
                                    List<ShelfItemBean> dbShelfItems = DbSessionHelper.getInstance().getBookShelf(Integer.valueOf(bean.getBid()));
                                    if (dbShelfItems != null && dbShelfItems.size() > 0) {
                                        isJoinBookShelf = true;
                                    }
                                } catch (Exception e) {
                                }
                                GorReadActivity.startActivity(context, bean.getBid(), bean.getCatename(), bean.getAuthor(), bean.getChpid(), isJoinBookShelf, bean.getCover(), bean.getSource());
                            }
                        });
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
                break;
            case 13:
            case 21:
                RecyclerView contBookView = helper.getView(R.id.recycler_view);
                contBooks = rowBooks(contBookView);
                contBooks.clear();
                contBooks.addAll(item.getListDataBean().getContent());
                // Built once per holder, like the other modules: a 3-row horizontal grid that scrolls
                // sideways, with its own decoration class.
                if (contBookView.getAdapter() == null) {
                    contBookAdapter = new ContBookAdapter2(context, contBooks);
                    contBookAdapter.setChannel(category);
                    // Horizontal span count means rows. Example with 9 books: positions 0 to 2
                    // fill the first column top to bottom, 3 to 5 the second and 6 to 8 the third.
                    LinearLayoutManager linearLayoutManager1 = new GridLayoutManager(context, 3);
                    linearLayoutManager1.setOrientation(GridLayoutManager.HORIZONTAL);
                    helper.<RecyclerView>getView(R.id.recycler_view).setLayoutManager(linearLayoutManager1);
                    helper.<RecyclerView>getView(R.id.recycler_view).addItemDecoration(new HomeSpaceItemDecoration3(context));
                    helper.<RecyclerView>getView(R.id.recycler_view).setAdapter(contBookAdapter);
                    contBookAdapter.setGender(gender);
                    contBookAdapter.setType(item.getListDataBean().getM_id());
                } else {
                    // Only a notify here, so the type and channel set at first build stay, even if
                    // this holder now shows another module.
                    contBookAdapter = (ContBookAdapter2) contBookView.getAdapter();
                    contBookAdapter.notifyDataSetChanged();
                }
                helper.setText(R.id.tv_title, item.getListDataBean().getM_name());
                break;
        }
    }

    /**
     * Section headers bind nothing: any header view keeps only its layout's defaults.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, StoreMultipleItem item) {

    }

    /**
     * A null listener means change clicks only record tracking, with no callback.
     */
    public void setChangeBookListener(ChangeBookListener changeBookListener) {
        this.changeBookListener = changeBookListener;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * type is the item's view type (9 to 21) and id is the module's m_id, as sent from the change
     * control.
     */
    public interface ChangeBookListener {
        public void changeBook(int type, int id);
    }

    /**
     * The book list of a row's inner list: a new one while the row has no adapter yet, then the
     * one kept in its tag, so each row holds its own list.
     */
    private static List<GorListmodulesBeanEntity.DataBean.ContentBean> rowBooks(RecyclerView view) {
        // A new list is stored only while no adapter is set. Replacing the tag after that would
        // leave the adapter showing the old list, which later clear/addAll calls would no longer
        // reach.
        if (view.getAdapter() == null) {
            view.setTag(R.id.recycler_view, new ArrayList<GorListmodulesBeanEntity.DataBean.ContentBean>());
        }
        // The cast is unchecked. The tag under R.id.recycler_view is only ever set above, so it
        // holds the list created there.
        return (List<GorListmodulesBeanEntity.DataBean.ContentBean>) view.getTag(R.id.recycler_view);
    }
}
