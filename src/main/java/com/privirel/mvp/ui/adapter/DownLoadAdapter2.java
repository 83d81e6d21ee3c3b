/*
 * Shows downloaded books in a RecyclerView list. setData installs the list and refreshes it,
 * onCreateViewHolder inflates one item_downloaded row per holder, and onBindViewHolder fills a
 * row's name, cover, size and read button for a position. A tap on the button hands that row's
 * entity to the ItemClickListener set through setItemClickListener, so the listener has to be set
 * before rows can be tapped.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.download.DownloadManager;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorDownloadEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.FileSizeUtils;

import java.util.List;

public class DownLoadAdapter2 extends RecyclerView.Adapter<DownLoadAdapter2.ViewHolder> {

    /**
     * Null until setData runs. getItemCount then reports 0, so no row is bound against a null
     * list.
     */
    List<GorDownloadEntity> entities;

    private DownloadManager downloader;

    private Context context;



    public DownLoadAdapter2( Context context, DownloadManager downloadManager) {
        this.context = context;
        this.downloader = downloadManager;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click callback below can capture this row's entity.
        final GorDownloadEntity entity = entities.get(position);
        holder.tv_name.setText(GorAppUtils.convertLocaleText(entity.getBookname()));
        ImageLoader.getInstance().loadImage(entity.getCoverImg(), holder.imageView);
        // INVISIBLE rather than GONE keeps the size slot's space in the row layout when the size
        // is 0.
        if (entity.getFileSize() == 0) {
            holder.tv_book_size.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_book_size.setVisibility(View.VISIBLE);
        }
        // The byte count is divided twice by 1024 to get megabytes before formatting, so 5,242,880
        // bytes becomes 5.0 and the shown text ends in M. The text is set even while the view is
        // hidden.
        holder.tv_book_size.setText(FileSizeUtils.formatFileSize((float) entity.getFileSize() / 1024 / 1024) + "M");
        holder.button.setText(GorAppUtils.convertLocaleText("立即阅读"));
        holder.button.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // Sends the entity captured for this row, not a position, so the listener gets the
                // book that was bound here.
                itemClickListener.itemclick(entity);

            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_downloaded, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_book_name)
        TextView tv_name;

        @BindView(R.id.tv_book_size)
        TextView tv_book_size;

        @BindView(R.id.btn_read)
        Button button;

        @BindView(R.id.iv_cover)
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below from the row view. Each lookup is required, so
            // after this they are non-null.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    ItemClickListener itemClickListener;


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemclick(GorDownloadEntity entity);
    }


    public void setData(List<GorDownloadEntity> entities) {
        // The list is kept by reference, not copied. Later changes to it show only after another
        // notify call.
        this.entities = entities;
        notifyDataSetChanged();
    }
}
