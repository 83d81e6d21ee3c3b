/*
 * Every put overload ends in write, which stores three parts split by line breaks (expiry millis,
 * type name, text) in a file named by the MD5 hex of the key. get reads that file back whole,
 * splits it at its first two line breaks, deletes it when expired, and returns the text as is or
 * parsed by Gson into the recorded class. One instance, built lazily with the application context,
 * serves the whole process; the static folder methods keep no state and don't use it.
 */
package com.privirel.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.privirel.application.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 磁盘缓存: one file per key under the app's cache folder, holding the time it expires (0 = never),
 * the stored type and the text (a String as is, any other object as Gson JSON, read back as the
 * same class). An expired entry reads as null and is removed. The static folders are where the
 * offline web package and downloads live, under the app's files folder.
 */
public class CacheManager {

    /**
     * Set once by the synchronized getInstance, so the first caller's context fixes the folder for
     * every later call.
     */
    private static CacheManager instance;
    private final File cacheDir;
    private final Gson gson = new Gson();

    private CacheManager(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(new File(context.getApplicationContext().getCacheDir(), "cache_manager"));
        }
        return instance;
    }

    public static CacheManager get(Context context) {
        return getInstance(context);
    }

    public static CacheManager of(Context context) {
        return getInstance(context);
    }

    public static File getRootDir() {
        return MyApplication.getInstance().getFilesDir();
    }

    public static File getOfflineDir() {
        // The result of mkdirs is ignored, so the path comes back even when the folder could not
        // be made.
        File dir = new File(getRootDir(), "offline");
        dir.mkdirs();
        return dir;
    }

    public static File getOfflineRootDir() {
        return getOfflineDir();
    }

    public static File getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        return dir;
    }

    public void put(String key, String value) {
        write(key, value, String.class.getName(), 0);
    }

    public void put(String key, String value, int saveSeconds) {
        write(key, value, String.class.getName(), saveSeconds);
    }

    public void put(String key, Object value) {
        put(key, value, 0);
    }

    /**
     * A String passed as Object still records the String type, and a null value writes nothing and
     * leaves any earlier entry. Other values record their runtime class, so a generic list comes
     * back as that list class with Gson's default element types rather than the original ones.
     */
    public void put(String key, Object value, int saveSeconds) {
        if (value instanceof String) {
            write(key, (String) value, String.class.getName(), saveSeconds);
        } else if (value != null) {
            write(key, gson.toJson(value), value.getClass().getName(), saveSeconds);
        }
    }

    public String getAsString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    public String getString(String key) {
        return getAsString(key);
    }

    public Object getAsObject(String key) {
        return get(key);
    }

    /**
     * The stored String, or the stored object rebuilt as its class; null when absent or expired.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String content = readText(file);
            // The header is two lines. For example, "0\njava.lang.String\nhello" gives first 1,
            // second 18, expiry 0, type java.lang.String and text "hello". Line breaks inside the
            // text survive because only the first two split.
            int first = content.indexOf('\n');
            int second = content.indexOf('\n', first + 1);
            long expiresAt = Long.parseLong(content.substring(0, first));
            // 0 means no expiry; otherwise the entry still reads in its exact expiry millisecond
            // and is deleted only after it.
            if (expiresAt != 0 && System.currentTimeMillis() > expiresAt) {
                file.delete();
                return null;
            }
            String type = content.substring(first + 1, second);
            String text = content.substring(second + 1);
            if (String.class.getName().equals(type)) {
                return (T) text;
            }
            // A recorded class that can't be loaded, or text that won't parse, lands in the catch
            // and reads as null, but unlike expiry the file stays.
            return (T) gson.fromJson(text, Class.forName(type));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void write(String key, String text, String type, int saveSeconds) {
        if (text == null) {
            return;
        }
        // A saveSeconds of 0 or less means never expire. 1000L keeps the product in long: 3600
        // gives now + 3,600,000 ms, while 3,000,000 seconds times 1000 would overflow an int.
        long expiresAt = saveSeconds > 0 ? System.currentTimeMillis() + saveSeconds * 1000L : 0;
        cacheDir.mkdirs();
        // FileOutputStream truncates, so putting a key again replaces its whole entry; write
        // errors are only printed.
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write((expiresAt + "\n" + type + "\n" + text).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File fileOf(String key) {
        return new File(cacheDir, HashUtils.md5(key.getBytes(StandardCharsets.UTF_8)));
    }

    private static String readText(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length. The loop is needed because read may
            // return fewer bytes; it stops early at end of file and decodes only what was read.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }
}
