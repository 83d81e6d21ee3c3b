// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: both download
// listeners with nothing done; the app overrides what it needs.
package com.just.agentweb.download;

public class DownloadListenerAdapter implements DownloadListener, DownloadingListener {
    @Override
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength,
                           AgentWebDownloader.Extra extra) {
        return false;
    }

    @Override
    public boolean onResult(String path, String url, Throwable e) {
        return false;
    }

    @Override
    public void onBindService(String url, DownloadingService downloadingService) {
    }

    @Override
    public void onUnbindService(String url, DownloadingService downloadingService) {
    }

    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }
}
