/*
 * Unpacks a zip archive entry by entry into a folder, creating the folder and any sub-folders it
 * needs. Both public overloads lead into the private worker. The File one lets failures escape as
 * exceptions. The path one turns them into onStart, onProgress and onFinish calls on the given
 * DownloadCallback, all made on the calling thread.
 */
package com.privirel.offline.unzip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压: unpacks a zip (a downloaded book, an offline web package) into a folder, making the folders
 * it needs.
 */
public class ZipUtils {

    /**
     * With a File as first argument, this call reaches the private worker, and the null callback
     * turns progress reports off.
     */
    public static void unzip(File zip, String destDir) throws Exception {
        unzip(zip, destDir, null);
    }

    /**
     * Reports through the callback; any failure ends with onFinish(false).
     */
    public static void unzip(String zipPath, String destDir, DownloadCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        boolean ok;
        try {
            unzip(new File(zipPath), destDir, callback);
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        // onFinish comes once, after onStart, whether the unpack threw or not.
        if (callback != null) {
            callback.onFinish(ok);
        }
    }

    private static void unzip(File zip, String destDir, DownloadCallback callback) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        // The canonical form resolves ".." and links, so each entry's path can be compared with it
        // below.
        String destPath = dest.getCanonicalPath();
        try (ZipFile zipFile = new ZipFile(zip)) {
            int total = zipFile.size();
            int done = 0;
            byte[] buffer = new byte[8192];
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dest, entry.getName());
                String targetPath = target.getCanonicalPath();
                // An entry is kept only if it resolves to the folder itself or below it. The added
                // separator stops a sibling such as "/data/book2" from passing the prefix test for
                // "/data/book".
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("entry outside " + destDir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
                done++;
                if (callback != null) {
                    // This is a percent of entries, not bytes: with 3 entries it reports 33, 66
                    // and 100. An empty archive never enters the loop, so total is not 0 here.
                    callback.onProgress(done * 100 / total);
                }
            }
        }
    }
}
