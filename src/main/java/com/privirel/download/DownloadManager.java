package com.privirel.download;

import android.content.Context;

import com.privirel.download.core.DownloadStore;
import com.privirel.download.engine.event.DownloadEvent;
import com.privirel.mvp.model.entity.GorBookEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 整本下载管理: one DownloadTask per book on a small pool. A book's zip is fetched into the files
 * folder as "<bid>tmp.zip" and unpacked by the task. Downloads left unfinished by an earlier run
 * come back stopped (state -1) and resume where they were on retry.
 */
public class DownloadManager {

    private static final String TASK_KEY = "book_download";
    private final Context context;
    /**
     * Two threads on an unbounded queue: at most two books download at once and the rest wait.
     * Because core equals max, the 60 s keep-alive never ends a thread.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Insertion order is the order of the download list: restored tasks come first, then books in
     * the order they were added.
     */
    private final LinkedHashMap<String, DownloadTask> tasks = new LinkedHashMap<>();
    /**
     * The book name is kept apart because DownloadEvent holds none.
     */
    private final HashMap<String, String> bookNames = new HashMap<>();
    /**
     * A listener's index is its key "listener<i>" in every task. Listeners are never removed here,
     * so the keys stay stable.
     */
    private final List<DownloadListener> listeners = new ArrayList<>();

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        // The store keeps no book name, so restored tasks show their book id as the name until
        // addTask is called for that book.
        for (DownloadEvent info : new DownloadStore(this.context).load()) {
            register(info.getId(), info.getId(), new DownloadTask(this.context, info, executor, TASK_KEY, true, false));
        }
    }

    /**
     * Starts (or resumes) the download of a book from its download URL; isQuanben is 1 for the
     * whole book, 0 for the free chapters, and goes into the download record.
     */
    public synchronized DownloadTask addTask(GorBookEntity bookEntity, String url, int isQuanben) {
        // Tasks are keyed by the site book id, so there is at most one task per book.
        String bookId = bookEntity.getData().getSiteBookID();
        DownloadTask task = tasks.get(bookId);
        // The whole book after its free chapters (or back) is another file: a new task.
        if (task != null && !task.getDownloadInfo().getUrl().equals(url)) {
            deleteTask(bookId);
            task = null;
        }
        if (task == null) {
            // For example, book 1024 downloads to "<filesDir>/1024tmp.zip".
            String fileName = bookId + "tmp.zip";
            DownloadEvent info = new DownloadEvent(bookId, url, fileName, new File(context.getFilesDir(), fileName).getAbsolutePath());
            task = new DownloadTask(context, info, executor, TASK_KEY, true, true);
            register(bookId, bookEntity.getData().getName(), task);
        } else {
            // This replaces the id that a restored task carried as its name.
            bookNames.put(bookId, bookEntity.getData().getName());
        }
        task.setBookEntity(bookEntity, isQuanben);
        // On an existing task, this resumes from the bytes already fetched.
        task.start();
        return task;
    }

    /**
     * Each task gets a zip callback and every listener added so far, under the same keys
     * addListener uses.
     */
    private void register(String bookId, String bookName, DownloadTask task) {
        task.setZipCallback(new DownloadTask.ZipCallback() {
            @Override
            public void onZipped(String id) {
                // having a callback is what marks the task unpacked (isZipped)
            }
        });
        for (int i = 0; i < listeners.size(); i++) {
            task.putListener("listener" + i, listeners.get(i));
        }
        tasks.put(bookId, task);
        bookNames.put(bookId, bookName);
    }

    /**
     * The listener hears every task, present and to come.
     */
    public synchronized void addListener(DownloadListener listener) {
        // The key of the new listener is its index, matching register's "listener" + i, so each
        // task holds each listener once.
        listeners.add(listener);
        for (DownloadTask task : tasks.values()) {
            task.putListener("listener" + (listeners.size() - 1), listener);
        }
    }

    /**
     * Matches on the file name "<bid>tmp.zip"; an unknown name does nothing.
     */
    public synchronized void retry(String fileName) {
        for (DownloadTask task : tasks.values()) {
            if (task.getDownloadInfo().getFileName().equals(fileName)) {
                task.start();
                return;
            }
        }
    }

    /**
     * Stops the book's download and drops its partial file.
     */
    public synchronized void deleteTask(String bookId) {
        // An unknown book id does nothing.
        DownloadTask task = tasks.remove(bookId);
        bookNames.remove(bookId);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Each task as the download list shows it: the book name stands in filePath, the book id in
     * progressFileName; status is the task's state (0 running, 1 stopped, 2 done, 3 error).
     */
    public synchronized ArrayList<DownloadFileInfo> getTasks() {
        // A snapshot built under the lock; later progress does not change it.
        ArrayList<DownloadFileInfo> list = new ArrayList<>();
        for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
            DownloadTask task = entry.getValue();
            DownloadEvent info = task.getDownloadInfo();
            DownloadFileInfo fileInfo = new DownloadFileInfo();
            fileInfo.setFileName(info.getFileName());
            fileInfo.setFilePath(bookNames.get(entry.getKey()));
            fileInfo.setProgressFileName(entry.getKey());
            fileInfo.setTotalSize(info.getTotalSize());
            fileInfo.setDownloadedSize(info.getDownloadedSize());
            fileInfo.setStatus(task.getState());
            // Finished means unpacked, not only fetched.
            fileInfo.setFinished(task.isZipped());
            list.add(fileInfo);
        }
        return list;
    }
}
