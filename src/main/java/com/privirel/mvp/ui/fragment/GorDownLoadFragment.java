/*
 * Lists downloads that are still in progress, read from the download manager that DownLoadService
 * exposes. getData refreshes the task list and drops tasks that report status 2 and are finished.
 * It builds GorSelectDataBeanEntity rows for the caller and posts the remaining tasks to the
 * adapter on the main thread. gor_initView builds the adapter with an empty view and subscribes to
 * downloadSuccessEvent, removing tasks whose progress file name matches the event URL.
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
import com.privirel.download.DownLoadService;
import com.privirel.download.DownloadManager;
import com.privirel.download.DownloadFileInfo;
import com.privirel.mvp.model.entity.GorSelectDataBeanEntity;
import com.privirel.mvp.ui.adapter.DownLoadAdapter;
import com.privirel.mvp.ui.view.GorEmptyRecyclerView;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class GorDownLoadFragment extends BaseLazyFragment {

    private DownLoadAdapter mDownloadAdapter;
    private DownloadManager manager;
    private GorEmptyRecyclerView recycler_view;

    /**
     * Fetches the manager itself if gor_initView has not set it yet. If that or getTasks throws,
     * the exception is swallowed and the previous allTask contents are used.
     */
    public List<GorSelectDataBeanEntity> getData() {
        try {
            if (manager == null) {
                manager = DownLoadService.getManager();
            }
            allTask = manager.getTasks();
        } catch (Exception e) {
        }
        if (allTask != null && allTask.size() != 0) {
            for (int i = 0; i < allTask.size(); i++) {
                // For [A: status 2 and finished, B: status 1], index 0 removes A, the decrement
                // sets i to -1, and the next pass checks B at index 0.
                if (allTask.get(i).getStatus() == 2 && allTask.get(i).isFinished()) {
                    allTask.remove(i);
                    // 删除后下一个元素前移到当前位置
                    i--;
                }
            }

        }

        dataBeans.clear();
        for (int i = 0; i < allTask.size(); i++) {
            GorSelectDataBeanEntity dataBean = new GorSelectDataBeanEntity();
            // The progress file name is parsed into the book id, so it must be a decimal integer;
            // otherwise parseInt throws NumberFormatException.
            dataBean.setBookid(Integer.parseInt(allTask.get(i).getProgressFileName()));
            dataBean.setBookname(allTask.get(i).getFilePath());
            dataBean.setFileSize(allTask.get(i).getTotalSize());
            dataBean.setZipOver(allTask.get(i).isFinished());
            dataBean.setDownstate(allTask.get(i).getStatus());
            dataBeans.add(dataBean);
        }
        // The adapter is given the task list itself, while the caller receives the converted rows;
        // the null check covers calls made before gor_initView.
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mDownloadAdapter != null) {
                    mDownloadAdapter.setData(allTask);
                }
            }
        });
        return dataBeans;
    }

    /**
     * Holds the list returned by manager.getTasks, which getData then filters in place.
     */
    ArrayList<DownloadFileInfo> allTask = new ArrayList<>();
    /**
     * Reused row list, cleared on every getData call, so a list returned earlier reflects later
     * calls.
     */
    List<GorSelectDataBeanEntity> dataBeans = new ArrayList<>();

    @Override
    protected int gor_setLayoutId() {
        return R.layout.fragment_downloading;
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
        mDownloadAdapter = new DownLoadAdapter(getContext(), manager);
        recycler_view = (GorEmptyRecyclerView) getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(mDownloadAdapter);
        View emptyView = getView(R.id.ll_empty);

        recycler_view.gor_setEmptyView(emptyView);

        // Observed with the fragment as lifecycle owner, so LiveData delivers events only while it
        // is started and removes the observer when it is destroyed.
        LiveDataBus.getInstance().with(EventKeys.downloadSuccessEvent, EventKeys.UrlHolder.class)
                .observe(this, new Observer<EventKeys.UrlHolder>() {

                    @Override
                    public void onChanged(EventKeys.UrlHolder urlHolder) {
                        Log.i("正在下载", "accept: DownloadSucess");
                        if (mDownloadAdapter == null || manager == null) {
                            return;
                        }
                        // This local list shadows the field, so the allTask used by getData is not
                        // updated here.
                        ArrayList<DownloadFileInfo> allTask = manager.getTasks();
                        if (allTask != null && allTask.size() != 0) {
                            for (int i = 0; i < allTask.size(); i++) {
                                // Compares the text of the name and the URL.
                                if (TextUtils.equals(allTask.get(i).getProgressFileName(), urlHolder.getUrl())) {
                                    allTask.remove(i);
                                }
                            }
                        }
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                mDownloadAdapter.setData(allTask);
                            }
                        });

                    }
                });
    }


    @Override
    protected void onVisible() {
        super.onVisible();
    }
}
