/*
 * Fills book-list rows for a BaseQuickAdapter. convert writes the title, the cover, up to two tag
 * names and the recommendation text, then makes the row open that list's page. The list passed to
 * the constructor goes to the base adapter, which calls convert for each item with a
 * DusshiViewHolder. ButterKnife binds that holder's views when it is constructed.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorShuDanListEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class ShuDanAdapter extends BaseQuickAdapter<GorShuDanListEntity.DataBean, ShuDanAdapter.DusshiViewHolder> {

    private Context context;

    public ShuDanAdapter(Context context, int layoutResId, @Nullable List<GorShuDanListEntity.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ShuDanAdapter.DusshiViewHolder helper, GorShuDanListEntity.DataBean item) {

        // The parameter is already typed as DusshiViewHolder, so this check only skips a null
        // helper.
        if (!(helper instanceof DusshiViewHolder)) {
            return;
        }

        helper.tvTitle.setText(item.getTitle());
        ImageLoader.getInstance().loadCover(item.getCover_url(), helper.ivCover);

        // An empty tag list leaves the first tag blank.
        if (item.getTags().size() > 1) {
            // With more than two tags only the first two are shown; for example, tags A, B and C
            // show A and B.
            helper.tv_type_1.setText(item.getTags().get(0).getName());
            helper.tv_type_2.setText(item.getTags().get(1).getName());
        } else if (item.getTags().size() == 1) {
            helper.tv_type_1.setText(item.getTags().get(0).getName());
            // Only these branches hide the second tag and nothing shows it again, so a recycled row
            // that once had fewer than two tags keeps it hidden.
            helper.tv_type_2.setVisibility(View.GONE);
        } else {
            helper.tv_type_1.setText("");
            helper.tv_type_2.setVisibility(View.GONE);
        }

        helper.tvIntro.setText(item.getRecommendation());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The path joins the list id and its SEO title with slashes; for example, id 12
                // and title abc give shudaninfo/12/abc.
                GorAppUtils.openUrl(context, "shudaninfo/" + item.getShudan_id() + "/" + item.getSeo_title());

            }
        });
    }

    class DusshiViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_book_name)
        TextView tvTitle;

        @BindView(R.id.tv_intro)
        TextView tvIntro;

        @BindView(R.id.tv_type_1)
        TextView tv_type_1;

        @BindView(R.id.tv_type_2)
        TextView tv_type_2;

        @BindView(R.id.root_view)
        LinearLayout rootView;

        public DusshiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
