/*
 * Locates, tests and reads cached chapter text. gor_chapterFile builds the path, and
 * gor_chapterCach treats a non-empty regular file as cached. gor_getChapterContent reads the whole
 * file as UTF-8 and returns null when it is not cached or reading fails.
 */
package com.privirel.mvp.ui.widget.page;

import com.privirel.base.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The chapters a book keeps on disk: ReaderPresenter saves each decoded chapter as
 * book/&lt;bid&gt;/&lt;chapter id&gt;.sht under AppConfig.BASE_PATH.
 */
public class GorBookManage {

    public static File gor_chapterFile(String bookId, String chapterId) {
        // The directory is BASE_PATH joined directly to "book/" and the book id, so BASE_PATH must
        // end with a separator.
        return new File(AppConfig.BASE_PATH + "book/" + bookId, chapterId + ".sht");
    }

    /**
     * 章节是否已缓存
     */
    public static boolean gor_chapterCach(String bookId, String chapterId) {
        File file = gor_chapterFile(bookId, chapterId);
        // An empty file counts as not cached, as does a directory with that name.
        return file.isFile() && file.length() > 0;
    }

    /**
     * 读取缓存的章节内容，没有缓存时返回null
     */
    public static String gor_getChapterContent(String bookId, String chapterId) {
        if (!gor_chapterCach(bookId, chapterId)) {
            return null;
        }
        try (InputStream in = new FileInputStream(gor_chapterFile(bookId, chapterId))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes are gathered first and decoded once, so a multi-byte character split across
            // two 8 KB reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // The caller gets the same null as for an uncached chapter; only the printed stack
            // trace tells the two apart.
            return null;
        }
    }
}
