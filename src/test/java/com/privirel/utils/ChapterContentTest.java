package com.privirel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privirel.base.AppConfig;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The chapter text as the server sends it (ContentCodec's transport encoding, as the reader
 * decodes it) and the chapter preview of a store module (decoded by GorAppUtils.xorDecodeString
 * with the chapter and book ids) give the same words.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterContentTest {

    @Rule
    public ServerRule server = new ServerRule();


    @Test
    public void chapterContentAndStorePreviewDecodeToTheSameText() throws Exception {
        JSONObject module = new JSONObject(fetch("listmodules", "pageconfig=1&classimg=1")).getJSONArray("data").getJSONObject(0);
        JSONObject book = module.getJSONArray("content").getJSONObject(0);
        String bid = book.getString("bid");
        JSONObject preview = book.getJSONObject("chapter_content");
        String chapterId = preview.getString("Chapter_ID");

        JSONObject chapter = new JSONObject(fetch("Bookajax/downloadchapter.do?bid=" + bid + "&chpid=" + chapterId + "&isdownload=0", null));
        String text = new String(ContentCodec.decode(chapter.getString("Content")), StandardCharsets.UTF_8);
        String previewText = GorAppUtils.xorDecodeString(preview.getString("Content"), chapterId, bid);

        assertTrue(text.length() > 0);
        assertEquals(text.substring(0, previewText.length()), previewText);
    }

    private static String fetch(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.BASE_URL + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
