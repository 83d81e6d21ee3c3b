/*
 * Base activity that puts every subclass screen inside a shared container and lays loading, error
 * and no-network states over the content. onCreate inflates the base layout, adds the subclass
 * layout as the first child of the content frame and pre-inflates the overlay views. It then
 * applies the global night overlay and status-bar styling, and runs the subclass hooks for
 * injection, view setup and data. States are shown in two ways: overlays added to the frame
 * (switchLoadView, removeLoadView), or the showView variants, which hide every cached view and
 * inflate ViewStubs on demand through the shared sparseArray cache.
 */
package com.privirel.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ChineseConverter;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.ReadSettings;
import com.privirel.utils.ThreadUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Base for Activity
 */
public abstract class BaseActivity<T1 extends BookApi> extends AppCompatActivity {
    protected Context mContext;
    /**
     * Cache for the showView methods. Keys are either the content layout resource id (stored in
     * onCreate) or a ViewStub id once that stub has been inflated. Every showView call hides all
     * entries before showing one.
     */
    SparseArray<View> sparseArray = new SparseArray<>();
    /**
     * Expected to be assigned by the subclass in gor_setActivityComponent. When non-null it is
     * attached to this activity in onCreate and detached in onDestroy.
     */
    protected T1 mPresenter;
    /**
     * Pre-inflated overlays that switchLoadView adds to the content frame. Unlike the stub views,
     * they are never stored in sparseArray.
     */
    protected View loadingErrorView, loadingNoNetworkView;
    /**
     * Looked up lazily by hideSoftKeyBoard and cleared in onDestroy.
     */
    private InputMethodManager imm;
    /**
     * Holds the content view at index 0. removeLoadView treats every child above index 0 as an
     * overlay.
     */
    private FrameLayout flContentContainer;
    /**
     * Overlay roots, plus the night-mode children found inside them. The night children are shown
     * or hidden once in onCreate, according to the global night setting.
     */
    private View loadingView, loadingBgWhiteView, contentView, globalNightView, loadingNightZhe, loadingBgNightZhe, loadingErrorNightZhe, loadingNoNetworkNightZhe;

    static {
        // 确保DCIM目录存在
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath();
        File file = new File(absolutePath);
        // Runs once, when the class is first loaded and before any subclass instance exists.
        // mkdirs also creates missing parent directories; its boolean result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Reads an asset file as text by appending each line without its line break, then trims the
     * result. For example, the lines {"a":1, and "b":2} yield {"a":1,"b":2}.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException, the text read before the failure is discarded, so the caller gets
            // an empty string rather than a partial one.
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Hook that subclasses override to return false when the global night overlay must not cover
     * their content. Both onCreate and removeLoadView consult it.
     */
    protected boolean isSupportglobalnight() {
        return true;
    }

    /**
     * Keeps only child 0 (the content) and drops every overlay. Example: children [content, night,
     * loading] give a count of 3, so removeViews(1, 2) leaves [content]; in night mode the night
     * view is then re-added, giving [content, night].
     */
    private void removeLoadView() {
        int childCount = flContentContainer.getChildCount();
        if (childCount > 1) {
            // The removal also takes out globalNightView, so it is put back on top when night mode
            // applies; otherwise the night overlay would disappear after every state change.
            if (MyApplication.recordCount == 1 && isSupportglobalnight()) {
                flContentContainer.removeViews(1, childCount - 1);
                flContentContainer.addView(globalNightView);
            } else {
                flContentContainer.removeViews(1, childCount - 1);
            }

        }
    }

    /**
     * set views gone
     *
     * @param views views
     */
    protected void GONE(final View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * set views visible
     *
     * @param views views
     */
    protected void VISIBLE(final View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the incoming context with a Chinese locale before any resources are resolved. Any
     * language code other than "zh" selects "zh-hant"; exactly "zh" selects "zh".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (!GorAppUtils.getLanguageCode().equals("zh")) {
            //传入要转换的语言代码
            super.attachBaseContext(ChineseConverter.updateLocale(newBase, "zh-hant"));// 繁体
        } else {
            super.attachBaseContext(ChineseConverter.updateLocale(newBase, "zh"));// 简体
        }

    }

    /**
     * Undoes the setup done for this activity: detaches the presenter attached in onCreate,
     * removes this activity from MyApplication's registry, drops the cached input method manager
     * and releases the ImmersionBar state bound to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mPresenter)
            mPresenter.detachView();
        MyApplication.getInstance().unregisterActivity(this);
        this.imm = null;
        ImmersionBar.with(this).destroy();
    }

    /**
     * Each time the activity returns to the foreground, MyApplication records it as the current
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setCurrentActivity(this);
    }

    /**
     * The keyboard is hidden as the activity closes. Nothing happens when no view has focus.
     */
    @Override
    public void finish() {
        super.finish();

        hideSoftKeyBoard();
    }

    /**
     * The input method service is fetched once and reused until onDestroy clears it. A focused
     * view is needed because its window token identifies the window whose keyboard is hidden.
     * HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
     */
    public void hideSoftKeyBoard() {
        // 隐藏软键盘
        View localView = getCurrentFocus();
        if (this.imm == null) {
            this.imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if ((localView != null) && (this.imm != null)) {
            this.imm.hideSoftInputFromWindow(localView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Width in pixels from the given context's display metrics; getScreenH reads the height the
     * same way.
     */
    protected int getScreenW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    protected int getScreenH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * layout inflated as content in onCreate()
     *
     * @return layout id
     */
    protected abstract int gor_layoutId();

    /**
     * Called from onCreate after ButterKnife binding, so views bound there are already available.
     */
    protected abstract void gor_baseConfigView();

    /**
     * Runs right after gor_baseConfigView. It is also the action behind the reload view on
     * inflated error stubs.
     */
    protected abstract void gor_initBaseData();

    /**
     * Receives the application's dependency component. onCreate checks mPresenter immediately
     * after this call, so a presenter assigned here gets attached.
     */
    protected abstract void gor_setActivityComponent(AppComponent appComponent);

    /**
     * Returns findViewById cast to whatever type the caller assigns it to. The cast is unchecked
     * under erasure, so a wrong type normally surfaces as a ClassCastException at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    protected final <E extends View> E getView(int id) {
        try {
            return (E) findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    /**
     * Re-applies ImmersionBar styling when the activity handles a configuration change itself
     * instead of being recreated.
     */
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        ImmersionBar.with(this).init();
    }


    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Setup order matters here. Views are built and the content view is installed before
     * injection, the presenter is attached before binding, and only then do the subclass hooks
     * run. Any exception along the way is printed and swallowed, leaving the steps completed so
     * far in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Overlays are inflated once without a parent, so the same instances can be added to
            // and removed from the frame repeatedly.
            View rootView = inflater.inflate(R.layout.activity_base, null, false);
            loadingView = inflater.inflate(R.layout.include_loading_layout, null, false);
            loadingNightZhe = loadingView.findViewById(R.id.night_zhe_loading);
            loadingBgWhiteView = inflater.inflate(R.layout.include_loading_layout_white, null, false);
            loadingBgNightZhe = loadingBgWhiteView.findViewById(R.id.night_zhe_white);
            loadingErrorView = inflater.inflate(R.layout.include_load_error_layout, null, false);
            loadingErrorNightZhe = loadingErrorView.findViewById(R.id.night_zhe_error);
            loadingNoNetworkView = inflater.inflate(R.layout.include_no_net_layout, null, false);
            loadingNoNetworkNightZhe = loadingNoNetworkView.findViewById(R.id.night_zhe_no_net);
            globalNightView = inflater.inflate(R.layout.global_night_zhe, null, false);

            // The content view is cached under its layout id, so showView can hide and show it
            // like any inflated stub.
            contentView = this.getLayoutInflater().inflate(gor_layoutId(), null, false);
            sparseArray.put(gor_layoutId(), contentView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(layoutParams);
            flContentContainer = rootView.findViewById(R.id.fl_content_container);
            // Added first, so the content becomes child 0, the only child removeLoadView keeps.
            flContentContainer.addView(contentView);
            // recordCount is application-wide state. It is refreshed from the saved setting each
            // time an activity is created, and removeLoadView reads it later.
            if (ReadSettings.getInstance().isGlobalNight()) {
                MyApplication.recordCount = 1;
            } else {
                MyApplication.recordCount = 0;
            }
            // The night overlay goes above the content only for activities that support it. The
            // night children inside the four state overlays follow the same condition, so the
            // state screens match the content.
            if (MyApplication.recordCount == 1 && isSupportglobalnight()) {
                flContentContainer.addView(globalNightView);
                loadingNightZhe.setVisibility(View.VISIBLE);
                loadingBgNightZhe.setVisibility(View.VISIBLE);
                loadingErrorNightZhe.setVisibility(View.VISIBLE);
                loadingNoNetworkNightZhe.setVisibility(View.VISIBLE);
            } else {
                loadingNightZhe.setVisibility(View.GONE);
                loadingBgNightZhe.setVisibility(View.GONE);
                loadingErrorNightZhe.setVisibility(View.GONE);
                loadingNoNetworkNightZhe.setVisibility(View.GONE);
            }
            // Both branches enable keyboard handling and dark status-bar text, and leave the
            // navigation bar unstyled. Only when dark text is unsupported is a status-bar color
            // also set.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this).keyboardEnable(true)
                        .statusBarDarkFont(true)
                        .navigationBarEnable(false).init();
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.actionBarBackgroundNight_toolbar).keyboardEnable(true)
                        .statusBarDarkFont(true)
                        .navigationBarEnable(false).init();
            }
            // The hierarchy must be installed before ButterKnife.bind, which looks up annotated
            // views in this activity, and before the subclass hooks touch any view.
            setContentView(rootView);
            gor_setActivityComponent(MyApplication.getInstance().getAppComponent());
            if (mPresenter != null)
                mPresenter.attachView(this); //注入view到presenter
            ButterKnife.bind(this);
            gor_baseConfigView();
            gor_initBaseData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes only the centered loading overlay off the frame. Other overlays and the night view
     * stay in place.
     */
    public void gor_showNoLoad() {
        try {
            flContentContainer.removeView(loadingView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type becomes showView's mode: 0 centers the loading indicator, 1 places it 50dp below the
     * top, and any other value leaves the gravity unchanged.
     */
    public void gor_showLoadView(int type) {
        showView(R.id.load_loading_layout, type);
    }

    /**
     * Shows the cached content view and clears all overlays. The overlay removal runs on the
     * calling thread, while showView's work goes through ThreadUtils.runOnUiThread.
     */
    public void gor_showContextView() {
        showView(gor_layoutId());
        removeLoadView();
    }

    public void gor_showNetErrorView() {
        showView(R.id.loadNet_error_layout);
    }

    /**
     * The error text reaches the error stub only when that stub is first inflated.
     */
    @SuppressLint("WrongConstant")
    public void gor_showloadErrorView(String error) {
        showView(R.id.load_error_layout, error);
    }

    public void gor_showloadNoNetView() {
        showView(R.id.no_load_error_layout);
    }

    /**
     * Replaces any overlay with the one for the given state, reloading the animated drawable
     * through Glide each time the loading overlay is chosen. States without a case, such as
     * LOADING_WHITE_BG, only clear the overlays.
     */
    protected void switchLoadView(LoadState state) {
        removeLoadView();
        switch (state) {
            case LOADING_CENTER_DIALOG:
                flContentContainer.addView(loadingView);
                Glide.with(this).load(R.drawable.loading2).into((ImageView) loadingView.findViewById(R.id.iv_load_loading_layout));
                break;
            case NO_NETWORK:
                flContentContainer.addView(loadingNoNetworkView);
                break;
            case ERROR:
                flContentContainer.addView(loadingErrorView);
                break;
            default:
                break;
        }
    }

    /**
     * Also clears existing overlays first, like switchLoadView. Only LOADING_WHITE_BG adds an
     * overlay (the white-background loading view); any other state just clears.
     */
    protected void switchLoadViewWithNoRemove(LoadState state) {
        removeLoadView();
        switch (state) {
            case LOADING_WHITE_BG:
                flContentContainer.addView(loadingBgWhiteView);
                Glide.with(this).load(R.drawable.loading2).into((ImageView) loadingBgWhiteView.findViewById(R.id.iv_load_loading_layout));
                break;
            default:
                break;
        }
    }

    /**
     * Hides every cached view, inflates the requested stub on first use and shows it. For the
     * loading stub it also keeps the content visible and applies mode.
     */
    public void showView(final int viewId, final int mode) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                //                不同布局间是相互解闭关系,以后该布局是作为局部布局,所以,所有布局都可以进行隐藏
                for (int i = 0; i < sparseArray.size(); i++) {
                    int key = sparseArray.keyAt(i);
                    // 获取键
                    sparseArray.get(key).setVisibility(View.GONE);
                }
                //                获取需要显示的布局,若存在,则显示,不存在,则进行布局的inflate()显示
                View viewOne = sparseArray.get(viewId);
                // A ViewStub replaces itself with its layout on inflate and can be inflated only
                // once. The result is therefore cached under the stub id, and later calls reuse it
                // instead of looking the stub up again.
                if (viewOne == null) {
                    viewOne = ((ViewStub) getView(viewId)).inflate();
                    sparseArray.put(viewId, viewOne);
                    // Error stubs have their reload view wired to gor_initBaseData, once, at
                    // inflation. This overload looks for R.id.iv_reload; the other two look for
                    // R.id.toolbar_reload.
                    if (viewId == R.id.load_error_layout || viewId == R.id.loadNet_error_layout) {
                        View reload1 = viewOne.findViewById(R.id.iv_reload);
                        if (reload1 != null) {
                            reload1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gor_initBaseData();
                                }
                            });
                        }
                    }

                    //       给动画图标添加动画
                    if (viewId == R.id.load_loading_layout) {
                        ImageView imageView = viewOne.findViewById(R.id.iv_load_loading_layout);
                        Animation animation = AnimationUtils.loadAnimation(BaseActivity.this,
                                R.anim.loading_animation);
                        imageView.startAnimation(animation);
                    }
                }

                // Runs on every call, not just the first inflation, so the content is re-shown
                // beneath the loading view after the hide-all loop. Mode applies each time: after
                // a mode 1 call, a later mode 0 call only changes the gravity, and the 50dp top
                // margin stays on the image.
                if (viewId == R.id.load_loading_layout) {
                    //                    显示主页面布局
                    final View contentlayout = sparseArray.get(gor_layoutId());
                    contentlayout.setVisibility(View.VISIBLE);
                    LinearLayout dashboardloadingll = viewOne.findViewById(R.id.ll_loading);
                    if (mode == 0) {
                        dashboardloadingll.setGravity(Gravity.CENTER);
                    } else if (mode == 1) {
                        ImageView imageView = viewOne.findViewById(R.id.iv_load_loading_layout);
                        //                设置logo距离顶部的距离
                        dashboardloadingll.setGravity(Gravity.CENTER_HORIZONTAL);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageView
                                .getLayoutParams();
                        layoutParams2.setMargins(0, DensityUtils.dp2px(MyApplication.getInstance(), 50), 0, 0);
                        imageView.setLayoutParams(layoutParams2);
                    }

                }
                viewOne.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Same hide, inflate-once and show flow as the other overloads. Error stubs also get the error
     * text written into R.id.tv_load_net_error_layout, but only at first inflation, so a later
     * call with a different message keeps the first text. Here the loading stub does not keep the
     * content visible.
     */
    @SuppressWarnings("cast")
    public void showView(final int viewId, final String error) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                //                不同布局间是相互解闭关系,以后该布局是作为局部布局,所以,所有布局都可以进行隐藏
                for (int i = 0; i < sparseArray.size(); i++) {
                    int key = sparseArray.keyAt(i);
                    // 获取键
                    sparseArray.get(key).setVisibility(View.GONE);

                }
                //                获取需要显示的布局,若存在,则显示,不存在,则进行布局的inflate()显示
                View viewTwo = sparseArray.get(viewId);
                if (viewTwo == null) {
                    viewTwo = ((ViewStub) getView(viewId)).inflate();
                    sparseArray.put(viewId, viewTwo);
                    if (viewId == R.id.load_error_layout || viewId == R.id.loadNet_error_layout) {
                        View reload1 = viewTwo.findViewById(R.id.toolbar_reload);
                        TextView textView = viewTwo.findViewById(R.id.tv_load_net_error_layout);
                        textView.setText(error);
                        if (reload1 != null) {
                            reload1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gor_initBaseData();
                                }
                            });
                        }
                    }

                    //       给动画图标添加动画
                    if (viewId == R.id.load_loading_layout) {
                        ImageView imageView = viewTwo.findViewById(R.id.iv_load_loading_layout);
                        Animation animation = AnimationUtils.loadAnimation(BaseActivity.this,
                                R.anim.loading_animation);
                        imageView.startAnimation(animation);
                    }
                }

                viewTwo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * show view
     *
     * @param viewId viewId
     */
    public void showView(final int viewId) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                for (int i = 0; i < sparseArray.size(); i++) {
                    int key = sparseArray.keyAt(i);
                    // 获取键
                    sparseArray.get(key).setVisibility(View.GONE);

                }

                View viewOne = sparseArray.get(viewId);
                if (viewOne == null) {
                    viewOne = ((ViewStub) getView(viewId)).inflate();
                    sparseArray.put(viewId, viewOne);
                    if (viewId == R.id.load_error_layout || viewId == R.id.loadNet_error_layout) {
                        View reload1 = viewOne.findViewById(R.id.toolbar_reload);
                        if (reload1 != null) {
                            reload1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gor_initBaseData();
                                }
                            });
                        }
                    }

                    if (viewId == R.id.load_loading_layout) {
                        ImageView imageView = viewOne.findViewById(R.id.iv_load_loading_layout);
                        Animation animation = AnimationUtils.loadAnimation(BaseActivity.this,
                                R.anim.loading_animation);
                        imageView.startAnimation(animation);
                    }
                }
                viewOne.setVisibility(View.VISIBLE);
            }
        });
    }
}
