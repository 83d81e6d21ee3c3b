// Part of the stand-in for the app's API server (see StubServer): books, shelf, downloads, comments.
package com.privirel.stubserver;

import com.privirel.stubserver.StubData.Book;
import com.privirel.stubserver.StubData.Chapter;
import com.privirel.stubserver.StubData.Comment;
import com.privirel.stubserver.StubData.User;
import com.privirel.stubserver.StubServer.Reply;
import com.privirel.stubserver.StubServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.privirel.stubserver.StubServer.obj;

/**
 * Books and reading, shelf, whole-book downloads and comments.
 */
class BookRoutes {

    static final String STATUS_BOOK_MISSING = "book_missing";
    static final String STATUS_CHPID_ERROR = "chpid_error";
    static final int PAGE_SIZE = 10;

    private final StubData data;
    /** Whole-book zips by "bid_type", built on the first poll of getdownloadurl. */
    private final Map<String, byte[]> zips = new ConcurrentHashMap<>();

    private BookRoutes(StubData data) {
        this.data = data;
    }

    static void register(StubServer s) {
        BookRoutes r = new BookRoutes(s.data);
        s.route("startread.do", r::startRead);
        s.route("clientGetBookInfo", r::clientBookInfo);
        s.route("getBooksList", r::booksList);
        s.route("clientGetBookStatus", r::bookStatus);
        s.route("getRandomBookList", r::randomBooks);
        s.route("clientGetBookComment", r::bookComments);
        s.route("clientGetAuthorInfoAndOtherBook", r::authorBooks);
        s.route("clientBangBook", r::builtinBooks);
        s.route("Bookajax/downloadchapterlist.do", r::chapterList);
        s.route("Bookajax/downloadchapter.do", r::chapter);
        s.route("Bookajax/getchapternum.do", r::chapterNums);
        s.route("Bookajax/checkbookinfo.do", r::checkBookInfo);
        s.route("topnums.do", r::topNums);
        s.route("getChapterFeedbackType", req -> Reply.json(obj("status", 1, "message", "", "data", s.data.store.get("feedbackTypes"))));
        s.route("chapterFeedback", r::feedback);
        s.route("addbookbshelf.do", r::addToShelf);
        s.route("fav/bulkAdd", r::bulkAdd);
        s.route("delfavall", r::deleteAll);
        s.route("OrderBook", r::orderInfo);
        s.route("getdownloadurl", r::downloadUrl);
        s.route("bookzip/*", r::bookZip);
        s.route("clientDownLoadDeductMoney", r::deductDownload);
        s.route("getcomment.do", r::comments);
        s.route("addComment", r::addComment);
        s.route("getreply.do", r::replies);
        s.route("addreply.do", r::addReply);
        s.route("Bookajax/sendZan", r::like);
        s.route("Report/getCommentReportType", req -> Reply.json(obj("status", 1, "message", "", "data", s.data.store.get("reportTypes"))));
        s.route("Report/commentReport", r::report);
        s.route("blockComments", r::blockComment);
        s.route("pullBlackUser", r::blockUser);
    }

    // ---- views of a book in the shapes the app's beans read ------------------------------------

    static String cover(Req req, Book b) {
        return req.host + "/cover/" + b.bid + ".png";
    }

    static String className(StubData data, Book b) {
        StubData.Category c = data.category(b.classid);
        return c == null ? "" : c.title;
    }

    /** GorListmodulesBeanEntity.DataBean.ContentBean (also hot search and module refresh rows). */
    static Map<String, Object> content(StubData data, Req req, Book b) {
        Chapter first = b.chapters.get(0);
        String preview = first.text.length() > 60 ? first.text.substring(0, 60) : first.text;
        return obj("bid", String.valueOf(b.bid), "catename", b.title, "author", b.author,
                "cover", cover(req, b), "faceurl", cover(req, b), "intro", b.intro,
                "charnum", String.valueOf(b.charnum), "chpid", String.valueOf(first.id),
                "chapterCount", b.chapters.size(), "classid", b.classid, "id", b.classid,
                "classname", className(data, b), "subclassname", className(data, b),
                "isVipBook", "0", "lzinfo", b.lzinfo, "source", "privirel", "total_hit", String.valueOf(b.hits),
                "chapter_content", obj("Chapter_ID", String.valueOf(first.id), "ChapterName", first.title,
                        "Content", StubData.xorEncode(preview, String.valueOf(b.bid), String.valueOf(first.id))));
    }

    /** GorBookEntity.DataBean. */
    static Map<String, Object> bookData(StubData data, Req req, Book b) {
        return obj("ID", b.bid, "SiteBookID", String.valueOf(b.bid), "Name", b.title, "Author", b.author,
                "Information", b.intro, "Chpid", String.valueOf(b.chapters.get(0).id),
                "ChapterCount", String.valueOf(b.chapters.size()), "ImageUrl", cover(req, b), "DftCover", cover(req, b),
                "IsFinished", String.valueOf(b.lzinfo), "lzinfo", String.valueOf(b.lzinfo), "charnum", String.valueOf(b.charnum),
                "currentchapter", 0, "Source", "privirel", "CategoryID", b.classid, "CategoryName", className(data, b));
    }

    /** GorClientBookInfoEntity. */
    static Map<String, Object> clientInfo(StubData data, Req req, Book b) {
        List<Object> show = new ArrayList<>();
        show.add(obj("title", "人气", "number", b.hits, "color", "#ff6600"));
        show.add(obj("title", "收藏", "number", b.favs, "color", "#26c592"));
        show.add(obj("title", "字数", "number", b.charnum, "color", ""));
        List<Object> actions = new ArrayList<>();
        actions.add(obj("title", "打赏", "icon", req.host + "/img/dashang.png", "action", "window", "target", "", "flag", "dashang"));
        actions.add(obj("title", "红票", "icon", req.host + "/img/redticket.png", "action", "window", "target", "", "flag", "voteredticket"));
        actions.add(obj("title", "分享", "icon", req.host + "/img/share.png", "action", "window", "target", "", "flag", "share"));
        synchronized (data) {
            return obj("bid", String.valueOf(b.bid), "catename", b.title, "author", b.author, "intro", b.intro,
                    "cover", cover(req, b), "charnum", String.valueOf(b.charnum), "lzinfo", String.valueOf(b.lzinfo),
                    "chpid", String.valueOf(b.chapters.get(0).id), "classid2", b.classid,
                    "share_times", data.shares.getOrDefault(b.bid, 0), "show_section", show, "action_section", actions);
        }
    }

    /** GorChapterModelEntity, with the text as Base64 when withText. */
    static Map<String, Object> chapterModel(Book b, int index, boolean withText) {
        Chapter c = b.chapters.get(index);
        String prev = index > 0 ? String.valueOf(b.chapters.get(index - 1).id) : "0";
        String next = index + 1 < b.chapters.size() ? String.valueOf(b.chapters.get(index + 1).id) : "0";
        Map<String, Object> m = obj("ID", c.id, "Chapter_ID", c.id, "ChapterName", c.title, "BookID", b.bid,
                "IsVipChapter", 0, "Category_ID", Integer.parseInt(b.classid), "PreviousChapterId", prev,
                "NextChapterId", next, "ChapterCategoryName", "正文", "IsOrder", 0);
        if (withText) {
            m.put("Content", StubData.encodeContent(c.text));
            m.put("isAdVip", 0);
        }
        return m;
    }

    private Reply noBook(String bid) {
        return Reply.json(obj("status", 0, "message", "图书不存在: " + bid));
    }

    // ---- books and reading ---------------------------------------------------------------------

    private Reply startRead(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        return Reply.json(obj("status", 1, "message", "", "data", bookData(data, req, b)));
    }

    private Reply clientBookInfo(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("message", "图书不存在"));
        return Reply.json(clientInfo(data, req, b));
    }

    private Reply booksList(Req req) {
        List<Object> list = new ArrayList<>();
        for (String bid : req.get("bids", "").split("[,~]")) {
            Book b = data.book(bid);
            if (b != null) list.add(clientInfo(data, req, b));
        }
        return Reply.json(obj("status", 1, "data", list));
    }

    private Reply bookStatus(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        return Reply.json(obj("status", 1, "message", b.lzinfo == 1 ? "已完结" : "连载中"));
    }

    private Reply randomBooks(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        List<Book> others = data.booksOf(b.sex);
        others.remove(b);
        Collections.shuffle(others);
        List<Object> list = new ArrayList<>();
        for (Book o : others) {
            list.add(obj("id", String.valueOf(o.bid), "bid", String.valueOf(o.bid), "display_name", o.title,
                    "recommendation", o.intro, "imgpath", cover(req, o), "prompt_url", ""));
        }
        return Reply.json(obj("status", 1, "message", "", "data", obj("channel", b.sex, "title", "读过《" + b.title + "》的人还在读",
                "shudan_id", "", "seo_title", "", "books", list)));
    }

    private Reply bookComments(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        List<Object> list = new ArrayList<>();
        synchronized (data) {
            for (Comment c : visibleComments(req, b.bid, "", "0", "")) {
                if (list.size() < 3) list.add(commentView(c, 0));
            }
            return Reply.json(obj("status", 1, "message", "", "commentList", list, "gonggaoList", new ArrayList<>()));
        }
    }

    private Reply authorBooks(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        List<Book> works = new ArrayList<>();
        for (Book o : data.books) {
            if (o.author.equals(b.author)) works.add(o);
        }
        List<Object> list = new ArrayList<>();
        for (Book o : StubData.page(works, req.num("pagenum", 1), req.num("pagesize", PAGE_SIZE))) {
            list.add(obj("bid", String.valueOf(o.bid), "catename", o.title, "intro", o.intro, "classname", className(data, o),
                    "charnum", String.valueOf(o.charnum), "total_hit", String.valueOf(o.hits), "bookfaceurl", cover(req, o)));
        }
        return Reply.json(obj("status", 1, "totalbook", works.size(),
                "authordata", obj("author", b.author, "authorfaceurl", req.host + "/img/author.png", "isqianyuestr", "签约作者"),
                "bookdata", list));
    }

    /** Books put on a new user's shelf ("neizhishu"): the most read book of each channel, or of gor_sex's. */
    private Reply builtinBooks(Req req) {
        List<Object> list = new ArrayList<>();
        String channel = StubData.channel(req.get("gor_sex"));
        for (String sex : channel == null ? new String[]{"nan", "nv"} : new String[]{channel}) {
            list.add(bookData(data, req, data.pick("hits", data.booksOf(sex)).get(0)));
        }
        return Reply.json(obj("status", 1, "message", req.get("type", ""), "data", list));
    }

    private Reply chapterList(Req req) {
        Book b = data.book(req.get("bid"));
        List<Object> list = new ArrayList<>();
        if (b != null) {
            for (int i = 0; i < b.chapters.size(); i++) list.add(chapterModel(b, i, false));
        }
        return Reply.json(list);
    }

    /** One chapter; an empty body with header hs_status tells a missing book or chapter (with Chpid: the first chapter). */
    private Reply chapter(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.empty().header("hs_status", STATUS_BOOK_MISSING);
        for (int i = 0; i < b.chapters.size(); i++) {
            if (String.valueOf(b.chapters.get(i).id).equals(req.get("chpid"))) {
                Map<String, Object> m = chapterModel(b, i, true);
                if (req.user != null) m.put("isAdVip", req.user.vip());
                return Reply.json(m);
            }
        }
        return Reply.empty().header("hs_status", STATUS_CHPID_ERROR)
                .header("Chpid", String.valueOf(b.chapters.get(0).id));
    }

    private Reply chapterNums(Req req) {
        List<Object> list = new ArrayList<>();
        for (String bid : req.get("bids", "").split("[~,]")) {
            Book b = data.book(bid);
            if (b != null) list.add(obj("SiteBookID", String.valueOf(b.bid), "ChapterCount", b.chapters.size()));
        }
        return Reply.json(obj("status", 1, "list", list));
    }

    /** The shelf's update check: books[bid]=chapterid gives each book's latest chapter and where the reader is. */
    private Reply checkBookInfo(Req req) {
        Pattern p = Pattern.compile("books\\[(\\d+)]");
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : req.fields.entrySet()) {
            Matcher m = p.matcher(e.getKey());
            Book b = m.matches() ? data.book(m.group(1)) : null;
            if (b == null) continue;
            int order = 0;
            for (int i = 0; i < b.chapters.size(); i++) {
                if (String.valueOf(b.chapters.get(i).id).equals(e.getValue().get(0))) order = i + 1;
            }
            Chapter last = b.chapters.get(b.chapters.size() - 1);
            list.add(obj("bid", String.valueOf(b.bid), "lzinfo", String.valueOf(b.lzinfo), "last_updatetime", String.valueOf(b.updated),
                    "lastupdatechptitle", last.title, "chaporder", order, "chapcount", b.chapters.size(),
                    "Author", b.author, "catename", b.title, "intro", b.intro, "tags", b.tags));
        }
        return Reply.json(obj("status", list.isEmpty() ? 0 : 1, "message", "", "data", list));
    }

    private Reply topNums(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        synchronized (data) {
            String cid = req.get("cid", "");
            int count = 0;
            for (Comment c : data.comments) {
                if (c.bid == b.bid && cid.equals(c.chapterid)) count++;
            }
            return Reply.json(obj("status", 1, "data", obj("bid", String.valueOf(b.bid), "cid", cid, "comment_num", count)));
        }
    }

    /** A reader's report of a faulty chapter, kept with its type, text and device. */
    private Reply feedback(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        if (data.chapter(b, req.get("chapterid")) == null) return Reply.json(obj("status", 0, "message", "章节不存在"));
        if (req.get("feedback_type", "").isEmpty()) return Reply.json(obj("status", 0, "message", "请选择问题类型"));
        synchronized (data) {
            data.feedback.add(b.bid + ":" + req.get("chapterid") + ":" + req.get("feedback_type") + ":"
                    + req.get("device", "") + ":" + req.get("Content", ""));
            return Reply.json(obj("status", 1, "message", "感谢反馈，我们会尽快处理", "data", data.store.get("feedbackTypes")));
        }
    }

    // ---- cloud shelf -------------------------------------------------------------------------

    private Map<Integer, String> shelf(User u) {
        return data.cloudShelves.computeIfAbsent(u.usercode, k -> new LinkedHashMap<>());
    }

    private Reply addToShelf(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        synchronized (data) {
            if (shelf(req.user).containsKey(b.bid)) return Reply.json(obj("status", 0, "message", "已在书架中"));
            shelf(req.user).put(b.bid, req.get("chpid", "0"));
            b.favs++;
            return Reply.json(obj("status", 1, "message", "已加入书架", "count", shelf(req.user).size()));
        }
    }

    private Reply bulkAdd(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        Pattern p = Pattern.compile("data\\[(\\d+)]\\[bid]");
        int added = 0;
        synchronized (data) {
            for (String key : req.fields.keySet()) {
                Matcher m = p.matcher(key);
                Book b = m.matches() ? data.book(req.get(key)) : null;
                if (b == null) continue;
                shelf(req.user).put(b.bid, req.get("data[" + m.group(1) + "][chapterid]", "0"));
                added++;
            }
            return Reply.json(obj("status", added > 0 ? 1 : 0, "message", "已同步 " + added + " 本书", "count", shelf(req.user).size()));
        }
    }

    private Reply deleteAll(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        synchronized (data) {
            int n = shelf(req.user).size();
            shelf(req.user).clear();
            return Reply.json(obj("status", 1, "message", "已清空 " + n + " 本书"));
        }
    }

    /** What downloading the whole book costs: every chapter here is free, so it counts as bought. */
    private Reply orderInfo(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        User u = req.user;
        int count = b.chapters.size();
        return Reply.json(obj("chaptercount", count, "need_total_money", 0, "user_money", u == null ? 0 : u.money,
                "user_egold", u == null ? 0 : u.egold, "isInsufficient", false, "is_buyall_discount", false, "buyall_discount_set", 0,
                "title", b.title, "free_chapter_count", count, "have_download_num", count, "total_download_num", count,
                "is_vip", u == null ? 0 : u.vip(), "isFree", true, "hasdownload", 1));
    }

    // ---- whole-book download ------------------------------------------------------------------

    /** First poll starts packing the book and says wait (status 2); once packed, status 1 with the zip's URL. */
    private Reply downloadUrl(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        String type = "free".equals(req.get("type")) ? "free" : "all";
        String key = b.bid + "_" + type;
        if (!zips.containsKey(key)) {
            new Thread(() -> zips.put(key, zipBook(b))).start();
            return Reply.json(obj("status", 2, "wait", 200, "message", "正在打包"));
        }
        return Reply.json(obj("status", 1, "url", req.host + "/bookzip/" + key + ".zip"));
    }

    /** The chapters as the reader stores them: "<chapter id>.sht" holding the UTF-8 text. */
    private static byte[] zipBook(Book b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Chapter c : b.chapters) {
                zip.putNextEntry(new ZipEntry(c.id + ".sht"));
                zip.write(c.text.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Reply bookZip(Req req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".zip", "");
        byte[] zip = zips.get(name);
        if (zip == null) return Reply.json(404, obj("status", 0, "message", "no such file"));
        return Reply.file("application/zip", zip);
    }

    private Reply deductDownload(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        return Reply.json(obj("status", 1, "message", "全本免费，无需扣费", "cost", 0));
    }

    // ---- comments ----------------------------------------------------------------------------

    /**
     * A book's comments as this user sees them: blocked ones and blocked users' left out, of the
     * comment types asked (1 comment, 2 activity, 3 tip, 4 red ticket; none named: all), newest
     * first or by likes (order zan_amount).
     */
    private List<Comment> visibleComments(Req req, int bid, String chapterId, String types, String order) {
        String me = req.user == null ? "" : req.user.usercode;
        List<String> typeList = new ArrayList<>();
        for (String t : types.split(",")) {
            if (t.trim().matches("[1-4]")) typeList.add(t.trim());
        }
        List<Comment> out = new ArrayList<>();
        for (Comment c : data.comments) {
            if (c.bid != bid) continue;
            if (!chapterId.isEmpty() && !chapterId.equals(c.chapterid)) continue;
            if (!typeList.isEmpty() && !typeList.contains(c.comment_type)) continue;
            if (data.blockedComments.getOrDefault(me, Collections.emptySet()).contains(c.comment_id)) continue;
            if (data.blockedUsers.getOrDefault(me, Collections.emptySet()).contains(c.uid)) continue;
            out.add(c);
        }
        Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> c.time).thenComparingInt(c -> Integer.parseInt(c.comment_id)).reversed();
        Comparator<Comment> liked = Comparator.comparingInt((Comment c) -> c.zanBase + c.likes.size()).reversed();
        out.sort("zan_amount".equals(order) || "1".equals(order) ? liked.thenComparing(newest) : newest);
        return out;
    }

    private Map<String, Object> commentView(Comment c, int floor) {
        return obj("comment_id", c.comment_id, "comment_type", c.comment_type, "bid", String.valueOf(c.bid),
                "chapterid", c.chapterid, "chaptername", chapterName(c), "uid", c.uid, "username", c.nickname,
                "nickname", c.nickname, "avatar", c.avatar, "level", 1, "is_vip", 0, "isauthor", false, "content", c.content,
                "title", "", "creation_date", String.valueOf(c.time), "sendtime", String.valueOf(c.time), "time", String.valueOf(c.time),
                "zan_amount", String.valueOf(c.zanBase + c.likes.size()), "reply_amount", String.valueOf(c.replies.size()),
                "highlight_flag", "0", "doublesort", "0", "lou", floor, "procontent", c.content, "proname", c.proname,
                "pronum", c.pronum, "propic", "", "active_id", "", "active_title", "", "theme", "", "end_time", "",
                "gonggaoisfinished", "1", "is_locked", "0");
    }

    private String chapterName(Comment c) {
        Book b = data.book(String.valueOf(c.bid));
        Chapter ch = b == null ? null : data.chapter(b, c.chapterid);
        return ch == null ? "" : ch.title;
    }

    private Comment comment(String id) {
        for (Comment c : data.comments) {
            if (c.comment_id.equals(id)) return c;
        }
        return null;
    }

    private Reply comments(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        synchronized (data) {
            // clientuse "1" keeps the types asked for (the comments only); without it every kind is listed.
            String types = "1".equals(req.get("clientuse")) ? req.get("type", "") : "";
            List<Comment> all = visibleComments(req, b.bid, req.get("chapterid", ""), types, req.get("order", ""));
            int page = Math.max(1, req.num("pagenum", 1));
            List<Object> list = new ArrayList<>();
            int floor = (page - 1) * PAGE_SIZE;
            for (Comment c : StubData.page(all, page, PAGE_SIZE)) list.add(commentView(c, ++floor));
            return Reply.json(obj("status", 1, "message", "", "pagenum", page, "totalpage", StubData.pages(all.size(), PAGE_SIZE),
                    "totalnum", all.size(), "list", list));
        }
    }

    /** A new comment from the signed-in user; comment types 3 and 4 are tips and red tickets (see UserRoutes). */
    static Comment newComment(StubData data, User u, Book b, String chapterId, String content) {
        Comment c = new Comment();
        c.comment_id = String.valueOf(data.newId());
        c.bid = b.bid;
        c.chapterid = chapterId == null ? "" : chapterId;
        c.uid = String.valueOf(u.uid);
        c.nickname = u.nickname;
        c.avatar = u.avatar;
        c.content = content;
        c.time = StubData.now();
        data.comments.add(c);
        return c;
    }

    private Reply addComment(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return noBook(req.get("bid"));
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        String content = req.get("content", "").trim();
        if (content.isEmpty()) return Reply.json(obj("status", 0, "message", "评论内容不能为空"));
        synchronized (data) {
            Comment c = newComment(data, req.user, b, req.get("chapterid", ""), content);
            return Reply.json(obj("status", 1, "message", "发表成功", "comment_id", c.comment_id));
        }
    }

    private Reply replies(Req req) {
        synchronized (data) {
            Comment c = comment(req.get("comment_id", ""));
            if (c == null) return Reply.json(obj("status", 0, "message", "评论不存在"));
            int size = Math.max(1, req.num("pagesize", PAGE_SIZE));
            int page = Math.max(1, req.num("pagenum", 1));
            int total = c.replies.size();
            int pages = StubData.pages(total, size);
            List<Object> zan = new ArrayList<>();
            for (String uid : c.likes) zan.add(obj("uid", Integer.parseInt(uid), "avatar", ""));
            return Reply.json(obj("status", 1, "message", "", "is_locked", "0", "zhutieinfo", commentView(c, 1),
                    "pagenum", page, "nextpagenum", page < pages ? page + 1 : page, "totalpage", pages,
                    "totalnum", String.valueOf(total), "zaninfo", zan, "list", StubData.page(c.replies, page, size)));
        }
    }

    private Reply addReply(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        String content = req.get("content", "").trim();
        if (content.isEmpty()) return Reply.json(obj("status", 0, "message", "回复内容不能为空"));
        synchronized (data) {
            Comment c = comment(req.get("comment_id", ""));
            if (c == null) return Reply.json(obj("status", 0, "message", "评论不存在"));
            String to = req.get("reply_name", "");
            long now = StubData.now();
            c.replies.add(obj("reply_id", String.valueOf(data.newId()), "comment_id", c.comment_id, "bid", String.valueOf(c.bid),
                    "uid", String.valueOf(req.user.uid), "username", req.user.nickname, "nickname", req.user.nickname,
                    "avatar", req.user.avatar, "content", to.isEmpty() ? content : "回复 " + to + "：" + content,
                    "creation_date", String.valueOf(now), "time", String.valueOf(now), "floor", c.replies.size() + 1,
                    "isauthor", false, "is_vip", 0, "support", "0", "oppose", "0", "isread", "0"));
            return Reply.json(obj("status", 1, "message", "回复成功", "totalnum", String.valueOf(c.replies.size())));
        }
    }

    private Reply like(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        synchronized (data) {
            Comment c = comment(req.get("comment_id", ""));
            if (c == null) return Reply.json(obj("status", 0, "message", "评论不存在"));
            if (!c.likes.add(String.valueOf(req.user.uid))) return Reply.json(obj("status", 0, "message", "已经赞过了"));
            return Reply.json(obj("status", 1, "message", "点赞成功", "zan_amount", String.valueOf(c.zanBase + c.likes.size())));
        }
    }

    private Reply report(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        synchronized (data) {
            if (comment(req.get("comment_id", "")) == null) return Reply.json(obj("status", 0, "message", "评论不存在"));
            data.reports.add(req.user.uid + ":" + req.get("comment_id") + ":" + req.get("report_type") + ":" + req.get("content", ""));
            return Reply.json(obj("status", 1, "message", "举报成功，我们会尽快处理"));
        }
    }

    private Reply blockComment(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        synchronized (data) {
            if (comment(req.get("comment_id", "")) == null) return Reply.json(obj("status", 0, "message", "评论不存在"));
            data.blockedComments.computeIfAbsent(req.user.usercode, k -> new java.util.HashSet<>()).add(req.get("comment_id"));
            return Reply.json(obj("status", 1, "message", "已屏蔽该评论"));
        }
    }

    private Reply blockUser(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "message", "请先登录"));
        String uid = req.get("black_uid", "");
        if (uid.isEmpty() || uid.equals(String.valueOf(req.user.uid))) return Reply.json(obj("status", 0, "message", "无法拉黑该用户"));
        synchronized (data) {
            data.blockedUsers.computeIfAbsent(req.user.usercode, k -> new java.util.HashSet<>()).add(uid);
            return Reply.json(obj("status", 1, "message", "已拉黑该用户"));
        }
    }
}
