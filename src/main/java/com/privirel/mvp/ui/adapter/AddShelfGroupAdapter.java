/*
 * Shows each shelf group as a row with its name and up to four book covers parsed from the group's
 * stored book data. onBindViewHolder hides all four cover slots, then reveals one slot per parsed
 * book, loading its cover or a fallback drawable and toggling an update marker. A row click is
 * passed with the row's position to the listener, which takes effect only if it is set before the
 * rows are bound.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.utils.BookGroupParser;

import java.util.List;

public class AddShelfGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShelfItemBean> shelfItems;
    private Context context;
    private OnGroupClickListener itemClickListener;

    public AddShelfGroupAdapter(Context context, List<ShelfItemBean> shelfItems) {
        this.context = context;
        this.shelfItems = shelfItems;
    }

    public void setOnItemClickListener(OnGroupClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return shelfItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Takes the holder's layout position rather than the position argument, and the click
        // handler below captures this value.
        final int pos = holder.getLayoutPosition();
        ShelfItemViewHolderGroup itemHolder = (ShelfItemViewHolderGroup) holder;
        // Hides all four slots first because holders are reused; otherwise a group with fewer
        // books would keep stale covers from an earlier row.
        for (int i = 0; i < 4; i++) {
            itemHolder.itemLayouts[i].setVisibility(View.GONE);
        }
        itemHolder.firstTitle.setText(shelfItems.get(pos).getGroupname());
        List<GorBookShelfEntity> beanList = BookGroupParser.parseBookGroup(shelfItems.get(pos).getBookgroup());
        if(beanList!=null && beanList.size()>0) {
            // Caps the shown books at the four slots, so a group of 6 shows 4 and a group of 2
            // shows 2.
            int count = 4;
            if(beanList.size()<=4){
                count = beanList.size();
            }
            for (int i = 0; i <count; i++) {
                itemHolder.itemLayouts[i].setVisibility(View.VISIBLE);
                if (beanList.get(i).getBookShelf().getImageurl() == null) {
                    itemHolder.selectMarks[i].setImageResource(R.drawable.cart_face_destiny2);

                } else {
                    ImageLoader.getInstance().loadCover(12, beanList.get(i).getBookShelf().getImageurl(), itemHolder.selectMarks[i]);
                    if(!beanList.get(i).getBookShelf().getImageurl().equals(itemHolder.selectMarks[i].getTag())){
                        itemHolder.selectMarks[i].setTag(null);
                        itemHolder.selectMarks[i].setTag(beanList.get(i).getBookShelf().getImageurl());
                    }
                    itemHolder.selectMarks[i].setTag(beanList.get(i).getBookShelf().getImageurl());
                }
                // A needupdate of 1 shows the marker over this cover, and any other value hides
                // it.
                if (beanList.get(i).getBookShelf().getNeedupdate() == 1) {
                    itemHolder.bookCovers[i].setVisibility(View.VISIBLE);
                }else{
                    itemHolder.bookCovers[i].setVisibility(View.GONE);
                }
            }
        }

        // The listener is read at bind time, so setting it later affects only rows bound
        // afterwards.
        if (itemClickListener !=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, pos);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gor_recycler_item_cart_list_group, null);
       return new ShelfItemViewHolderGroup(view);
    }
    /**
     * Receives the clicked row view and the layout position it had when it was bound.
     */
    public interface OnGroupClickListener {
        void onItemClick(View view, int pos);

    }
}
