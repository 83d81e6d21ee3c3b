/*
 * Adapter that shows action cells, each an icon loaded by ImageLoader with a title, from the
 * action sections of a book's detail data. Taps go through GorOnDoubleClickListener and are passed
 * on to an optional ActionClickListener with the entry's action, target, flag and title. The
 * adapter itself starts no navigation.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.privirel.R;

import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;

import java.util.List;

public class BookDetailSecondAdapter extends RecyclerView.Adapter<BookDetailSecondAdapter.ViewHolder> {
    private Context context;
    private List<GorClientBookInfoEntity.ActionSectionBean> actions;
    private ActionClickListener listener;

    public BookDetailSecondAdapter(Context context, List<GorClientBookInfoEntity.ActionSectionBean> actions) {
        this.context = context;
        this.actions = actions;
    }

    /**
     * May be called at any time: the click callback reads this field when the tap happens, so a
     * listener set after binding still gets taps, and null turns the passing-on off.
     */
    public void setListener(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.getInstance().loadImage(actions.get(position).getIcon(),holder.imageView);

        holder.bottom.setText(actions.get(position).getTitle());

        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if(listener != null){
                    listener.onActionClick(actions.get(position).getAction(),actions.get(position).getTarget(),actions.get(position).getFlag(),actions.get(position).getTitle());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root gets default layout params from RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_book_detail_second,null));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon)
        ImageView imageView;

        @BindView(R.id.text_icon)
        TextView bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callback that receives four string fields of the tapped ActionSectionBean in the order
     * action, target, flag, title. Callers decide what each action means.
     */
    public interface ActionClickListener{
        void onActionClick(String action, String target, String flag, String title);
    }
}
