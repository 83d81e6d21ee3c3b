/*
 * Adapter that shows one cell per show section of a book's detail data: a number split into num
 * and danwei texts, a title in bottom, and a colour for that title. The list given to the
 * constructor is kept by reference and read at each bind, so its current size is what getItemCount
 * reports. The holder's fields are filled by ButterKnife.bind from the inflated item layout.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.utils.StringFormatter;
import com.privirel.R;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class BookDetailFirstAdapter extends RecyclerView.Adapter<BookDetailFirstAdapter.ViewHolder> {
    private Context context;
    private List<GorClientBookInfoEntity.ShowSectionBean> sections;

    public BookDetailFirstAdapter(Context context, List<GorClientBookInfoEntity.ShowSectionBean> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bottom.setText(sections.get(position).getTitle());
        // The same getNumber value feeds both formatters: formatWanUnit gives the danwei text and
        // formatWanInteger the num text.
        holder.danwei.setText(StringFormatter.formatWanUnit(sections.get(position).getNumber()));
        holder.num.setText(StringFormatter.formatWanInteger(sections.get(position).getNumber()));

        // A null or empty colour falls back to grey #aaaaaa. A non-empty value must be a string
        // that Color.parseColor accepts, such as #RRGGBB, or the call throws.
        if (!StringUtils.isEmpty(sections.get(position).getColor())) {
            holder.bottom.setTextColor(Color.parseColor(sections.get(position).getColor()) );
        } else {
            holder.bottom.setTextColor(Color.parseColor("#aaaaaa") );
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the root's XML layout params are not applied and
        // RecyclerView gives it default ones.
        return new ViewHolder(View.inflate(context, R.layout.item_book_detail_first,null));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.num)
        TextView num;

        @BindView(R.id.danwei)
        TextView danwei;

        @BindView(R.id.bottom)
        TextView bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
