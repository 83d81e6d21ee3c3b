/*
 * Feeds one homepage module's content list into a RecyclerView, giving every row the same layout,
 * holder and click behaviour according to the module type code fixed at construction rather than
 * per position. onCreateViewHolder maps that code to a layout and one of the inner holder classes,
 * whose views ButterKnife fills. onBindViewHolder writes the item's title, cover and other text
 * into the holder, and installs a click listener. That listener either records a position-based
 * tracking id and opens the book detail, or opens a category URL. getItemCount doubles as a
 * visibility switch that hides the host RecyclerView whenever the list is empty or null.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StringFormatter;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Module type code shared by all rows. It selects the layout in onCreateViewHolder, the branch
     * in onBindViewHolder and the click action. Codes 12 and 16, and any code outside 1 to 17,
     * have no layout, so onCreateViewHolder returns null for them.
     */
    private int viewType;

    /**
     * The constructor replaces this with the caller's list as given, so it may be null, which
     * getItemCount treats as empty. Changes the caller makes to that list are seen here too.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items = new ArrayList<>();

    /**
     * The list view this adapter feeds. getItemCount switches its visibility, so it must not be
     * null.
     */
    private RecyclerView recyclerView;
    /**
     * Used to inflate row layouts and as the starting point for the screens opened on click.
     */
    private Context context;

    public HomeRecommendItemAdapter(Context context, int viewType, RecyclerView recyclerView, List<GorListmodulesBeanEntity.DataBean.ContentBean> items) {
        this.context = context;
        this.viewType = viewType;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    /**
     * Besides returning the size, this sets the host RecyclerView to GONE when there are no items
     * and VISIBLE otherwise, so its visibility follows the data whenever the count is queried.
     */
    @Override
    public int getItemCount() {
        int itemNum = items == null ? 0 : items.size();
        if (itemNum == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        return itemNum;
    }

    /**
     * A fresh click listener is installed on every bind, before the views are filled. It captures
     * this bind's item and position, so a recycled holder acts on the item from its latest bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final GorListmodulesBeanEntity.DataBean.ContentBean item = items.get(position);
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                if (item != null) {
                    // Category rows (types 6 and 17) open a category page. Every other type
                    // records a tracking id and then opens the book's detail screen.
                    if (viewType != 6 && viewType != 17) {
                        // cp is the 1-based row number that most tracking ids embed; for example,
                        // position 0 gives 1.
                        int cp = position + 1;
                        // Types without a branch below, such as 9 and 15, keep this empty value,
                        // and it is still passed to recordTrackingId.
                        String cc = "";
                        if (viewType == 1) {
                            cc = "new_dashen_" + cp + "_nv";
                        } else if (viewType == 2) {
                            cc = "huoretuijian_" + cp + "_nv";
                        } else if (viewType == 3) {
                            cc = "jinrimianfei_" + cp + "_nv";
                        } else if (viewType == 4) {
                            // Types 4 and 7 embed cp + 1 and type 11 embeds cp + 2, so at position
                            // 0 they carry 2 and 3 rather than 1.
                            cc = "zhongbangtuijian" + (cp + 1) + "_nv";
                        } else if (viewType == 5) {
                            cc = "qianlituijian_" + cp + "_nv";
                        } else if (viewType == 7) {
                            cc = "xinshushangjia_" + (cp + 1) + "_nv";
                        } else if (viewType == 8) {
                            cc = "duanpian_" + cp + "_nv";
                        } else if (viewType == 11) {
                            cc = "like_reader_" + (cp + 2) + "_nv";
                        } else if (viewType == 10) {
                            cc = "hot_good_" + cp + "_nv";
                        } else if (viewType == 13) {
                            cc = "gudaiyanqing" + cp + "_nv";
                        } else if (viewType == 14) {
                            cc = "dushiyanqing" + cp + "_nv";
                        }
                        // The tracking id is recorded first, then the detail screen opens for the
                        // item's bid.
                        StatisticsReporter.recordTrackingId(cc);
                        GorAppUtils.startBookDetail(context, item.getBid());
                    } else if (viewType == 17) {
                        // Type 17 fills the {classid} placeholder of CATEGORY_URL from the item's
                        // id, while type 6 below uses its classid field. Both pass the fixed "nv"
                        // argument.
                        GorAppUtils.openUrlWithSex(context, AppConfig.CATEGORY_URL.replace("{classid}", String.valueOf(item.getId())), "nv");

                    } else {
                        GorAppUtils.openUrlWithSex(context, AppConfig.CATEGORY_URL.replace("{classid}", String.valueOf(item.getClassid())), "nv");
                    }
                }
            }
        });
        // Each case first checks the holder class and returns quietly on a mismatch, so a holder
        // from another layout is left unfilled instead of failing a cast. Types 6 and 17 have no
        // case, so category rows get only the click listener above.
        switch (viewType) {
            case 1: {
                if (!(holder instanceof EditorViewHolder)) {
                    return;
                }
              final   EditorViewHolder holder1 = (EditorViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                // Types 1, 10, 11, 13 and 14 load the cover on every bind. Types 2, 3, 4, 5, 7 and
                // 8 skip the reload through the view tag.
                ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                // Once the cover has been laid out, its height is set to width / 0.8, so a 240 px
                // wide cover becomes 300 px tall. The listener then removes itself, so it runs
                // once per registration. The cast requires the cover's layout params to be
                // LinearLayout ones.
                holder1.ivCover.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder1.ivCover.getLayoutParams();
                                lps.height = (int) (holder1.ivCover.getMeasuredWidth() / 0.8f);
                                holder1.ivCover.setLayoutParams(lps);
                                holder1.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

                // Row gravity follows position % 4: 0 is left, 1 and 2 are centred, and 3 is
                // right. For example, position 6 gives 2 and is centred. Any exception here is
                // swallowed, and the gravity stays as it was.
                try {
                    if (position % 4 == 0) {
                        holder1.rootView.setGravity(Gravity.LEFT);
                    } else if (position % 4 == 1) {
                        holder1.rootView.setGravity(Gravity.CENTER_HORIZONTAL);
                    } else if (position % 4 == 2) {

                        holder1.rootView.setGravity(Gravity.CENTER_HORIZONTAL);
                    } else if (position % 4 == 3) {

                        holder1.rootView.setGravity(Gravity.RIGHT);
                    }
                } catch (Exception e) {
                }
            }
            break;
            case 2: {
                if (!(holder instanceof HotViewHolder)) {
                    return;
                }
              final   HotViewHolder holder1 = (HotViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                // The cover URL is kept in the image's tag, so a rebind with the same URL skips
                // the load. The tag is cleared before loading and set to the new URL afterwards.
                // Because equals is called on getCover(), the cover must be non-null.
                if (!item.getCover().equals(holder1.ivCover.getTag())) {
                    holder1.ivCover.setTag(null);
                    ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                    holder1.ivCover.setTag(item.getCover());
                }
                // Same one-shot 0.8 width-to-height resize as type 1.
                holder1.ivCover.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder1.ivCover.getLayoutParams();
                                lps.height = (int) (holder1.ivCover.getMeasuredWidth() / 0.8f);
                                holder1.ivCover.setLayoutParams(lps);
                                holder1.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
            break;
            case 3: {
                if (!(holder instanceof FreeViewHolder)) {
                    return;
                }
                // Tag-guarded cover load as in type 2, without the resize.
                FreeViewHolder holder1 = (FreeViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                if (!item.getCover().equals(holder1.ivCover.getTag())) {
                    holder1.ivCover.setTag(null);
                    ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                    holder1.ivCover.setTag(item.getCover());
                }
            }
            break;
            case 4: {
                if (!(holder instanceof WeightViewHolder)) {
                    return;
                }
                // Combines the tag-guarded load of type 2 with the 0.8 resize of type 1.
                final WeightViewHolder holder1 = (WeightViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                if (!item.getCover().equals(holder1.ivCover.getTag())) {
                    holder1.ivCover.setTag(null);
                    ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                    holder1.ivCover.setTag(item.getCover());
                }
                holder1.ivCover.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder1.ivCover.getLayoutParams();
                                lps.height = (int) (holder1.ivCover.getMeasuredWidth() / 0.8f);
                                holder1.ivCover.setLayoutParams(lps);
                                holder1.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
            break;
            case 5: {
                if (!(holder instanceof LatentViewHolder)) {
                    return;
                }
                // Same tag-guarded load without resize as type 3.
                LatentViewHolder holder1 = (LatentViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                if (!item.getCover().equals(holder1.ivCover.getTag())) {
                    holder1.ivCover.setTag(null);
                    ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                    holder1.ivCover.setTag(item.getCover());
                }
            }
            break;
            case 7: {
                if (!(holder instanceof NewBookViewHolder)) {
                    return;
                }
                NewBookViewHolder holder1 = (NewBookViewHolder) holder;
                // Only this type fills an author line, from getAuthor(). The cover uses the same
                // tag guard as type 2.
                holder1.tvAuthor.setText(item.getAuthor());
                holder1.tvTitle.setText(item.getCatename());
                if (!item.getCover().equals(holder1.ivCover.getTag())) {
                    holder1.ivCover.setTag(null);
                    ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                    holder1.ivCover.setTag(item.getCover());
                }
            }
            break;
            case 8: {
                if (!(holder instanceof ShortViewHolder)) {
                    return;
                }
                // Same tag-guarded load without resize as type 3.
                ShortViewHolder holder1 = (ShortViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                if (!item.getCover().equals(holder1.ivCover.getTag())) {
                    holder1.ivCover.setTag(null);
                    ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                    holder1.ivCover.setTag(item.getCover());
                }
            }
            break;
            case 9: {
                if (!(holder instanceof RankViewHolder)) {
                    return;
                }
                RankViewHolder holder1 = (RankViewHolder) holder;
                // The index text is the 1-based rank, and the first three positions get their own
                // badge backgrounds. For example, position 2 shows "3" on index_badge_3, while
                // position 3 shows "4" on the default badge.
                holder1.tvIndex.setText(String.valueOf(position + 1));
                holder1.tvTitle.setText(item.getCatename());
                // The author view shows the class name followed by " | ", not the author.
                String s = item.getClassname() + " | ";
                holder1.tvAuthor.setText(s);
                if (position == 0) {
                    holder1.tvIndex.setBackgroundResource(R.drawable.index_badge_1);
                } else if (position == 1) {
                    holder1.tvIndex.setBackgroundResource(R.drawable.index_badge_2);
                } else if (position == 2) {
                    holder1.tvIndex.setBackgroundResource(R.drawable.index_badge_3);
                } else {
                    holder1.tvIndex.setBackgroundResource(R.drawable.index_badge_default);
                }
            }
            break;
            case 10: {
                if (!(holder instanceof HotViewHolder)) {
                    return;
                }
                // Types 10, 13 and 14 bind exactly like type 1, minus the gravity step.
                final  HotViewHolder holder1 = (HotViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                holder1.ivCover.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder1.ivCover.getLayoutParams();
                                lps.height = (int) (holder1.ivCover.getMeasuredWidth() / 0.8f);
                                holder1.ivCover.setLayoutParams(lps);
                                holder1.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
            break;
            case 11: {
                if (!(holder instanceof HotViewHolder)) {
                    return;
                }
                // Type 11 loads the cover with neither the tag guard nor the resize.
                HotViewHolder holder1 = (HotViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
            }
            break;
            case 13: {
                if (!(holder instanceof HotViewHolder)) {
                    return;
                }
              final   HotViewHolder holder1 = (HotViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                holder1.ivCover.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder1.ivCover.getLayoutParams();
                                lps.height = (int) (holder1.ivCover.getMeasuredWidth() / 0.8f);
                                holder1.ivCover.setLayoutParams(lps);
                                holder1.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
            break;
            case 14: {
                if (!(holder instanceof HotViewHolder)) {
                    return;
                }
                final HotViewHolder holder1 = (HotViewHolder) holder;
                holder1.tvTitle.setText(item.getCatename());
                ImageLoader.getInstance().loadImage(item.getCover(), holder1.ivCover);
                holder1.ivCover.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) holder1.ivCover.getLayoutParams();
                                lps.height = (int) (holder1.ivCover.getMeasuredWidth() / 0.8f);
                                holder1.ivCover.setLayoutParams(lps);
                                holder1.ivCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
            break;
            case 15:
                if (!(holder instanceof ViewHoler15)) {
                    return;
                }
                // The steps run in order inside one try. If any step throws, the exception is
                // printed and the rest are skipped, so views set earlier keep their new values
                // while later ones keep whatever the recycled holder last showed.
                try {
                    ViewHoler15 holer = (ViewHoler15) holder;
                    ImageLoader.getInstance().loadImage(item.getCover(), holer.iv_cover);
                    holer.title.setText(item.getCatename());
                    holer.cont.setText(item.getIntro());
                    // The author line is the class name, six spaces, then the word count that
                    // StringFormatter formats from the char count converted with Long.valueOf.
                    holer.tv_author.setText(item.getClassname() + "      " + StringFormatter.formatWordCount(Long.valueOf(item.getCharnum())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The argument i is ignored because this class does not override getItemViewType, so the
     * layout comes from the adapter-wide viewType. Layouts are inflated with attachToRoot false
     * because RecyclerView attaches rows itself. The hot layout and HotViewHolder serve types 2,
     * 10, 11, 13 and 14, and types 6 and 17 share the category layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        switch (viewType) {
            case 1: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_editor, viewGroup, false);
                return new EditorViewHolder(view);
            }

            case 2: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, viewGroup, false);
                return new HotViewHolder(view);
            }
            case 3: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_free, viewGroup, false);
                return new FreeViewHolder(view);
            }
            case 4: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_weight, viewGroup, false);
                return new WeightViewHolder(view);
            }
            case 5: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_latent, viewGroup, false);
                return new LatentViewHolder(view);
            }
            case 6: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_category, viewGroup, false);
                return new CategoryViewHolder(view);
            }
            case 17: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_category, viewGroup, false);
                return new CategoryViewHolder(view);
            }
            case 7: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_new_book, viewGroup, false);
                return new NewBookViewHolder(view);
            }
            case 8: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_short, viewGroup, false);
                return new ShortViewHolder(view);
            }
            case 9: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_rank, viewGroup, false);
                return new RankViewHolder(view);
            }
            case 10: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, viewGroup, false);
                return new HotViewHolder(view);
            }
            case 11:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, viewGroup, false);
                return new HotViewHolder(view);
            case 13: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, viewGroup, false);
                return new HotViewHolder(view);
            }
            case 14: {
                view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, viewGroup, false);
                return new HotViewHolder(view);
            }
            case 15:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_list, viewGroup, false);
                return new ViewHoler15(view);
        }
        // Reached only for codes without a case above, such as 12 or 16.
        return null;
    }

    /**
     * Holder for type 1. ButterKnife.bind in the constructor runs the matching _ViewBinding class,
     * which throws if a required view is absent. The returned Unbinder is discarded, so its unbind
     * is not called from this adapter.
     */
    class EditorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        /**
         * Optional: this stays null when the layout lacks tv_author. onBindViewHolder touches
         * neither it nor tvIntro.
         */
        @Nullable
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @Nullable
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        /**
         * Root layout whose gravity the type 1 branch sets from position % 4.
         */
        @BindView(R.id.id_root)
        LinearLayout rootView;

        public EditorViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by types 2, 10, 11, 13 and 14, which differ only in how onBindViewHolder loads and
     * sizes the cover.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 3, which fills only the title and the tag-guarded cover.
     */
    class FreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public FreeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 4, whose cover is both tag-guarded and resized.
     */
    class WeightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public WeightViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 5, which fills only the title and the tag-guarded cover.
     */
    class LatentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public LatentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for type 15. It extends BaseViewHolder and binds against itemView, which the super
     * constructor sets to the passed view.
     */
    class ViewHoler15 extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView title;

        /**
         * Named cont but bound to tv_intro; type 15 writes the item's intro into it.
         */
        @BindView(R.id.tv_intro)
        TextView cont;
        @BindView(R.id.tv_author)
        TextView tv_author;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;

        public ViewHoler15(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for types 6 and 17. onBindViewHolder writes neither tvTitle nor image, and only sets
     * the click listener on the row.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.image)
        ImageView image;


        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 7. Here tvAuthor is required, unlike in EditorViewHolder, because every type
     * 7 bind writes it.
     */
    class NewBookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;

        public NewBookViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 8, which fills only the title and the tag-guarded cover.
     */
    class ShortViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ShortViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 9. tvIndex carries the rank number and badge, and tvAuthor carries the class
     * name.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
