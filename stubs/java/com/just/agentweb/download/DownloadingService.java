// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: a running
// download, which can be stopped.
package com.just.agentweb.download;

public interface DownloadingService {
    boolean isShutdown();

    void shutdownNow();
}
