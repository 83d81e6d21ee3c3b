/*
 * Presenter that requests a book's comment list through the ApiClient and reports the outcome to
 * an AllCommentView. loadComments builds the request, applies the RxSchedulers transformer and
 * sends success to onCommentsLoaded and failure to onCommentsError. Its subscription is registered
 * through addDisposable.
 */
package com.privirel.mvp.presenter;

import android.content.Context;

import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.mvp.contract.AllCommentView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AllCommentPresenter extends BasePresenter<AllCommentView> implements BookApi{
    private Context context;
    private ApiClient apiService;

    public AllCommentPresenter(Context mContext, ApiClient apiService) {
        this.context=mContext;
        this.apiService=apiService;
    }
    private void onCommentsLoaded(GorAllCommentEntity entity) throws Exception {

        view.gor_getAllCommentSuccess(entity);
    }

    private void onCommentsError(Throwable throwable) throws Exception {
        // The view is told of the failure first; the throwable is then only printed, not rethrown.
        view.gor_fiald();
        throwable.printStackTrace();
    }

    /**
     * @param bookId 书籍ID
     * @param docId 文档ID
     */
    public void loadComments(String bookId, String docId, String sortType, String page) {
        // Only the exact string "-1" selects sort value "1"; any other value, such as "0", sends
        // an empty sort. sortType must not be null, since equals is called on it.
        String sort=sortType.equals("-1") ?  "1" : "";
        Disposable dispose = apiService.getAllComment(bookId, "", docId, "0,1", sort, page).doOnNext(new Consumer<GorAllCommentEntity>() {
            @Override
            public void accept(GorAllCommentEntity bookCommentEntity) throws Exception {
            }
        }).compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(entity->onCommentsLoaded(entity),throwable->onCommentsError(throwable));
        addDisposable(dispose);
    }

    /** The name the comment screen calls: bid, page, type, order. */
    public void loadAllComments(String bookId, String page, String type, String order) {
        loadComments(bookId, page, type, order);
    }
}
