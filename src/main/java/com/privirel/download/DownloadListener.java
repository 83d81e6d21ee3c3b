package com.privirel.download;

import com.privirel.download.engine.event.DownloadEvent;

/**
 * 下载回调, called on the main thread by DownloadTask.
 */
public interface DownloadListener {

    void onStart(DownloadEvent event);

    /**
     * keepProgress is passed through as DownloadTask gives it.
     */
    void onProgress(DownloadEvent event, boolean keepProgress);

    void onStop(DownloadEvent event, boolean keepProgress);

    /**
     * The zip is fetched here; onZipOver reports when it has been unpacked.
     */
    void onSuccess(DownloadEvent event);

    void onError(DownloadEvent event);

    /** The downloaded book is unpacked. */
    void onZipOver(DownloadEvent event);
}
