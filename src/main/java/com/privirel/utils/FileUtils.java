/*
 * Static and instance helpers for copying files, creating directories and files together with
 * missing parents, recursive deletion, opening assets, writing text, and saving a stream under
 * AppConfig.BASE_PATH. Most methods catch every exception, print the stack trace, and return a
 * fallback such as null, false, "" or the input path instead of throwing. hasCachedFile checks for
 * the same "<link>tmp" name that ImagePreloader writes under AppConfig.IMAGE_CACHE_PATH.
 * saveStream, getOrCreateFile and getDirectory are instance methods. getOrCreateFile calls
 * getDirectory first, so the parent exists before createNewFile runs.
 */
package com.privirel.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * Copies the whole file in 1 KB chunks. A failure is only logged, which can leave a partial
     * destination file. Both streams are closed in finally.
     */
    public static void copyFile(File oldfile, File newFile) {

        FileInputStream inStream = null;
        FileOutputStream fos = null;

        try {

            inStream = new FileInputStream(oldfile); // 读入原文件

            fos = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];

            int len;
            while ((len = inStream.read(buffer)) > 0) {
                // 只写入本次读到的字节
                fos.write(buffer, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null)
                    inStream.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The recursion climbs to the nearest existing ancestor, then mkdir runs on the way back down.
     * For example, for /a/b/c with only /a present, it makes /a/b and then /a/b/c. The absolute
     * path is returned only when the parent already existed; otherwise the argument comes back as
     * given. A path with no parent gives a null getParentFile, and the resulting exception is
     * caught.
     */
    public static String createDirectory(String directoryPath) {
        try {
            File file = new File(directoryPath);
            if (file.getParentFile().exists()) {
                // 父目录已经存在.
                file.mkdir();
                return file.getAbsolutePath();
            } else {
                // 文件的父目录也不存在,先创建文件父目录.
                createDirectory(file.getParentFile().getAbsolutePath());
                // 现在父目录创建完毕.
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return directoryPath;
    }

    /**
     * Uses the same parent-first approach as createDirectory. It returns the absolute path only
     * when the parent already existed, and "" when the parent had to be made or on error, even if
     * the file was created.
     */
    public static String createFile(File file) {
        try {
            if (file.getParentFile().exists()) {
                // 父目录存在
                file.createNewFile();
                return file.getAbsolutePath();
            } else {
                // 父目录不存在
                createDirectory(file.getParentFile().getAbsolutePath());
                // 父目录现在创建了.
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return 返回程序的目录
     */
    public static String getAppDirectory() {
        String path = "";
        try {
            // The result ends with a slash. It is "" if the application instance or its files
            // directory is unavailable.
            path = MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/XingHw10App/";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static boolean deleteFile(File file) throws IOException {
        return deleteRecursively(file);
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. Results for
     * children are ignored; the return value only says whether the top item was removed. A null or
     * missing path returns false, and listFiles returns null on an I/O error.
     */
    public static boolean deleteRecursively(File dir) throws IOException {
        try {
            if (dir != null && dir.isFile()) {
                return dir.delete();
            } else if (dir != null && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    return dir.delete();
                }
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }

                return dir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An empty or null link counts as cached. The name is the link with "tmp" appended, so any
     * slashes in the link become nested directories.
     */
    public static boolean hasCachedFile(String imageLink) {
        if (TextUtils.isEmpty(imageLink)) {
            return true;
        }
        return new File(AppConfig.IMAGE_CACHE_PATH + "/" + imageLink + "tmp").exists();
    }

    public static InputStream openAsset(Context context, String filename) {

        AssetManager am = context.getAssets();
        InputStream inputstream = null;
        try {
            // Returns null on failure; the caller must check for null and close the stream.
            inputstream = am.open(filename);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputstream;
    }

    public static void appendToFile(String filePath, String textContent, boolean shouldAppend) {
        try {
            // When shouldAppend is false the file is truncated. getBytes uses the platform default
            // charset.
            FileOutputStream output = new FileOutputStream(filePath, shouldAppend);
            output.write(textContent.getBytes());
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one byte per read call with no buffer. On failure it returns null but leaves the
     * partly written file in place. It also closes the caller's InputStream.
     */
    public File saveStream(String dir, String file, InputStream is) {

        File saveFile = null;
        FileOutputStream fos = null;
        try {
            saveFile = getOrCreateFile(dir, file);
            fos = new FileOutputStream(saveFile);
            int read = -1;
            while ((read = is.read()) != -1) {
                fos.write(read);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // 保存失败时不返回文件
            saveFile = null;
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return saveFile;
    }

    public File getDirectory(String relativeDir) {
        // BASE_PATH and relativeDir are joined with no separator, so one of them must supply the
        // slash. The mkdirs result is ignored.
        File file = new File(AppConfig.BASE_PATH
                + relativeDir);
        file.mkdirs();

        return file;
    }

    public File getOrCreateFile(String relativeDir, String file)
            throws IOException {
        getDirectory(relativeDir);
        File dir = new File(AppConfig.BASE_PATH
                + relativeDir, file);
        // createNewFile returns false without error if the file exists; saveStream's
        // FileOutputStream then truncates it.
        dir.createNewFile();
        return dir;
    }

}
