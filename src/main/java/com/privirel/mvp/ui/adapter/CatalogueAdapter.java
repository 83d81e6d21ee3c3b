/*
 * Lists a book's chapters by title and opens the reader at the tapped chapter. Each row shows the
 * chapter title after GorAppUtils.convertLocaleText. A click does nothing while book is null;
 * otherwise it starts GorReadActivity with the book's id, name, author, cover and source plus the
 * chapter id.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorChapterInfoEntity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class CatalogueAdapter extends RecyclerView.Adapter<CatalogueAdapter.ViewHolder> {
    private Context context;
    /**
     * Must be non-null before the list asks for a count or binds a row, since both dereference it
     * directly.
     */
    private List<GorChapterInfoEntity.ListBean> chapters;
    private GorBookEntity book;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GorChapterInfoEntity.ListBean bean = chapters.get(position);

        holder.tv_chapter_name.setText(GorAppUtils.convertLocaleText(bean.getTitle()));

        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if (book != null) {
                    // The only difference between the two calls is the boolean flag, which is true
                    // when the local database already holds at least one chapter for this book.
                    // SiteBookID must be numeric, or parseInt throws NumberFormatException inside
                    // the click.
                    if (DbSessionHelper.getInstance().getChaptersByBookId(Integer.parseInt(book.getData().SiteBookID)).size() > 0) {
                        GorReadActivity.startActivity(context, book.getData().SiteBookID, book.getData().getName(), book.getData().getAuthor(), bean.getChapterid(), true, book.getData().getDftCover(), book.getData().getSource());
                    } else {
                        GorReadActivity.startActivity(context, book.getData().SiteBookID, book.getData().getName(), book.getData().getAuthor(), bean.getChapterid(), false, book.getData().getDftCover(), book.getData().getSource());
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item root's layout parameters are not resolved
        // against the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_chapter, null));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter_name)
        TextView tv_chapter_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
