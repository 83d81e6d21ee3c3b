/*
 * Presenter for a book-selection screen that loads two things for a BookSelectView: a built-in
 * book list and category data. Both requests apply the RxSchedulers transformer, report back
 * through private callbacks and register their subscriptions through addDisposable. Category data
 * comes from one of two ApiClient instances depending on the module id, while built-in books
 * always come from builtinBookApi.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.base.BookApi;
import com.privirel.base.BasePresenter;
import com.privirel.mvp.contract.BookSelectView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BookClassSelectPresenter extends BasePresenter<BookSelectView> implements BookApi{
    private  Context context;
    private ApiClient builtinBookApi;
    private ApiClient nanCategoryApi;
    private ApiClient categoryApi;

    public BookClassSelectPresenter(Context context, ApiClient builtinBookApi, ApiClient nanCategoryApi, ApiClient categoryApi) {
        this.context=context;
        this.builtinBookApi=builtinBookApi;
        this.nanCategoryApi=nanCategoryApi;
        this.categoryApi=categoryApi;
    }

    private void onBuiltinBookLoaded(GorBuiltinBookEntity builtinEntity) throws Exception {
        view.gor_getNeiZhiBookSuccess(builtinEntity);
    }

    private void onBuiltinBookError(Throwable throwable) throws Exception {
        // Failure is reported through the success callback with null, so the view's handler must
        // treat a null entity as the error case.
        view.gor_getNeiZhiBookSuccess(null);
        throwable.printStackTrace();
    }

    /**
     * The list is passed before the module id, the reverse of this method's parameter order.
     */
    private void onNanCategoriesLoaded(String moduleId, List possifonCes) throws Exception {
        ((BookSelectView) this.view).gor_resolveCategoryData(possifonCes, moduleId);
    }

    /**
     * Same delivery as the nan branch; both branches end in gor_resolveCategoryData with the
     * module id that was requested.
     */
    private void onCategoriesLoaded(String moduleId, List possifonCes) throws Exception {
        ((BookSelectView) this.view).gor_resolveCategoryData(possifonCes, moduleId);

    }

    /**
     * 加载模块数据
     *
     * @param moduleId 加载哪个模块
     */
    private void loadCategoryData(final String moduleId) {
        // Putting the literal first means a null moduleId takes the else branch instead of
        // throwing. Example: "nan" uses nanCategoryApi, and any other value or null uses
        // categoryApi.
        if ("nan".equals(moduleId)) {
            // Errors on this request are only printed; the view receives no callback, unlike the
            // built-in book load.
            Disposable dispose = nanCategoryApi.fetchBookCategories(moduleId).doOnNext(new Consumer<List<GorBookSelectEntity>>() {
                @Override
                public void accept(List<GorBookSelectEntity> possifonCes) throws Exception {
                    ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                        @Override
                        public void run() {
                            super.run();
                        }
                    }, ThreadType.NORMAL_THREAD);
                }
            }).compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(possifonCes -> onNanCategoriesLoaded(moduleId, possifonCes), throwable -> throwable.printStackTrace());
            addDisposable(dispose);
        } else {
            // Same as the nan branch apart from the ApiClient used and the success callback.
            Disposable dispose = categoryApi.fetchBookCategories(moduleId).doOnNext(new Consumer<List<GorBookSelectEntity>>() {
                @Override
                public void accept(List<GorBookSelectEntity> possifonCes) throws Exception {
                    ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
                        @Override
                        public void run() {
                            super.run();
                        }
                    }, ThreadType.NORMAL_THREAD);
                }
            }).compose(RxSchedulers::subscribeOnIoObserveMain)
                    .subscribe(possifonCes -> onCategoriesLoaded(moduleId, possifonCes), throwable -> throwable.printStackTrace());
            addDisposable(dispose);
        }
    }
    /**
     * 获取内置书籍列表
     */
    public void loadBuiltinBooks(String sex) {
        // The sex value goes to the API unchanged; success and failure both end in
        // gor_getNeiZhiBookSuccess.
        Disposable disposable=builtinBookApi.fetchBuiltinBooks(sex).doOnNext(new Consumer<GorBuiltinBookEntity>() {
            @Override
            public void accept(GorBuiltinBookEntity builtinEntity) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(builtinEntity -> onBuiltinBookLoaded(builtinEntity), throwable -> onBuiltinBookError(throwable));
        addDisposable(disposable);
    }

    /**
     * 获取分类选择数据
     */
    public void fetchCategories(String sex) {
        // The sex value doubles as the category module id, so "nan" selects the nanCategoryApi
        // source.
        loadCategoryData(sex);
    }

}
