/*
 * Lists finished downloads from the local database. gor_getData reads the records, turns each one
 * into a GorSelectDataBeanEntity row marked finished for the caller, and posts the records
 * themselves to the adapter on the main thread. gor_initView wires the adapter, the empty view and
 * item clicks that open GorReadActivity. It also reruns gor_getData whenever downloadSuccessEvent
 * fires, so newly completed books appear.
 */
package com.privirel.mvp.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privirel.R;
import com.privirel.base.BaseLazyFragment;
import com.privirel.di.component.AppComponent;
import com.privirel.event.EventKeys;
import com.privirel.db.DbSessionHelper;
import com.privirel.download.DownLoadService;
import com.privirel.download.DownloadManager;
import com.privirel.mvp.model.entity.GorDownloadEntity;
import com.privirel.mvp.model.entity.GorSelectDataBeanEntity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.adapter.DownLoadAdapter2;
import com.privirel.mvp.ui.view.GorEmptyRecyclerView;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class GorDownLoadedFragment extends BaseLazyFragment {

    private DownLoadAdapter2 mDownloadAdapter;
    private DownloadManager manager;
    private GorEmptyRecyclerView recycler_view;
    /**
     * Most recent database result. The posted adapter update reads this field again, so a later
     * gor_getData call can replace it before that update runs.
     */
    List<GorDownloadEntity> downloadList;

    public List<GorSelectDataBeanEntity> gor_getData() {
        // Index 2 reads the finished records; every row is shown as finished with state 2.
        downloadList = DbSessionHelper.getInstance().getDownloadList(2);
        // dataBeans is reused, so the list returned earlier is emptied and refilled here.
        dataBeans.clear();
        for (int i = 0; i < downloadList.size(); i++) {
            GorSelectDataBeanEntity dataBean = new GorSelectDataBeanEntity();
            dataBean.setBookid(downloadList.get(i).getBookid());
            dataBean.setBookname(downloadList.get(i).getBookname());
            dataBean.setFileSize(downloadList.get(i).getFileSize());
            dataBean.setDownstate(2);
            dataBean.setZipOver(true);
            dataBeans.add(dataBean);
        }

        // The adapter receives the GorDownloadEntity records, not the rows; the update is skipped
        // before gor_initView creates the adapter.
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (downloadList != null) {
                    if(mDownloadAdapter != null)
                        mDownloadAdapter.setData(downloadList);
                }

            }
        });

        return dataBeans;
    }

    List<GorSelectDataBeanEntity> dataBeans = new ArrayList<>();

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void gor_initData() {
        super.gor_initData();

    }

    @Override
    protected void gor_initView() {
        super.gor_initView();
        manager = DownLoadService.getManager();
        mDownloadAdapter = new DownLoadAdapter2(getContext(), manager);
        recycler_view = (GorEmptyRecyclerView) getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(mDownloadAdapter);
        View emptyView = getView(R.id.ll_empty);

        recycler_view.gor_setEmptyView(emptyView);
        // A click opens the reader for the clicked record. It passes the book id as a string, the
        // book name and cover image, true, and empty strings for the remaining text arguments.
        mDownloadAdapter.setItemClickListener(new DownLoadAdapter2.ItemClickListener() {
            @Override
            public void itemclick(GorDownloadEntity entity) {
                if (TextUtils.isEmpty("" + entity.getBookid())) {
                    return;
                }
                GorReadActivity.startActivity(getContext(), "" + entity.getBookid(), entity.getBookname() , "", "", true, entity.getCoverImg(), "");
            }
        });

        // Tied to the fragment's lifecycle; each success event rebuilds the list from the
        // database.
        LiveDataBus.getInstance().with(EventKeys.downloadSuccessEvent, EventKeys.UrlHolder.class)
                .observe(this, new Observer<EventKeys.UrlHolder>() {

                    @Override
                    public void onChanged(EventKeys.UrlHolder urlHolder) {
                        Log.i("已下载", "accept: DownloadSucess");
                        gor_getData();

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

}
