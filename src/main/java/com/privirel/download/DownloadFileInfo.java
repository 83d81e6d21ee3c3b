/*
 * Holds the mutable description of one download: its file name, folder, destination path, progress
 * file name, byte counts, a status code and resumable and finished flags. Every setter only stores
 * its value, and getProgress is the one derived value.
 */
package com.privirel.download;

public class DownloadFileInfo {
    private String fileName, folder, filePath, progressFileName;
    /**
     * Both sizes start at zero until set, so getProgress reports 0 for a fresh instance.
     */
    private long totalSize = 0, downloadedSize = 0;
    /**
     * Starts at -1 before any status is set; this class gives no meaning to the values.
     */
    private int status = -1;
    private boolean resumable, finished = false;

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public int getStatus() {
        return status;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getProgress() {
        // The zero check avoids division by zero when the total is still unknown.
        if (totalSize == 0) return 0;
        // Multiplies before dividing, so integer division keeps the percentage and only drops the
        // fraction: 512 of 2048 bytes gives 51200 / 2048 = 25.
        return (int) (downloadedSize * 100 / totalSize);
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * The book id of the download.
     */
    public String getProgressFileName() {
        return progressFileName;
    }

    public void setProgressFileName(String progressFileName) {
        this.progressFileName = progressFileName;
    }
}
