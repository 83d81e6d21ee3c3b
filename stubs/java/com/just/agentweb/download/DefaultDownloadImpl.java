// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: the WebView's
// download listener: unless the app's listener takes the download over or the permission
// interceptor stops it, fetches the file over HTTP into the app's download folder (resuming a
// partial file, within the extra's time-outs), reports progress and the result, and opens the
// file when asked to.
package com.just.agentweb.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.PermissionInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultDownloadImpl implements android.webkit.DownloadListener {
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    private static final ExecutorService PARALLEL = Executors.newCachedThreadPool();
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private final Activity mActivity;
    private final DownloadListener mDownloadListener;
    private final DownloadingListener mDownloadingListener;
    private final PermissionInterceptor mPermissionInterceptor;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    DefaultDownloadImpl(Activity activity, DownloadListener downloadListener, DownloadingListener downloadingListener,
                        PermissionInterceptor permissionInterceptor) {
        mActivity = activity;
        mDownloadListener = downloadListener;
        mDownloadingListener = downloadingListener;
        mPermissionInterceptor = permissionInterceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListener downloadListener,
                                             DownloadingListener downloadingListener,
                                             PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, downloadListener, downloadingListener, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        AgentWebDownloader.Extra extra = new AgentWebDownloader.Extra();
        if (mDownloadListener != null
                && mDownloadListener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        if (mPermissionInterceptor != null && mPermissionInterceptor.intercept(url, STORAGE, "Download")) return;
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(mActivity.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
        // This stub never reads the extra's icon or indicator flags and shows no notification,
        // whereas AgentWeb's downloader shows the download's progress in a notification.
        Task task = new Task(url, userAgent, file, extra);
        (extra.mParallelDownload ? PARALLEL : SERIAL).execute(task);
    }

    private final class Task implements Runnable, DownloadingService {
        private final String mUrl;
        private final String mUserAgent;
        private final File mFile;
        private final AgentWebDownloader.Extra mExtra;
        private volatile boolean mShutdown;

        Task(String url, String userAgent, File file, AgentWebDownloader.Extra extra) {
            mUrl = url;
            mUserAgent = userAgent;
            mFile = file;
            mExtra = extra;
        }

        @Override
        public boolean isShutdown() {
            return mShutdown;
        }

        @Override
        public void shutdownNow() {
            mShutdown = true;
        }

        @Override
        public void run() {
            final DownloadingService service = this;
            if (mDownloadingListener != null) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadingListener.onBindService(mUrl, service);
                    }
                });
            }
            Throwable error = null;
            try {
                download();
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final Throwable result = error;
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (mDownloadingListener != null) mDownloadingListener.onUnbindService(mUrl, service);
                    boolean handled = mDownloadListener != null
                            && mDownloadListener.onResult(mFile.getAbsolutePath(), mUrl, result);
                    if (!handled && result == null && mExtra.mAutoOpen) open();
                }
            });
        }

        private void download() throws IOException {
            File dir = mFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            long start = System.currentTimeMillis();
            long have = mExtra.mBreakPointDownload && mFile.exists() ? mFile.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
            try {
                connection.setConnectTimeout(mExtra.mConnectTimeOut);
                connection.setReadTimeout(mExtra.mBlockMaxTime);
                if (mUserAgent != null) connection.setRequestProperty("User-Agent", mUserAgent);
                for (Map.Entry<String, String> header : mExtra.mHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code + " for " + mUrl);
                }
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) have = 0;
                final long length = connection.getContentLengthLong() < 0 ? -1 : have + connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mFile, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (mShutdown) throw new IOException("download stopped");
                        final long used = System.currentTimeMillis() - start;
                        if (used > mExtra.mDownloadTimeOut) throw new IOException("download timed out");
                        out.write(buffer, 0, n);
                        have += n;
                        final long downloaded = have;
                        if (mDownloadingListener != null) {
                            mMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDownloadingListener.onProgress(mUrl, downloaded, length, used);
                                }
                            });
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        }

        private void open() {
            try {
                String extension = MimeTypeMap.getFileExtensionFromUrl(mFile.getName());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(mFile), type)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) mActivity.startActivity(intent);
            } catch (RuntimeException ignored) {
                // no app opens this file type here
            }
        }
    }
}
