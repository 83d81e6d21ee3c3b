// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: the settings
// of one download.
package com.just.agentweb.download;

import java.util.HashMap;
import java.util.Map;

public interface AgentWebDownloader {
    class Extra {
        boolean mBreakPointDownload = true;
        int mIcon;
        int mConnectTimeOut = 10000;
        int mBlockMaxTime = 5 * 60 * 1000;
        long mDownloadTimeOut = Long.MAX_VALUE;
        boolean mParallelDownload = true;
        boolean mEnableIndicator = true;
        boolean mAutoOpen;
        boolean mForceDownload;
        final Map<String, String> mHeaders = new HashMap<>();

        public Extra setOpenBreakPointDownload(boolean openBreakPointDownload) {
            mBreakPointDownload = openBreakPointDownload;
            return this;
        }

        public Extra setIcon(int icon) {
            mIcon = icon;
            return this;
        }

        public Extra setConnectTimeOut(int connectTimeOut) {
            mConnectTimeOut = connectTimeOut;
            return this;
        }

        public Extra setBlockMaxTime(int blockMaxTime) {
            mBlockMaxTime = blockMaxTime;
            return this;
        }

        public Extra setDownloadTimeOut(long downloadTimeOut) {
            mDownloadTimeOut = downloadTimeOut;
            return this;
        }

        public Extra setParallelDownload(boolean parallelDownload) {
            mParallelDownload = parallelDownload;
            return this;
        }

        public Extra setEnableIndicator(boolean enableIndicator) {
            mEnableIndicator = enableIndicator;
            return this;
        }

        public Extra addHeader(String key, String value) {
            mHeaders.put(key, value);
            return this;
        }

        public Extra setAutoOpen(boolean autoOpen) {
            mAutoOpen = autoOpen;
            return this;
        }

        public Extra setForceDownload(boolean forceDownload) {
            mForceDownload = forceDownload;
            return this;
        }
    }
}
