/*
 * Shows a bottom-anchored dialog whose tabs come from a book's action sections, and switches
 * between a gift-tipping panel, a red-ticket vote panel and a share panel. Requests go through the
 * application's API service on RxJava schedulers. Their parsed results are wrapped in Messages and
 * posted to a main-looper Handler, which updates the views, the gift list and the stored balance.
 * The click listeners, the handler and calculateGift share state: giftList, liwunum,
 * currentGiftBean, id, my_money and the cached ShareInfo. Views are bound in initDialog, which
 * onCreate runs only when clientBookInfo was set first, and the caller's CallBack shows and hides
 * a loading indicator around user-triggered requests.
 */
package com.privirel.mvp.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.utils.DensityUtils;
import com.privirel.share.FacebookShareHelper;
import com.privirel.layoutmanager.NoScrollGridLayoutManager;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.GorDaShangPriceEntity;
import com.privirel.mvp.model.entity.GorDashangClickEntity;
import com.privirel.mvp.model.entity.GorGetBookDashangEntity;
import com.privirel.mvp.model.entity.GorRedTicketInfoEntity;
import com.privirel.mvp.model.entity.GorSendRedTicketEntity;
import com.privirel.mvp.model.entity.GorUserEntity;
import com.privirel.mvp.ui.adapter.DashangDialogAdapter;
import com.privirel.mvp.ui.adapter.DialogContentItem;
import com.privirel.tools.GorAppUtils;
import com.privirel.tools.HomeSpaceItemDecoration4;
import com.privirel.utils.AppInstallChecker;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastUtils;
import com.privirel.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Gor_BookDetailDialog extends Dialog {
    /**
     * The "what" codes that tell the handler which kind of result a posted Message carries. Each
     * sender sets one of them before posting.
     */
    private static final int GETCLIENTBOOKINFO = 256;
    private static final int GETUSERINFOSUCCESS = 257;
    private static final int GETSHAREINFOSUCCESS = 258;
    private static final int SENDREDTICKET = 259;
    private static final int CLIENTDASHANGSUCCESS = 260;
    private static final int ERROR = 261;
    private static final int clientGetRedTicketInfo = 262;
    private static final int clientGetBookDaShang1 = 263;
    private static final int clientGetRedTicketInfo1 = 264;
    private static final int clientGetDaShangPrize = 265;

    @BindView(R.id.share)
    View share_s;
    @BindView(R.id.detail_share_line)
    View detailShareLine;
    @BindView(R.id.dialog_title_content)
    RecyclerView dialog_title_content;
    @BindView(R.id.dashang)
    View dashang;
    @BindView(R.id.unknown_line)
    View unknown_line;
    @BindView(R.id.add)
    ImageView imgAddGift;
    @BindView(R.id.gift_num)
    TextView tvGiftNum;
    @BindView(R.id.reduce)
    ImageView imgReduceGift;

    @BindView(R.id.dashang_recyclerview)
    RecyclerView dashangRecycler;
    @BindView(R.id.img_dashang_close)
    ImageView imgDaShangClose;
    @BindView(R.id.img_share_close)
    ImageView imgShareClose;
    @BindView(R.id.dashang_top)
    RelativeLayout rldashang_top;
    /**
     * Created by clientDashang over giftList. The handler calls notifyDataSetChanged on it after
     * writing the balance into the list's last entry.
     */
    private DashangDialogAdapter dashangAdapter;
    /**
     * The gift last picked in the grid. It stays null until a grid callback sets it, and while it
     * is null calculateGift clears the count and gift id and asks the user to choose a gift.
     */
    GorDaShangPriceEntity.DataBean currentGiftBean;
    /**
     * Gift quantity shared by the add and reduce buttons, the grid callbacks and the pay
     * listeners. initDialog resets it to 0, selecting a gift through onItemChanged sets it to 1,
     * and a pay listener refuses to send while it is 0.
     */
    Integer liwunum = 0;
    /**
     * Gift id copied from currentGiftBean by calculateGift and sent to clientDaShang as the gift
     * id. It is empty while no gift is chosen.
     */
    String id = "";
    private LinearLayout root;
    /**
     * Holds the application context, not the one passed in. It is used to inflate the layout, read
     * resource strings and open URLs.
     */
    private Context context;
    /**
     * Overlay view whose height refreshGlobalNightView keeps equal to the dialog root. It is shown
     * only when MyApplication.recordCount is 1.
     */
    private View globalNightView;
    private String bookId;
    /**
     * Flag of the section whose panel opens first. initDialog overwrites it with the first tab's
     * flag when the section argument is empty.
     */
    private String flag;
    /**
     * Title of the selected tab, handed to DialogContentItem. initDialog replaces it with the
     * title of the section whose flag equals flag.
     */
    private String choise;
    /**
     * Tab titles. Index i here belongs to flags.get(i), so the two lists must always grow
     * together.
     */
    private List<String> strings;
    private List<String> flags;
    private CallBack callBack;
    private TextView dashangPay;
    /**
     * Copy of the server's gifts plus one trailing placeholder entry whose name is empty. The
     * balance loops in the handler write only to that last entry.
     */
    private List<GorDaShangPriceEntity.DataBean> giftList;
    private TextView sheng_money;
    /**
     * Tip options cached by clientGetBookDaShang(List). While this is null, selecting the tip tab
     * requests them again.
     */
    private List<String> dashang_data;
    /**
     * Vote options cached by clientGetBookDaShang1. While this is null, the vote panel requests
     * them again.
     */
    private List<String> toupiao_data;
    private TextView text_redticket_info;
    /**
     * Share data from the first successful fetch. Later share taps reuse it and skip the request.
     */
    private ShareInfo info = null;
    /**
     * Spendable total, set to money plus egold from the latest user info. calculateGift compares
     * the gift cost against it.
     */
    private Integer my_money = 0;
    private TextView til_dashang;

    @SuppressLint("HandlerLeak")
    private final Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case clientGetDaShangPrize:
                    try {
                        GorDaShangPriceEntity obj = (GorDaShangPriceEntity) msg.obj;
                        // Builds the gift grid from the price list fetched by
                        // clientGetDaShangPrize.
                        clientDashang(obj.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case clientGetRedTicketInfo1:
                    try {
                        GorRedTicketInfoEntity obj = (GorRedTicketInfoEntity) msg.obj;
                        // The red-ticket text is made visible and filled only when the
                        // text_redticket_info field refers to a view.
                        if (text_redticket_info != null) {
                            text_redticket_info.setVisibility(View.VISIBLE);
                            text_redticket_info.setText(obj.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ERROR:
                    try {
                        // Shows the server message or the generic failure text posted by error(),
                        // then hides the loading indicator.
                        String message = (String) msg.obj;
                        ToastUtils.show(GorAppUtils.convertLocaleText(message));
                        callBack.dissmissLoadding();
                    } catch (Exception e) {
                    }
                    break;
                case CLIENTDASHANGSUCCESS:
                    try {
                        GorDashangClickEntity obj = (GorDashangClickEntity) msg.obj;
                        callBack.dissmissLoadding();
                        // Only the last index whose entry has an empty name is written, which is
                        // the placeholder clientDashang appends. With four gifts plus the
                        // placeholder, size is 5 and only index 4 receives the remaining balance.
                        if (giftList != null && !giftList.isEmpty()) {
                            for (int a = 0; a < giftList.size(); a++) {
                                if (giftList.get(a) != null && TextUtils.isEmpty(giftList.get(a).getName())) {
                                    if (a == giftList.size() - 1) {
                                        giftList.get(a).setTv_money_only(obj.getMoneyinfo().getLastmoney() + "");
                                    }
                                }
                            }
                            if (dashangAdapter != null) {
                                dashangAdapter.notifyDataSetChanged();
                            }
                        }
                        // Shows the remaining balance from the tip result, then the server
                        // message, then closes the dialog. The inner break skips the outer one.
                        sheng_money.setText(String.format(context.getResources().getString(R.string.my_money), obj.getMoneyinfo().getLastmoney() + ""));
                        ToastUtils.show
                                (GorAppUtils.convertLocaleText(obj.getMessage()));
                        dismiss();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SENDREDTICKET:
                    try {
                        // Result of a red-ticket send. The loading indicator is hidden before the
                        // toast, and the dialog closes afterwards.
                        String message = (String) msg.obj;
                        callBack.dissmissLoadding();
                        ToastUtils.show(GorAppUtils.convertLocaleText(message));
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case GETSHAREINFOSUCCESS:
                    try {
                        // 获取Bundle
                        Bundle bundle = msg.getData();
                        // The platform tag travels in the Bundle under "what", because msg.obj
                        // already holds the ShareInfo.
                        share(bundle.getString("what"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case GETUSERINFOSUCCESS:
                    try {
                        String json = (String) msg.obj;
                        Gson gson = new Gson();
                        // The raw user JSON is parsed here on the main thread, because getUserInfo
                        // posts the unparsed string.
                        GorUserEntity obj = gson.fromJson(json, new TypeToken<GorUserEntity>() {
                        }.getType());
                        // Stores the ticket count and money on the application object before the
                        // local fields and views are updated.
                        MyApplication.getInstance().saveTicket(context, obj.redticket);
                        MyApplication.getInstance().saveMoney(context, obj.money);
                        // The spending limit counts both currencies, but the labels below show
                        // money alone. For money 120 and egold 30, my_money becomes 150 while the
                        // label reads 120.
                        my_money = obj.money + obj.egold;
                        if (giftList != null && !giftList.isEmpty()) {
                            for (int a = 0; a < giftList.size(); a++) {
                                if (giftList.get(a) != null && TextUtils.isEmpty(giftList.get(a).getName())) {
                                    if (a == giftList.size() - 1) {
                                        // Writes the plain money value into the trailing
                                        // placeholder entry, the same entry the tip-success case
                                        // updates.
                                        giftList.get(a).setTv_money_only(obj.money + "");
                                    }
                                }
                            }
                            if (dashangAdapter != null) {
                                dashangAdapter.notifyDataSetChanged();
                            }
                        }
                        if (sheng_money != null) {
                            sheng_money.setText(String.format(context.getResources().getString(R.string.my_money), obj.money + ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    private GorClientBookInfoEntity clientBookInfo;

    /**
     * Leaves bookId, flag, choise, callBack and clientBookInfo null. onCreate then builds nothing
     * unless setClientBookInfo runs before the first show.
     */
    public Gor_BookDetailDialog(@NonNull Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    /**
     * The only constructor that takes the book id, the panel flag, the selected title, the loading
     * callback and the book info. The dialog's tabs are built from that info.
     */
    public Gor_BookDetailDialog(@NonNull Context context, int themeResId, String bookId, GorClientBookInfoEntity clientBookInfo, String flag,
                                String choise, CallBack callBack) {
        super(context, themeResId);
        this.context = context.getApplicationContext();
        this.bookId = bookId;
        this.flag = flag;
        this.choise = choise;
        this.callBack = callBack;
        this.clientBookInfo = clientBookInfo;
    }

    /**
     * Like the one-argument constructor, this leaves the book fields unset.
     */
    protected Gor_BookDetailDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context.getApplicationContext();
    }

    public void init() {
    }

    public void getClientBookInfo() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs once, on the first show, so later changes to clientBookInfo have no
        // effect on a dialog that has already been shown.
        if (clientBookInfo != null) {
            initDialog(clientBookInfo, clientBookInfo.getAction_section(), choise);
        }

    }

    /**
     * This builds the whole dialog from the action sections. A null or empty section list
     * dismisses at once, before any layout is inflated. giftList is reset so that a rebuild does not
     * reuse an old gift list.
     */
    private void initDialog(GorClientBookInfoEntity clientBookInfo, List<GorClientBookInfoEntity.ActionSectionBean> list, String section) {
        giftList = null;
        if (list == null) {
            dismiss();
            return;
        }
        if (list.size() == 0) {
            dismiss();
            return;
        }
        // Inflated without a parent and set as the content view before ButterKnife.bind. The
        // @BindView fields are resolved against this root.
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_book_detail,
                null);
        setContentView(root);
        globalNightView = root.findViewById(R.id.v_loading_night_zhe);
        ButterKnife.bind(this, root);
        liwunum = 0;
        if (tvGiftNum != null) {
            tvGiftNum.setText(liwunum + "");
        }
        // Both buttons start with the disabled images because the count is 0. Only the images
        // change; the listeners below stay active.
        imgAddGift.setImageResource(R.drawable.gift_add_disabled);
        imgReduceGift.setImageResource(R.drawable.gift_reduce_disabled);
        strings = new ArrayList<>();
        flags = new ArrayList<>();
        // The share buttons live inside the share_s container, so they are looked up there rather
        // than through ButterKnife.
        LinearLayout detailShareWx = (LinearLayout) share_s.findViewById(R.id.share_wx);
        LinearLayout detailShareFriendCicle = (LinearLayout) share_s.findViewById(R.id.share_pyq);
        LinearLayout detailShareFacebook = (LinearLayout) share_s.findViewById(R.id.share_fb);
        TextView shareDes = (TextView) share_s.findViewById(R.id.share_times);
        if (clientBookInfo != null && clientBookInfo.getShare_times() > 0) {
            shareDes.setVisibility(View.GONE);
            shareDes.setText(String.format(context.getResources().getString(R.string.share_num), clientBookInfo.getShare_times() + ""));
        } else {
            shareDes.setVisibility(View.GONE);
            shareDes.setText("");
        }
        // Each share button shows the loading indicator and fetches share data tagged with a
        // platform. share() acts on "fb" and only hides the loading indicator for the other tags.
        detailShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.showLoadding();
                getShareInfo(bookId + "", "wx");
            }
        });

        detailShareFriendCicle.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                callBack.showLoadding();
                getShareInfo(bookId + "", "wxcircle");
            }
        });

        detailShareFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.showLoadding();
                getShareInfo(bookId + "", "fb");
            }
        });

        // The cost label and the pay button sit inside the dashang panel, so calculateGift needs
        // these lookups to have run first.
        til_dashang = dashang.findViewById(R.id.til);

        imgAddGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count has no upper bound. Each tap recomputes the cost and the pay button
                // through calculateGift.
                liwunum = liwunum + 1;
                if (tvGiftNum != null) {
                    tvGiftNum.setText(liwunum + "");
                }
                imgAddGift.setImageResource(R.drawable.gift_add);
                imgReduceGift.setImageResource(R.drawable.gift_reduce);
                calculateGift();
            }
        });
        imgReduceGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 0 the button only refreshes the cost. Above 1 the count drops by one, so this
                // button never takes it below 1: 3 goes to 2, then 1, then stays 1.
                if (liwunum == 0) {
                    calculateGift();
                    return;
                }
                if (liwunum > 1) {
                    liwunum = liwunum - 1;
                    if (tvGiftNum != null) {
                        tvGiftNum.setText(liwunum + "");
                    }
                    if (liwunum == 0) {
                        imgReduceGift.setImageResource(R.drawable.gift_reduce_disabled);
                    } else {
                        imgReduceGift.setImageResource(R.drawable.gift_reduce);
                    }
                    imgAddGift.setImageResource(R.drawable.gift_add);
                }
                calculateGift();
            }
        });

        imgDaShangClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imgShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dashangPay = (TextView) dashang.findViewById(R.id.dashang_pay);
        sheng_money = (TextView) dashang.findViewById(R.id.sheng_money);
        MyApplication application = MyApplication.getInstance();
        // Starts the balance request early so my_money can arrive while the tabs are built. The
        // tip and vote branches below request it again.
        getUserInfo();
        // Only sections whose action is "window" and whose flag is not "sendzan" become tabs. For
        // sections (window/dashang "Tip"), (window/sendzan), (link/x) and (window/share "Share"),
        // strings becomes [Tip, Share] and flags becomes [dashang, share].
        for (GorClientBookInfoEntity.ActionSectionBean sectionBean : list) {
            if (sectionBean.getAction().equals("window")) {
                if (!sectionBean.getFlag().equals("sendzan")) {
                    strings.add(sectionBean.getTitle());
                    flags.add(sectionBean.getFlag());
                    if (!flag.isEmpty()) {
                        // A section whose flag matches the requested flag makes its title the
                        // selected tab. If several sections match, the last one wins.
                        if (flag.equals(sectionBean.getFlag())) {
                            choise = sectionBean.getTitle();
                        }
                    }
                }
            }
        }
        // With no qualifying tab the method returns here. The inflated content stays without the
        // tab adapter and without the window settings below.
        if (strings.size() == 0) return;
        // An empty section argument falls back to the first tab, so its flag also decides which
        // panel opens.
        if (TextUtils.isEmpty(section)) {
            flag = flags.get(0);
            choise = strings.get(0);
        }
        // Each known flag shows one panel and hides the others. Any other flag leaves the
        // visibilities as the layout declares them.
        if (flag.equals("dashang")) {
            // A logged-in user is one that loadUser returns with a non-empty usercode. Only then
            // is the balance fetched again here.
            if (application.loadUser(MyApplication.getInstance()) != null
                    && application.loadUser(MyApplication.getInstance()).usercode.length() != 0) {
                getUserInfo();
            }
            dashang.setVisibility(View.VISIBLE);
            refreshGlobalNightView(0);
            rldashang_top.setVisibility(View.VISIBLE);
            detailShareLine.setVisibility(View.GONE);
            unknown_line.setVisibility(View.GONE);
            dialog_title_content.setVisibility(View.GONE);
            share_s.setVisibility(View.GONE);
            // Loads the gift prices. The handler then builds the grid through clientDashang.
            clientGetDaShangPrize();
        } else if (flag.equals("voteredticket")) {
            dashang.setVisibility(View.GONE);
            rldashang_top.setVisibility(View.GONE);
            detailShareLine.setVisibility(View.VISIBLE);
            unknown_line.setVisibility(View.VISIBLE);
            dialog_title_content.setVisibility(View.VISIBLE);
            clientGetRedTicketInfo(bookId + "", "hongpiao");
            getUserInfo();
            // Reuses the cached vote options when present; otherwise it requests them with the
            // "hongpiao" type.
            if (toupiao_data == null) {
                clientGetBookDaShang(bookId + "", "hongpiao");
            } else {
                clientGetBookDaShang1(toupiao_data);
            }
            share_s.setVisibility(View.GONE);
        } else if (flag.equals("share")) {
            dashang.setVisibility(View.GONE);
            rldashang_top.setVisibility(View.GONE);
            detailShareLine.setVisibility(View.GONE);
            unknown_line.setVisibility(View.GONE);
            dialog_title_content.setVisibility(View.GONE);
            share_s.setVisibility(View.VISIBLE);
        }

        // Tab adapter over the parallel titles and flags. Its listener switches panels when a tab
        // is tapped and checks the login state before the tip and vote panels.
        DialogContentItem dialogContentItem = new DialogContentItem(context, strings, choise, flags);
        dialogContentItem.setListener(new DialogContentItem.OnContentItemClickListener() {
            @Override
            public void Itemclick(String flag) {
                if (flag.equals("dashang")) {
                    MyApplication application = MyApplication.getInstance();
                    // Without a logged-in user, openLoginWebPage is called and the panels stay as
                    // they are.
                    if (application.loadUser(application) == null) {
                        openLoginWebPage();
                    } else {
                        if (application.loadUser(application).usercode.length() == 0) {
                            openLoginWebPage();
                        } else {
                            if (application.loadUser(application) != null
                                    && application.loadUser(application).usercode.length() != 0) {
                                getUserInfo();
                            }
                            // Tip options are requested only while dashang_data is still empty.
                            if (dashang_data == null) {
                                clientGetBookDaShang(bookId + "", "dashang");
                            } else {
                                clientGetBookDaShang1(toupiao_data);
                            }

                            dashang.setVisibility(View.VISIBLE);
                            refreshGlobalNightView(0);
                            rldashang_top.setVisibility(View.VISIBLE);
                            detailShareLine.setVisibility(View.GONE);
                            unknown_line.setVisibility(View.GONE);
                            dialog_title_content.setVisibility(View.GONE);
                            share_s.setVisibility(View.GONE);
                            // Prices are fetched only when no grid exists yet, so switching back
                            // to this tab keeps the gift list and selection already built.
                            if (giftList == null) {
                                clientGetDaShangPrize();
                            }
                        }
                    }
                } else if (flag.equals("voteredticket")) {
                    MyApplication application = MyApplication.getInstance();
                    if (application.loadUser(MyApplication.getInstance()) == null) {
                        openLoginWebPage();
                    } else {
                        if (application.loadUser(MyApplication.getInstance()).usercode.length() == 0) {
                            openLoginWebPage();
                        } else {
                            // Refreshes the balance first, then loads the vote options and the
                            // red-ticket text for this book.
                            getUserInfo();
                            if (toupiao_data == null) {
                                clientGetBookDaShang(bookId + "", "hongpiao");
                            } else {
                                clientGetBookDaShang1(toupiao_data);
                            }
                            dashang.setVisibility(View.GONE);
                            rldashang_top.setVisibility(View.GONE);
                            detailShareLine.setVisibility(View.VISIBLE);
                            unknown_line.setVisibility(View.VISIBLE);
                            dialog_title_content.setVisibility(View.VISIBLE);
                            clientGetRedTicketInfo(bookId + "", "hongpiao");
                            share_s.setVisibility(View.GONE);

                        }
                    }
                } else if (flag.equals("share")) {
                    dashang.setVisibility(View.GONE);
                    rldashang_top.setVisibility(View.GONE);
                    detailShareLine.setVisibility(View.GONE);
                    unknown_line.setVisibility(View.GONE);
                    dialog_title_content.setVisibility(View.GONE);
                    share_s.setVisibility(View.VISIBLE);
                }
            }
        });
        // One grid column per tab, so all tabs share a single row.
        NoScrollGridLayoutManager dialogTitleCenter = new NoScrollGridLayoutManager(context, strings.size());
        dialog_title_content.setLayoutManager(dialogTitleCenter);
        dialog_title_content.setAdapter(dialogContentItem);
        setCanceledOnTouchOutside(true);
        // The window is pinned to the bottom, at full width (-1 is MATCH_PARENT) and with wrapped
        // height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_dialog_animation);
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = -1; // 设置宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // measure(0, 0) passes UNSPECIFIED for both sides, so root.getMeasuredHeight() has a value
        // for refreshGlobalNightView(0) before any layout pass.
        root.measure(0, 0);
        refreshGlobalNightView(0);
        wl.alpha = 9.0f; // 透明度
        window.setAttributes(wl);
    }

    /**
     * Derives the cost as liwunum times the gift's price, using BigInteger so the product cannot
     * overflow. With a count of 3 and a price of 50 the cost is 150: if my_money is 120 the button
     * offers the task center, and if it is 200 the button offers payment.
     */
    private void calculateGift() {
        if (currentGiftBean != null) {
            id = currentGiftBean.getId();
            BigInteger mulRedTicket = BigInteger.valueOf(liwunum).multiply(BigInteger.valueOf((long) currentGiftBean.getPrice()));
            BigInteger mulIntegral = BigInteger.valueOf(liwunum).multiply(BigInteger.valueOf(Integer.parseInt(currentGiftBean.getIntegral())));
            // compareTo returns -1, 0 or 1, so ">= 1" means the cost is strictly greater than the
            // balance. A cost equal to the balance takes the payment branch.
            if (mulRedTicket.compareTo(BigInteger.valueOf(my_money)) >= 1) {
                String format = String.format(context.getResources().getString(R.string.need_coin), mulRedTicket + "");
                til_dashang.setText(format);
                dashangPay.setText(context.getResources().getString(R.string.no_money));
                dashangPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every pay listener checks for a zero count and shows a toast instead of
                        // going on.
                        if (liwunum == 0) {
                            ToastUtils.show(GorAppUtils.convertLocaleText("礼物数量不能为0"));
                            return;
                        }
                        // With too little balance, the button opens the task center page under
                        // AppConfig.baseUrl and closes the dialog.
                        String url = AppConfig.baseUrl + "index.html#/taskcenter.do";
                        GorAppUtils.openUrl(context, url);
                        dismiss();
                    }
                });
            } else {
                String format = String.format(context.getResources().getString(R.string.need_coin), mulRedTicket + "");
                til_dashang.setText(format);
                dashangPay.setText(String.format(context.getResources().getString(R.string.go_pay), liwunum + currentGiftBean.getName()));
                dashangPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (liwunum == 0) {
                            ToastUtils.show(GorAppUtils.convertLocaleText("礼物数量不能为0"));
                            return;
                        }
                        // With enough balance, the button shows the loading indicator and sends
                        // the tip for the current count and gift id.
                        callBack.showLoadding();
                        clientDaShang(bookId + "", liwunum + "", id);
                    }
                });
            }
        } else {
            // With no gift chosen, the cost shows 0, the count and gift id are cleared, and the
            // button shows the choose-a-gift prompt.
            String format = String.format(context.getResources().getString(R.string.need_coin), 0 + "");
            dashangPay.setText(context.getResources().getText(R.string.please_choise));
            til_dashang.setText(format);
            id = "";
            liwunum = 0;
            dashangPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (liwunum == 0) {
                        ToastUtils.show(GorAppUtils.convertLocaleText("礼物数量不能为0"));
                        return;
                    }
                    callBack.showLoadding();
                    clientDaShang(bookId + "", liwunum + "", id);
                }
            });
        }
    }

    /**
     * A times value of 0 sizes the overlay to the root's measured height; any other value is taken
     * as an explicit height in pixels. Exceptions, such as a call made before the views exist, are
     * caught and printed.
     */
    private void refreshGlobalNightView(int times) {
        try {
            ViewGroup.LayoutParams layoutParams = globalNightView.getLayoutParams();
            if (times == 0) {
                layoutParams.height = root.getMeasuredHeight();
            } else {
                layoutParams.height = times;
            }
            if (MyApplication.recordCount == 1) {
                globalNightView.setVisibility(View.VISIBLE);
            } else {
                globalNightView.setVisibility(View.GONE);
            }
            globalNightView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLoginWebPage() {
    }

    /**
     * Posts the message instead of showing it directly. The toast and the loading dismissal then
     * run on the main thread even when the caller is an Rx callback.
     */
    private void error(String message) {
        Message msg = new Message();
        msg.what = ERROR;
        msg.obj = message;
        myHandler.sendMessage(msg);
    }

    /**
     * Only the subscription thread is set. The raw response is handed to the handler rather than
     * parsed here, and an empty response is ignored.
     */
    private void getUserInfo() {
        MyApplication.getInstance().getAppComponent().getApiService()
                .getUserInfo()
                .compose(RxSchedulers::subscribeOnIo)
                .subscribe(response -> {
                    if (response.length() == 0) {
                        return;
                    }
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = GETUSERINFOSUCCESS;
                    myHandler.sendMessage(msg);
                }, e -> e.printStackTrace());
    }

    /**
     * Only the "fb" tag shares anything. It first checks AppInstallChecker, then closes the dialog
     * and passes the cached ShareInfo fields to FacebookShareHelper. The helper gets the dialog's
     * own context, not the stored application context.
     */
    private void share(String tag) {
        if (tag.equals("fb")) {
            boolean faceBookAvailable = AppInstallChecker.isAlwaysAvailable(context);
            if (!faceBookAvailable) {
                callBack.dissmissLoadding();
                ToastUtils.show(GorAppUtils.convertLocaleText("您未安装FaceBook!"));
                return;
            }
            dismiss();
            callBack.dissmissLoadding();
            FacebookShareHelper facebookShareHelper = new FacebookShareHelper(getContext());
            facebookShareHelper.shareLink(this.info.catename, this.info.desc,
                    this.info.imgurl, this.info.url);
        } else {
            callBack.dissmissLoadding();
        }
    }

    /**
     * The first call fetches the book's share data with type "readpage" and caches it in info. The
     * platform tag reaches share() through the handler. A parse failure hides the loading
     * indicator, and once info is set, later taps call share() directly.
     */
    private void getShareInfo(String book_id, String wx) {
        if (info == null) {
            MyApplication.getInstance().getAppComponent().getApiService()
                    .getShareInfo(book_id, "readpage")
                    .compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(response -> {
                        try {
                            Gson gson = new Gson();
                            info = gson.fromJson(response, new TypeToken<ShareInfo>() {
                            }.getType());
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("what", wx);
                            msg.obj = info;
                            msg.setData(bundle);
                            msg.what = GETSHAREINFOSUCCESS;
                            myHandler.sendMessage(msg);
                        } catch (Exception e) {
                            callBack.dissmissLoadding();
                        }
                    }, e -> e.printStackTrace());
        } else {
            share(wx);
        }
    }

    /**
     * Has an effect only when called before the first show, since onCreate reads clientBookInfo
     * once.
     */
    public void setClientBookInfo(GorClientBookInfoEntity clientBookInfo) {
        this.clientBookInfo = clientBookInfo;
    }

    /**
     * Supplied by the host. The dialog calls showLoadding before user-triggered requests and
     * dissmissLoadding when their results or errors are handled.
     */
    public interface CallBack {
        void showLoadding();

        void dissmissLoadding();
    }

    /**
     * Caches the tip options, then posts a clientGetRedTicketInfo message to the handler.
     */
    public void clientGetBookDaShang(List<String> tipOptions) {
        dashang_data = tipOptions;
        Message msg = new Message();
        msg.what = clientGetRedTicketInfo;
        myHandler.sendMessage(msg);
    }

    /**
     * Fetches the gift prices for bookId. An empty response, a status of 0 or a parse error ends
     * the call quietly; otherwise the parsed entity is posted for clientDashang.
     */
    public void clientGetDaShangPrize() {
        MyApplication.getInstance().getAppComponent().getApiService()
                .getDaShangPrize(bookId)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    try {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            return;
                        }
                        Gson gson = new Gson();
                        GorDaShangPriceEntity obj = gson.fromJson(response, GorDaShangPriceEntity.class);
                        Message msg = new Message();
                        msg.what = clientGetDaShangPrize;
                        msg.obj = obj;
                        myHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Every shown caller passes bookId as the first parameter, the count as number and the gift id
     * as fromid. They reach postDaShang in the order book, gift id, count. Each failure path,
     * whether empty, status 0, a parse exception or a stream error, goes through error(), which
     * hides the loading indicator.
     */
    public void clientDaShang(String liwunum, String number, String fromid) {
        MyApplication.getInstance().getAppComponent().getApiService()
                .postDaShang(liwunum, fromid, number)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    try {
                        if (TextUtils.isEmpty(response)) {
                            error("异常错误");
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            error(jsonObject.getString("message"));
                            return;
                        }
                        Gson gson = new Gson();
                        GorDashangClickEntity obj = gson.fromJson(response, GorDashangClickEntity.class);
                        clientDaShangSuccess(obj);
                    } catch (Exception e) {
                        error("异常错误");
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                    error("异常错误");
                });
    }

    /**
     * Posts only the server message from the send result. The handler then hides the loading
     * indicator, shows the message and closes the dialog.
     */
    public void sendRedTicket(GorSendRedTicketEntity obj) {
        Message msg = new Message();
        msg.what = SENDREDTICKET;
        msg.obj = obj.getMessage();
        myHandler.sendMessage(msg);
    }

    /**
     * The arguments reach postRedTicket in the order book id, usercode, number. A status of 0 or a
     * parse failure is reported through error().
     */
    public void clientSendRedTicket(String bookid, String number, String usercode) {
        MyApplication.getInstance().getAppComponent().getApiService()
                .postRedTicket(bookid, usercode, number)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    try {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            error(jsonObject.getString("message"));
                            return;
                        }
                        Gson gson = new Gson();
                        GorSendRedTicketEntity obj = gson.fromJson(response, GorSendRedTicketEntity.class);
                        sendRedTicket(obj);
                    } catch (Exception e) {
                        error("异常错误");
                        e.printStackTrace();
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Posts the tip result so the balance labels, the grid and the dismissal are handled on the
     * main thread.
     */
    public void clientDaShangSuccess(GorDashangClickEntity result) {
        Message msg = new Message();
        msg.what = CLIENTDASHANGSUCCESS;
        msg.obj = result;
        myHandler.sendMessage(msg);
    }

    /*大赏拼接*/
    public void clientDashang(List<GorDaShangPriceEntity.DataBean> gifts) {
        // Copies the gifts into a new list and appends an empty placeholder. Every later balance
        // update targets that trailing entry.
        giftList = new ArrayList<>();
        giftList.addAll(gifts);
        dashangRecycler.setNestedScrollingEnabled(false);
        NoScrollGridLayoutManager dialogTitleCenter = new NoScrollGridLayoutManager(context, 3);
        dashangRecycler.setLayoutManager(dialogTitleCenter);
        GorDaShangPriceEntity.DataBean dataBean = new GorDaShangPriceEntity.DataBean();
        dataBean.setTv_money_only("");
        giftList.add(dataBean);
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(context, 3);
        // The adapter is given the list it will later be notified about, so giftList must not be
        // replaced without also replacing the adapter.
        dashangAdapter = new DashangDialogAdapter(R.layout.item_dashang_gift, context, giftList, new DashangDialogAdapter.OnDashangItemListener() {
            @Override
            public void onItemChanged(GorDaShangPriceEntity.DataBean data) {
                if (data != null) {
                    currentGiftBean = data;
                    liwunum = 1;
                    if (tvGiftNum != null) {
                        tvGiftNum.setText(liwunum + "");
                    }
                    imgAddGift.setImageResource(R.drawable.gift_add);
                    imgReduceGift.setImageResource(R.drawable.gift_reduce);
                }
                calculateGift();
            }

            @Override
            public void onItemClick(GorDaShangPriceEntity.DataBean data) {
                if (data != null) {
                    currentGiftBean = data;
                }
                calculateGift();
            }
        });
        // Of the two 3-column layout managers, this one is the one the grid keeps.
        dashangRecycler.setLayoutManager(layoutManager);
        dashangRecycler.setAdapter(dashangAdapter);
        dashangRecycler.addItemDecoration(new HomeSpaceItemDecoration4(DensityUtils.dipToPx(context, 15.0f)));
        // Until calculateGift replaces it, this listener sends the tip with the current count and
        // the gift id held in id.
        dashangPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liwunum == 0) {
                    ToastUtils.show(GorAppUtils.convertLocaleText("礼物数量不能为0"));
                    return;
                }
                callBack.showLoadding();
                clientDaShang(bookId + "", liwunum + "", id);
            }
        });
        // Waits 900 ms so the overlay is re-sized to the root's measured height after the new grid
        // has been laid out.
        dashangRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshGlobalNightView(0);
            }
        }, 900);
    }

    /**
     * An empty id returns at once. Only a status of exactly 1 with non-empty data goes on: flag
     * "dashang" stores the list as tip options, and any other flag, such as "hongpiao", stores it
     * as vote options.
     */
    public void clientGetBookDaShang(String id, String flag) {
        if (id.length() == 0) return;
        MyApplication.getInstance().getAppComponent().getApiService()
                .getBookDaShang(id, flag)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    if (TextUtils.isEmpty(response)) return;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status != 1) {
                            return;
                        }
                        Gson gson = new Gson();
                        GorGetBookDashangEntity obj;
                        try {
                            obj = gson.fromJson(response, GorGetBookDashangEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        if (obj.getData() == null) {
                            return;
                        }
                        if (obj.getData().size() == 0) return;
                        if (flag.equals("dashang")) {
                            clientGetBookDaShang(obj.getData());
                        } else {
                            clientGetBookDaShang1(obj.getData());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Fetches the red-ticket text for a book and type. An empty response or a status of 0 is
     * ignored; otherwise the parsed entity goes to the overload below.
     */
    public void clientGetRedTicketInfo(String id, String flag) {
        MyApplication.getInstance().getAppComponent().getApiService()
                .getRedTicketInfo(id, flag)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(response -> {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            return;
                        }
                        Gson gson = new Gson();
                        GorRedTicketInfoEntity obj = gson.fromJson(response, GorRedTicketInfoEntity.class);
                        clientGetRedTicketInfo(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Posts the entity, and the handler shows its data in text_redticket_info.
     */
    public void clientGetRedTicketInfo(GorRedTicketInfoEntity obj) {
        Message msg = new Message();
        msg.what = clientGetRedTicketInfo1;
        msg.obj = obj;
        myHandler.sendMessage(msg);
    }

    /**
     * Caches the vote options, so later vote-panel openings skip the request, then posts a message
     * with the clientGetBookDaShang1 code.
     */
    public void clientGetBookDaShang1(List<String> voteOptions) {
        toupiao_data = voteOptions;
        Message msg = new Message();
        msg.what = clientGetBookDaShang1;
        myHandler.sendMessage(msg);
    }

    /**
     * 返回的分享信息
     */
    class ShareInfo {
        String message;
        String imgurl;
        String catename;
        String desc;
        String url;
        int stauts;

        @Override
        public String toString() {
            return "ShareInfo{" +
                    "message='" + message + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", catename='" + catename + '\'' +
                    ", desc='" + desc + '\'' +
                    ", url='" + url + '\'' +
                    ", stauts=" + stauts +
                    '}';
        }
    }
}
