/*
 * Shows the books kept on this device as a three-column grid. Each row is either a single book or,
 * when its bookgroup text is set, a group whose members are parsed from that text by
 * BookGroupParser. Loads go through BookShelfPresenter, and results come back through the
 * BookShelfView callbacks; those that arrive on a worker thread post their view work to the UI
 * thread. shelfList mirrors the last load and is what selecting, counting, deleting and grouping
 * read, while selectedList holds single books only. Each database write is followed by
 * gor_reloadAfterWrites, so the grid is rebuilt from the database once the writes have run.
 */
package com.privirel.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.base.BaseLazyFragment;
import com.privirel.db.DbSessionHelper;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.AppComponentFactory;
import com.privirel.dialog.AddShelfGroupPopupWindow;
import com.privirel.dialog.GroupBookPopupWindow;
import com.privirel.dialog.InputDialog;
import com.privirel.event.EventKeys;
import com.privirel.imageloader.BannnerImageLoader2;
import com.privirel.mvp.contract.BookShelfView;
import com.privirel.mvp.model.entity.BulkAddEntity;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.mvp.model.entity.GorBannerBeanWithStatusEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.GorBookShelfRecommendEntity;
import com.privirel.mvp.model.entity.GorSmartRecommendList;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.presenter.BookShelfPresenter;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.adapter.AddShelfGroupAdapter;
import com.privirel.mvp.ui.adapter.GroupBookAdapter;
import com.privirel.mvp.ui.adapter.ShelfRecyclerViewAdapter;
import com.privirel.mvp.ui.adapter.ShelfSmartRecomendAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorCenterAnimDialog;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.BookGroupParser;
import com.privirel.utils.BookShelfHolder;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.ThreadUtils;
import com.privirel.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 书架 (HomeActivity's second tab): the books saved on this device and their groups, with the
 * server's update marks and reading progress, five filters, the shelf banner and recommendations,
 * and an edit mode to delete books or move them into groups. HomeActivity's back key leaves the
 * edit mode through EVENT_EXIT_EDIT_MODE while editModel is set.
 */
public class GorBookShelfFragment extends BaseLazyFragment<BookShelfPresenter> implements BookShelfView {
    /**
     * Static, so other classes can read it. It is reset by gor_setEditMode and onDestroyView, and
     * while it is set the recommendation cell is not inserted into the grid.
     */
    public static boolean editModel = false;
    /**
     * Set while a popup over the shelf (groups) is open, so the shelf's own "find books" entry
     * does not navigate away under it.
     */
    public static boolean isShowSelectDialog = false;

    /**
     * None of these views is assigned in this class, yet gor_initView and gor_setListener use them
     * without null checks, so they must already be bound when those methods run.
     */
    RelativeLayout titlebar;
    RecyclerView shelfRecyclerView;
    LinearLayout llSmartRecommend;
    RecyclerView shelf_smart_recyclerView;
    View line;
    RelativeLayout rlTopRec;
    RelativeLayout ad_view_group;
    ImageView banner_pl;
    View person_red_point;
    SwipeRefreshLayout mySwipeRefreshLayout;
    LinearLayout llFilterPlace;
    TextView tvType0Moren;
    TextView tvType1Wanjie;
    TextView tvType2Lianzai;
    TextView tvType33daysin;
    TextView tvType430daysout;
    RelativeLayout rlLoadingFrameworkBg;
    ImageView ivLoading1;
    RelativeLayout rlMainContent;
    RecyclerView shelf_group_recyclerView;
    LinearLayout ll_add_group;
    LinearLayout llShelfBottomMenu;
    RelativeLayout delSelect;
    TextView tvBottomDel;
    LinearLayout moveSelect;
    ImageView iv_search;
    ImageView shelf_clock;
    ImageView shelf_edit;
    TextView tv_shelf_select_all;
    TextView tvTopTitleShuJia;
    TextView tv_shelf_finish;
    ImageView iv_gift;
    RelativeLayout rt_gift;
    Banner banner;

    private ShelfRecyclerViewAdapter shelfAdapter;
    private ShelfSmartRecomendAdapter smartAdapter;
    /**
     * The last shelf load as rows, single books and group rows mixed. gor_getAllBookShelfSuccess
     * replaces it wholesale, and gor_moveSelectedTo trims it before its writes.
     */
    private final List<GorBookShelfEntity> shelfList = new ArrayList<>();
    /**
     * Holds book entities only, never group rows: selecting a group adds its parsed members one by
     * one. Toggling a single book uses remove(), so equals of GorBookShelfEntity decides; group
     * logic matches by bookid through gor_indexOf instead.
     */
    private final List<GorBookShelfEntity> selectedList = new ArrayList<>();
    /**
     * The latest non-empty shelf recommendation. It is kept so it can be inserted again after
     * every shelf load and after edit mode ends.
     */
    private GorBookShelfRecommendEntity recommendEntity;
    /**
     * Kept in the same order as the banner's image list, so a click position indexes the matching
     * entry.
     */
    private List<GorBannerBeanEntity.DataBean> bannerList = new ArrayList<>();
    /**
     * The array index equals the filter type, so this order must match the types listed below.
     */
    private TextView[] filterViews;
    /**
     * The filter shown, as BookShelfPresenter.loadBookShelf takes it: 0 all, 1 finished, 2 being
     * written, 3 updated lately, 4 read within the month.
     */
    private int filterType = 0;
    /**
     * True on the first load and after pull-to-refresh. The next non-empty shelf load clears it
     * and asks once for chapter orders and one smart recommendation, so later reloads in the same
     * session do not repeat those requests.
     */
    private boolean checkUpdates = true;
    private AddShelfGroupPopupWindow addGroupWindow;
    private GroupBookPopupWindow groupWindow;
    private GroupBookAdapter groupAdapter;
    /**
     * The group whose popup is open. The popup's dismiss listener clears it, after which
     * gor_groupAction does nothing.
     */
    private ShelfItemBean openGroup;
    /**
     * The open group's members and the subset selected in its popup. They are kept apart from
     * shelfList and selectedList, so a selection in the popup leaves the shelf's edit mode
     * untouched.
     */
    private final List<GorBookShelfEntity> groupBooks = new ArrayList<>();
    private final List<GorBookShelfEntity> groupSelected = new ArrayList<>();
    /**
     * Kept as a field because the submit listener reads the dialog's editText.
     */
    private InputDialog inputDialog;

    @Override
    protected int gor_setLayoutId() {
        return R.layout.gor_fragment_book_shelf;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentFactory.builder().appComponent(appComponent).build().injectBookShelf(this);
    }

    /**
     * Returning false opts this fragment out of the base class's lazy loading.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void gor_initView() {
        tvTopTitleShuJia.setText(GorAppUtils.convertLocaleText("书架"));
        rt_gift.setVisibility(View.GONE);
        shelfAdapter = new ShelfRecyclerViewAdapter(mContext);
        // Books and groups fill a three-column grid; the smart recommendations below it form a
        // single vertical list.
        shelfRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        shelfRecyclerView.setNestedScrollingEnabled(false);
        shelfRecyclerView.setAdapter(shelfAdapter);
        smartAdapter = new ShelfSmartRecomendAdapter(mContext);
        shelf_smart_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        shelf_smart_recyclerView.setNestedScrollingEnabled(false);
        shelf_smart_recyclerView.setAdapter(smartAdapter);
        // Index i here is the type that is passed to loadBookShelf, so reordering this array
        // changes what each tab loads.
        filterViews = new TextView[]{tvType0Moren, tvType1Wanjie, tvType2Lianzai, tvType33daysin, tvType430daysout};
        // Sets filterType to 0 and marks the first tab before any load reads filterType.
        gor_showFilter(0);
        banner.setImageLoader(new BannnerImageLoader2());
        // The banner advances every 4000 ms.
        banner.setDelayTime(4000);
        // Stays hidden until gor_resolveBannerData gets at least one banner.
        rlTopRec.setVisibility(View.GONE);
    }

    @Override
    protected void gor_setListener() {
        for (int i = 0; i < filterViews.length; i++) {
            // The index is copied into a final local so each anonymous listener keeps its own tab
            // type.
            final int type = i;
            filterViews[i].setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View view) {
                    // filterType is set before the load starts, so the reply's filterType == 0
                    // check already sees the new tab.
                    gor_showFilter(type);
                    mPresenter.loadBookShelf(type);
                }
            });
        }
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets the once-per-refresh update check again before gor_initData reloads
                // everything.
                checkUpdates = true;
                gor_initData();
            }
        });
        shelfAdapter.setItemClickListener(new ShelfRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position at or past the end of getData() is ignored.
                if (position >= shelfAdapter.getData().size()) {
                    return;
                }
                GorBookShelfEntity entity = shelfAdapter.getData().get(position);
                // In edit mode a tap toggles selection. Otherwise an entry that carries a
                // recommendation opens the book's detail page, and a shelf book opens in the
                // reader.
                if (editModel) {
                    gor_toggleSelected(entity);
                } else if (entity.getRecommendEntity() != null) {
                    GorAppUtils.startBookDetail(mContext, entity.getRecommendEntity().getBid());
                } else {
                    gor_openBook(entity.getBookShelf());
                }
            }
        });
        shelfAdapter.setItemLongClickListener(new ShelfRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on a shelf book outside edit mode enters edit mode with that book
                // already selected. Recommendation entries and presses made while editing do
                // nothing.
                if (!editModel && position < shelfAdapter.getData().size()
                        && shelfAdapter.getData().get(position).getRecommendEntity() == null) {
                    GorBookShelfEntity entity = shelfAdapter.getData().get(position);
                    gor_setEditMode(true);
                    gor_toggleSelected(entity);
                }
            }
        });
        shelfAdapter.setGroupClickListener(new ShelfRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GorBookShelfEntity entity = shelfAdapter.getData().get(position);
                // In edit mode a tap on a group toggles its whole membership; otherwise it opens
                // the group's popup.
                if (editModel) {
                    gor_toggleGroupSelected(entity.getBookShelf());
                } else {
                    gor_showGroup(entity.getBookShelf());
                }
            }
        });
        shelfAdapter.setGroupLongClickListener(new ShelfRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press outside edit mode enters it with the group's members selected.
                if (!editModel) {
                    gor_setEditMode(true);
                    gor_toggleGroupSelected(shelfAdapter.getData().get(position).getBookShelf());
                }
            }
        });
        shelfAdapter.setGroupCheckListener(new ShelfRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The group's check mark toggles its members whatever the mode.
                gor_toggleGroupSelected(shelfAdapter.getData().get(position).getBookShelf());
            }
        });
        smartAdapter.setOnItemClickListener(new ShelfSmartRecomendAdapter.OnItemClickListener() {
            @Override
            public void clickItem(GorSmartRecommendList.SmartDataBean data) {
                // Records the tracking id before opening the detail page.
                StatisticsReporter.recordTrackingId("shelf_smart_recommend");
                GorAppUtils.startBookDetail(mContext, data.getBid());
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions past bannerList and banners with an empty click URL are ignored.
                if (position < bannerList.size() && !TextUtils.isEmpty(bannerList.get(position).getClickurl())) {
                    GorAppUtils.openUrl(mContext, bannerList.get(position).getClickurl());
                }
            }
        });
        // These views share one listener type and are told apart by view id in gor_onClick.
        for (View view : new View[]{iv_search, shelf_clock, shelf_edit, tv_shelf_finish, tv_shelf_select_all, delSelect, moveSelect, ll_add_group}) {
            view.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View view) {
                    gor_onClick(view.getId());
                }
            });
        }
        // The exit event only leaves edit mode; the update and remove events reload the shelf with
        // the current filter.
        gor_observeShelfEvent(EventKeys.EVENT_EXIT_EDIT_MODE, false);
        gor_observeShelfEvent(EventKeys.updateBookShelfEvent, true);
        gor_observeShelfEvent(EventKeys.removeBookShelfEvent, true);
    }


    private void gor_onClick(int id) {
        if (id == R.id.iv_search) {
            startActivity(new Intent(mContext, GorSearchActivity.class));
        } else if (id == R.id.shelf_clock) {
            GorAppUtils.openUrl(mContext, AppConfig.webBaseUrl + "index.html#/taskcenter.do");
        } else if (id == R.id.shelf_edit) {
            gor_setEditMode(true);
        } else if (id == R.id.tv_shelf_finish) {
            gor_setEditMode(false);
        } else if (id == R.id.tv_shelf_select_all) {
            gor_selectAll();
        } else if (id == R.id.del_select) {
            gor_confirmDelete();
        } else if (id == R.id.move_select) {
            // Moving needs a selection and first offers the groups already on the shelf;
            // ll_add_group goes straight to naming a new group.
            gor_showAddGroup();
        } else if (id == R.id.ll_add_group) {
            gor_showNewGroupInput();
        }
    }

    /**
     * The shelf reloads on the shelf events; the exit event leaves the edit mode.
     */
    private void gor_observeShelfEvent(String key, final boolean reload) {
        // Observers are bound to the view's lifecycle owner, so they stop with the view. This must
        // run after the view exists, or getViewLifecycleOwner throws.
        LiveDataBus.get().with(key).observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (reload) {
                    mPresenter.loadBookShelf(filterType);
                } else {
                    gor_setEditMode(false);
                }
            }
        });
    }

    @Override
    protected void gor_initData() {
        // Shelf, banner and shelf recommendation load on every call, always with the filter
        // currently shown.
        mPresenter.loadBookShelf(filterType);
        mPresenter.loadBannerData();
        mPresenter.loadRecommend();
        // The server's shelf books are requested only for a logged-in user.
        if (gor_isLogin()) {
            mPresenter.loadShelfBooks();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads the shown filter whenever the tab becomes visible. The null checks cover a
        // visibility call that comes before injection or gor_initView.
        if (mPresenter != null && shelfAdapter != null) {
            mPresenter.loadBookShelf(filterType);
        }
    }

    private boolean gor_isLogin() {
        MyApplication application = MyApplication.getInstance();
        GorUserEntity user = application.loadUser(application);
        // Logged in means a stored user whose usercode is not empty.
        return user != null && !TextUtils.isEmpty(user.usercode);
    }

    private void gor_showFilter(int type) {
        // Only the state and the look of the tabs change here; callers start the load themselves.
        filterType = type;
        for (int i = 0; i < filterViews.length; i++) {
            filterViews[i].setSelected(i == type);
            // The chosen tab gets the first color and the other tabs get the second.
            filterViews[i].setTextColor(Color.parseColor(i == type ? "#26C592" : "#666666"));
        }
    }

    /**
     * Opens a book of the shelf in the reader at its saved chapter.
     */
    private void gor_openBook(ShelfItemBean book) {
        if (book == null) {
            return;
        }
        // The new-chapter mark is cleared and saved before the reader starts, so the book no
        // longer shows as updated on the next load.
        if (book.getNeedupdate() == 1) {
            book.setNeedupdate(0);
            DbSessionHelper.getInstance().updateShelfBook(book);
        }
        // Ids are passed as strings, and the cover falls back to defcover when imageurl is empty.
        GorReadActivity.startActivity(mContext, "" + book.getBookid(), book.getBookname(), book.getAuthor(),
                "" + book.getChapterid(), true, TextUtils.isEmpty(book.getImageurl()) ? book.getDefcover() : book.getImageurl(), book.getSource());
    }

    // ------------------------------------------------------------------ presenter callbacks

    @Override
    public void gor_getAllBookShelfSuccess(List<GorBookShelfEntity> bookShelfEntityList) {
        // A null list counts as an empty shelf. The rows reach BookShelfHolder before the adapter,
        // and the recommendation is inserted after setData, outside edit mode only.
        mySwipeRefreshLayout.setRefreshing(false);
        shelfList.clear();
        if (bookShelfEntityList != null) {
            shelfList.addAll(bookShelfEntityList);
        }
        BookShelfHolder.getInstance().replaceBookShelfEntities(shelfList);
        shelfAdapter.setData(shelfList);
        if (recommendEntity != null && !editModel) {
            shelfAdapter.insertRecommend(recommendEntity);
        }
        // An empty shelf hides the smart recommendations and skips both progress requests.
        // checkUpdates stays set, so the first non-empty load still runs them.
        if (shelfList.isEmpty()) {
            llSmartRecommend.setVisibility(View.GONE);
            return;
        }
        if (filterType == 0) {
            // The whole shelf only: its reply is the cache the filters read.
            mPresenter.refreshChapterOrders(new ArrayList<>(shelfList));
        }
        // Runs once per refresh. The smart recommendation is asked for the first row with a
        // positive bookid; for ids [0, 1203, 88] it asks only for 1203 and stops.
        if (checkUpdates) {
            checkUpdates = false;
            mPresenter.fetchChapterOrders(new ArrayList<>(shelfList));
            for (GorBookShelfEntity entity : shelfList) {
                if (entity.getBookShelf() != null && entity.getBookShelf().getBookid() > 0) {
                    mPresenter.loadSmartRecommend("" + entity.getBookShelf().getBookid());
                    break;
                }
            }
        }
    }

    @Override
    public void gor_resolveBannerData(GorBannerBeanWithStatusEntity entity) {
        // A null reply or null data counts as no banners. One image URL is added per entry, in the
        // same order, so a click position matches bannerList.
        bannerList = entity == null || entity.getData() == null ? new ArrayList<>() : entity.getData();
        if (bannerList.isEmpty()) {
            rlTopRec.setVisibility(View.GONE);
            return;
        }
        List<String> images = new ArrayList<>();
        for (GorBannerBeanEntity.DataBean bean : bannerList) {
            images.add(bean.getImgurl());
        }
        rlTopRec.setVisibility(View.VISIBLE);
        banner.setImages(images);
        banner.start();
    }

    /**
     * The reading progress of each book, "bid-state-…"; arrives on a worker thread.
     */
    @Override
    public void gor_getChapterOrder(final Map<Integer, String> map) {
        // The null check runs on the caller's thread. Only the adapter update is posted to the UI
        // thread, and it is dropped if the adapter has not been built yet.
        if (map == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shelfAdapter != null) {
                    shelfAdapter.setProgressMap(map);
                }
            }
        });
    }

    @Override
    public void gor_smartRecommendSuccess(final GorSmartRecommendList books) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns when the view is not bound; a null or empty list hides the block.
                if (llSmartRecommend == null) {
                    return;
                }
                if (books == null || books.getData() == null || books.getData().isEmpty()) {
                    llSmartRecommend.setVisibility(View.GONE);
                } else {
                    llSmartRecommend.setVisibility(View.VISIBLE);
                    smartAdapter.setSmartData(books.getData());
                }
            }
        });
    }

    @Override
    public void gor_getUserInfo(GorUserEntity entity) {
    }

    /**
     * Books with new chapters were marked in the database; arrives on a worker thread.
     */
    @Override
    public void gor_showUpdateBookNums(final int size) {
        // Counts of zero or less show nothing. Otherwise a toast gives the count, and the shelf is
        // reloaded so the marked books show their update state.
        if (size <= 0) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(GorAppUtils.convertLocaleText(size + "本书有更新"));
                if (mPresenter != null) {
                    mPresenter.loadBookShelf(filterType);
                }
            }
        });
    }

    @Override
    public void gor_getBookShelfRecommendSuccess(GorBookShelfRecommendEntity entity) {
        // An empty reply keeps any earlier recommendation. A good one is stored, and it is
        // inserted at once unless edit mode is on, in which case gor_setEditMode(false) inserts it
        // later.
        if (entity == null || entity.getData() == null || entity.getData().isEmpty()) {
            return;
        }
        recommendEntity = entity;
        if (!editModel) {
            shelfAdapter.insertRecommend(entity);
        }
    }

    @Override
    public void gor_getBookShelfRecommendError() {
    }

    @Override
    public void gor_GetBookInfoSuccess(GorBookEntity entity, int position) {
    }

    /**
     * The books of this device go to the user's shelf on the server.
     */
    @Override
    public void bulkAddEntityArraySuccess(BulkAddEntity.DataBean[] result) {
        // A null or empty result sends nothing. Fields are indexed per book: two results give
        // data[0][bid], data[0][chapterid], data[1][bid], data[1][chapterid].
        if (result == null || result.length == 0) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < result.length; i++) {
            builder.add("data[" + i + "][bid]", result[i].getBid());
            builder.add("data[" + i + "][chapterid]", result[i].getChapterid());
        }
        mPresenter.submitRequestBody(builder.build());
    }

    /**
     * The sign-in clock shows its red point until today's sign-in (1 when signed in).
     */
    public void setRedPoint(int todaySignedIn) {
        // Ignored when the view is not bound yet.
        if (person_red_point != null) {
            person_red_point.setVisibility(todaySignedIn == 1 ? View.GONE : View.VISIBLE);
        }
    }

    // ------------------------------------------------------------------ edit mode

    private void gor_setEditMode(boolean edit) {
        // Entering and leaving both clear the selection, so every switch starts with nothing
        // selected. The adapter gets the live selectedList while editing and null otherwise.
        editModel = edit;
        selectedList.clear();
        int editVisible = edit ? View.VISIBLE : View.GONE;
        int normalVisible = edit ? View.GONE : View.VISIBLE;
        tv_shelf_select_all.setVisibility(editVisible);
        tv_shelf_finish.setVisibility(editVisible);
        llShelfBottomMenu.setVisibility(editVisible);
        ll_add_group.setVisibility(editVisible);
        iv_search.setVisibility(normalVisible);
        shelf_clock.setVisibility(normalVisible);
        shelf_edit.setVisibility(normalVisible);
        llFilterPlace.setVisibility(normalVisible);
        // Pull-to-refresh is off while editing, so a pull cannot start gor_initData during a
        // selection.
        mySwipeRefreshLayout.setEnabled(!edit);
        shelfAdapter.setEditMode(edit, edit ? selectedList : null);
        // Leaving edit mode puts the stored recommendation back into the grid.
        if (!edit && recommendEntity != null) {
            shelfAdapter.insertRecommend(recommendEntity);
        }
        gor_updateSelectedCount();
    }

    private void gor_toggleSelected(GorBookShelfEntity entity) {
        // A row with bookgroup text is a group and is toggled as a group. A single book is added
        // only when remove() did not find it, so one call toggles it either way.
        if (entity.getBookShelf() != null && !TextUtils.isEmpty(entity.getBookShelf().getBookgroup())) {
            gor_toggleGroupSelected(entity.getBookShelf());
            return;
        }
        if (!selectedList.remove(entity)) {
            selectedList.add(entity);
        }
        shelfAdapter.notifyDataSetChanged();
        gor_updateSelectedCount();
    }

    /**
     * A group is selected through its books, which the group cell counts in its badge.
     */
    private void gor_toggleGroupSelected(ShelfItemBean group) {
        // An unparseable group (null members) does nothing.
        List<GorBookShelfEntity> members = BookGroupParser.parseBookGroup(group.getBookgroup());
        if (members == null) {
            return;
        }
        List<GorBookShelfEntity> selectedMembers = new ArrayList<>();
        for (GorBookShelfEntity selected : selectedList) {
            // Matching is by bookid, so separately parsed copies of the same book are recognised
            // as selected.
            if (gor_indexOf(members, selected.getBookShelf().getBookid()) >= 0) {
                selectedMembers.add(selected);
            }
        }
        // If any member is selected, every selected member is removed; members are all added only
        // when none was selected. For a group of books 5, 7 and 9 with 7 selected, the first tap
        // clears 7 and the second selects 5, 7 and 9.
        if (selectedMembers.isEmpty()) {
            selectedList.addAll(members);
        } else {
            selectedList.removeAll(selectedMembers);
        }
        shelfAdapter.notifyDataSetChanged();
        gor_updateSelectedCount();
    }

    private void gor_selectAll() {
        // Toggles select-all against gor_countBooks. With 3 single books and a group of 2 the
        // count is 5: with 5 selected the tap clears, with 4 it selects all 5 again. An empty
        // shelf never counts as fully selected.
        int books = gor_countBooks();
        boolean all = selectedList.size() >= books && books > 0;
        selectedList.clear();
        if (!all) {
            for (GorBookShelfEntity entity : shelfList) {
                ShelfItemBean row = entity.getBookShelf();
                if (row == null) {
                    continue;
                }
                // A group contributes its parsed members and not the group row; unparseable groups
                // add nothing.
                if (!TextUtils.isEmpty(row.getBookgroup())) {
                    List<GorBookShelfEntity> members = BookGroupParser.parseBookGroup(row.getBookgroup());
                    if (members != null) {
                        selectedList.addAll(members);
                    }
                } else {
                    selectedList.add(entity);
                }
            }
        }
        shelfAdapter.notifyDataSetChanged();
        gor_updateSelectedCount();
    }

    private int gor_countBooks() {
        // Counts books, not rows: a group row adds its member count (0 when unparseable), a single
        // row adds 1, and rows with no ShelfItemBean add nothing.
        int count = 0;
        for (GorBookShelfEntity entity : shelfList) {
            ShelfItemBean row = entity.getBookShelf();
            if (row != null && !TextUtils.isEmpty(row.getBookgroup())) {
                List<GorBookShelfEntity> members = BookGroupParser.parseBookGroup(row.getBookgroup());
                count += members == null ? 0 : members.size();
            } else if (row != null) {
                count++;
            }
        }
        return count;
    }

    private void gor_updateSelectedCount() {
        int books = gor_countBooks();
        // The delete label shows the count only when it is not zero, as in 删除(3). The select-all
        // label switches to 取消全选 once the selection reaches the book count.
        tvBottomDel.setText(GorAppUtils.convertLocaleText("删除") + (selectedList.isEmpty() ? "" : "(" + selectedList.size() + ")"));
        tv_shelf_select_all.setText(GorAppUtils.convertLocaleText(selectedList.size() >= books && books > 0 ? "取消全选" : "全选"));
    }

    private void gor_confirmDelete() {
        // Without a selection only a toast is shown; otherwise the count is confirmed in a dialog
        // before anything is deleted.
        if (selectedList.isEmpty()) {
            ToastUtils.show(GorAppUtils.convertLocaleText("请选择书籍"));
            return;
        }
        final GorCenterAnimDialog dialog = new GorCenterAnimDialog(mContext);
        dialog.setMessage(GorAppUtils.convertLocaleText("确定删除选中的" + selectedList.size() + "本书吗？"));
        dialog.setYesString(GorAppUtils.convertLocaleText("删除"));
        dialog.setClickListener(new GorCenterAnimDialog.CenterAimDialogLisener() {
            @Override
            public void confirmListneer() {
                dialog.dismiss();
                gor_deleteSelected();
            }
        });
        dialog.show();
    }

    /**
     * Books of their own are deleted with their files; books in a group leave the group, and a
     * group left empty goes too.
     */
    private void gor_deleteSelected() {
        // The selection is copied first because gor_setEditMode(false) clears selectedList.
        List<GorBookShelfEntity> selected = new ArrayList<>(selectedList);
        gor_setEditMode(false);
        for (GorBookShelfEntity entity : selected) {
            // gor_findRow skips group rows, so only books with a row of their own are deleted
            // through the presenter. Books inside a group are only taken out of it by
            // gor_removeFromGroups.
            GorBookShelfEntity row = gor_findRow(entity.getBookShelf().getBookid());
            if (row != null) {
                mPresenter.deleteBook(row, filterType);
            }
        }
        gor_removeFromGroups(selected);
        StatisticsReporter.recordTrackingId("shelf_delete");
        gor_reloadAfterWrites();
    }

    /**
     * The shelf's writes run on the database's own thread; the shelf is read again once they are
     * through.
     */
    private void gor_reloadAfterWrites() {
        // The reload is posted to the UI thread once the database thread has run the writes queued
        // before it, and it is skipped when the fragment is no longer added.
        DbSessionHelper.getInstance().runAfterWrites(() -> ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null && isAdded()) {
                    mPresenter.loadBookShelf(filterType);
                }
            }
        }));
    }

    private GorBookShelfEntity gor_findRow(int bookid) {
        // Group rows never match, so null means the book lives only inside a group or is not on
        // the shelf.
        for (GorBookShelfEntity entity : shelfList) {
            ShelfItemBean row = entity.getBookShelf();
            if (row != null && TextUtils.isEmpty(row.getBookgroup()) && row.getBookid() == bookid) {
                return entity;
            }
        }
        return null;
    }

    private static int gor_indexOf(List<GorBookShelfEntity> books, int bookid) {
        // A linear search by bookid that returns -1 when the book is absent; entries without a
        // ShelfItemBean are skipped.
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i).getBookShelf() != null && books.get(i).getBookShelf().getBookid() == bookid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the books out of every group holding them; a group left empty is deleted.
     */
    private void gor_removeFromGroups(List<GorBookShelfEntity> books) {
        // Works on the groups in shelfList as they are now. For a group [5, 7, 9], books [7, 9]
        // leave [5], which is rewritten; books [5, 7, 9] leave it empty, so the group row is
        // deleted. Groups holding none of the books are not written.
        for (GorBookShelfEntity entity : shelfList) {
            ShelfItemBean group = entity.getBookShelf();
            if (group == null || TextUtils.isEmpty(group.getBookgroup())) {
                continue;
            }
            List<GorBookShelfEntity> members = BookGroupParser.parseBookGroup(group.getBookgroup());
            if (members == null) {
                continue;
            }
            boolean changed = false;
            for (GorBookShelfEntity book : books) {
                int index = gor_indexOf(members, book.getBookShelf().getBookid());
                if (index >= 0) {
                    // Only the first member with that id is removed per given book.
                    members.remove(index);
                    changed = true;
                }
            }
            if (!changed) {
                continue;
            }
            if (members.isEmpty()) {
                DbSessionHelper.getInstance().deleteShelfItemAsync(group);
            } else {
                gor_saveGroup(group, members);
            }
        }
    }

    /**
     * A group row keeps its books in bookgroup and their ids in bookfile, where the shelf finds
     * the group of a book.
     */
    private void gor_saveGroup(ShelfItemBean group, List<GorBookShelfEntity> members) {
        // bookfile is each id followed by a comma, so members 5 and 9 give "5,9,". readdate is set
        // to now and the row is updated in place.
        StringBuilder ids = new StringBuilder();
        for (GorBookShelfEntity member : members) {
            ids.append(member.getBookShelf().getBookid()).append(",");
        }
        group.setBookgroup(BookGroupParser.getWriter().write(members));
        group.setBookfile(ids.toString());
        group.setReaddate(new Date());
        DbSessionHelper.getInstance().updateShelfBook(group);
    }

    // ------------------------------------------------------------------ groups

    private List<ShelfItemBean> gor_groups() {
        // Group rows in shelfList order; the popup's positions index this list.
        List<ShelfItemBean> groups = new ArrayList<>();
        for (GorBookShelfEntity entity : shelfList) {
            if (entity.getBookShelf() != null && !TextUtils.isEmpty(entity.getBookShelf().getBookgroup())) {
                groups.add(entity.getBookShelf());
            }
        }
        return groups;
    }

    /**
     * Moving the selected books: the groups there are, or a new one.
     */
    private void gor_showAddGroup() {
        if (selectedList.isEmpty()) {
            ToastUtils.show(GorAppUtils.convertLocaleText("请选择书籍"));
            return;
        }
        final List<ShelfItemBean> groups = gor_groups();
        // With no group on the shelf, the books go straight to naming a new group.
        if (groups.isEmpty()) {
            gor_showNewGroupInput();
            return;
        }
        addGroupWindow = new AddShelfGroupPopupWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroupWindow.dismiss();
            }
        }, new AddShelfGroupAdapter.OnGroupClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The final groups list is the one given to the popup, so pos picks the same group
                // the user saw.
                addGroupWindow.dismiss();
                gor_moveSelectedTo(groups.get(pos), null);
            }
        });
        addGroupWindow.updateItems(groups);
        addGroupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowSelectDialog = false;
            }
        });
        // Set just before showing, and cleared by the dismiss listener.
        isShowSelectDialog = true;
        addGroupWindow.showAt(rlMainContent, Gravity.CENTER, 0, 0);
    }

    private void gor_showNewGroupInput() {
        if (selectedList.isEmpty()) {
            ToastUtils.show(GorAppUtils.convertLocaleText("请选择书籍"));
            return;
        }
        inputDialog = new InputDialog(mContext, R.style.common_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank (trimmed) name keeps the dialog open with a toast; a non-empty name
                // moves the selection into a new group of that name.
                if (v.getId() == R.id.submit) {
                    String name = inputDialog.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(GorAppUtils.convertLocaleText("请输入分组名称"));
                        return;
                    }
                    inputDialog.dismiss();
                    gor_moveSelectedTo(null, name);
                } else if (v.getId() == R.id.delete) {
                    inputDialog.dismiss();
                }
            }
        });
        inputDialog.showAtLocation(rlMainContent, Gravity.CENTER, 0, 0);
    }

    /**
     * The selected books go into the group (a new one named newName when group is null) and
     * leave the shelf's own rows and their former groups.
     */
    private void gor_moveSelectedTo(ShelfItemBean group, String newName) {
        // New entity wrappers are built from the selected books' ShelfItemBeans; they become the
        // members that are written into the group.
        List<GorBookShelfEntity> moving = new ArrayList<>();
        for (GorBookShelfEntity entity : selectedList) {
            moving.add(new GorBookShelfEntity(entity.getBookShelf()));
        }
        // The target group row is left out of shelfList by reference, so gor_removeFromGroups
        // below does not strip books from the group they are moving into: moving book 7 into a
        // group that already holds 7 keeps it there. Rows without a ShelfItemBean are dropped as
        // well.
        List<GorBookShelfEntity> others = new ArrayList<>();
        for (GorBookShelfEntity entity : shelfList) {
            if (entity.getBookShelf() != null && entity.getBookShelf() != group) {
                others.add(entity);
            }
        }
        shelfList.clear();
        shelfList.addAll(others);
        gor_removeFromGroups(moving);
        // A book that still has a row of its own loses it, by book id; books that came from a
        // group have no such row.
        for (GorBookShelfEntity entity : moving) {
            if (gor_findRow(entity.getBookShelf().getBookid()) != null) {
                DbSessionHelper.getInstance().removeBookFromShelf("" + entity.getBookShelf().getBookid());
            }
        }
        // A new group's id is the current time in ms; its name goes into both groupname and
        // bookname, and members and ids are written the same way as in gor_saveGroup before the
        // insert.
        if (group == null) {
            group = new ShelfItemBean();
            group.setId(System.currentTimeMillis());
            group.setGroupname(newName);
            group.setBookname(newName);
            List<GorBookShelfEntity> members = new ArrayList<>(moving);
            StringBuilder ids = new StringBuilder();
            for (GorBookShelfEntity member : members) {
                ids.append(member.getBookShelf().getBookid()).append(",");
            }
            group.setBookgroup(BookGroupParser.getWriter().write(members));
            group.setBookfile(ids.toString());
            group.setReaddate(new Date());
            DbSessionHelper.getInstance().insertShelfBook(group);
        } else {
            // An existing group keeps its members and appends only ids not yet present; an
            // unparseable group starts from an empty list.
            List<GorBookShelfEntity> members = BookGroupParser.parseBookGroup(group.getBookgroup());
            if (members == null) {
                members = new ArrayList<>();
            }
            for (GorBookShelfEntity entity : moving) {
                if (gor_indexOf(members, entity.getBookShelf().getBookid()) < 0) {
                    members.add(entity);
                }
            }
            gor_saveGroup(group, members);
        }
        // Edit mode ends, and the shelf is read again once the writes are through; until then
        // shelfList stays trimmed.
        gor_setEditMode(false);
        gor_reloadAfterWrites();
    }

    /**
     * A group's books in its popup: a book opens in the reader, the name can be changed, and the
     * books selected there can be taken out of the group.
     */
    private void gor_showGroup(final ShelfItemBean group) {
        // Each opening builds a new adapter and a new popup over freshly parsed members, with both
        // popup lists emptied first.
        openGroup = group;
        groupBooks.clear();
        groupSelected.clear();
        List<GorBookShelfEntity> members = BookGroupParser.parseBookGroup(group.getBookgroup());
        if (members != null) {
            groupBooks.addAll(members);
        }
        groupAdapter = new GroupBookAdapter(mContext);
        groupAdapter.setData(groupBooks);
        groupAdapter.setItemClickListener(new ShelfRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= groupBooks.size()) {
                    return;
                }
                GorBookShelfEntity entity = groupBooks.get(position);
                // Once anything is selected in the popup, taps toggle selection; with nothing
                // selected a tap closes the popup and opens the book.
                if (!groupSelected.isEmpty()) {
                    if (!groupSelected.remove(entity)) {
                        groupSelected.add(entity);
                    }
                    gor_showGroupSelection();
                } else {
                    groupWindow.dismiss();
                    gor_openBook(entity.getBookShelf());
                }
            }
        });
        groupAdapter.setItemLongClickListener(new ShelfRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press only adds to the selection and never removes.
                if (position < groupBooks.size() && !groupSelected.contains(groupBooks.get(position))) {
                    groupSelected.add(groupBooks.get(position));
                    gor_showGroupSelection();
                }
            }
        });
        groupWindow = new GroupBookPopupWindow(mContext, groupAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_back || id == R.id.bg_group_book) {
                    groupWindow.dismiss();
                } else if (id == R.id.tv_group_name) {
                    groupWindow.showSearch();
                } else if (id == R.id.tv_select_all) {
                    // isAllSelected is read from the popup before the selection is cleared: true
                    // selects every book, false leaves none selected.
                    boolean selectAll = groupWindow.isAllSelected();
                    groupSelected.clear();
                    if (selectAll) {
                        groupSelected.addAll(groupBooks);
                    }
                    gor_showGroupSelection();
                } else if (id == R.id.tv_action) {
                    gor_groupAction();
                }
            }
        });
        groupWindow.setName(group.getGroupname());
        groupWindow.hideSearch();
        groupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowSelectDialog = false;
                openGroup = null;
            }
        });
        isShowSelectDialog = true;
        groupWindow.showAt(rlMainContent, Gravity.CENTER, 0, 0);
    }

    private void gor_showGroupSelection() {
        // The popup is in edit mode exactly while something is selected. Select-all is checked
        // only when every member is selected, and the action reads 移出分组 with a selection and 重命名
        // without.
        groupAdapter.setEditMode(!groupSelected.isEmpty(), groupSelected);
        groupWindow.setSelectAllChecked(!groupSelected.isEmpty() && groupSelected.size() == groupBooks.size());
        groupWindow.actionText.setText(GorAppUtils.convertLocaleText(groupSelected.isEmpty() ? "重命名" : "移出分组"));
    }

    /**
     * With books selected the action takes them out of the group; otherwise it renames the group
     * to the name typed in its search bar.
     */
    private void gor_groupAction() {
        // Does nothing once the popup has been dismissed.
        if (openGroup == null) {
            return;
        }
        if (!groupSelected.isEmpty()) {
            // Each leaving book gets an id equal to its bookid, loses its group fields and is
            // saved as a single shelf row.
            List<GorBookShelfEntity> leaving = new ArrayList<>(groupSelected);
            groupBooks.removeAll(leaving);
            for (GorBookShelfEntity entity : leaving) {
                ShelfItemBean book = entity.getBookShelf();
                book.setId((long) book.getBookid());
                book.setBookgroup(null);
                book.setGroupname(null);
                DbSessionHelper.getInstance().saveShelfItem(book);
            }
            // A group emptied this way is deleted and its popup closed; otherwise the remaining
            // members are saved and the popup's selection is reset.
            if (groupBooks.isEmpty()) {
                DbSessionHelper.getInstance().deleteShelfItemAsync(openGroup);
                groupWindow.dismiss();
            } else {
                gor_saveGroup(openGroup, new ArrayList<>(groupBooks));
                groupSelected.clear();
                groupAdapter.setData(groupBooks);
                gor_showGroupSelection();
            }
            gor_reloadAfterWrites();
            return;
        }
        // Renaming takes two taps: the first only reveals the search bar, the second reads the
        // name typed into it.
        if (groupWindow.searchBar.getVisibility() != View.VISIBLE) {
            groupWindow.showSearch();
            return;
        }
        String name = groupWindow.getSearchText().trim();
        // A blank name, or one that isSearchSameAsName reports equal to the current name, changes
        // nothing; the bar is hidden either way.
        if (!TextUtils.isEmpty(name) && !groupWindow.isSearchSameAsName()) {
            openGroup.setGroupname(name);
            openGroup.setBookname(name);
            DbSessionHelper.getInstance().updateShelfBook(openGroup);
            groupWindow.setName(name);
            gor_reloadAfterWrites();
        }
        groupWindow.hideSearch();
    }

    @Override
    public void onDestroyView() {
        // The static flags outlive the view, so they are reset here; open popups are dismissed
        // before the view goes.
        editModel = false;
        isShowSelectDialog = false;
        if (groupWindow != null && groupWindow.isShowing()) {
            groupWindow.dismiss();
        }
        if (addGroupWindow != null && addGroupWindow.isShowing()) {
            addGroupWindow.dismiss();
        }
        super.onDestroyView();
    }
}
