/*
 * Keeps the list of background drawables and the selected position, which is the ordinal of the
 * current NewVersionPageStyle. setPageStyle is the one place that moves the selection, and it
 * raises the VIP start and stop events. A tap either hands a VIP trial to the VIP listener or
 * reports a plain choice. After a plain choice the selection is read back from ReadSettings, so
 * the check mark follows the style that was really stored.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.mvp.ui.widget.page.NewVersionPageStyle;
import com.privirel.utils.ReadSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读背景列表
 * One swatch per reading background, in NewVersionPageStyle's order; the current one is checked
 * and the two VIP ones carry a VIP mark. A user without VIP who still has trial time on a VIP
 * background is offered the trial (onItemClick) instead of the plain choice; when the chosen
 * background moves onto or off a VIP one, the VIP listener is told.
 */
public class PageStyleAdapter extends RecyclerView.Adapter<PageStyleAdapter.ViewHolder> {
    /**
     * Drawable positions must match NewVersionPageStyle ordinals, because the selection and the
     * VIP checks compare positions with those ordinals.
     */
    private List<Drawable> mData = new ArrayList<>();
    /**
     * -1 marks nothing as checked, and isVipStyle is false for it, so the first setPageStyle can
     * only raise a start event.
     */
    private int mSelected = -1;
    private OnStyleClickListener onStyleClickListener;
    private VipBackgroundListener vipBackgroundListener;

    public void setData(List<Drawable> data) {
        // The given list is kept as it is, not copied.
        mData = data;
        notifyDataSetChanged();
    }

    public void setPageStyle(NewVersionPageStyle pageStyle) {
        int old = mSelected;
        mSelected = pageStyle.ordinal();
        // Events fire only when the selection really changes. Moving from VIP_BLUE to VIP_GREEN
        // calls onStopVipBackground with the blue ordinal and then onStartVipBackground with the
        // green one.
        if (vipBackgroundListener != null && old != mSelected) {
            if (isVipStyle(old)) {
                vipBackgroundListener.onStopVipBackground(old);
            }
            if (isVipStyle(mSelected)) {
                vipBackgroundListener.onStartVipBackground(mSelected);
            }
        }
        notifyDataSetChanged();
    }

    public static boolean isVipStyle(int position) {
        return position == NewVersionPageStyle.NEW_BG_VIP_BLUE.ordinal() || position == NewVersionPageStyle.NEW_BG_VIP_GREEN.ordinal();
    }

    public void setOnStyleClickListener(OnStyleClickListener onStyleClickListener) {
        this.onStyleClickListener = onStyleClickListener;
    }

    public void setVipBackgroundListener(VipBackgroundListener vipBackgroundListener) {
        this.vipBackgroundListener = vipBackgroundListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.readBgView.setImageDrawable(mData.get(position));
        holder.checked.setVisibility(position == mSelected ? View.VISIBLE : View.GONE);
        holder.vipMark.setVisibility(isVipStyle(position) ? View.VISIBLE : View.GONE);
        // The position is read when the row is tapped, not captured at bind, so a moved row
        // reports its current place; it can be NO_POSITION during a layout change.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition()));
    }

    private void onItemClick(View v, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The trial path needs all of these together: a VIP background, a user without VIP, trial
        // time above zero, a background that is not already chosen, and a VIP listener. Failing
        // any one falls through to the plain choice.
        if (isVipStyle(position) && !isVipUser() && trialLeft(v.getContext(), position) > 0
                && position != mSelected && vipBackgroundListener != null) {
            vipBackgroundListener.onItemClick(position);
            return;
        }
        // The style listener is expected to apply the style; this method does not change the
        // selection itself.
        if (onStyleClickListener != null) {
            onStyleClickListener.onStyleClick(v, position);
        }
        // What was really applied: a refused VIP background leaves the old one in place.
        setPageStyle(ReadSettings.getInstance().getPageStyle());
    }

    private static boolean isVipUser() {
        // Any non-zero stored value counts as VIP, and a missing key reads 0, which means not VIP.
        return MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).getInt("isAdVip", 0) != 0;
    }

    /** The trial seconds left on a VIP background, as the server last sent them. */
    public static int trialLeft(Context context, int position) {
        // Only the blue ordinal selects the first key; every other position, not only the green
        // one, reads the second key. A missing key gives 0, which the click path treats as no
        // trial left.
        String key = position == NewVersionPageStyle.NEW_BG_VIP_BLUE.ordinal() ? "vip01_expiration_time" : "vip02_expiration_time";
        return context.getSharedPreferences("beijingshiyong", Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Override
    public int getItemCount() {
        // The count follows the drawables, so a list shorter than the styles leaves the later
        // styles unreachable.
        return mData.size();
    }

    public interface OnStyleClickListener {
        void onStyleClick(View v, int position);
    }

    public interface VipBackgroundListener {
        void onStopVipBackground(int pageStyle);

        void onStartVipBackground(int pageStyle);

        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView readBgView;
        ImageView checked;
        TextView vipMark;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            readBgView = itemView.findViewById(R.id.read_bg_view);
            checked = itemView.findViewById(R.id.read_bg_iv_checked);
            vipMark = itemView.findViewById(R.id.read_bg_iv_checked_is_vip);
        }
    }
}
