/*
 * Turns a book's chapters into drawable pages and moves a reading position through them.
 * gor_openChapter sets the chapter, and gor_loadCurChapter reads its text through GorBookManage.
 * Missing text leaves mStatus at LOADING and asks the listener for it, together with the chapters
 * to fetch ahead. Text that is present is split into TxtPage entries by gor_paginate, which needs
 * the visible size that gor_prepareDisplay sets. GorPageView calls gor_next, gor_prev and
 * gor_drawPage, and mStatus decides what each of them does. A text setting change paginates again
 * but keeps the reader on the same text, and auto-read turns pages from a timer on the main
 * thread.
 */
package com.privirel.mvp.ui.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.PageBitmapHelper;
import com.privirel.utils.ReadSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页的分页与翻页
 * Splits the open chapter into pages by the view size, font size and line spacing, draws the
 * current page on GorPageView, moves page by page and on to the next or previous chapter at the
 * edges. Chapter text comes from the files GorBookManage reads; a chapter that is not on disk
 * is asked for through the listener, and gor_chapterLoaded() opens it once it has arrived.
 */
public class GorPageLoader {
    /**
     * Values of mStatus. mCurPageList is only indexed in FINISH; EMPTY has a page list too, but it
     * draws a tip instead of the page.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    /** Page index meaning "the last page of the chapter", used when turning back a chapter. */
    public static final int LAST_PAGE = -1;
    /**
     * Two ideographic spaces put before each paragraph; gor_loadPages subtracts this length again
     * when it maps a page back to a content offset.
     */
    private static final String INDENT = "\u3000\u3000";

    private final GorPageView mPageView;
    private final Context mContext;
    private final String mBookId;
    private OnPageChangeListener mPageChangeListener;

    /**
     * Positions in mChapterPos and in every listener callback index into this list.
     */
    private List<GorChapterModelEntity> mChapterList = new ArrayList<>();
    private int mChapterPos = 0;
    /**
     * Null while the chapter's text is not on disk.
     */
    private String mCurContent;
    private List<TxtPage> mCurPageList;
    private int mCurPagePos = 0;
    /**
     * Page asked for by gor_openChapter. It stays set until gor_paginate runs, which may be only
     * after the view has its size.
     */
    private int mPendingPage = 0;
    private int mStatus = STATUS_LOADING;
    /** Past the last page of the book: the end page (PageBitmapHelper's) is shown. */
    private boolean isBookEnd = false;
    /**
     * Cached end page, rebuilt in gor_drawPage whenever it is missing or the view size no longer
     * matches.
     */
    private Bitmap mBookEndBitmap;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBgColor;
    /**
     * Zero until gor_prepareDisplay runs; the visible size is the display size minus both margins.
     */
    private int mDisplayWidth, mDisplayHeight;
    private int mVisibleWidth, mVisibleHeight;
    private final int mMarginWidth, mMarginHeight;
    /**
     * Pixel metrics derived in gor_applyTextSize; gor_loadPages and gor_drawPage must use the same
     * values so that measured pages fit when drawn.
     */
    private int mTextSize, mTitleSize, mTextInterval, mTitlePara;

    /**
     * Runs the auto-read task on the main thread, where GorPageView may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isAuRead = false;
    private long mAutoReadTime;
    /**
     * Reposts itself after each tick; the flag check makes a run that still comes after stopAuRead
     * do nothing.
     */
    private final Runnable mAutoReadTask = new Runnable() {
        @Override
        public void run() {
            if (!isAuRead) {
                return;
            }
            // A chapter still on its way keeps the timer waiting; the book's end stops it.
            if (mStatus == STATUS_LOADING || mPageView.gor_turnPage(true)) {
                mHandler.postDelayed(this, mAutoReadTime);
            } else {
                stopAuRead();
            }
        }
    };

    /**
     * Margins are 16dp by 28dp. The saved size, spacing and style are applied before any page is
     * measured or drawn.
     */
    public GorPageLoader(GorPageView pageView, String bookId) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mBookId = bookId;
        mMarginWidth = dp(16);
        mMarginHeight = dp(28);
        mTipPaint.setTextSize(dp(12));
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        ReadSettings settings = ReadSettings.getInstance();
        gor_applyTextSize(settings.getSharedReadTextSize(), settings.getTextSpacing());
        gor_applyStyle();
        mPageView.setPageMode(settings.getPageMode());
    }

    public interface OnPageChangeListener {
        /** The chapter at pos has become the current one. */
        void gor_onChapterChange(int pos);

        /** These chapters are not on disk yet; gor_chapterLoaded() follows their arrival. */
        void gor_requestChapters(List<GorChapterModelEntity> chapters);

        /** The current page has changed. */
        void gor_onPageChange(int pos);

        /** The page layout has changed with a setting, so the ad area is laid out again. */
        void gor_guanggao();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public OnPageChangeListener getmPageChangeListener() {
        return mPageChangeListener;
    }

    public void gor_setChapterList(List<GorChapterModelEntity> chapters) {
        // A copy, so later changes to the caller's list cannot shift positions; null becomes
        // empty, which makes gor_openChapter do nothing.
        mChapterList = chapters == null ? new ArrayList<>() : new ArrayList<>(chapters);
    }

    public List<GorChapterModelEntity> gor_getChapterList() {
        return mChapterList;
    }

    public int gor_getChapterPos() {
        return mChapterPos;
    }

    public GorChapterModelEntity gor_getCurChapter() {
        // Null when the list is empty or was replaced by a shorter one.
        return mChapterPos < mChapterList.size() ? mChapterList.get(mChapterPos) : null;
    }

    public int gor_getPagePos() {
        return mCurPagePos;
    }

    public int gor_getPageCount() {
        return mCurPageList == null ? 0 : mCurPageList.size();
    }

    public int gor_getStatus() {
        return mStatus;
    }

    /** The text of the current page without its title, or "" while no page is shown. */
    public String gor_getPageText() {
        // Only FINISH guarantees a page list and a valid mCurPagePos.
        if (mStatus != STATUS_FINISH) {
            return "";
        }
        TxtPage page = mCurPageList.get(mCurPagePos);
        StringBuilder builder = new StringBuilder();
        // Starts past the title lines; lines are joined without separators because they are pieces
        // of broken paragraphs.
        for (int i = page.titleLines; i < page.lines.size(); i++) {
            builder.append(page.lines.get(i));
        }
        return builder.toString().trim();
    }

    /**
     * 打开章节
     * Opens the chapter at chapterPos on page pagePos (LAST_PAGE for its last page).
     */
    public void gor_openChapter(int chapterPos, int pagePos) {
        if (mChapterList.isEmpty()) {
            return;
        }
        // Clamped into the list, e.g. with 10 chapters a position of 12 opens 9 and -3 opens 0.
        mChapterPos = Math.max(0, Math.min(chapterPos, mChapterList.size() - 1));
        mPendingPage = pagePos;
        // Opening any chapter leaves the book's end page.
        isBookEnd = false;
        if (mPageChangeListener != null) {
            // Reported before the text is read, so a chapter still loading is already the current
            // one.
            mPageChangeListener.gor_onChapterChange(mChapterPos);
        }
        gor_loadCurChapter();
    }

    public void gor_skipToChapter(int chapterPos) {
        gor_openChapter(chapterPos, 0);
    }

    public boolean gor_skipPreChapter() {
        if (mChapterPos <= 0) {
            return false;
        }
        gor_openChapter(mChapterPos - 1, 0);
        return true;
    }

    public boolean gor_skipNextChapter() {
        if (mChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        gor_openChapter(mChapterPos + 1, 0);
        return true;
    }

    /** Called when a requested chapter has been saved: the waiting chapter opens if it was that one. */
    public void gor_chapterLoaded() {
        // Reads the current chapter again. If its text is still missing, gor_loadCurChapter sets
        // LOADING and requests it again; ERROR is retried the same way.
        if (mStatus == STATUS_LOADING || mStatus == STATUS_ERROR) {
            gor_loadCurChapter();
        }
    }

    /** The waiting chapter could not be fetched. */
    public void gor_chapterError() {
        // Only a waiting chapter becomes ERROR; a shown chapter keeps its pages.
        if (mStatus == STATUS_LOADING) {
            mStatus = STATUS_ERROR;
            mPageView.invalidate();
        }
    }

    private void gor_loadCurChapter() {
        GorChapterModelEntity chapter = mChapterList.get(mChapterPos);
        mCurContent = GorBookManage.gor_getChapterContent(mBookId, chapter.ID + "");
        // Drops the previous chapter's pages so nothing indexes them while this one loads.
        mCurPageList = null;
        if (mCurContent == null) {
            mStatus = STATUS_LOADING;
            List<GorChapterModelEntity> request = new ArrayList<>();
            request.add(chapter);
            // The current chapter is first in the request, followed by the ones ahead.
            gor_addAhead(request);
            if (mPageChangeListener != null) {
                mPageChangeListener.gor_requestChapters(request);
            }
        } else {
            // -1 makes gor_paginate open mPendingPage.
            gor_paginate(-1);
            List<GorChapterModelEntity> request = new ArrayList<>();
            gor_addAhead(request);
            // The listener is only called when something ahead is missing.
            if (!request.isEmpty() && mPageChangeListener != null) {
                mPageChangeListener.gor_requestChapters(request);
            }
        }
        mPageView.invalidate();
    }

    /**
     * The chapters after the current one that are not on disk yet, as many as the reading setting
     * asks to fetch ahead, so that turning onto them needs no wait.
     */
    private void gor_addAhead(List<GorChapterModelEntity> request) {
        // E.g. at position 5 with a count of 3 in a 7-chapter list, last = min(6, 8) = 6, so only
        // chapter 6 is checked; a count of 0 checks none.
        int last = Math.min(mChapterList.size() - 1, mChapterPos + ReadSettings.getInstance().getAutoDownloadCount());
        for (int pos = mChapterPos + 1; pos <= last; pos++) {
            GorChapterModelEntity next = mChapterList.get(pos);
            if (!GorBookManage.gor_chapterCach(mBookId, next.ID + "")) {
                request.add(next);
            }
        }
    }

    /**
     * Splits mCurContent into pages. keepOffset >= 0 keeps the page holding that text offset
     * (after a setting change); otherwise the pending page is opened.
     */
    private void gor_paginate(int keepOffset) {
        if (mCurContent == null) {
            return;
        }
        if (mVisibleWidth <= 0 || mVisibleHeight <= 0) {
            // Laid out later: gor_prepareDisplay() paginates once the view has its size.
            mStatus = STATUS_LOADING;
            return;
        }
        mCurPageList = gor_loadPages(mChapterList.get(mChapterPos), mCurContent);
        // Whitespace-only text becomes EMPTY, but its page list, holding the title, is still
        // built.
        if (mCurContent.trim().isEmpty()) {
            mStatus = STATUS_EMPTY;
        } else {
            mStatus = STATUS_FINISH;
        }
        int pagePos;
        if (keepOffset >= 0) {
            pagePos = 0;
            // Picks the last page starting at or before the offset; with starts 0, 120 and 260 and
            // an offset of 200 this is page 1.
            for (int i = 0; i < mCurPageList.size(); i++) {
                if (mCurPageList.get(i).start <= keepOffset) {
                    pagePos = i;
                }
            }
        } else if (mPendingPage == LAST_PAGE) {
            // gor_loadPages always returns at least one page, so this index is never negative.
            pagePos = mCurPageList.size() - 1;
        } else {
            pagePos = Math.max(0, Math.min(mPendingPage, mCurPageList.size() - 1));
        }
        mCurPagePos = pagePos;
        if (mPageChangeListener != null) {
            mPageChangeListener.gor_onPageChange(mCurPagePos);
        }
    }

    private List<TxtPage> gor_loadPages(GorChapterModelEntity chapter, String content) {
        List<TxtPage> pages = new ArrayList<>();
        String title = GorAppUtils.convertCurrentLocaleText(chapter.ChapterName == null ? "" : chapter.ChapterName);
        List<String> lines = new ArrayList<>();
        int titleLines = 0;
        // rHeight is the pixel height still free on the page; each title line costs its size plus
        // the interval, and mTitlePara is the gap below the title.
        int rHeight = mVisibleHeight;
        for (String line : gor_breakLines(title, mTitlePaint)) {
            lines.add(line);
            titleLines++;
            rHeight -= mTitleSize + mTextInterval;
        }
        rHeight -= mTitlePara;
        int pageStart = 0;
        int offset = 0;
        // offset follows the position of each paragraph in content, adding 1 for the split newline
        // even on empty paragraphs.
        for (String paragraph : content.split("\n")) {
            String text = paragraph.trim();
            if (!text.isEmpty()) {
                int consumed = 0;
                for (String line : gor_breakLines(INDENT + text, mTextPaint)) {
                    // The page ends before a line that would not fit. Only the first page carries
                    // title lines, so titleLines goes back to 0.
                    if (rHeight < mTextSize) {
                        pages.add(new TxtPage(lines, titleLines, pageStart));
                        lines = new ArrayList<>();
                        titleLines = 0;
                        rHeight = mVisibleHeight;
                        // The content offset of the line that starts the new page, e.g. a
                        // paragraph at offset 100 whose first line took 22 characters with the
                        // indent gives 120.
                        pageStart = offset + Math.max(0, consumed - INDENT.length());
                    }
                    lines.add(line);
                    consumed += line.length();
                    rHeight -= mTextSize + mTextInterval;
                }
            }
            offset += paragraph.length() + 1;
        }
        // Keeps the last partial page and makes sure even an empty chapter has one page.
        if (!lines.isEmpty() || pages.isEmpty()) {
            pages.add(new TxtPage(lines, titleLines, pageStart));
        }
        return pages;
    }

    private List<String> gor_breakLines(String text, Paint paint) {
        List<String> lines = new ArrayList<>();
        while (text.length() > 0) {
            // breakText counts the characters that fit the visible width; the minimum of 1 keeps
            // the loop moving when not even one character fits.
            int count = Math.max(1, paint.breakText(text, true, mVisibleWidth, null));
            lines.add(text.substring(0, count));
            text = text.substring(count);
        }
        return lines;
    }

    /**
     * 翻到下一页，章节末尾时打开下一章
     */
    public boolean gor_next() {
        // No turn while loading or while the end page is already shown.
        if (mStatus == STATUS_LOADING || isBookEnd) {
            return false;
        }
        if (mStatus == STATUS_FINISH && mCurPagePos < mCurPageList.size() - 1) {
            mCurPagePos++;
            if (mPageChangeListener != null) {
                mPageChangeListener.gor_onPageChange(mCurPagePos);
            }
            return true;
        }
        // Past the last chapter, also when it is EMPTY or ERROR, the end page is shown and true
        // lets the view animate the turn.
        if (mChapterPos + 1 >= mChapterList.size()) {
            // 全书完：the book's end page follows its last page.
            isBookEnd = true;
            return true;
        }
        // The next chapter opens on page 0, possibly still loading.
        return gor_skipNextChapter();
    }

    /**
     * 翻到上一页，章节开头时打开上一章的最后一页
     */
    public boolean gor_prev() {
        if (mStatus == STATUS_LOADING) {
            return false;
        }
        // Back from the end page to the page that was shown before, which is still current.
        if (isBookEnd) {
            isBookEnd = false;
            return true;
        }
        if (mStatus == STATUS_FINISH && mCurPagePos > 0) {
            mCurPagePos--;
            if (mPageChangeListener != null) {
                mPageChangeListener.gor_onPageChange(mCurPagePos);
            }
            return true;
        }
        if (mChapterPos <= 0) {
            return false;
        }
        // LAST_PAGE makes reading backwards land on the previous chapter's last page.
        gor_openChapter(mChapterPos - 1, LAST_PAGE);
        return true;
    }

    public void gor_skipToPage(int pagePos) {
        // Ignored unless pages are shown; the position is clamped into the chapter.
        if (mStatus == STATUS_FINISH) {
            mCurPagePos = Math.max(0, Math.min(pagePos, mCurPageList.size() - 1));
            if (mPageChangeListener != null) {
                mPageChangeListener.gor_onPageChange(mCurPagePos);
            }
            mPageView.invalidate();
        }
    }

    /** The view's size: the visible area is what remains inside the margins. */
    void gor_prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        // E.g. a width of 1080 with 16dp = 48px margins leaves 984px for text.
        mVisibleWidth = width - mMarginWidth * 2;
        mVisibleHeight = height - mMarginHeight * 2;
        gor_repaginate();
    }

    private void gor_repaginate() {
        if (mStatus == STATUS_FINISH) {
            // Keeps the start offset of the current page so the reader stays on the same text
            // after a size or font change.
            gor_paginate(mCurPageList.get(mCurPagePos).start);
        } else if (mCurContent != null) {
            // Covers a pagination that was put off for want of a size; it opens the pending page.
            gor_paginate(-1);
        }
        mPageView.invalidate();
    }

    /**
     * 设置字号（sp）
     */
    public void gor_setTextSize(int textSize) {
        // Saved first, then applied and paginated again.
        ReadSettings.getInstance().setSharedReadTextSize(textSize);
        gor_applyTextSize(textSize, ReadSettings.getInstance().getTextSpacing());
        gor_repaginate();
    }

    /**
     * 设置行间距：1 小，2 中，3 大
     */
    public void gor_setJianJu(int spacing) {
        ReadSettings.getInstance().setTextSpacing(spacing);
        gor_applyTextSize(ReadSettings.getInstance().getSharedReadTextSize(), spacing);
        gor_repaginate();
    }

    private void gor_applyTextSize(int textSize, int spacing) {
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                mContext.getResources().getDisplayMetrics());
        // The title is 1.2 times the text size, and the interval is size * spacing / 4, e.g. 48px
        // at spacing 2 gives 24px; the gap below the title is one text size.
        mTitleSize = mTextSize * 6 / 5;
        mTextInterval = mTextSize * spacing / 4;
        mTitlePara = mTextSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    public void setPageMode(GorPageMode pageMode) {
        ReadSettings.getInstance().setPageMode(pageMode);
        mPageView.setPageMode(pageMode);
    }

    /**
     * 设置阅读背景
     */
    public void gor_setPageStyle(NewVersionPageStyle pageStyle) {
        ReadSettings.getInstance().setPageStyle(pageStyle);
        gor_applyStyle();
        mPageView.invalidate();
    }

    /**
     * A background chosen while the night mode is on ends the night mode, so that it shows.
     */
    public void gor_setPageStyleCheck() {
        if (ReadSettings.getInstance().isSharedNightMode()) {
            gor_setNightMode(false);
        }
    }

    public void gor_setNightMode(boolean nightMode) {
        ReadSettings.getInstance().setSharedNightMode(nightMode);
        gor_applyStyle();
        mPageView.invalidate();
    }

    private void gor_applyStyle() {
        // Forces the end page to be rebuilt on its next draw.
        mBookEndBitmap = null;
        // Night mode overrides the chosen background.
        NewVersionPageStyle style = ReadSettings.getInstance().isSharedNightMode()
                ? NewVersionPageStyle.NIGHT : ReadSettings.getInstance().getPageStyle();
        mBgColor = ContextCompat.getColor(mContext, style.getBgColor());
        int fontColor = ContextCompat.getColor(mContext, style.getFontColor());
        mTextPaint.setColor(fontColor);
        mTitlePaint.setColor(fontColor);
        mTipPaint.setColor(fontColor);
        // The header and page tips are drawn in the font colour at alpha 160 of 255.
        mTipPaint.setAlpha(160);
    }

    /**
     * 开始自动阅读：每隔 seconds 秒翻一页
     */
    public void startAuRead(int seconds) {
        // At least one second, e.g. 0 seconds gives 1000ms.
        mAutoReadTime = Math.max(1, seconds) * 1000L;
        isAuRead = true;
        // Removing first keeps a restart from leaving two timers running.
        mHandler.removeCallbacks(mAutoReadTask);
        mHandler.postDelayed(mAutoReadTask, mAutoReadTime);
    }

    public void stopAuRead() {
        isAuRead = false;
        mHandler.removeCallbacks(mAutoReadTask);
    }

    public boolean isAuRead() {
        return isAuRead;
    }

    /**
     * 绘制当前页
     */
    void gor_drawPage(Canvas canvas) {
        canvas.drawColor(mBgColor);
        if (isBookEnd) {
            // Built from the display size, not the visible area, so it covers the whole view.
            if (mBookEndBitmap == null || mBookEndBitmap.getWidth() != mDisplayWidth || mBookEndBitmap.getHeight() != mDisplayHeight) {
                mBookEndBitmap = new PageBitmapHelper().createChapterEndBitmap(mContext, mDisplayWidth, mDisplayHeight, mChapterList.size());
            }
            canvas.drawBitmap(mBookEndBitmap, 0, 0, null);
            return;
        }
        if (mStatus != STATUS_FINISH) {
            String tip;
            if (mStatus == STATUS_ERROR) {
                tip = "加载失败";
            } else if (mStatus == STATUS_EMPTY) {
                tip = "文章内容为空";
            } else {
                tip = "正在拼命加载中...";
            }
            tip = GorAppUtils.convertCurrentLocaleText(tip);
            // The tip is centred horizontally with its baseline at half the height.
            canvas.drawText(tip, (mDisplayWidth - mTextPaint.measureText(tip)) / 2, mDisplayHeight / 2f, mTextPaint);
            return;
        }
        TxtPage page = mCurPageList.get(mCurPagePos);
        GorChapterModelEntity chapter = mChapterList.get(mChapterPos);
        if (chapter.ChapterName != null) {
            // The chapter name sits in the top margin, half a tip height above the text area.
            canvas.drawText(GorAppUtils.convertCurrentLocaleText(chapter.ChapterName), mMarginWidth,
                    mMarginHeight - mTipPaint.getTextSize() / 2, mTipPaint);
        }
        // Page tip such as "3/12", right-aligned in the bottom margin.
        String pageTip = (mCurPagePos + 1) + "/" + mCurPageList.size();
        canvas.drawText(pageTip, mDisplayWidth - mMarginWidth - mTipPaint.measureText(pageTip),
                mDisplayHeight - mMarginHeight / 2f, mTipPaint);
        // drawText takes a baseline, so top moves down by the line's size before each line and by
        // the interval after it, plus mTitlePara after the last title line; these match the
        // heights gor_loadPages subtracted.
        float top = mMarginHeight;
        for (int i = 0; i < page.lines.size(); i++) {
            boolean isTitle = i < page.titleLines;
            top += isTitle ? mTitleSize : mTextSize;
            canvas.drawText(page.lines.get(i), mMarginWidth, top, isTitle ? mTitlePaint : mTextPaint);
            top += mTextInterval;
            if (i == page.titleLines - 1) {
                top += mTitlePara;
            }
        }
    }

    public void gor_closeBook() {
        // Closing only stops the auto-read timer.
        stopAuRead();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }

    /** One page: its lines (the title's first), and the text offset its first line starts at. */
    private static class TxtPage {
        /**
         * Title lines come first and count toward titleLines; start is the content offset used to
         * keep the position when paginating again.
         */
        final List<String> lines;
        final int titleLines;
        final int start;

        TxtPage(List<String> lines, int titleLines, int start) {
            this.lines = lines;
            this.titleLines = titleLines;
            this.start = start;
        }
    }
}
