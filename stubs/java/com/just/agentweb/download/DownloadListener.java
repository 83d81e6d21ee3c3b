// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: asked when a
// download starts (true: the app takes it over) and told how it ended (true: the app handles the
// file).
package com.just.agentweb.download;

public interface DownloadListener {
    boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength,
                    AgentWebDownloader.Extra extra);

    boolean onResult(String path, String url, Throwable e);
}
