/*
 * Presenter for purchase verification that keeps local bill records and checks a payment with a
 * server. saveBill and removeOrder write to and delete from the local store through
 * DbSessionHelper. verifyPayment builds a form on a ThreadManager worker task, posts it to
 * AppConfig.VERIFY_PAYMENT_URL, and returns the raw reply text together with the payid to a
 * VerifyPaymentView.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.privirel.base.AppConfig;
import com.privirel.base.BasePresenter;
import com.privirel.base.BookApi;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.VerifyPaymentView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.db.GPayBill;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;
import com.privirel.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class PaymentPresenter extends BasePresenter<VerifyPaymentView> implements BookApi{
    private Context context;
    private ApiClient apiService;

    public PaymentPresenter(Context context, ApiClient apiService) {
        this.context=context;
        this.apiService=apiService;
    }
    public void removeOrder(String orderId) {
        // An empty or null order id returns without touching the database.
        if (TextUtils.isEmpty(orderId))
            return;
        DbSessionHelper.getInstance().deleteGoogleOrderEntity(orderId);
    }
    public void saveBill(GPayBill gPayBill) {
        DbSessionHelper.getInstance().saveGoogleOrderData(gPayBill);
    }

    /**
     * 订单验证
     */
    public void verifyPayment(String payid, String recp, String productid, String packageName, String orderid) {

        // The form is built and the request started inside a NORMAL-priority ThreadManager task,
        // not on the caller's thread.
        ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
            private void onVerifyResponse(String payid, ResponseBody body) throws Exception {
                // OkHttp's string() reads the whole body and closes it, so it can be read only
                // once. If reading throws, RxJava's lambda subscriber passes the error to
                // onVerifyError, and the view gets null.
                String returnJson = body.string();
                // The reply arrives asynchronously, so the view is checked for null before use;
                // with no view the result is dropped.
                if (PaymentPresenter.this.view != null) {
                    ((VerifyPaymentView) PaymentPresenter.this.view).gor_verifyPaymentResult(returnJson, payid);
                }
            }
            private void onVerifyError(String payid, Throwable throwable) throws Exception {
                // A failure is reported as a null result with the same payid, so the view can tell
                // which payment failed.
                if (PaymentPresenter.this.view != null) {
                    ((VerifyPaymentView) PaymentPresenter.this.view).gor_verifyPaymentResult(null,  payid);
                }
                throwable.printStackTrace();
            }
            @Override
            public void run() {
                super.run();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("recp", recp);
                builder.add("payid", payid);
                builder.add("packageName", packageName);
                builder.add("productid", productid);
                builder.add("orderid", orderid);
                builder.add("orderid", orderid);
                // Besides the caller's values, the form always carries the fixed fields action,
                // type and env.
                builder.add("action", "check");
                builder.add("type", "rsync");
                builder.add("env", "live");

                FormBody formBody = builder.build();
                Disposable dispose = apiService.postOrderBody(AppConfig.VERIFY_PAYMENT_URL, formBody).doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                    }
                }).compose(RxSchedulers::subscribeOnIoObserveMain)
                        .subscribe(body->onVerifyResponse(payid,body),throwable->onVerifyError(payid,throwable));
                PaymentPresenter.this.addDisposable(dispose);
            }
        }, ThreadType.NORMAL_THREAD);

    }
}
