/*
 * Holds the modules and the flow pages in separate lists. setHomeItems replaces the module part
 * and re-appends the cached flow behind it, while addFlowItems appends a page to both the cache
 * and the shown data. When attached to a grid, the span lookup gives module books a quarter row
 * each and every other type a full row.
 */
package com.privirel.home.recommend;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.home.HomeMultipleItem;
import com.privirel.image.ImageLoader;
import com.privirel.tools.GorAppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The older home page: the books of its modules four a row (types 5 and 15), the entry to the
 * reading preferences (17, the given layout) and, below, the books of the endless flow one a row
 * (11). The modules and the flow pages loaded so far are kept apart, so new modules keep the flow.
 */
public class RecommendAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {
    /**
     * Set by setHomeItems to its own copy of the given items.
     */
    private List<HomeMultipleItem> moduleCache;
    /**
     * Null until the first flow page or setFlowCache. setFlowCache keeps the caller's list itself,
     * so later addFlowItems calls also grow that list.
     */
    private List<HomeMultipleItem> flowCache;

    public RecommendAdapter(Context context, int layoutResId, List<HomeMultipleItem> data) {
        super(data);
        addItemType(5, R.layout.item_recommend_book);
        addItemType(15, R.layout.item_recommend_book);
        addItemType(11, R.layout.item_flow_information);
        addItemType(17, layoutResId);
    }

    public void setModuleCache(List<HomeMultipleItem> moduleCache) {
        this.moduleCache = moduleCache;
    }

    public void setFlowCache(List<HomeMultipleItem> flowCache) {
        this.flowCache = flowCache;
    }

    public void setHomeItems(List<HomeMultipleItem> items) {
        setModuleCache(new ArrayList<>(items));
        // A fresh list is passed to setNewData, so the adapter's data never aliases moduleCache
        // and later flow pages do not leak into the module cache.
        List<HomeMultipleItem> data = new ArrayList<>(moduleCache);
        if (flowCache != null) {
            data.addAll(flowCache);
        }
        setNewData(data);
    }

    public void addFlowItems(List<HomeMultipleItem> items) {
        // Created lazily so a page arriving before any setFlowCache call is still kept for the
        // next setHomeItems.
        if (flowCache == null) {
            flowCache = new ArrayList<>();
        }
        flowCache.addAll(items);
        // A copy is handed to addData so the adapter and flowCache don't share the page's list.
        addData(new ArrayList<>(items));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // With 4 spans, a module book takes 1 span, so four fit a row. With 2 spans,
                    // 2/4 is 0 and Math.max raises it to 1, giving two a row.
                    return type == 5 || type == 15 ? Math.max(1, grid.getSpanCount() / 4) : grid.getSpanCount();
                }
            });
        }
        // The lookup is installed before the superclass handles attachment, so it is in place for
        // the first layout.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        switch (item.getItemType()) {
            case 5:
            case 15:
                helper.setText(R.id.book_recommend_title, GorAppUtils.convertLocaleText(item.getContentBean().getCatename()));
                // Module books show catename as their title and a cover with 9 dp rounded corners.
                ImageLoader.getInstance().loadImage(9, item.getContentBean().getCover(), helper.getView(R.id.book_cover));
                break;
            case 11:
                helper.setText(R.id.title, GorAppUtils.convertLocaleText(item.getContentBean().getCatename()));
                helper.setText(R.id.cont, GorAppUtils.convertLocaleText(item.getContentBean().getIntro()));
                ImageLoader.getInstance().loadImage(9, item.getContentBean().getCover(), helper.getView(R.id.iv_cover));
                break;
            // Type 17, and any type not listed above, binds only the preferences title.
            default:
                helper.setText(R.id.tv_title, GorAppUtils.convertLocaleText("设置阅读偏好"));
                break;
        }
    }
}
