/*
 * Feeds a RecyclerView shelf grid from two lists: allData holds recommendation wrappers, group
 * entries and books, and bookOnlyList is the same list without recommendations, used while edit
 * mode is on. setData and insertRecommend refill both lists, setEditMode switches which one drives
 * counts, view types and binding, and setProgressMap supplies reading progress text. Each list is
 * followed by one extra trailing cell that opens the book store. getItemViewType maps each entry
 * to a holder kind (2 recommendation, 3 group, 1 book or trailing cell), onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it and attaches the registered
 * listeners with the bound position.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.GorBookShelfRecommendEntity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.fragment.GorBookShelfFragment;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.mvp.ui.widget.GorRoundImageView;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ChineseConverter;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.BookGroupParser;
import com.privirel.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 我的书架适配器
 */
public class ShelfRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Full list for normal mode: recommendation wrappers first when insertRecommend was used, then
     * shelf entries, in the order setData received them.
     */
    private List<GorBookShelfEntity> allData = new ArrayList<>();
    /**
     * Copy of allData without recommendation wrappers, rebuilt by every setData call; it drives
     * the adapter while editMode is true.
     */
    private List<GorBookShelfEntity> bookOnlyList = new ArrayList<>();
    /**
     * Switches counting, view typing and binding between the two lists; changed through
     * setEditMode, which rebinds the whole grid.
     */
    private boolean editMode;
    /**
     * Selection list shared by the caller through setEditMode; book cells test it with contains
     * (entity equality) and group cells by matching book id and book name. Null means nothing is
     * marked.
     */
    private List<GorBookShelfEntity> selectedList;
    private boolean showCover = true;
    private Context context;
    /**
     * Last payload passed to insertRecommend; getRecommendItem indexes into its data list.
     */
    GorBookShelfRecommendEntity recommendEntity;

    //获取屏幕宽度
    private int screenWidth;
    //获取横向每个空间的宽度
    private int itemWidth;


    /**
     * Book id to progress string; read only for book cells, and a null or empty map leaves every
     * progress label blank.
     */
    private Map<Integer, String> progressMap;// 书籍进度;

    public ShelfRecyclerViewAdapter(Context context) {
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Three columns share the width left after 120dp of spacing; e.g. on a 1080px screen where
        // 120dp converts to 360px, each item gets 240px.
        itemWidth = (screenWidth - DensityUtils.dp2px(context, 60 + 60)) / 3;
    }

    /**
     * Returns small/large as a whole percent: the float ratio is rounded half up to two decimals,
     * multiplied by 100 and truncated, so 1 and 4 give 0.25 and then 25. A large of 0 makes the
     * ratio infinite or NaN, which BigDecimal rejects with NumberFormatException; the caller in
     * onBindViewHolder catches that.
     */
    public int calculatePercent(int small, int large) {
        float f = (float) small / large;
        BigDecimal bigDecimal = new BigDecimal(f);
        BigDecimal res = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP); // 四舍五入,保留 2 位小数
        int percent = (int) (res.doubleValue() * 100);
        return percent;
    }

    /**
     * Indexes the recommendation payload by the given position, not allData; returns null when no
     * payload was set or it has no items, and a position past its end throws.
     */
    public GorBookShelfRecommendEntity.DataBean getRecommendItem(int position) {
        if (recommendEntity != null && recommendEntity.getData().size() != 0) {
            return recommendEntity.getData().get(position);
        } else {
            return null;
        }
    }

    public Map<Integer, String> getProgressMap() {
        return progressMap;
    }

    /**
     * Replaces the progress lookup and rebinds every cell so the progress labels are recomputed.
     */
    public void setProgressMap(Map<Integer, String> progressMap) {
        this.progressMap = progressMap;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and rebinds all cells.
     */
    public void setShowCover(boolean show) {
        showCover = show;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that currently backs the adapter, not a copy, so its positions match
     * the views.
     */
    public List<GorBookShelfEntity> getData() {
        return !editMode ? allData : bookOnlyList;
    }


    @Override
    public int getItemCount() {
        // The +1 is the trailing book-store cell, so an empty shelf still shows that single cell.
        if (editMode) {
            return bookOnlyList != null ? bookOnlyList.size() + 1 : 0;
        } else {
            return allData != null ? allData.size() + 1 : 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        try {
            if (!editMode) {
                // Recommendation wrappers give 2, entries with a non-empty bookgroup string give
                // 3, books and the trailing position past the end give 1.
                if (allData.size() != 0 && position < allData.size()) {
                    if (allData.get(position).getRecommendEntity() != null) {
                        return 2;
                    } else if (allData.get(position).getBookShelf() != null && !TextUtils.isEmpty(allData.get(position).getBookShelf().getBookgroup())) {
                        return 3;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            } else {
                // No bounds check here: the trailing cell's index equals bookOnlyList.size(), so
                // get throws and the catch turns it into type 1.
                if (bookOnlyList.get(position).getBookShelf() != null && !TextUtils.isEmpty(bookOnlyList.get(position).getBookShelf().getBookgroup())) {
                    return 3;
                } else {
                    return 1;
                }
            }
        } catch (Exception e) {
            return 1;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the item root's layout_ attributes are not applied. The
        // ad layout is only reachable outside edit mode because bookOnlyList holds no
        // recommendation wrappers; any type other than 2 or 3 gets the book layout.
        RecyclerView.ViewHolder holder = null;
        if (!editMode) {
            //推荐位
            if (viewType == 2) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_shelf_ad, null);
                holder = new ShelfItemViewHolderAd(v);
            }
            else if (viewType == 3) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_shelf_group, null);
                holder = new ShelfItemViewHolderGroup(v);
            } else {
                View v = LayoutInflater.from(context).inflate(R.layout.item_shelf_book, null);
                holder = new ShelfItemViewHolder(v);
            }
        } else {
            if (viewType == 3) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_shelf_group, null);
                holder = new ShelfItemViewHolderGroup(v);
            } else {
                View v = LayoutInflater.from(context).inflate(R.layout.item_shelf_book, null);
                holder = new ShelfItemViewHolder(v);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position1) {
        // Works on a copy of the active list and on holder.getLayoutPosition() instead of
        // position1; the listeners below capture that position, so a click reports where the cell
        // sat when it was last bound.
        List<GorBookShelfEntity> data = new ArrayList<>();
        if (!editMode) {
            data.addAll(allData);
        } else {
            data.addAll(bookOnlyList);
        }
        final int position = holder.getLayoutPosition();
        int viewType = getItemViewType(position);


        // Recommendation cell: collapsed to zero size in edit mode through setViewVisible. An
        // empty faceurl shows the default cover, otherwise the image loads and the URL is kept as
        // the view's tag; the title then replaces the text set first.
        if (viewType == 2) {
            ShelfItemViewHolderAd holder1 = (ShelfItemViewHolderAd) holder;
            setViewVisible(!editMode, holder1.itemView);

            holder1.mTextView.setText("自有广告");


            if (data.get(position).getRecommendEntity().getFaceurl().isEmpty()) {
                holder1.mImageView.setImageResource(R.drawable.default_cover);
            } else {
                ImageLoader.getInstance().loadImage(12, data.get(position).getRecommendEntity().getFaceurl() + "", holder1.mImageView);
                if (!data.get(position).getRecommendEntity().getFaceurl().equals(holder1.mImageView.getTag())) {
                    holder1.mImageView.setTag(null);
                    holder1.mImageView.setTag(data.get(position).getRecommendEntity().getFaceurl());
                }
                holder1.mImageView.setTag(data.get(position).getRecommendEntity().getFaceurl());
            }

            holder1.mTextView.setText(data.get(position).getRecommendEntity().getTitle() + "");

            // Clicks pass through GorOnDoubleClickListener2's no-double-click callback and log
            // tracking id "sjtjian" plus the position before the listener is told.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new GorOnDoubleClickListener2() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        StatisticsReporter.recordTrackingId("sjtjian" + position);
                        itemClickListener.onItemClick(v, position);
                    }

                });
            }


        } else if (viewType == 3) {
            // Group cell: all four preview slots are hidden first because holders are reused, then
            // one slot is shown per parsed member, at most four.
            ShelfItemViewHolderGroup groupViewHolder = (ShelfItemViewHolderGroup) holder;
            for (int i = 0; i < 4; i++) {
                groupViewHolder.itemLayouts[i].setVisibility(View.GONE);
            }

            groupViewHolder.firstTitle.setText(data.get(position).getBookShelf().getGroupname());

            // The bookgroup string is parsed into member entities; when it yields none, only the
            // group name is set and the preview, check icon and badge updates are skipped.
            List<GorBookShelfEntity> inbooks = BookGroupParser.parseBookGroup(data.get(position).getBookShelf().getBookgroup());
            if (inbooks != null && inbooks.size() > 0) {
                // e.g. 6 members give len 4, 2 members give len 2.
                int len = inbooks.size() >= 4 ? 4 : inbooks.size();
                for (int i = 0; i < len; i++) {

                    groupViewHolder.itemLayouts[i].setVisibility(View.VISIBLE);
                    if (inbooks.get(i).getBookShelf().getImageurl() == null) {
                        groupViewHolder.selectMarks[i].setImageResource(R.drawable.default_cover);
                    } else {
                        ImageLoader.getInstance().loadImage(12, inbooks.get(i).getBookShelf().getImageurl(), groupViewHolder.selectMarks[i]);
                        if (!inbooks.get(i).getBookShelf().getImageurl().equals(groupViewHolder.selectMarks[i].getTag())) {
                            groupViewHolder.selectMarks[i].setTag(null);
                            groupViewHolder.selectMarks[i].setTag(inbooks.get(i).getBookShelf().getImageurl());
                        }

                        groupViewHolder.selectMarks[i].setTag(inbooks.get(i).getBookShelf().getImageurl());
                    }
                    // A member whose needupdate is 1 makes its bookCovers slot visible.
                    if (inbooks.get(i).getBookShelf().getNeedupdate() == 1) {
                        groupViewHolder.bookCovers[i].setVisibility(View.VISIBLE);
                    } else {
                        groupViewHolder.bookCovers[i].setVisibility(View.GONE);
                    }
                }

                // secondTitle, which carries the group check listener, is shown only in edit mode.
                if (editMode) {
                    groupViewHolder.secondTitle.setVisibility(View.VISIBLE);
                } else {
                    groupViewHolder.secondTitle.setVisibility(View.GONE);
                }
                groupViewHolder.badgeText.setVisibility(View.GONE);
                // Counts every (member, selected) pair with equal book id and book name over all
                // members, not only the four previews; e.g. 3 of 7 members selected gives badge
                // "3" and the part-selected icon, and 0 gives the unselected icon with no badge. A
                // book listed twice in selectedList counts twice.
                if (selectedList != null && selectedList.size() > 0) {
                    int index = 0;
                    for (int i = 0; i < inbooks.size(); i++) {
                        for (int j = 0; j < selectedList.size(); j++) {
                            if (selectedList.get(j).getBookShelf().getBookid() == inbooks.get(i).getBookShelf().getBookid() &&
                                    selectedList.get(j).getBookShelf().getBookname().equals(inbooks.get(i).getBookShelf().getBookname())) {
                                index++;
                            }
                        }
                    }
                    if (index == 0) {
                        groupViewHolder.moreIcon.setImageResource(R.drawable.check_unselected);
                    } else {
                        groupViewHolder.badgeText.setVisibility(View.VISIBLE);
                        groupViewHolder.moreIcon.setImageResource(R.drawable.check_part_selected);
                        groupViewHolder.badgeText.setText("" + index);

                    }
                } else {
                    groupViewHolder.moreIcon.setImageResource(R.drawable.check_unselected);
                }

            }


            // Tap and long press on the group header report the bound position; the long press
            // returns true, so no tap follows it.
            if (groupClickListener != null) {
                groupViewHolder.firstItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        groupClickListener.onItemClick(view, position);
                    }
                });
            }
            if (groupLongClickListener != null) {
                groupViewHolder.firstItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        groupLongClickListener.onItemLongClick(view, position);
                        return true;
                    }
                });
            }

            // The check control reports through groupCheckListener, separate from the header tap.
            if (groupCheckListener != null) {
                groupViewHolder.secondTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        groupCheckListener.onItemClick(v, position);
                    }
                });
            }

        } else if (viewType == 1) {
            ShelfItemViewHolder holder1 = (ShelfItemViewHolder) holder;
            // Because getItemCount adds one, the last position is the book-store entry rather than
            // a book, and every book view is hidden.
            if (position == getItemCount() - 1) {
                // 最后一项为"书城找书"入口
                holder1.bookCover.setVisibility(View.GONE);
                holder1.addBook.setVisibility(View.VISIBLE);
                holder1.selectImage.setVisibility(View.GONE);
                holder1.ivTransparentCover.setVisibility(View.GONE);
                holder1.cover_book_gd_tv.setVisibility(View.GONE);
                holder1.bookNameTV.setVisibility(View.GONE);
                holder1.cover_book_read_tv.setVisibility(View.VISIBLE);
                holder1.updateImage.setVisibility(View.GONE);
                holder1.cover_book_read_tv.setText(GorAppUtils.convertLocaleText("书城找书"));
                holder1.cover_book_process_tv.setVisibility(View.GONE);
                //添加书籍，返回书城
                holder1.addBook.setOnClickListener(new GorOnDoubleClickListener() {
                    @Override
                    public void gor_onNoDoubleClick(View v) {
                        if (!GorBookShelfFragment.isShowSelectDialog) {
                            Intent intent = new Intent(context, HomeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("tab", 0);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                        StatisticsReporter.recordTrackingId("61");
                    }
                });
            } else {
                if (data.size() == 0) {
                    return;
                }
                final GorBookShelfEntity entity = data.get(position);
                if (entity != null && entity.getBookShelf() != null) {
                    // Every visibility is reset on each bind because one holder type serves both
                    // books and the trailing cell; edit mode then decides the check mark and
                    // translucent overlay.
                    holder1.cover_book_process_tv.setVisibility(View.VISIBLE);
                    holder1.bookCover.setVisibility(View.VISIBLE);
                    holder1.addBook.setVisibility(View.GONE);
                    holder1.cover_book_read_tv.setVisibility(View.GONE);
                    holder1.selectImage.setVisibility(View.VISIBLE);
                    holder1.ivTransparentCover.setVisibility(View.VISIBLE);
                    holder1.bookNameTV.setVisibility(View.VISIBLE);
                    holder1.cover_book_gd.setVisibility(View.GONE);

                    if (editMode) {
                        holder1.selectImage.setVisibility(View.VISIBLE);
                        holder1.ivTransparentCover.setVisibility(View.VISIBLE);
                    } else {
                        holder1.selectImage.setVisibility(View.GONE);
                        holder1.ivTransparentCover.setVisibility(View.GONE);

                    }

                    // Selected books get the checked icon and lose the overlay in edit mode;
                    // unselected ones keep it. With a null selectedList neither icon nor overlay
                    // is changed here.
                    if (selectedList != null) {
                        if (selectedList.contains(entity)) {
                            holder1.selectImage.setImageResource(R.drawable.check_selected);
                            if (editMode) {
                                holder1.ivTransparentCover.setVisibility(View.GONE);
                            }
                        } else {
                            holder1.selectImage.setImageResource(R.drawable.check_unselected);
                            if (editMode) {
                                holder1.ivTransparentCover.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The update marker stays hidden during edit mode even when needupdate is 1.
                    if (entity.getBookShelf().getNeedupdate() == 1 && !editMode) {
                        holder1.updateImage.setVisibility(View.VISIBLE);
                    } else {
                        holder1.updateImage.setVisibility(View.GONE);
                    }
                    holder1.bookCover.setVisibility(View.VISIBLE);
                    // A null image URL falls back to the default cover; in both branches the name
                    // shows, converted to simplified Chinese when the language code is exactly
                    // "zh" and to traditional otherwise, and a null name shows empty text.
                    if (entity.getBookShelf().getImageurl() == null) {
                        holder1.bookNameTV.setVisibility(View.VISIBLE);
                        holder1.bookCover.setImageResource(R.drawable.default_cover);
                        holder1.bookNameTV.setText(entity.getBookShelf().getBookname() == null ? "" :
                                GorAppUtils.getLanguageCode().equals("zh") ?
                                        ChineseConverter.toSimplified(entity.getBookShelf().getBookname()) :
                                        ChineseConverter.toTraditional(entity.getBookShelf().getBookname()));
                    } else {
                        ImageLoader.getInstance().loadImage(12, entity.getBookShelf().getImageurl() + "", holder1.bookCover);


                        // The URL ends up as the ImageView tag after loading, so the view records
                        // which cover it was last asked to show.
                        if (!entity.getBookShelf().getImageurl().equals(holder1.bookCover.getTag())) {
                            holder1.bookCover.setTag(null);
                            holder1.bookCover.setTag(entity.getBookShelf().getImageurl());
                        }

                        holder1.bookCover.setTag(entity.getBookShelf().getImageurl());
                        holder1.bookNameTV.setVisibility(View.VISIBLE);
                        holder1.bookNameTV.setText(entity.getBookShelf().getBookname() == null ? "" :
                                GorAppUtils.getLanguageCode().equals("zh") ?
                                        ChineseConverter.toSimplified(entity.getBookShelf().getBookname()) :
                                        ChineseConverter.toTraditional(entity.getBookShelf().getBookname()));

                    }
                    // Cleared first so a recycled cell never keeps another book's progress.
                    holder1.cover_book_process_tv.setText("");
                    if (progressMap != null && progressMap.size() != 0) {
                        // A missing key gives a null string and, like a malformed value, throws
                        // below; the catch swallows it and the label stays empty.
                        try {
                            if (position != getItemCount() - 1) {
                                // 值格式：书籍id-状态-更新时间-最新章节-已读/总数-近期更新 (BookShelfPresenter)
                                String s = progressMap.get(entity.getBookShelf().getBookid());
                                if (s.contains("-")) {
                                    // Only fields 0, 1 and 4 are read; e.g. a value with a
                                    // matching id and "30/120" as fifth field becomes the yidu
                                    // string plus "25%", since calculatePercent(30, 120) rounds
                                    // 0.25 to 25. Fewer than five fields throws.
                                    String bookId = s.split("-")[0];
                                    String status = s.split("-")[1];
                                    String progress = s.split("-")[4];
                                    // The id inside the value must equal the entity's id as text,
                                    // otherwise the label stays blank.
                                    if ((bookId + "").equals("" + entity.getBookShelf().getBookid())) {

                                        if (status.equals("0")) {
                                            GorAppUtils.convertLocaleText("连载");
                                        } else if (status.equals("1")) {
                                            GorAppUtils.convertLocaleText("完结");
                                        }

                                        // The pattern is a character class matching an apostrophe
                                        // or a slash, so "30/120" splits into "30" and "120".
                                        String[] pro = progress.split("['/']");
                                        int small_value = Integer.parseInt("" + pro[0]);
                                        int big_gl = Integer.parseInt("" + pro[1]);
                                        holder1.cover_book_process_tv.setText(context.getString(R.string.yidu) + calculatePercent(small_value, big_gl) + "%");
                                    }
                                } else {
                                    // 不含"-"时值本身即为进度百分比
                                    holder1.cover_book_process_tv.setText(context.getString(R.string.yidu) + s + "%");
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Book taps and long presses report the bound position; the long press returns
                    // true, so the tap listener does not also fire.
                    if (itemClickListener != null) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                itemClickListener.onItemClick(v, position);
                            }
                        });
                    }
                    if (itemLongClickListener != null) {

                        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                itemLongClickListener.onItemLongClick(v, position);
                                return true;
                            }
                        });
                    }

                }
            }

        }
    }

    /**
     * Drops earlier recommendation wrappers from a copy of allData, wraps each item of
     * bean.getData() in a new shelf entity, puts those first and passes the result to setData, so
     * recommendations lead the list and repeated calls do not stack. recommendEntity is assigned
     * before anything can throw; a null bean or data list fails in the loop and the catch leaves
     * both lists unchanged.
     */
    public void insertRecommend(GorBookShelfRecommendEntity bean) {
        try {
            this.recommendEntity = bean;
            List<GorBookShelfEntity> gorBookShelfEntities1 = new ArrayList<>();
            gorBookShelfEntities1.addAll(allData);
            if (gorBookShelfEntities1.size() > 0) {
                Iterator iterator = gorBookShelfEntities1.iterator();
                while (iterator.hasNext()) {
                    GorBookShelfEntity object = (GorBookShelfEntity) iterator.next();
                    if (object.getRecommendEntity() != null) {
                        iterator.remove();
                    }
                }
            }
            List<GorBookShelfEntity> gorBookShelfEntities = new ArrayList<>();

            for (int i = 0; i < bean.getData().size(); i++) {
                GorBookShelfEntity entity = new GorBookShelfEntity();
                entity.setRecommendEntity(bean.getData().get(i));
                gorBookShelfEntities.add(entity);
            }
            gorBookShelfEntities.addAll(gorBookShelfEntities1);
            setData(gorBookShelfEntities);
        } catch (Exception e) {
        }


    }

    /**
     * Collapses a cell to 0×0 and GONE when hidden; a fresh RecyclerView.LayoutParams is set on
     * each call, restoring MATCH_PARENT width and WRAP_CONTENT height when shown, since the same
     * holder may be bound in both modes.
     */
    public void setViewVisible(boolean visible, View view) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visible) {
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(param);
    }

    /**
     * Keeps the caller's selection list by reference, so its later changes appear on the next
     * rebind; the whole grid rebinds because count and view types depend on the mode.
     */
    public void setEditMode(boolean editMode, List<GorBookShelfEntity> selectedList) {
        this.editMode = editMode;
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    /**
     * Copies the given list into allData and rebuilds bookOnlyList from it minus recommendation
     * wrappers, keeping order; the caller's list object itself is not kept. An empty list leaves
     * only the trailing cell.
     */
    public void setData(List<GorBookShelfEntity> data) {
        allData.clear();
        allData.addAll(data);
        List<GorBookShelfEntity> arrays = new ArrayList<>();
        arrays.addAll(data);
        if (arrays.size() > 0) {
            Iterator iterator = arrays.iterator();
            while (iterator.hasNext()) {
                GorBookShelfEntity object = (GorBookShelfEntity) iterator.next();
                if (object.getRecommendEntity() != null) {
                    iterator.remove();
                }
            }
        }
        bookOnlyList.clear();
        bookOnlyList.addAll(arrays);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions rather than entries.
        return position;
    }

  /**
   * Listeners are read during binding, so one set after cells are bound takes effect on their next
   * bind.
   */
  public void setGroupClickListener(OnItemClickListener clickListener) {
    this.groupClickListener = clickListener;
}
    public void setGroupLongClickListener(OnItemLongClickListener longClickListener) {
        this.groupLongClickListener = longClickListener;
    }
  public void setGroupCheckListener(OnItemClickListener clickListener) {
    this.groupCheckListener = clickListener;
}
    public interface OnItemClickListener {

        /**
         * 重写 ：点击时调用
         *
         * @param view     该条目
         * @param position 位置
         */
        void onItemClick(View view, int position);
    }

    //item长按时间的监听
    public interface OnItemLongClickListener {

        void onItemLongClick(View view, int position);
    }

    /**
     * Public and also set through the setters; each is checked for null when a cell binds, and a
     * null one attaches no handler.
     */
    public OnItemLongClickListener groupLongClickListener;
    public OnItemClickListener groupClickListener;
    public OnItemClickListener groupCheckListener;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    /**
     * Holder for recommendation cells; ButterKnife.bind fills the annotated fields through
     * ShelfRecyclerViewAdapter$ShelfItemViewHolderAd_ViewBinding.
     */
    class ShelfItemViewHolderAd extends RecyclerView.ViewHolder {

        @BindView(R.id.showanimation)
        RelativeLayout relativeLayout;
        @BindView(R.id.iv_cover_gor)
        ImageView mImageView;
        @BindView(R.id.tv_bookName)
        TextView mTextView;


        public ShelfItemViewHolderAd(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder shared by book cells and the trailing book-store cell, which use one layout;
     * onBindViewHolder toggles which of these views show.
     */
    class ShelfItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_book_iv)
        ImageView bookCover;
        @BindView(R.id.cover_book_select)
        ImageView selectImage;
        @BindView(R.id.cover_book)
        RelativeLayout addBook;

        @BindView(R.id.cover_book_transparent_bg)
        GorRoundImageView ivTransparentCover;
        @BindView(R.id.cover_book_tv)
        TextView bookNameTV;
        @BindView(R.id.cover_book_process_tv)
        TextView cover_book_process_tv;
        @BindView(R.id.cover_book_read_tv)
        TextView cover_book_read_tv;
        @BindView(R.id.cover_book_gd_tv)
        TextView cover_book_gd_tv;
        @BindView(R.id.cover_book_gd)
        FrameLayout cover_book_gd;
        @BindView(R.id.cover_book_update_iv)
        ImageView updateImage;

        public ShelfItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
