/*
 * Shows a full-screen popup of a group's books in a three-column grid, with a header that switches
 * between the group name and a search box. All header controls and the background share one click
 * listener from the caller, which decides what each tap does. The class only exposes helpers to
 * toggle search, read and set the name, and flip the select-all label. Select-all state lives
 * entirely in that label's text: isAllSelected compares it with the select_all string,
 * setSelectAllChecked rewrites it, and setOnDismissListener resets it. dismiss also hides the soft
 * keyboard tied to the search field.
 */
package com.privirel.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.ui.adapter.GroupBookAdapter;
import com.privirel.tools.GorAppUtils;

public class GroupBookPopupWindow extends PopupWindow {
    private Context context;
    public RecyclerView recyclerView;
    public RelativeLayout searchBar;
    public EditText searchInput;
    public TextView nameText;
    public TextView actionText;
    public TextView selectAllText;
    ImageView backIcon;
    View cancelView;

    /**
     * The caller supplies the adapter and so owns its data and refreshes; the popup only attaches
     * it.
     */
    public GroupBookPopupWindow(Context context, GroupBookAdapter groupAdapter, View.OnClickListener listener) {
        this.context = context;
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(context).inflate(R.layout.popup_group_book, null);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        cancelView = rootView.findViewById(R.id.bg_group_book);
        searchBar = rootView.findViewById(R.id.search_bar);
        searchInput = rootView.findViewById(R.id.et_search_input);
        selectAllText = rootView.findViewById(R.id.tv_select_all);
        nameText = rootView.findViewById(R.id.tv_group_name);
        actionText = rootView.findViewById(R.id.tv_action);
        backIcon = rootView.findViewById(R.id.iv_back);

        backIcon.setOnClickListener(listener);
        selectAllText.setOnClickListener(listener);
        nameText.setOnClickListener(listener);
        actionText.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);
        searchInput.setOnClickListener(listener);

        // Outside touches do not close the popup; tapping the background goes to the caller's
        // listener through cancelView.
        setOutsideTouchable(false);
        setContentView(rootView);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setAdapter(groupAdapter);
    }

    public boolean isAllSelected() {
        // True when the label reads the select_all string, as after setSelectAllChecked(false) or
        // a reset; after setSelectAllChecked(true) it returns false.
        return selectAllText.getText().toString().equals(context.getResources().getString(R.string.select_all));
    }

    public void hideSearch() {
        searchBar.setVisibility(View.GONE);
        nameText.setVisibility(View.VISIBLE);
    }

    /**
     * The same name goes to both the search field and the label, so isSearchSameAsName is true
     * right after this.
     */
    public void setName(String name) {
        searchInput.setText(name);
        nameText.setText(name);
    }

    public String getNameText() {
        return nameText.getText().toString();
    }

    public String getSearchText() {
        return searchInput.getText().toString();
    }

    public void showSearch() {
        searchBar.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard with the search field's window token after the popup closes,
        // whether or not search was showing.
        super.dismiss();
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    public boolean isSearchSameAsName() {
        // Compares the raw texts without trimming, so an added trailing space counts as a
        // difference.
        return searchInput.getText().toString().equals(nameText.getText().toString());
    }

    public void setSelectAllChecked(boolean isSelected) {
        if (isSelected) {
            // The localized cancel-all text differs from select_all, so isAllSelected reports
            // false afterwards.
            selectAllText.setText(GorAppUtils.convertLocaleText("取消全选"));
        } else {
            selectAllText.setText(R.string.select_all);
        }
    }

    //设置窗口的透明度
    public void setWindowAlpha(float alpha) {
        // Casts the context to Activity, so an Activity context is required or this throws
        // ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void showAt(View parent, int gravity, int x, int y) {
        if (parent != null) {
            this.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // The label is reset when a listener is registered, not each time the popup is dismissed.
        selectAllText.setText(R.string.select_all);
    }
}
