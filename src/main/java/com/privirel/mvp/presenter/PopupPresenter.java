/*
 * Downloads the pop-up settings into local storage and later asks the server which pop-up to show,
 * then checks the answer against local limits. loadPopConfig parses the settings reply. It writes
 * the daily cap and interval to the pop_config_file preferences, the collection settings to
 * collect_config_file, and each known dialog type's title and cycle to the database. submitPopInfo
 * reads those values back, builds the comma list of due types in the popTypes field and sends it.
 * handlePopInfo passes the reply's button to the view and shows the first data item only if the
 * interval, today's count and popTypes allow it.
 */
package com.privirel.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.privirel.application.MyApplication;
import com.privirel.base.BasePresenter;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.contract.PopupView;
import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.entity.GorPopupWindowEntity;
import com.privirel.mvp.model.entity.db.GorDialog;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.TimeUtils;
import com.zhangteng.imagepicker.utils.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pop-ups a screen may show (home and reader): their configuration from the server, and
 * whether one is due now, by type, daily cap and interval.
 */
public class PopupPresenter<V extends PopupView> extends BasePresenter<V> {

    /** The client the pop-up requests go through; its replies are read as raw strings. */
    protected ApiClient popupApi;
    /**
     * Comma-joined types of the dialogs that the last submitPopInfo found due, with a trailing
     * comma (types 2 and 5 due give "2,5,"), or "1" when none is due; handlePopInfo reads it again
     * when the reply arrives.
     */
    String popTypes = "";

    public PopupPresenter(ApiClient popupApi) {
        this.popupApi = popupApi;
    }

    /**
     * =================查询设置项=========================
     */
    public void loadPopConfig(boolean isNewUser) {
        // The request runs on the io scheduler and answers on the main thread; a failed request
        // only prints its stack trace and the view gets no callback.
        Disposable disposable = popupApi.fetchSettingsList()
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(body -> handlePopConfig(isNewUser,body), e -> e.printStackTrace());
        addDisposable(disposable);
    }

    /**
     * =================处理设置项=========================
     */
    private void handlePopConfig(boolean isNewUser,String body) throws Exception {
        // An empty body is dropped without telling the view.
        if (body == null || body.length() == 0) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            // A status of 0 ends here, before any setting is saved; a missing status key throws
            // and is caught below.
            int status = json.getInt("status");
            if (status == 0) {
                return;
            }
            JSONArray dataArry = json.getJSONArray("data");
            // Both config objects are saved before data is checked, so an empty data array still
            // updates the cap, interval and collection settings; a missing object throws
            // JSONException, which skips everything after it, the view callback included.
            JSONObject popConfig = json.getJSONObject("config");
            savePopConfig(popConfig);
            JSONObject collectConfig = json.getJSONObject("collectUserActionConfig");
            saveCollectConfig(collectConfig);
            if (dataArry == null || dataArry.length() == 0) {
                return;
            }

            // Only types that already have a database row are updated; a type the server sends
            // without a local row is skipped. The local lasttime is carried over (null becomes "")
            // so the cycle keeps counting from the last showing.
            for (int i = 0; i < dataArry.length(); i++) {
                JSONObject data = (JSONObject) dataArry.get(i);
                String type = data.getString("type");
                GorPopupWindowEntity mWindowEntity = DbSessionHelper.getInstance().getPopupWindow(type);
                if (mWindowEntity != null) {

                    String localLasttime = "";
                    if (mWindowEntity.lasttime == null) {
                        localLasttime = "";
                    } else {
                        localLasttime = mWindowEntity.lasttime;
                    }
                    String title = data.getString("title");
                    int cycle = data.getInt("cycle");
                    DbSessionHelper.getInstance().setPopupConfig(type, title, cycle, localLasttime);
                }
            }
            // The view hears of success only after every item has been handled; isNewUser picks
            // which of the two callbacks runs.
            if (view != null) {
                if (isNewUser){
                    view.gor_getPopConfigXinYongHu();
                }else {
                    view.gor_getPopConfigSucess();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void savePopConfig(JSONObject data) {
        if (data == null) {
            return;
        }
        try {
            // Both keys are read before anything is written, so if either is missing the read
            // throws and neither value is stored.
            int PER_DAY = data.getInt("PER_DAY");
            int INTERVAL = data.getInt("INTERVAL");
            SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("pop_config_file", Context.MODE_PRIVATE);
            // Each key goes through its own editor, and apply writes it asynchronously.
            preferences.edit().putInt("preday", PER_DAY).apply();
            preferences.edit().putInt("intervaday", INTERVAL).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveCollectConfig(JSONObject data) {
        if (data == null) {
            return;
        }
        try {
            // As in savePopConfig, a missing ONLINE or KEEP_TIME stores neither value.
            boolean ONLINE = data.getBoolean("ONLINE");
            int KEEP_TIME = data.getInt("KEEP_TIME");
            SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("collect_config_file", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("online", ONLINE).apply();
            preferences.edit().putInt("keep_time", KEEP_TIME).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * =================查询是否需要弹窗=========================
     */
    public void submitPopInfo(String cid, boolean isPay) {
        // Today's shown count and the seconds since the last pop-up are taken now, before the
        // request, and handed to handlePopInfo, so the reply is judged against these values.
        int alreadyPopupShown = DbSessionHelper.getInstance().getPopWindowCount(GorAppUtils.getCurrentDate());
        System.out.println("已经显示了几次弹窗"+alreadyPopupShown+",,,--->"+getPopPerDay());
        // Both times are in milliseconds; with nothing stored the read gives 0, so the gap becomes
        // the seconds since the epoch, far above the default interval of 3600.
        long spaceTime = System.currentTimeMillis() - getLastPopWindowTime(MyApplication.getInstance());
        long mLastPopWindowTime = (spaceTime / 1000);
        List<GorDialog> gorDialogs = DbSessionHelper.getInstance().getPopConfigList();
        // Reset on every call so types from an earlier call do not carry over.
        popTypes = "";
        for (int i = 0; i < gorDialogs.size(); i++) {
            GorDialog gorDialog = gorDialogs.get(i);
            // A dialog with a zero cycle and a lasttime already set is skipped here; isDialogDue
            // decides for every other dialog.
            if (gorDialog.getCycle() != 0 || gorDialog.getLasttime().length() == 0) {
                if (isDialogDue(gorDialog)) {
                    popTypes += gorDialog.getType() + ",";
                }
            }
        }
        // With no due type the request still goes out, sending "1" in place of a list.
        if (popTypes.length() == 0) {
            popTypes = "1";
        }
        LogUtil.e("弹窗提交types-->",popTypes);
        // The reply reaches handlePopInfo with cid as its bid and the values captured above;
        // errors only print.
        Disposable disposable = popupApi.updateSettingValue(popTypes, cid)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                })
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(body -> handlePopInfo(cid, mLastPopWindowTime, alreadyPopupShown, isPay, body), e -> e.printStackTrace());
        addDisposable(disposable);

    }

    /**
     * The checks run in order: status, empty data, interval, daily cap, popTypes. The button is
     * passed on after the status check but before the others, so it reaches the view even when no
     * pop-up follows.
     */
    private void handlePopInfo(String bid, long mLastPopWindowTime, int alreadyPopupShown, boolean isPay, String body) throws Exception {
        if (body == null || body.length() == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(body);
            int status = jsonObject.getInt("status");
            if (status == 0) {
                if (view != null) {
                    // A refused request reports the book id so the view knows which request
                    // failed.
                    view.gor_getPopInfoFailure(bid);
                }
                return;
            }
            JSONObject button = jsonObject.getJSONObject("button");
            if (view != null) {
                // This call passes bid first and "" last; the pop-up calls below swap them, with
                // "" first and bid last.
                view.gor_getPopInfoSucess(bid, button, "");
            }
            JSONArray dataArray = jsonObject.getJSONArray("data");
            if (dataArray == null || dataArray.length() == 0) {
                return;
            }
            // Both sides are in seconds: with the default interval of 3600, a pop-up 3000 seconds
            // ago stops here and one 4000 seconds ago goes on.
            if (mLastPopWindowTime <= getPopIntervalDay()) {
                return;
            }
            // Only the first item is shown, even when several types were due.
            JSONObject dataItem = (JSONObject) dataArray.get(0);
            // With the default cap of 1, a single pop-up already counted today stops here.
            if (alreadyPopupShown >= getPopPerDay()) {
                return;
            }
            if (popTypes.length() == 0) {
                return;
            }
            if (view != null) {
                // isPay picks the new-user callback over the ordinary one.
                if (isPay) {
                    view.gor_getPopInfoNewUserShow("", dataItem, bid);
                } else {
                    view.gor_getPopInfoSucess("", dataItem, bid);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read from its own preference file; nothing in this class writes it.
     */
    private Long getLastPopWindowTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("last_pop_window_time_file", Context.MODE_PRIVATE);
        return preferences.getLong("last_pop_window_time", 0);
    }

    private int getPopPerDay() {
        // Falls back to 1 until loadPopConfig has stored PER_DAY.
        int preDay = 1;
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("pop_config_file", Context.MODE_PRIVATE);
        preDay = preferences.getInt("preday", 1);
        return preDay;
    }

    private int getPopIntervalDay() {
        // Falls back to 3600; the value is compared with a gap in seconds, so a stored INTERVAL
        // counts as seconds.
        int intervalDay = 60 * 60;
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("pop_config_file", Context.MODE_PRIVATE);
        intervalDay = preferences.getInt("intervaday", 60 * 60);
        return intervalDay;
    }

    /**
     * A dialog is due when it has a nonzero cycle and either no lasttime, or a lasttime that is
     * not today and whose lasttime+cycle date is not after today. A non-numeric
     * lasttime is caught and returns false.
     */
    private boolean isDialogDue(GorDialog gorDialog) {
        try {
            // A zero cycle never makes a dialog due.
            if (gorDialog.getCycle() == 0) {
                return false;
            }
            String showDataStr = "";
            String lasttimeDataStr = "";
            // Dates are compared as yyyy-MM-dd strings, whose fixed width and zero padding make
            // string order match date order.
            String currentDataStr = TimeUtils.formatTimestamp(String.valueOf(System.currentTimeMillis() / 1000), "yyyy-MM-dd");
            // No lasttime means the dialog has not been shown yet, and it is due.
            if (gorDialog.getLasttime() != null && gorDialog.getLasttime().length() != 0) {
                // lasttime is in seconds like the current time above, and a non-numeric value
                // throws into the catch. Example: a lasttime on day D with a cycle of 86400 gives
                // a show date of D+1; on day D both checks below return false, on D+1 neither
                // does.
                int lasttime = Integer.valueOf(gorDialog.getLasttime());
                lasttimeDataStr = TimeUtils.formatTimestamp(String.valueOf(lasttime), "yyyy-MM-dd");
                int showdata = (lasttime + gorDialog.getCycle());
                showDataStr = TimeUtils.formatTimestamp(showdata + "", "yyyy-MM-dd");
                LogUtil.e("弹窗--->", gorDialog.getType() + "showdata:" + showDataStr + ",lastimeData:" + lasttimeDataStr + "currentDate:" + currentDataStr);
                if (showDataStr.compareTo(currentDataStr) > 0) {
                    return false;
                }
                // Even once the cycle has passed, a dialog already shown today is not due again; a
                // cycle of 3600 therefore still allows at most one showing per day.
                if (lasttimeDataStr.equals(currentDataStr)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }
}
