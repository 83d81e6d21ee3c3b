/*
 * Base fragment that puts a subclass layout inside the shared base container and defers data
 * loading until the fragment is both visible and has its views. onCreateView builds the container
 * and caches the content view. onViewCreated injects dependencies, attaches the presenter,
 * initializes views, and then either loads data at once or marks the fragment ready. Visibility
 * arrives through setUserVisibleHint or onHiddenChanged, and onLazyLoad runs gor_initData once
 * both flags are set. The gor_showView methods switch between content, loading and error views
 * using the same inflate-once ViewStub cache as the activity.
 */
package com.privirel.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.ThreadUtils;

/**
 * Base for lazy-loading Fragment
 */
public abstract class BaseLazyFragment<T1 extends BookApi> extends Fragment {
    /**
     * Set only when the host activity extends BaseActivity; otherwise stays null. Cleared in
     * onDetach.
     */
    protected BaseActivity mActivity;
    protected Context mContext;
    protected T1 mPresenter;
    /**
     * Views managed by gor_showView, keyed by the content layout id or an inflated stub id.
     * Cleared in onDestroyView because the next view creation builds fresh views.
     */
    SparseArray<View> sparseArray = new SparseArray<>();
    protected boolean mIsVisible;
    /**
     * True from view creation until the first lazy load. It limits gor_initData to one lazy run
     * per view lifetime.
     */
    protected boolean mIsPrepare;
    private Unbinder mUnbinder;
    View contentView;
    /**
     * Root of the base layout. getView searches only inside it, so getView works only after
     * onCreateView has assigned it.
     */
    protected View mRootView;
    protected boolean mIsImmersion;

    protected abstract int gor_setLayoutId();

    protected void gor_initData() {

    }

    protected void gor_initView() {

    }

    /**
     * 初始化参数
     */
    protected void initParam() {

    }

    protected void gor_setListener() {
        //        给控件设置监听,由子类重写该方法
    }

    /**
     * Either order of events leads to one load. In a pager, a visible hint that arrives before the
     * view exists does nothing here; onViewCreated later sets mIsPrepare and loads. A view created
     * while hidden waits until onVisible. Clearing mIsPrepare stops further visibility changes
     * from reloading.
     */
    private void onLazyLoad() {
        if (mIsVisible && mIsPrepare) {
            mIsPrepare = false;
            gor_initData();
        }
    }

    @SuppressWarnings("unchecked")
    protected final <E extends View> E getView(int id) {
        try {
            return (E) mRootView.findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Shows the cached content view. Unlike the activity, there are no overlays to remove.
     */
    public void gor_showContextView() {
        gor_showView(gor_setLayoutId());
    }

    public void gor_showLoadView(int type) {
        gor_showView(R.id.load_loading_layout, type);
    }

    public void gor_showNetErrorView() {
        gor_showView(R.id.loadNet_error_layout);
    }

    /**
     * show view
     *
     * @param viewId viewId
     */
    private void gor_showView(final int viewId) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                for (int i = 0; i < sparseArray.size(); i++) {
                    int key = sparseArray.keyAt(i);
                    // 获取键
                    sparseArray.get(key).setVisibility(View.GONE);

                }
                View viewTwo = sparseArray.get(viewId);
                // A ViewStub can be inflated only once, so its result is cached under the stub id
                // and reused on later calls.
                if (viewTwo == null) {
                    viewTwo = ((ViewStub) getView(viewId)).inflate();
                    sparseArray.put(viewId, viewTwo);
                    // Error stubs have their R.id.iv_reload view wired to gor_initData, once, at
                    // inflation.
                    if (viewId == R.id.load_error_layout || viewId == R.id.loadNet_error_layout) {
                        View reload = viewTwo.findViewById(R.id.iv_reload);
                        if (reload != null) {
                            reload.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gor_initData();
                                }
                            });
                        }
                    }
                    //       给动画图标添加动画
                    if (viewId == R.id.load_loading_layout) {
                        ImageView imageView = viewTwo.findViewById(R.id.iv_load_loading_layout);
                        if (imageView.getContext() != null) {
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R
                                    .anim.loading_animation);
                            imageView.startAnimation(animation);
                        }
                    }
                }
                if (viewId == R.id.load_loading_layout) {
                    //                    显示主页面布局
                    sparseArray.get(gor_setLayoutId()).setVisibility(View.VISIBLE);
                }
                viewTwo.setVisibility(View.VISIBLE);
            }
        });
    }

    public void gor_showloadErrorView() {
        gor_showView(R.id.load_error_layout);
    }

    public void gor_showloadNoNetView() {
        gor_showView(R.id.no_load_error_layout);
    }

    /**
     * Like the private overload, but for the loading stub it also applies mode on every call: 0
     * centers the indicator, and 1 centers it horizontally with a 50dp top margin on the image.
     */
    public void gor_showView(final int viewId, final int mode) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                for (int i = 0; i < sparseArray.size(); i++) {
                    int key = sparseArray.keyAt(i);
                    // 获取键
                    sparseArray.get(key).setVisibility(View.GONE);

                }
                View viewTwo = sparseArray.get(viewId);
                if (viewTwo == null) {
                    viewTwo = ((ViewStub) getView(viewId)).inflate();
                    sparseArray.put(viewId, viewTwo);
                    if (viewId == R.id.load_error_layout || viewId == R.id.loadNet_error_layout) {
                        View reload = viewTwo.findViewById(R.id.iv_reload);
                        if (reload != null) {
                            reload.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gor_initData();
                                }
                            });
                        }
                    }
                    //       给动画图标添加动画
                    if (viewId == R.id.load_loading_layout) {
                        ImageView imageView = viewTwo.findViewById(R.id.iv_load_loading_layout);
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R
                                .anim.loading_animation);
                        imageView.startAnimation(animation);
                    }
                }
                if (viewId == R.id.load_loading_layout) {
                    //                    显示主页面布局
                    sparseArray.get(gor_setLayoutId()).setVisibility(View.VISIBLE);
                    LinearLayout dashboardloadingll = viewTwo.findViewById(R.id.ll_loading);
                    // Only gravity changes in mode 0, so a margin set by an earlier mode 1 call
                    // stays on the image.
                    if (mode == 0) {
                        dashboardloadingll.setGravity(Gravity.CENTER);
                    } else if (mode == 1) {
                        ImageView imageView = viewTwo.findViewById(R.id.iv_load_loading_layout);
                        //                设置logo距离顶部的距离
                        dashboardloadingll.setGravity(Gravity.CENTER_HORIZONTAL);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageView
                                .getLayoutParams();
                        layoutParams2.setMargins(0, DensityUtils.dp2px(MyApplication.getInstance(), 50), 0, 0);
                        imageView.setLayoutParams(layoutParams2);
                    }

                }
                viewTwo.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * mContext is always set. mActivity is set only when the host is a BaseActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.mActivity = (BaseActivity) context;
        }
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The base layout is inflated against container so it receives matching layout params, but
        // it is not attached; the fragment manager attaches the returned view.
        mRootView = inflater.inflate(R.layout.activity_base, container, false);
        // ButterKnife binds to the content view rather than the root, so only views inside the
        // subclass layout are bound. The Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, contentView = getLayoutInflater().inflate
                (gor_setLayoutId(), null, false));
        sparseArray.put(gor_setLayoutId(), contentView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        // getView reads mRootView, which is why the root is assigned first.
        FrameLayout frameLayout = getView(R.id.fl_content_container);
        frameLayout.addView(contentView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before the presenter check, so a presenter set in setupActivityComponent
        // gets attached here. An exception during attach is printed and setup continues.
        setupActivityComponent(MyApplication.getInstance().getAppComponent());
        try {
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.gor_initView();
        // Lazy mode marks the fragment prepared and tries to load straight away, which succeeds
        // only if visibility has already been reported. Otherwise gor_initData runs immediately.
        if (isLazyLoad()) {
            mIsPrepare = true;
            mIsImmersion = true;
            onLazyLoad();
        } else {
            gor_initData();
        }
        this.gor_setListener();
    }

    /**
     * called in onViewCreated() to inject dependencies
     *
     * @param appComponent appComponent
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * if support lazy loading data when fragment is invisible
     *
     * @return flag
     */
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            gor_onInvisible();
        }
    }

    /**
     * Detaches the presenter and unbinds views. Resetting mIsPrepare makes a lazy load wait for
     * the next onViewCreated, and clearing the cache drops views that belong to the destroyed
     * hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.detachView();
        if (mUnbinder != null) mUnbinder.unbind();
        mIsPrepare = false;
        sparseArray.clear();
    }

    /**
     * Sets mIsVisible and retries the lazy load; subclasses that override it should call through
     * to keep loading working.
     */
    protected void onVisible() {
        mIsVisible = true;
        onLazyLoad();
    }

    /**
     * Callback of hiding from users.
     */
    protected void gor_onInvisible() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mActivity = null;
    }

    /**
     * Becoming unhidden counts as visible and may trigger the lazy load. Being hidden only calls
     * gor_onInvisible and leaves mIsVisible unchanged.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.onVisible();
        } else {
            gor_onInvisible();
        }

    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }
}
