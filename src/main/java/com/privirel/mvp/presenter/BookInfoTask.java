/*
 * Loads one book's details for the reader, preferring a cached JSON copy over the network. On its
 * worker thread it builds a locale-dependent cache key, reads and parses the entry, then posts to
 * the main thread to pass the entity and its parsed chapter id to the presenter's view. An empty
 * entry, or any exception during that delivery, calls ReaderPresenter.fetchBookInfo, which fetches
 * the book and writes the same key again.
 */
package com.privirel.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.privirel.application.MyApplication;
import com.privirel.mvp.contract.ChapterReadView;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.thread.ThreadPriority;
import com.privirel.thread.task.PriorityTask;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.ThreadUtils;

import java.util.Locale;

class BookInfoTask extends PriorityTask {
    final String bookId;
    final ReaderPresenter presenter;
    BookInfoTask(ReaderPresenter readerPresenter, ThreadPriority priority,String mbookId) {
        super(priority);
        bookId = mbookId;
        presenter = readerPresenter;
    }
    @Override
    public void run() {
        super.run();
        //从缓存动态中获取详情的数据的时候进行简繁转化
        CacheManager cacheManager = CacheManager.getInstance(MyApplication.getInstance());
        Locale languageLocale = GorAppUtils.getLocaleWithLog(MyApplication.getInstance());
        String sureCacheBookinfo = "bookinfo_" + bookId;
        String lccAbleChangeBookinfo = "";
        // Example: bookId "77" with a locale whose country matches Locale.SIMPLIFIED_CHINESE gives
        // "bookinfo_77_jianti"; any other country gives "bookinfo_77_fanti". fetchBookInfo writes
        // under the same key.
        if (languageLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            lccAbleChangeBookinfo = sureCacheBookinfo + "_jianti";
        } else {
            lccAbleChangeBookinfo = sureCacheBookinfo + "_fanti";
        }
        String cacheContent = cacheManager.get(lccAbleChangeBookinfo);
        if (!TextUtils.isEmpty(cacheContent)) {
            GorBookEntity finalEntity = new Gson().fromJson(cacheContent, GorBookEntity.class);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The catch covers a failed cast, a null getData() and a chpid that
                    // Integer.parseInt rejects. Each of them falls back to a network fetch, so the
                    // view is not left without book info.
                    try {
                        if (presenter.view != null) {
                            ChapterReadView chapterReadView = (ChapterReadView) presenter.view;
                            chapterReadView.gor_GetBookInfoSuccess(finalEntity,Integer.parseInt(finalEntity.getData().getChpid()));
                        }
                    } catch (Exception e) {
                        presenter.fetchBookInfo(bookId);
                    }
                }
            });
        } else {
            presenter.fetchBookInfo(bookId);
        }
    }
}
