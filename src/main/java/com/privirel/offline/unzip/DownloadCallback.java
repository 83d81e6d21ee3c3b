package com.privirel.offline.unzip;

/**
 * 解压回调: start, percent of entries done, and whether the whole package was unpacked.
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(int progress);

    /**
     * true only when every entry was written; false on any failure.
     */
    void onFinish(boolean isZip);
}
