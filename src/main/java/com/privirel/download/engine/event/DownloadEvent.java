package com.privirel.download.engine.event;

/**
 * One download as the task and its listeners see it: the book id, where it comes from, the
 * temp and final file, and the byte counts.
 */
public class DownloadEvent {

    /**
     * Gson writes these fields for DownloadStore; renaming one loses that value from stored
     * records.
     */
    private String id;
    private String url;
    private String fileName;
    private String filePath;
    /**
     * Both counts are 0 until set.
     */
    private long totalSize;
    private long downloadedSize;

    /**
     * Needed by Gson to rebuild stored records.
     */
    public DownloadEvent() {
    }

    public DownloadEvent(String id, String url, String fileName, String filePath) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    @Override
    public String toString() {
        // For example: "DownloadEvent{id=7, fileName=7tmp.zip, 512/2048}".
        return "DownloadEvent{id=" + id + ", fileName=" + fileName + ", " + downloadedSize + "/" + totalSize + "}";
    }
}
