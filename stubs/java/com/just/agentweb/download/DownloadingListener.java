// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: follows a
// running download.
package com.just.agentweb.download;

public interface DownloadingListener {
    void onBindService(String url, DownloadingService downloadingService);

    void onUnbindService(String url, DownloadingService downloadingService);

    void onProgress(String url, long downloaded, long length, long usedTime);
}
