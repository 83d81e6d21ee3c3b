/*
 * Shows downloads in progress with name, size, a progress bar and a state label, and keeps them
 * current from download manager events. setData stores the list and, on its first call with a
 * manager present, registers one DownloadCallback. Each callback finds the entry whose file name
 * matches the event, changes its fields in place and redraws the whole list. Binding reads the
 * status code and, in the -1 and unfinished-unzip cases, writes status 3 back into the entry; the
 * retry tap then checks for status 3.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.download.DownloadFileInfo;
import com.privirel.download.DownloadListener;
import com.privirel.download.DownloadManager;
import com.privirel.download.engine.event.DownloadEvent;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorUpdataAPPProgressBar;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.FileSizeUtils;

import java.util.List;

public class DownLoadAdapter extends RecyclerView.Adapter<DownLoadAdapter.ViewHolder> {

    private DownloadManager downloadManager;
    private Context context;

    public DownLoadAdapter(Context context, DownloadManager downloadManager) {
        this.context = context;
        this.downloadManager = downloadManager;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        DownloadFileInfo fileInfo = fileInfos.get(i);
        viewHolder.tv_name.setText(GorAppUtils.convertLocaleText(fileInfo.getFilePath()));
        // When the total is 0, the size text is not touched, so a reused holder keeps whatever it
        // last showed. For example, 2097152 of 10485760 bytes gives 2.0 and 10.0, each passed to
        // FileSizeUtils.format and followed by "M", with a slash between them.
        if (fileInfo.getTotalSize() != 0) {
            viewHolder.download_speed.setText(FileSizeUtils.format(fileInfo.getDownloadedSize() / 1024f / 1024f) + "M" + "/" + FileSizeUtils.format(fileInfo.getTotalSize() / 1024f / 1024f) + "M");
        }

        // Color, progress and retry-row visibility are reset on every bind because holders are
        // reused; the error branches then override them.
        viewHolder.download_state.setTextColor(android.graphics.Color.parseColor("#999999"));
        viewHolder.download_progress.setColor(android.graphics.Color.parseColor("#ffac28"));
        viewHolder.download_progress.setMax(100);
        viewHolder.download_progress.setProgress(fileInfo.getProgress());
        viewHolder.linearLayout.setVisibility(View.GONE);
        // A status other than 0, 1, 2, 3 or -1 leaves the state and retry labels as a reused
        // holder last had them.
        switch (fileInfo.getStatus()) {
            case 0:
                viewHolder.download_state.setText(GorAppUtils.convertLocaleText("下载中"));
                viewHolder.tv_try.setText(GorAppUtils.convertLocaleText("暂停"));
                break;

            case -1:
                // -1 is turned into the error state, then shown like it
                fileInfo.setStatus(3);
            case 3:
                viewHolder.download_progress.setColor(android.graphics.Color.parseColor("#ff6e6e"));
                viewHolder.download_state.setText(GorAppUtils.convertLocaleText("下载异常"));
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
                viewHolder.download_state.setTextColor(android.graphics.Color.parseColor("#ff6e6e"));
                viewHolder.tv_try.setText(GorAppUtils.convertLocaleText("重试"));
                break;
            case 1:
                viewHolder.download_state.setText(GorAppUtils.convertLocaleText("已暂停"));
                viewHolder.tv_try.setText(GorAppUtils.convertLocaleText("继续"));
                break;
            // Status 2 with bytes downloaded and the file not finished counts as unzipping.
            // Otherwise, for example with 0 bytes downloaded, the entry is rewritten to status 3
            // and drawn as the error state.
            case 2:
                if (fileInfo.getDownloadedSize() != 0 && !fileInfo.isFinished()) {
                    viewHolder.download_state.setText(GorAppUtils.convertLocaleText("正在解压"));
                    viewHolder.tv_try.setText(GorAppUtils.convertLocaleText("下载完成"));

                } else {
                    fileInfo.setStatus(3);
                    viewHolder.download_progress.setColor(android.graphics.Color.parseColor("#ff6e6e"));
                    viewHolder.download_state.setText(GorAppUtils.convertLocaleText("下载异常"));
                    viewHolder.linearLayout.setVisibility(View.VISIBLE);
                    viewHolder.download_state.setTextColor(android.graphics.Color.parseColor("#ff6e6e"));
                    viewHolder.tv_try.setText(GorAppUtils.convertLocaleText("重试"));
                }


                break;
        }


        // The retry row is visible only in the error states. The check below uses the status at
        // tap time, since callbacks may have changed it after binding.
        viewHolder.linearLayout.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if (fileInfo.getStatus() == 3) {
                    // The label, the retry row and the progress are set directly for immediate
                    // feedback, without waiting for a callback to redraw.
                    downloadManager.retry(fileInfo.getFileName());
                    viewHolder.download_state.setText(GorAppUtils.convertLocaleText("下载中"));
                    viewHolder.linearLayout.setVisibility(View.GONE);
                    viewHolder.download_progress.setProgress(0f);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View infalte = LayoutInflater.from(context).inflate(R.layout.item_downloading, null);
        return new ViewHolder(infalte);
    }

    /**
     * Shared with DownloadCallback, which changes its entries in place. Replacing the list through
     * setData makes later events search the new list.
     */
    List<DownloadFileInfo> fileInfos;

    @Override
    public int getItemCount() {
        return fileInfos == null ? 0 : fileInfos.size();
    }

    private DownloadCallback downloadCallback;

    /**
     * The callback is registered on the first call only; later calls reuse it.
     */
    public void setData(List<DownloadFileInfo> fileInfos) {
        this.fileInfos = fileInfos;
        notifyDataSetChanged();
        // The guard keeps repeated setData calls from adding more listeners to the manager. With a
        // null manager no events arrive, and rows change only through setData.
        if (this.downloadManager != null && downloadCallback == null) {
            downloadCallback = new DownloadCallback();
            this.downloadManager.addListener(downloadCallback);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.download_bookname)
        TextView tv_name;
        @BindView(R.id.download_speed)
        TextView download_speed;
        @BindView(R.id.download_state)
        TextView download_state;
        @BindView(R.id.tv_try)
        TextView tv_try;
        @BindView(R.id.download_progress)
        GorUpdataAPPProgressBar download_progress;
        @BindView(R.id.download_ll)
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each handler scans fileInfos for the first entry whose file name equals the event's, updates
     * it, redraws and stops. Events for names not in the list, or arriving while the list is null,
     * are ignored.
     */
    private class DownloadCallback implements DownloadListener {


        /**
         * 开始
         */
        @Override
        public void onStart(DownloadEvent event) {
            if (fileInfos != null) {
                for (int i = 0; i < fileInfos.size(); i++) {
                    if (fileInfos.get(i).getFileName().equals(event.getFileName())) {
                        fileInfos.get(i).setStatus(0);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        /**
         * 解压完成
         */
        @Override
        public void onZipOver(DownloadEvent event) {
        }

        /**
         * 下载进度
         */
        @Override
        public void onProgress(DownloadEvent event, boolean grayVersion) {
            if (fileInfos != null) {
                for (int i = 0; i < fileInfos.size(); i++) {
                    if (fileInfos.get(i).getFileName().equals(event.getFileName())) {
                        // Progress also sets status 0, so a running download shows as downloading
                        // even if no start event came first.
                        fileInfos.get(i).setDownloadedSize(event.getDownloadedSize());
                        fileInfos.get(i).setStatus(0);
                        fileInfos.get(i).setTotalSize(event.getTotalSize());
                        notifyDataSetChanged();
                        break;
                    }
                }
            }

        }

        /**
         * 下载完成
         */
        @Override
        public void onSuccess(DownloadEvent event) {
            Log.i("下载进度", "onSuccess: " + event.toString());
            if (fileInfos != null) {
                for (int i = 0; i < fileInfos.size(); i++) {
                    if (fileInfos.get(i).getFileName().equals(event.getFileName())) {
                        fileInfos.get(i).setStatus(2);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        /**
         * 下载异常
         */
        @Override
        public void onError(DownloadEvent event) {
            Log.i("下载进度", "onError: " + event.getFileName());
            if (fileInfos != null) {
                for (int i = 0; i < fileInfos.size(); i++) {
                    if (fileInfos.get(i).getFileName().equals(event.getFileName())) {
                        // The entry is marked not resumable, then set to status 3, which binding
                        // shows as the error state with a retry action.
                        fileInfos.get(i).setResumable(false);
                        fileInfos.get(i).setStatus(3);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        /**
         * 停止下载
         */
        @Override
        public void onStop(DownloadEvent event, boolean grayVersion) {
            if (fileInfos != null) {
                for (int i = 0; i < fileInfos.size(); i++) {
                    if (fileInfos.get(i).getFileName().equals(event.getFileName())) {
                        fileInfos.get(i).setStatus(1);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
