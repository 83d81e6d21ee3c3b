package com.privirel.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the presenter's subscriptions. detachView() drops the view, marks
 * the presenter detached and runs onDestroy(), which disposes what addDisposable() collected.
 */
public class BasePresenter<V extends BaseView> implements BookApi {

    public V view;

    /**
     * Volatile, so callbacks on other threads see a detach. It is always set together with
     * isDetached.
     */
    protected volatile boolean detached;

    protected volatile boolean isDetached;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(Object view) {
        // The cast erases to BaseView. A non-BaseView throws here; a view of another contract
        // fails only when used.
        this.view = (V) view;
        detached = false;
        isDetached = false;
    }

    @Override
    public void detachView() {
        view = null;
        detached = true;
        isDetached = true;
        onDestroy();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * clear(), unlike dispose(), leaves the container usable, so a re-attached presenter can add
     * again. Overrides should call super.
     */
    public void onDestroy() {
        disposables.clear();
    }
}
