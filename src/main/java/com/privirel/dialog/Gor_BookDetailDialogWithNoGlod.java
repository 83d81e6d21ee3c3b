/*
 * Bottom dialog that offers three share targets for a book and shows how many share rewards
 * remain. A click passes a platform code to shareToPlatform. On first use, that method fetches
 * share data for bookId from the app repository, parses it into shareInfo and calls
 * shareToFacebook; later clicks reuse the cached shareInfo. Only the fb code leads to a share, so
 * the pyq and wx buttons at most load shareInfo. setBookInfo may run before or after onCreate.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.share.FacebookShareHelper;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.AppInstallChecker;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastUtils;

/**
 * 分享详情页的弹窗
 */
public class Gor_BookDetailDialogWithNoGlod extends Dialog {

    @BindView(R.id.share_pyq)
    LinearLayout share_pyq;
    @BindView(R.id.share_wx)
    LinearLayout share_wx;
    @BindView(R.id.share_fb)
    LinearLayout share_fb;

    @BindView(R.id.share_times)
    TextView share_times;
    private Context context;
    private GorClientBookInfoEntity bookInfo;
    /**
     * Cached share data; null until the first successful parse and never cleared, so every later
     * click reuses that first result.
     */
    private BookShareInfo shareInfo = null;
    private String bookId;

    public Gor_BookDetailDialogWithNoGlod(@NonNull Context context, int themeResId, String bookId, GorClientBookInfoEntity bookInfo) {
        super(context, themeResId);
        this.context = context;
        this.bookInfo = bookInfo;
        this.bookId = bookId;
    }

    private void shareToPlatform(String bookId, String plat) {
        if (shareInfo == null) {

            // Request errors are only printed; shareInfo stays null, so the next click requests
            // again.
            MyApplication.getInstance().getAppComponent().getRepository().getShareInfo(bookId, "readpage").compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(s -> {
                parseShareInfo(plat, s);
            }, e -> e.printStackTrace());
        } else {
            shareToFacebook(plat);
        }
    }

    private void initViews() {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.gor_layout_dialog_share_book_glod_less, null);
        setContentView(view = linearLayout);

        ButterKnife.bind(this, linearLayout);
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(bookId, "pyq");

            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(bookId, "wx");

            }
        });
        share_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(bookId, "fb");

            }
        });

        // The label stays visible in both branches; with no bookInfo or a zero count, it just
        // shows empty text.
        if (bookInfo != null && bookInfo.getShare_times() > 0) {
            share_times.setVisibility(View.VISIBLE);
            // The count is turned into a string before being formatted into bonus_share_hint_nb.
            share_times.setText(String.format(context.getResources().getString(R.string.bonus_share_hint_nb), bookInfo.getShare_times() + ""));
        } else {
            share_times.setVisibility(View.VISIBLE);
            share_times.setText("");
        }
        setCanceledOnTouchOutside(true);//外部点击取消
        //设置窗口大小及透明度
        Window window = this.getWindow();
        //设置窗口位于底部
        window.setGravity(Gravity.BOTTOM);
        //添加动画    DialogAnimations
        window.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = 0;//设置y坐标
        //设置宽度
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // measure(0, 0) measures with an unspecified spec, and the measured height then replaces
        // WRAP_CONTENT as a fixed pixel height.
        linearLayout.measure(0, 0);
        lp.height = linearLayout.getMeasuredHeight();

        lp.alpha = 9.0f; //透明度
        window.setAttributes(lp);
    }

    /**
     * Exceptions from both parsing and sharing are swallowed; on a parse failure, shareInfo keeps
     * its previous value.
     */
    private void parseShareInfo(String plat, String res) throws Exception {
        Gson gson = new Gson();
        try {
            shareInfo = gson.fromJson(res, new TypeToken<BookShareInfo>() {
            }.getType());
            shareToFacebook(plat);
        } catch (Exception e) {
            // 解析失败时忽略
        }
    }


    /**
     * Gson fills these fields by name from the response JSON; only cateName, desc, imgUrl and url
     * are passed on for sharing.
     */
    class BookShareInfo {
        String message;
        String imgUrl;
        String cateName;
        String desc;
        String url;
        int status;

        @Override
        public String toString() {
            return "ShareInfo{" +
                    "message='" + message + '\'' +
                    ", imgurl='" + imgUrl + '\'' +
                    ", catename='" + cateName + '\'' +
                    ", desc='" + desc + '\'' +
                    ", url='" + url + '\'' +
                    ", stauts=" + status +
                    '}';
        }
    }

    /**
     * 按平台分享，目前只处理fb
     *
     * @param plat
     */
    private void shareToFacebook(String plat) {
        // Any other platform code returns without doing anything.
        if (plat.equals("fb")) {
            // When the check fails, the user sees a toast and the dialog stays open.
            if (!AppInstallChecker.isAlwaysAvailable(context)) {
                ToastUtils.show(GorAppUtils.convertLocaleText("您未安装Facebook!"));
                return;
            }
            // The dialog closes before the share starts; shareInfo is read here, and both callers
            // reach this point only after a parse attempt or with the cache already set.
            dismiss();
            FacebookShareHelper fbHelper = new FacebookShareHelper(context);

            fbHelper.shareLink(shareInfo.cateName, shareInfo.desc, shareInfo.imgUrl, shareInfo.url);
        }

    }

    public void setBookInfo(GorClientBookInfoEntity bookInfo) {
        this.bookInfo = bookInfo;
        // share_times is null before onCreate binds the views; in that case, initViews shows the
        // new bookInfo later.
        if (share_times != null) {
            if (bookInfo != null && bookInfo.getShare_times() > 0) {
                share_times.setVisibility(View.VISIBLE);
                share_times.setText(String.format(context.getResources().getString(R.string.bonus_share_hint_nb), bookInfo.getShare_times() + ""));
            } else {
                share_times.setVisibility(View.VISIBLE);
                share_times.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
