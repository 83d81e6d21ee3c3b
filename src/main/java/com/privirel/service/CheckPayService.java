/*
 * Android started service that keeps retrying server verification of purchase bills stored
 * locally. A Timer fires at once and then every two minutes, reads the pending GPayBill rows from
 * DbSessionHelper and, for each, posts a form request to AppConstants.PAY_VERIFY_URL on a
 * ThreadManager worker. A JSON reply with status 2 deletes the bill with that payid, so it drops
 * out of the next pass; any other reply or failure leaves it for the next retry. The running flag
 * keeps repeated start commands from restarting the schedule.
 */
package com.privirel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.privirel.base.AppConstants;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.db.GPayBill;
import com.privirel.thread.ThreadManager;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.ThreadType;
import com.privirel.thread.task.PriorityTask;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未验证订单
 */
public class CheckPayService extends Service {

    private Timer timer;
    /**
     * Set by startTimer and cleared by stopTimer; onStartCommand reads it to skip starting a
     * second schedule.
     */
    private boolean running;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the Timer thread; a null or empty list does nothing. Each bill is handed to its own
     * background request, so the loop returns without waiting for any reply.
     */
    private void loadUnverifiedBills() {
        List<GPayBill> list = DbSessionHelper.getInstance().getGoogleOrders();
        if (list != null && list.size() != 0) {
            for (GPayBill b : list) {
                Log.e("google_pay未验证订单内容", b.toString());
                verifyBill(b);
            }
        }
    }


    private void verifyBill(GPayBill b) {

        // Null entries in the list are skipped.
        if (b == null)
            return;

        postVerifyRequest(b.getPayid(), b
                        .getRecp(),
                b.getProductid(), b.getPackageName()
                , b.getOrderid());
    }

    private void startTimer() {
        // Cancelling any earlier Timer first means two calls in a row never leave two schedules
        // running.
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadUnverifiedBills();
            }
        }, 0, 1000 * 60 * 2);
        running = true;
    }

    private void stopTimer() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * The lock only covers handing the task to ThreadManager; the network call runs later on a
     * NORMAL-priority worker, so requests are not serialised by it.
     */
    private synchronized void postVerifyRequest(String payid, String recp, String productid, String pkg, String orderid) {
        ThreadManager.getInstance().execute(new PriorityTask(ThreadPriority.NORMAL) {
            @Override
            public void run() {
                super.run();
                // Values are sent as a form-encoded POST body; action check, type rsync and env
                // live are the same for every bill.
                FormBody.Builder params =new FormBody.Builder();
                params.add("recp",recp);
                params.add("payid",payid);
                params.add("packageName",pkg);
                params.add("productid",productid);
                params.add("orderid",orderid);
                params.add("orderid",orderid);
                params.add("action","check");
                params.add("type","rsync");
                params.add("env","live");

                Request getuserInfo_dialog = new Request.Builder().url(AppConstants.PAY_VERIFY_URL)
                        .post(params.build()).build();
                Call call = ApiClient.getOkHttpClient().newCall(getuserInfo_dialog);
                try {
                    // A blocking call is fine here because this runs on a worker thread; an IO
                    // error or missing body lands in the catch and the bill stays stored for the
                    // next pass.
                    Response response =  call.execute();
                    Log.e("resonese",response.toString());
                    String ss =response.body().string();
                    // Only handleVerifyResponse decides whether the stored bill is removed.
                    handleVerifyResponse(ss, payid);
                    Log.e("resonesedasdas",ss);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        },ThreadType.NORMAL_THREAD);
    }


    // status 2 means the purchase was confirmed, so the local bill is removed
    private void handleVerifyResponse(String entity, String payid) {
        // An empty reply or empty payid leaves the bill in place.
        if (TextUtils.isEmpty(entity) || TextUtils.isEmpty(payid))
            return;
        try {
            JSONObject jsonObject = new JSONObject(entity);
            // For example {"status":2} deletes the bill, {"status":1} keeps it, and a reply
            // without status throws JSONException, which is caught and also keeps it.
            if (jsonObject.getInt("status") == 2) {
                System.out.println("google_pay充值成功" + payid);
                DbSessionHelper.getInstance().deleteGoogleOrderEntity(payid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start command begins the schedule, since stopTimer is reached only
        // through startTimer; later commands find running true and do nothing more.
        if (!running) {
            startTimer();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
