/*
 * Exercises GorPageLoader directly on a GorPageView laid out at 1080 by 1920, with no server.
 * Opening a chapter whose file is missing leaves the loader in the loading state and hands the
 * chapter list to gor_requestChapters. The test then writes both chapter files itself, calls
 * gor_chapterLoaded, and turns pages through the view across the boundary between the chapters in
 * both directions. Last, it checks that text size 30 gives more pages than before.
 */
package com.privirel.mvp.ui.widget.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reader's pages: a chapter not on disk is asked for and waited on; once saved it is split
 * into pages by the view's size and the font size, and turning past its last page opens the next
 * chapter, turning back before its first page the previous chapter's last page.
 */
@RunWith(RobolectricTestRunner.class)
public class GorPageLoaderTest {

    @Test
    public void chaptersArePagedAndTurnedAcrossTheirEdges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GorPageView pageView = new GorPageView(activity);
        // The view needs a size before paging, since pages are cut to it.
        pageView.layout(0, 0, 1080, 1920);
        GorPageLoader loader = pageView.gor_getPageLoader("901");
        List<List<GorChapterModelEntity>> requested = new ArrayList<>();
        // Only gor_requestChapters is recorded, one entry per list handed over, so the request can
        // be compared with the chapters set.
        loader.setOnPageChangeListener(new GorPageLoader.OnPageChangeListener() {
            @Override
            public void gor_onChapterChange(int pos) {
            }

            @Override
            public void gor_requestChapters(List<GorChapterModelEntity> chapters) {
                requested.add(chapters);
            }

            @Override
            public void gor_onPageChange(int pos) {
            }

            @Override
            public void gor_guanggao() {
            }
        });
        List<GorChapterModelEntity> chapters = Arrays.asList(chapter(1, "第一章"), chapter(2, "第二章"));
        loader.gor_setChapterList(chapters);

        // Opens chapter 0 at page 0 while no file exists, so the loader must stay loading and ask
        // for chapters.
        loader.gor_openChapter(0, 0);
        assertEquals(GorPageLoader.STATUS_LOADING, loader.gor_getStatus());
        // The first request carries the full list given to gor_setChapterList.
        assertEquals(chapters, requested.get(0));

        StringBuilder text = new StringBuilder();
        // 300 identical lines make the chapter long enough to span more than one page at this
        // size.
        for (int i = 0; i < 300; i++) {
            text.append("他走进书房，翻开那本旧书，读到天色将明。\n");
        }
        for (GorChapterModelEntity chapter : chapters) {
            // Files are written under book/901 as <ID>.sht, matching the id the loader was taken
            // for.
            new FileUtils().saveStream("book/901", chapter.ID + ".sht",
                    new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8)));
        }
        // Tells the loader the requested files are present, after which it pages chapter 0 and
        // reports the finished status.
        loader.gor_chapterLoaded();
        assertEquals(GorPageLoader.STATUS_FINISH, loader.gor_getStatus());
        int pages = loader.gor_getPageCount();
        assertTrue(pages > 1);

        // pages minus 1 forward turns, each of which must succeed, reach the last page of chapter
        // 0.
        for (int i = 1; i < pages; i++) {
            assertTrue(pageView.gor_turnPage(true));
        }
        assertEquals(pages - 1, loader.gor_getPagePos());
        // One more forward turn crosses into chapter 1 at page 0. Turning back lands on chapter
        // 0's last page, pages minus 1, since both chapters hold the same text.
        assertTrue(pageView.gor_turnPage(true));
        assertEquals(1, loader.gor_getChapterPos());
        assertEquals(0, loader.gor_getPagePos());
        assertTrue(pageView.gor_turnPage(false));
        assertEquals(0, loader.gor_getChapterPos());
        assertEquals(pages - 1, loader.gor_getPagePos());

        // Changing the size pages the current chapter again without reopening it.
        loader.gor_setTextSize(30);
        assertTrue(loader.gor_getPageCount() > pages);
    }

    private static GorChapterModelEntity chapter(int id, String name) {
        GorChapterModelEntity chapter = new GorChapterModelEntity();
        chapter.ID = id;
        chapter.Chapter_ID = id;
        chapter.ChapterName = name;
        return chapter;
    }
}
