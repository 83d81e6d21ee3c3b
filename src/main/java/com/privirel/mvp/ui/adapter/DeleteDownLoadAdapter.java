/*
 * Shows a list of book downloads, each with a selection mark and a status or size line, and lets a
 * tap toggle the selection. The list comes in through setItems. A tap flips the is_selected flag
 * on the matching entity in that same list, calls setItems again to redraw every row, and then
 * passes the whole list to the listener if one is set. Rows whose line reads as unzipping refuse
 * the tap.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.mvp.model.entity.GorSelectDataBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.FileSizeUtils;
import com.privirel.utils.ToastUtils;

import java.util.List;

public class DeleteDownLoadAdapter extends RecyclerView.Adapter<DeleteDownLoadAdapter.ViewHolder> {
    /**
     * Package-visible and may be null; getItemCount treats null as an empty list.
     */
    List<GorSelectDataBeanEntity> items;

    private Context context;

    public DeleteDownLoadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GorSelectDataBeanEntity item = items.get(position);
        holder.tv_name.setText(item.getBookname());
        if (item.isIs_selected()) {
            holder.img_select.setImageResource(R.drawable.download_selected);
        } else {
            holder.img_select.setImageResource(R.drawable.download_unselected);
        }
        // Holders are reused, so the text and visibility are reset before the state checks. A
        // downstate that matches no branch leaves the line empty but visible.
        holder.tv_file_size.setText("");
        holder.tv_file_size.setVisibility(View.VISIBLE);
        if (item.getDownstate() == 0) {
            holder.tv_file_size.setText("下载中");
        } else if (item.getDownstate() == 3 || item.getDownstate() == -1) {
            holder.tv_file_size.setText("下载异常");
        } else if (item.getDownstate() == 2 && item.isZipOver()) {
            // When the unzip is done and the size is 0, the line is hidden, yet its text is still
            // set below to the formatted 0 plus "M".
            if (item.getFileSize() == 0) {
                holder.tv_file_size.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_file_size.setVisibility(View.VISIBLE);
            }
            // Bytes become megabytes through two divisions by 1024. For example, 3145728 bytes
            // gives 3.0, which is passed to FileSizeUtils.format and followed by "M".
            holder.tv_file_size.setText(FileSizeUtils.format(item.getFileSize() / 1024f / 1024f) + "M");
        } else if (item.getDownstate() == 2 && !item.isZipOver() && item.getFileSize() != 0) {
            holder.tv_file_size.setText("解压中");
        }


        //选中
        holder.ll_item.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // The guard reads the label set during binding. Only rows shown as unzipping
                // (downstate 2, unzip unfinished, size nonzero) are blocked.
                if (holder.tv_file_size.getText().equals("解压中")) {
                    ToastUtils.show(GorAppUtils.convertLocaleText("文件正在解压中，禁止删除"));
                    return;
                }
                // The toggle is found by book id, not by the bound object. With duplicate ids,
                // only the first entry with that id in the list flips.
                int bookid = item.getBookid();
                for (GorSelectDataBeanEntity gorSelectDataBeanEntity : items) {
                    if (bookid == gorSelectDataBeanEntity.getBookid()) {
                        if (gorSelectDataBeanEntity.isIs_selected()) {
                            gorSelectDataBeanEntity.setIs_selected(false);
                        } else {
                            gorSelectDataBeanEntity.setIs_selected(true);
                        }
                        break;
                    }
                }
                // Reassigns the same list only to trigger a full redraw of every row.
                setItems(items);
                if(listener!=null){
                    listener.selectedData(items);
                }
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout's own root parameters are not applied against the
        // list.
        View infalte = LayoutInflater.from(context).inflate(R.layout.item_download_delete, null);
        return new ViewHolder(infalte);
    }

    public void setItems(List<GorSelectDataBeanEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.download_bookname)
        TextView tv_name;
        @BindView(R.id.tv_file_size)
        TextView tv_file_size;
        @BindView(R.id.img_select)
        ImageView img_select;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnSelectionChangeListener listener;

    public void setListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSelectionChangeListener {
        void selectedData(List<GorSelectDataBeanEntity> items);
    }
}
