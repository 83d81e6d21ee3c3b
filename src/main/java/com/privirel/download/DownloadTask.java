/*
 * Downloads one book archive on a worker thread and reports each step back on the main thread.
 * start() posts MSG_START and hands a DownloadRunnable to the executor. The runnable loads book
 * metadata from a cache or the API, then polls the download-URL endpoint: status 1 gives a URL to
 * stream into a preallocated temp file, resuming with a Range header; status 2 waits; any other
 * status is an error. Results travel as messages to uiHandler, which sets state and calls the
 * listeners; on success the temp file is renamed and zipBook unpacks the book and writes its
 * record. The counters, flags, state and task fields are shared between the worker and the main
 * thread.
 */
package com.privirel.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.download.core.DownloadStore;
import com.privirel.download.core.DownloadUtils;
import com.privirel.download.engine.event.DownloadEvent;
import com.privirel.event.EventKeys;
import com.privirel.offline.DebugLog;
import com.privirel.mvp.model.api.ApiUrls;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorDownloadEntity;
import com.privirel.tools.GorAppUtils;
import com.privirel.offline.unzip.ZipUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.FileUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DownloadTask {

    /**
     * One download attempt. running is cleared by stop() so the read loop breaks, and finished
     * ends the URL polling loop.
     */
    class DownloadRunnable implements Runnable {

        private RandomAccessFile file;
        private URL url;
        private HttpURLConnection connection;
        private InputStream input;
        /**
         * Starting at -1 lets the first chunk post a progress message even when the integer
         * percent is still 0.
         */
        private int lastPercent = -1;
        private boolean finished = false;
        private boolean running = true;
        private long startTime;

        public DownloadRunnable() {

        }

        /**
         * Uses Content-Length to preallocate the temp file at its full size, so a later resume can
         * seek to any saved offset. The "rwd" mode writes content synchronously.
         */
        private void prepareFile() throws Exception {
            long total = connection.getContentLength();
            if (total > 0) {
                ensureDownloadDir();
                // The temp path "downloadDir/(fileKey)fileName" is rebuilt in run, cancel and
                // renameTempFile, and all copies must stay identical.
                file = new RandomAccessFile(
                        downloadDir + "/(" + DownloadUtils.getFileKey(info.getId()) + ")" + info.getFileName(),
                        "rwd");
                file.setLength(total);

                info.setTotalSize(total);
                totalBytes = total;
                //save into store
                if (running) {
                    saveProgress();
                }
            }
        }

        /**
         * Called from pause and cancel on the caller's thread. Progress is saved only once the
         * total is known, and MSG_STOP is posted so notifyStop runs on the main thread.
         */
        public void stop() {
            running = false;
            if (totalBytes > 0) {
                saveProgress();
            }
            uiHandler.sendEmptyMessage(MSG_STOP);
        }

        @Override
        public void run() {
            try {
                File file = new File(AppConfig.LOG_DIR + "log.txt");
                if (!file.exists()) {
                    //if file not exist,create a new one
                    FileUtils.createFile(file);
                }
                // bookEntity is needed for the log lines and for zipBook. The cache key is
                // "bookinfo_" plus the id, plus "_jianti" when the locale's country matches
                // simplified Chinese and "_fanti" otherwise.
                if (bookEntity == null) {
                    Locale locale = GorAppUtils.getLocale(MyApplication.getInstance());
                    String key = "bookinfo_" + getBookId();
                    if (locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                        key += "_jianti";
                    } else {
                        key += "_fanti";
                    }
                    String cacheBook = CacheManager.get(MyApplication.getInstance()).getAsString(key);
                    Gson mGson = new Gson();
                    if (!TextUtils.isEmpty(cacheBook)) {
                        bookEntity = mGson.fromJson(cacheBook, GorBookEntity.class);
                    } else {
                        // No cached copy, so the metadata is fetched with a blocking call, which
                        // is allowed because this runs on the executor thread.
                        ResponseBody result = MyApplication.getInstance().getAppComponent().getBookApi().fetchBookDownloadCall(getBookId()).execute().body();
                        cacheBook = result.string();
                        bookEntity = mGson.fromJson(cacheBook, GorBookEntity.class);
                    }
                }

                startTime = System.currentTimeMillis();
                FileUtils.appendToFile(AppConfig.LOG_DIR + "log.txt", startTime + "新接口开始下载：" + bookEntity.getData().getName() + (info.getUrl().contains("downloadfreechapters") ? "免费" : "全本") + "\n", true);
                DebugLog.logError("开始下载", "------------------------------" + startTime);
                // Each pass requests a download URL. Status 2 sleeps and loops again, while status
                // 1 and errors set finished, so the loop ends after one of those.
                while (!finished && running) {
                    DebugLog.logError("开始跑下载接口", "------------------------------" + (System.currentTimeMillis()));
                    ResponseBody result = MyApplication.getInstance().getAppComponent().getDownloadApi().getDownloadUrl(getBookId(),
                            info.getUrl().contains("downloadfreechapters") ? "free" : "all").execute().body();
                    JSONObject object = new JSONObject(result.string());
                    Log.i("下载接口", "run: " + object.toString());
                    // Checked right after the blocking request, so a pause during that call does
                    // not go on to open a connection.
                    if (!running) break;
                    if (object.getInt("status") == 1) {
                        StatisticsReporter.recordTrackingId("DownloadStart");
                        finished = true;
                        // The saved progress already equals the total, as with a task created from
                        // a completed record. Only a 100 progress message is posted, not
                        // MSG_SUCCESS, so onSuccess and zipBook do not run on this path.
                        if (downloadedBytes == totalBytes && totalBytes > 0) {
                            downloading = false;
                            state = 2;
                            Message msg = new Message();
                            msg.what = MSG_PROGRESS;
                            msg.arg1 = 100;
                            uiHandler.sendMessage(msg);
                            task = null;
                            return;
                        }
                        url = new URL(ApiUrls.buildUrl(object.getString("url")));
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(50000);
                        // A total below 1 means nothing was allocated yet, so this is a fresh
                        // start.
                        if (totalBytes < 1) {
                            prepareFile();
                        } else {
                            File localFile = new File(downloadDir + "/(" + DownloadUtils.getFileKey(info.getId()) + ")" + info.getFileName());
                            // Resume: seek to the saved offset and ask the server for the rest.
                            // For example, 300000 saved bytes sends "bytes=300000-".
                            if (localFile.exists()) {  //if downloaded data exists
                                this.file = new RandomAccessFile(
                                        downloadDir + "/(" + DownloadUtils.getFileKey(info.getId()) + ")" + info.getFileName(),
                                        "rwd");
                                this.file.seek(downloadedBytes);
                                connection.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
                            } else {
                                //downloaded file has lost,reset the temp information
                                totalBytes = 0;
                                downloadedBytes = 0;
                                saveProgress(); //save new progress,it will be reset
                                prepareFile();
                            }
                        }
                        input = connection.getInputStream();
                        byte[] buffer = new byte[4096];
                        int readLength;
                        // Reads in 4096-byte chunks. A message is posted only when the integer
                        // percent rises, so at most about 101 progress messages go out; with a
                        // total of 1000000, the message for 1 percent goes out once 10000 bytes
                        // are written.
                        while ((readLength = input.read(buffer)) != -1) {
                            if (running) {
                                this.file.write(buffer, 0, readLength);
                                downloadedBytes += readLength;
                                int percent = (int) (downloadedBytes * 100 / totalBytes);
                                if (percent > lastPercent) {
                                    lastPercent = percent;
                                    //notify progress to ui thread
                                    uiHandler.sendEmptyMessage(MSG_PROGRESS);
                                }
                            } else {
                                break;
                            }
                        }
                        FileUtils.appendToFile(AppConfig.LOG_DIR + "log.txt",
                                startTime + "新接口下载完成：" + bookEntity.getData().getName() + " 文件大小："
                                        + info.getTotalSize() + " 耗时：" + (System.currentTimeMillis() - startTime) + "毫秒" + "\n", true);
                        StatisticsReporter.recordTrackingId("DownloadSuccess");
                        // Only a complete file is renamed. When the loop broke on a pause, the
                        // counters stay as they are so a later start can resume. On rename failure
                        // the temp file is deleted; either way the store entry is removed.
                        if (downloadedBytes == totalBytes) {
                            if (renameTempFile()) {
                                //notify ui
                                uiHandler.sendEmptyMessage(MSG_SUCCESS);
                            } else {
                                new File(downloadDir + "/(" + DownloadUtils.getFileKey(info.getId()) + ")" + info.getFileName()).delete();
                                //notify ui
                                uiHandler.sendEmptyMessage(MSG_ERROR);
                            }
                            store.remove(taskKey, info.getId());
                            task = null;
                            downloading = false;
                            state = 2;
                        }
                        FileUtils.appendToFile(AppConfig.LOG_DIR + "log.txt",
                                startTime + "新接口下载并解压完成：" + bookEntity.getData().getName() + " 文件大小："
                                        + info.getTotalSize() + "共耗时：" + (System.currentTimeMillis() - startTime) + "毫秒" + "\n", true);
                        DebugLog.logError("结束下载", "------------------------------" + (System.currentTimeMillis()));
                        DebugLog.logError("结束下载耗时", "------------------------------" + (System.currentTimeMillis() - startTime));

                    } else if (object.getInt("status") == 2) {
                        // The server supplies the delay in milliseconds through "wait".
                        Thread.sleep(object.getInt("wait"));
                        StatisticsReporter.recordTrackingId("DownloadWait");
                    } else {
                        FileUtils.appendToFile(AppConfig.LOG_DIR + "log.txt", bookEntity.getData().getName()
                                + " 文件大小："
                                + info.getTotalSize() + "下载出现错误" + "\n", true);
                        // Any other status resets the counter, marks the task as errored and ends
                        // the polling loop.
                        downloadedBytes = 0;
                        downloading = false;
                        state = 3;
                        finished = true;
                        task = null;
                        uiHandler.sendEmptyMessage(MSG_ERROR);
                        StatisticsReporter.recordTrackingId("GetDownloadURLError" + object.getInt("status"));
                    }
                }
                DebugLog.logError("", "-----------------------------");
            } catch (Exception e) {
                // After a stop, MSG_STOP has already been posted, so a late exception is dropped
                // without an error message.
                if (!running) return;
                if (bookEntity != null) {
                    FileUtils.appendToFile(AppConfig.LOG_DIR + "log.txt", bookEntity.getData().getName()
                            + " 文件大小："
                            + info.getTotalSize() + "下载出现异常" + "\n", true);
                }
                // The in-memory counter is reset, but the stored progress is left as it was, since
                // saveProgress is not called here.
                downloadedBytes = 0;
                StatisticsReporter.recordTrackingId("DownloadNetError");
                downloading = false;
                state = 3;
                task = null;
                uiHandler.sendEmptyMessage(MSG_ERROR);
                finished = true;
                e.printStackTrace();
            } finally {
                // Each resource is closed in its own try, so a failure closing one does not skip
                // the others.
                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception t) {
                    t.printStackTrace();
                }

                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception t) {
                    t.printStackTrace();
                }
                try {
                    if (file != null) {
                        file.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Called after a successful unzip, with the book id.
     */
    public interface ZipCallback {
        void onZipped(String bookId);
    }

    private int index;
    private ZipCallback zipCallback;
    private boolean zipped = false;
    private final String downloadDir = DownloadUtils.getDownloadDir();
    /**
     * Non-null while a runnable is active; start() checks it to avoid a second worker, and the
     * worker clears it when it ends.
     */
    private DownloadRunnable task;
    private String taskKey;
    /**
     * When false, notifyStop zeroes downloadedBytes; the flag is also passed to the listeners on
     * progress and stop.
     */
    private boolean keepProgress = false;
    private long totalBytes = 0, downloadedBytes = 0;
    private boolean downloading = false;
    private DownloadEvent info;
    private DownloadStore store;
    private HashMap<String, DownloadListener> listeners;
    /**
     * Set to 0 on start and progress, 1 on stop, 2 on success and 3 on error; it stays -1 until
     * one of these happens.
     */
    private int state = -1;
    private int MSG_START = 0, MSG_STOP = 1, MSG_PROGRESS = 2, MSG_ERROR = 3, MSG_SUCCESS = 4;
    private ThreadPoolExecutor executor;

    /**
     * Bound to the main looper, so listener callbacks and zipBook run on the main thread. A
     * progress message that is handled after a stop sets state back to 0.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == MSG_START) {
                zipped = false;
                state = 0;
                notifyStart();
            } else if (msg.what == MSG_STOP) {
                state = 1;
                notifyStop();
            } else if (msg.what == MSG_PROGRESS) {
                state = 0;
                notifyProgress();
            } else if (msg.what == MSG_ERROR) {
                state = 3;
                notifyError();
            } else if (msg.what == MSG_SUCCESS) {
                state = 2;
                zipped = false;
                notifySuccess();
            }
        }
    };

    GorBookEntity bookEntity;

    private void notifyError() {
        if (!listeners.isEmpty()) {
            for (DownloadListener listener : listeners.values()) {
                listener.onError(getDownloadInfo());
            }
        }
    }

    /**
     * Returns true when the directory already exists or mkdirs succeeds, and false on failure.
     */
    private boolean ensureDownloadDir() {
        try {
            File storeDir = new File(downloadDir);
            if (!storeDir.exists()) {
                return storeDir.mkdirs();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void notifyProgress() {
        if (!listeners.isEmpty()) {
            for (DownloadListener listener : listeners.values()) {
                listener.onProgress(getDownloadInfo(), keepProgress);
            }
        }
    }

    /**
     * Copies the live counter into info first, because store.save persists the whole info object.
     */
    private void saveProgress() {
        info.setDownloadedSize(downloadedBytes);
        store.save(info);
    }

    private void notifyStart() {
        if (!listeners.isEmpty()) {
            for (DownloadListener listener : listeners.values()) {
                listener.onStart(getDownloadInfo());
            }
        }
    }

    /**
     * The counter is zeroed before the listeners read it through getDownloadInfo, so they see 0
     * when progress is not kept.
     */
    private void notifyStop() {

        if (!keepProgress) {
            downloadedBytes = 0;
        }
        if (!listeners.isEmpty()) {
            for (DownloadListener listener : listeners.values()) {
                listener.onStop(getDownloadInfo(), keepProgress);
            }
        }
    }

    /**
     * Listeners hear of the success first; the unzip then runs on the main thread, and only when
     * book metadata is present.
     */
    private void notifySuccess() {
        if (!listeners.isEmpty()) {
            for (DownloadListener listener : listeners.values()) {
                listener.onSuccess(getDownloadInfo());
            }
        }
        if (bookEntity != null) {
            zipBook(bookEntity, this, index);
        }
    }

    /**
     * Looks for "<SiteBookID>tmp.zip" in the app files directory. When that file is missing, it
     * marks the download status 3 in the database and returns without any callbacks.
     */
    private void zipBook(GorBookEntity entity, DownloadTask task, int index) {
        Log.i("zipBook", "start zip" + entity.getData().getName());
        String zipFileName = entity.getData().getSiteBookID() + "tmp.zip";
        File filesDir = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath());
        if (!filesDir.exists()) {
            try {
                filesDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DebugLog.logError("zipBook", "name=" + zipFileName + " ----------" + ThreadUtils.getCurrentThreadName() + "---");
        File zipFile = new File(filesDir, zipFileName);
        if (!zipFile.exists()) {
            DbSessionHelper.getInstance().setDownloadStatus(entity.getData().getSiteBookID(), 3);
            return;
        }
        try {
            // The archive is unpacked into BOOK_DIR/SiteBookID and then deleted, so a second call
            // finds no zip and takes the missing-file branch.
            ZipUtils.unzip(zipFile, AppConfig.BOOK_DIR + "/" + entity.getData().SiteBookID);
            if (zipFile.exists()) {
                zipFile.delete();
            }
            GorDownloadEntity entity1 = DbSessionHelper.getInstance().getDownloadEntity(entity.getData().getSiteBookID());
            int onlyfree = 2;
            if (entity1 != null) onlyfree = entity1.getOnlyfree();
            // The only-free flag from an existing record is kept; 2 is used when there is no
            // record. Written here, before the success event, whose observers read the record.
            DbSessionHelper.getInstance().saveDownloadRecord(entity.getData().getSiteBookID(), 100, 100, entity.getData().getName(), 1, onlyfree, entity.getData().getImageUrl(), task.totalBytes, index);
            if (!listeners.isEmpty()) {
                for (DownloadListener listener : listeners.values()) {
                    listener.onZipOver(getDownloadInfo());
                }
            }
            // zipped becomes true only when a callback is registered.
            if (zipCallback != null) {
                zipped = true;
                Log.i("zipBook", "zip success" + entity.getData().getName());
                zipCallback.onZipped(info.getId());
            }
            EventKeys.UrlHolder downloadSuccessEvent = new EventKeys.UrlHolder();
            // The success event carries the SiteBookID in its url field.
            downloadSuccessEvent.setUrl(entity.getData().getSiteBookID());
            LiveDataBus.get().with(EventKeys.downloadSuccessEvent, EventKeys.UrlHolder.class).postValue(downloadSuccessEvent);
        } catch (Exception e) {
            // A failed unzip is recorded only as database status 3; the listeners get no error
            // callback.
            DbSessionHelper.getInstance().setDownloadStatus(entity.getData().getSiteBookID(), 3);
            e.printStackTrace();
            DebugLog.logError("zipBook", "zip error:" + e.toString());
        }
    }

    /**
     * The counters are seeded from the stored info so a recreated task resumes where it stopped;
     * when record is true, the info is persisted at once.
     */
    public DownloadTask(Context context, DownloadEvent downloadInfo, ThreadPoolExecutor executor, String key, boolean keepProgresss, boolean record) {
        this.keepProgress = keepProgresss;
        this.executor = executor;
        this.taskKey = key;
        totalBytes = downloadInfo.getTotalSize();
        this.downloadedBytes = downloadInfo.getDownloadedSize();
        this.store = new DownloadStore(context);
        listeners = new HashMap<>();
        this.info = downloadInfo;
        if (record) {
            saveProgress();
        }
    }

    /**
     * Stops any worker, then removes the store entry and the temp file. The stop also posts
     * MSG_STOP, so the listeners get onStop.
     */
    public void cancel() {
        if (task != null) {
            task.stop();
            task = null;
        }
        store.remove(taskKey, info.getId());
        File file = new File(downloadDir + "/(" + DownloadUtils.getFileKey(info.getId()) + ")" + info.getFileName());
        if (file.exists()) {
            file.delete();
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Syncs the live counter into the shared info object and returns that same object on every
     * call.
     */
    public DownloadEvent getDownloadInfo() {
        info.setDownloadedSize(downloadedBytes);
        return info;
    }

    public String getBookId() {
        return info.getId();
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isZipped() {
        return zipped;
    }

    public void removeListener(String key) {
        if (listeners.containsKey(key)) {
            listeners.remove(key);
        }
    }

    /**
     * A null listener removes the key, and putting the same key again replaces the earlier
     * listener.
     */
    public void putListener(String key, DownloadListener listener) {
        if (listener == null) {
            removeListener(key);
        } else {
            listeners.put(key, listener);
        }
    }

    public void setZipCallback(ZipCallback zipCallback) {
        this.zipCallback = zipCallback;
    }

    public void setKeepProgress(boolean keepProgress) {
        this.keepProgress = keepProgress;
    }

    public void setBookEntity(GorBookEntity bookEntity, int index) {
        this.bookEntity = bookEntity;
        this.index = index;
    }

    /**
     * Does nothing while a worker exists. state is set here at once and set again on the main
     * thread when MSG_START arrives.
     */
    public void start() {
        if (task == null) {
            downloading = true;
            state = 0;
            uiHandler.sendEmptyMessage(MSG_START);
            task = new DownloadRunnable();
            executor.execute(task);
        }
    }

    /**
     * executor.remove drops the runnable if it is still queued; if it is already running, the
     * cleared running flag ends it at the next chunk.
     */
    public void pause() {
        if (task != null) {
            downloading = false;
            state = 1;
            task.stop();
            executor.remove(task);
            task = null;
        }

    }

    /**
     * Deletes any file already at the destination, creates the parent directories and then
     * renames. The destination path must contain '/', because the parent is taken from the text up
     * to its last '/'.
     */
    public boolean renameTempFile() {
        File downloaded = new File(info.getFilePath());
        if (downloaded.exists()) {
            downloaded.delete();
        }
        File tmpFile = new File(downloadDir + "/(" + DownloadUtils.getFileKey(info.getId()) + ")" + info.getFileName());
        String downloadedPath = info.getFilePath();
        String parentPath = downloadedPath.substring(0, downloadedPath.lastIndexOf("/"));
        File parent = new File(parentPath);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return tmpFile.renameTo(downloaded);
    }
}
