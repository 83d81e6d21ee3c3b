/*
 * Holds the views of a bookshelf row that shows a group of books, each looked up once by id when
 * the holder is created. The four book slots are kept as parallel arrays, so index i in
 * bookCovers, selectMarks and itemLayouts all refer to the same slot. The first and second item
 * layouts, their titles, a badge text and the more icon are single fields.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;

public class ShelfItemViewHolderGroup extends RecyclerView.ViewHolder{
    /**
     * The arrays hold four entries. Slot 0 uses the base ids, and slots 1 to 3 use the ids
     * containing one, two and three.
     */
    ImageView[] bookCovers = new ImageView[4];
    ImageView[] selectMarks = new ImageView[4];
    RelativeLayout[] itemLayouts = new RelativeLayout[4];
    RelativeLayout firstItemLayout;
    RelativeLayout secondItemLayout;
    TextView firstTitle;
    TextView secondTitle;
    TextView badgeText;
    /**
     * This field is public, while the others are reachable only from within this package.
     */
    public ImageView moreIcon;

    public ShelfItemViewHolderGroup(@NonNull View view) {
        super(view);
        // findViewById returns null for an id that is absent from the layout. Each cast assumes
        // the id names a view of that type.
        firstItemLayout = (RelativeLayout) view.findViewById(R.id.item_book_shelf_first_item);
        secondItemLayout = (RelativeLayout) view.findViewById(R.id.item_book_shelf_second_item);
        firstTitle = (TextView) view.findViewById(R.id.item_book_shelf_first_title);
        secondTitle = (TextView) view.findViewById(R.id.item_book_shelf_second_title);
        badgeText = (TextView) view.findViewById(R.id.item_bookshelf_badge_text);
        moreIcon = (ImageView) view.findViewById(R.id.item_book_shelf_title_more);
        itemLayouts[0] = (RelativeLayout) view.findViewById(R.id.item_book_group_shelf_item);
        itemLayouts[1] = (RelativeLayout) view.findViewById(R.id.item_book_group_shelf_item_one);
        itemLayouts[2] = (RelativeLayout) view.findViewById(R.id.item_book_group_shelf_item_two);
        itemLayouts[3] = (RelativeLayout) view.findViewById(R.id.item_book_group_shelf_item_three);
        // Marks and covers are filled pair by pair for each slot. A new slot needs the same index
        // in all three arrays, and all three arrays must grow together.
        selectMarks[0] = (ImageView) view.findViewById(R.id.item_book_group_shelf_mark);
        bookCovers[0] = (ImageView) view.findViewById(R.id.item_book_group_shelf_book_cover);
        selectMarks[1] = (ImageView) view.findViewById(R.id.item_book_group_shelf_one_mark);
        bookCovers[1] = (ImageView) view.findViewById(R.id.item_book_group_shelf_one_book_cover);
        selectMarks[2] = (ImageView) view.findViewById(R.id.item_book_group_shelf_two_mark);
        bookCovers[2] = (ImageView) view.findViewById(R.id.item_book_group_shelf_two_book_cover);
        selectMarks[3] = (ImageView) view.findViewById(R.id.item_book_group_shelf_three_mark);
        bookCovers[3] = (ImageView) view.findViewById(R.id.item_book_group_shelf_three_book_cover);
    }
}
