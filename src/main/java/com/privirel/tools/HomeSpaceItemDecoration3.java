/*
 * Puts a fixed gap to the right of and below every item, converted from dp once when the
 * decoration is made.
 */
package com.privirel.tools;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.utils.DensityUtils;

/**
 * 横向三行书单间距: 15dp after each column and 10dp below each row of a horizontally scrolling
 * grid.
 */
public class HomeSpaceItemDecoration3 extends RecyclerView.ItemDecoration {

    private final int columnGap;
    private final int rowGap;

    public HomeSpaceItemDecoration3(Context context) {
        columnGap = DensityUtils.dp2px(context, 15);
        rowGap = DensityUtils.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last column and row get the gap too, so the list ends with trailing space.
        outRect.set(0, 0, columnGap, rowGap);
    }
}
