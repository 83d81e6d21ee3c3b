// Part of the stand-in for the app's API server (see StubServer): the store, categories, search.
package com.privirel.stubserver;

import com.google.gson.JsonElement;
import com.privirel.stubserver.StubData.Book;
import com.privirel.stubserver.StubData.Category;
import com.privirel.stubserver.StubData.Module;
import com.privirel.stubserver.StubData.Shudan;
import com.privirel.stubserver.StubServer.Reply;
import com.privirel.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.privirel.stubserver.BookRoutes.content;
import static com.privirel.stubserver.BookRoutes.cover;
import static com.privirel.stubserver.StubServer.obj;

/**
 * The store: banners, module pages, "another batch", the information flow, categories and
 * their filters, book lists, and search with its tips and hot words.
 */
class StoreRoutes {

    private final StubData data;

    private StoreRoutes(StubData data) {
        this.data = data;
    }

    static void register(StubServer s) {
        StoreRoutes r = new StoreRoutes(s.data);
        s.route("clientbanner", r::banner);
        s.route("listmodules", r::listModules);
        s.route("getTheLists", r::listModules);
        s.route("listRefresh", r::refresh);
        s.route("getInformationFlowBooksNew", r::flow);
        s.route("listmodulesajax/smartBookSearch", r::similar);
        s.route("intelligentRecommendation", r::smartRecommend);
        s.route("getBookShelfRecommend", r::shelfRecommend);
        s.route("clientGetRecommendBook", r::recommendBooks);
        s.route("clientgetjuhe", r::preferenceCategories);
        s.route("getJuheNotSexflag", r::preferenceCategories);
        s.route("categorysetajax/getjuhebysex.do", req -> Reply.json(obj("status", 1, "data", r.juheList())));
        s.route("categorysetajax/getthirdinfobysecondid.do", r::thirdInfo);
        s.route("categorysetajax/getcategorydetailinfo.do", r::categoryDetail);
        s.route("shudanlists.do", r::bookLists);
        s.route("getbooks", r::search);
        s.route("channelajax/searchapi", r::searchTips);
        s.route("hotSearch", r::hotSearch);
        s.route("searchajax/searchBar", r::searchBar);
        s.route("gethotwordslist", r::hotWords);
        s.route("clickhotword", r::clickHotWord);
    }

    /** The channel a store request is for: sex_flag, the "0"/"2" classid, then gor_sex; null means both. */
    private static String channel(Req req) {
        return StubData.channel(req.get("sex_flag"), req.get("classid"), req.get("gor_sex"));
    }

    private List<Object> contents(Req req, List<Book> books) {
        List<Object> out = new ArrayList<>();
        for (Book b : books) out.add(content(data, req, b));
        return out;
    }

    /** Rows of a book list page (category and filter results). */
    private List<Object> rows(Req req, List<Book> books) {
        List<Object> out = new ArrayList<>();
        for (Book b : books) {
            out.add(obj("bid", String.valueOf(b.bid), "catename", b.title, "author", b.author, "cover", cover(req, b),
                    "intro", b.intro, "classname", BookRoutes.className(data, b), "charnum", String.valueOf(b.charnum),
                    "lzinfo", b.lzinfo, "total_hit", String.valueOf(b.hits)));
        }
        return out;
    }

    // ---- banners and module pages --------------------------------------------------------------

    private Reply banner(Req req) {
        List<Object> list = new ArrayList<>();
        synchronized (data) {
            List<Book> books = data.pick("favs", data.booksOf(StubData.channel(req.get("gor_sex"))));
            for (Book b : books.subList(0, Math.min(2, books.size()))) {
                list.add(obj("imgurl", req.host + "/img/banner_" + b.bid + ".png", "bid", String.valueOf(b.bid), "title", b.title,
                        "clickurl", req.host + "/books/" + b.bid + ".html"));
            }
        }
        return Reply.json(obj("status", 1, "showbanner", list.isEmpty() ? 0 : 1, "type", req.get("type", ""), "data", list));
    }

    /** The modules of a page config the user gets (some only with or without a registration date). */
    private List<Module> templates(String pageconfig, Req req) {
        int regd = req.user == null || req.user.regtime == 0 ? 0 : 1;
        List<Module> out = new ArrayList<>();
        for (Module m : data.modules) {
            if (m.pageconfig.equals(pageconfig) && (m.regd == null || m.regd == regd)) out.add(m);
        }
        if (out.isEmpty()) {
            for (Module m : data.modules) {
                if (m.pageconfig.equals("default")) out.add(m);
            }
        }
        return out;
    }

    /** The books a module shows now: its rule over the channel, the reader's preferred classes first, turned by "another batch". */
    private List<Book> moduleBooks(Module m, String pageconfig, String channel, String preferred, Book related) {
        List<Book> books = data.pick(m.pick, data.booksOf(channel));
        books = StubData.preferring(books, related != null ? related.classid : preferred);
        if (related != null) books.remove(related);
        int turn = data.refreshTurns.getOrDefault(pageconfig + "/" + channel + "/" + m.m_id, 0);
        if (!books.isEmpty()) java.util.Collections.rotate(books, -(turn % books.size()));
        return books.subList(0, Math.min(m.size, books.size()));
    }

    /** listmodules / getTheLists: the modules of a page config ("index", "jingpin", "wanben", "ranklists", a channel ...). */
    private Reply listModules(Req req) {
        String pageconfig = req.get("pageconfig", "default");
        String channel = StubData.channel(pageconfig, req.get("sex_flag"), req.get("classid"), req.get("gor_sex"));
        Book related = data.book(req.get("bid"));
        List<Object> list = new ArrayList<>();
        synchronized (data) {
            for (Module m : templates(pageconfig, req)) {
                list.add(obj("m_id", m.m_id, "m_name", m.m_name, "isrank", m.isrank, "subtitle", m.subtitle,
                        "content", contents(req, moduleBooks(m, pageconfig, channel, req.get("classid2"), related))));
            }
            long regdate = req.user == null ? 0 : req.user.regtime;
            return Reply.json(obj("status", 1, "message", "", "userregdate", regdate, "data", list));
        }
    }

    /** listRefresh: "another batch" of one module. */
    private Reply refresh(Req req) {
        String pageconfig = req.get("pageconfig", "default");
        String channel = StubData.channel(pageconfig, req.get("sex_flag"), req.get("classid"), req.get("gor_sex"));
        synchronized (data) {
            for (Module m : templates(pageconfig, req)) {
                if (String.valueOf(m.m_id).equals(req.get("m_id"))) {
                    data.refreshTurns.merge(pageconfig + "/" + channel + "/" + m.m_id, 1, Integer::sum);
                    return Reply.json(obj("status", 1, "message", "", "data",
                            contents(req, moduleBooks(m, pageconfig, channel, req.get("classid2"), null))));
                }
            }
        }
        return Reply.json(obj("status", 0, "message", "no such module: " + req.get("m_id")));
    }

    /** The information flow, ten books a page (pageconfig is the page number). */
    private Reply flow(Req req) {
        int page = req.num("pageconfig", 1);
        List<Book> books = StubData.preferring(data.pick("hits", data.booksOf(channel(req))), req.get("classid2"));
        List<Object> list = new ArrayList<>();
        for (Book b : StubData.page(books, page, BookRoutes.PAGE_SIZE)) {
            list.add(obj("bid", String.valueOf(b.bid), "catename", b.title, "intro", b.intro, "faceurl", cover(req, b),
                    "charnum", String.valueOf(b.charnum), "total_fav", String.valueOf(b.favs), "tags", b.tags,
                    "pool_title", BookRoutes.className(data, b), "poolnamecolor", "26C592"));
        }
        return Reply.json(obj("status", 1, "pagenum", page, "data", list));
    }

    /** Books like the given one: its class first, then its channel. */
    private List<Book> like(Book b) {
        List<Book> books = StubData.preferring(data.pick("hits", data.booksOf(b.sex)), b.classid);
        books.remove(b);
        return books;
    }

    private Reply similar(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        return Reply.json(obj("status", 1, "data", contents(req, like(b))));
    }

    private Reply smartRecommend(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        List<Object> list = new ArrayList<>();
        for (Book o : like(b)) {
            list.add(obj("bid", String.valueOf(o.bid), "catename", o.title, "intro", o.intro, "faceurl", cover(req, o)));
        }
        return Reply.json(obj("status", 1, "data", list));
    }

    /** Books for the shelf's banner: the channel's most collected ones not on the user's cloud shelf. */
    private Reply shelfRecommend(Req req) {
        List<Object> list = new ArrayList<>();
        synchronized (data) {
            Set<Integer> mine = req.user == null || !data.cloudShelves.containsKey(req.user.usercode)
                    ? new LinkedHashSet<>() : data.cloudShelves.get(req.user.usercode).keySet();
            for (Book b : data.pick("favs", data.booksOf(StubData.channel(req.get("gor_sex"))))) {
                if (mine.contains(b.bid) || list.size() >= 3) continue;
                list.add(obj("bid", String.valueOf(b.bid), "title", b.title, "smalltitle", b.intro, "faceurl", cover(req, b)));
            }
        }
        return Reply.json(obj("status", 1, "data", list));
    }

    private Reply recommendBooks(Req req) {
        List<Object> list = new ArrayList<>();
        for (Book b : StubData.page(data.pick("favs", data.booksOf(StubData.channel(req.get("gor_sex")))), 1, req.num("pagesize", 20))) {
            list.add(obj("bid", String.valueOf(b.bid), "catename", b.title, "authorname", b.author, "intro", b.intro,
                    "classname", BookRoutes.className(data, b), "charnum", String.valueOf(b.charnum), "midbookface", cover(req, b)));
        }
        return Reply.json(obj("status", 1, "message", "", "data", list));
    }

    // ---- categories ----------------------------------------------------------------------------

    /** clientgetjuhe (sex_flag) / getJuheNotSexflag: the categories a reader picks as preferences. */
    private Reply preferenceCategories(Req req) {
        String channel = StubData.channel(req.get("sex_flag"));
        List<Object> list = new ArrayList<>();
        for (Category c : data.categories) {
            if (channel == null || channel.equals(c.sex)) list.add(obj("id", c.id, "title", c.title, "select", false));
        }
        return Reply.json(list);
    }

    private List<Object> juheList() {
        List<Object> list = new ArrayList<>();
        for (Category j : data.juhe) list.add(obj("id", j.id, "title", j.title));
        return list;
    }

    private Category juhe(String id) {
        for (Category j : data.juhe) {
            if (j.id.equals(id)) return j;
        }
        return null;
    }

    /** Under a channel group its categories; under another group or a category its books, a page at a time. */
    private Reply thirdInfo(Req req) {
        Category j = juhe(req.get("id"));
        if (j != null && j.sex != null) {
            List<Object> list = new ArrayList<>();
            for (Category c : data.categories) {
                if (j.sex.equals(c.sex)) list.add(obj("id", c.id, "title", c.title, "check", false));
            }
            return Reply.json(obj("status", 1, "totalpage", 1, "data", list));
        }
        String rule = j != null ? j.pick : data.category(req.get("id")) != null ? req.get("id") : null;
        if (rule == null) return Reply.json(obj("status", 0, "message", "分类不存在", "totalpage", 0, "data", new ArrayList<>()));
        List<Book> books = data.pick(rule, data.books);
        int size = Math.max(1, req.num("pagesize", BookRoutes.PAGE_SIZE));
        return Reply.json(obj("status", 1, "totalpage", StubData.pages(books.size(), size),
                "data", rows(req, StubData.page(books, req.num("page", 1), size))));
    }

    /** A category's books through the word-count, free/VIP and state filters. */
    private Reply categoryDetail(Req req) {
        String id = req.get("id", "");
        Category j = juhe(id);
        List<Book> books = j != null && j.sex != null ? data.booksOf(j.sex) : data.pick(j != null ? j.pick : id, data.books);
        long[][] ranges = {{0, Long.MAX_VALUE}, {0, 300000}, {300000, 500000}, {500000, 1000000}, {1000000, Long.MAX_VALUE}};
        int words = Math.min(Math.max(req.num("charnum", 0), 0), 4);
        books.removeIf(b -> b.charnum < ranges[words][0] || b.charnum >= ranges[words][1]);
        if ("1".equals(req.get("order"))) books.clear();
        if ("1".equals(req.get("isfinish"))) books.removeIf(b -> b.lzinfo == 1);
        if ("2".equals(req.get("isfinish"))) books.removeIf(b -> b.lzinfo != 1);
        int size = Math.max(1, req.num("pagesize", BookRoutes.PAGE_SIZE));
        return Reply.json(obj("status", 1, "totalpage", StubData.pages(books.size(), size),
                "data", rows(req, StubData.page(books, req.num("page", 1), size))));
    }

    private Reply bookLists(Req req) {
        int size = Math.max(1, req.num("pagesize", BookRoutes.PAGE_SIZE));
        List<Object> list = new ArrayList<>();
        for (Shudan s : StubData.page(data.shudan, req.num("page", 1), size)) {
            List<Object> tags = new ArrayList<>();
            for (String t : s.tags) tags.add(obj("name", t));
            Book first = data.book(String.valueOf(s.books.get(0)));
            list.add(obj("shudan_id", s.shudan_id, "title", s.title, "seo_title", s.seo_title, "cover_url", cover(req, first),
                    "recommendation", s.recommendation, "tags", tags, "books", s.books));
        }
        return Reply.json(obj("status", 1, "count", String.valueOf(data.shudan.size()), "data", list));
    }

    // ---- search --------------------------------------------------------------------------------

    private boolean matches(Book b, String keyword) {
        return keyword.isEmpty() || b.title.contains(keyword) || b.author.contains(keyword) || b.tags.contains(keyword)
                || b.intro.contains(keyword) || BookRoutes.className(data, b).contains(keyword);
    }

    /** getbooks: keyword over title, author, tags, intro and class, then the category, state and word-count filters, a page at a time; status 0 when nothing matches. */
    private Reply search(Req req) {
        String keyword = req.get("keyword", "").trim();
        List<String> classes = new ArrayList<>();
        for (String c : req.get("classid", "").split(",")) {
            if (!c.trim().isEmpty() && data.category(c.trim()) != null) classes.add(c.trim());
        }
        long[][] ranges = {{0, Long.MAX_VALUE}, {0, 100000}, {100000, 500000}, {500000, 1000000}, {1000000, Long.MAX_VALUE}};
        int words = Math.min(Math.max(req.num("charnum", 0), 0), 4);
        String channel = StubData.channel(req.get("sex_flag"));
        List<Book> found = new ArrayList<>();
        synchronized (data) {
            if (!keyword.isEmpty()) data.events.merge("search:" + keyword, 1, Integer::sum);
            for (Book b : data.books) {
                if (!matches(b, keyword)) continue;
                if (!classes.isEmpty() && !classes.contains(b.classid)) continue;
                if ("1".equals(req.get("finish")) && b.lzinfo != 1) continue;
                if ("2".equals(req.get("finish")) && b.lzinfo == 1) continue;
                if (b.charnum < ranges[words][0] || b.charnum >= ranges[words][1]) continue;
                found.add(b);
            }
        }
        Comparator<Book> byHits = Comparator.comparingLong((Book b) -> b.hits).reversed();
        Comparator<Book> order = "2".equals(req.get("order")) ? Comparator.comparingLong((Book b) -> b.updated).reversed()
                : "1".equals(req.get("order")) ? byHits
                : Comparator.comparingInt((Book b) -> b.title.contains(keyword) ? 0 : 1).thenComparing(byHits);
        found.sort(Comparator.comparingInt((Book b) -> channel == null || channel.equals(b.sex) ? 0 : 1).thenComparing(order));
        int size = Math.max(1, req.num("pagesize", BookRoutes.PAGE_SIZE));
        int page = Math.max(1, req.num("pagenum", 1));
        List<Object> list = new ArrayList<>();
        for (Book b : StubData.page(found, page, size)) {
            String face = cover(req, b);
            List<String> tags = new ArrayList<>(List.of(b.tags.split(",")));
            list.add(obj("bid", String.valueOf(b.bid), "catename", b.title, "authorname", b.author, "intro", b.intro,
                    "chapterid", String.valueOf(b.chapters.get(0).id), "sex_flag", b.sex, "finish", b.lzinfo,
                    "lzinfo", String.valueOf(b.lzinfo), "charnum", String.valueOf(b.charnum), "updatetime", String.valueOf(b.updated),
                    "total_hit", String.valueOf(b.hits), "total_fav", String.valueOf(b.favs), "classid", b.classid,
                    "classname", BookRoutes.className(data, b), "last_update_title", b.chapters.get(b.chapters.size() - 1).title,
                    "bookface", face, "bigbookface", face, "midbookface", face, "smabookface", face, "tag", tags));
        }
        return Reply.json(obj("status", found.isEmpty() ? 0 : 1, "message", "", "pagenum", page, "pagecount", StubData.pages(found.size(), size),
                "totalcount", found.size(), "bookinfo", list));
    }

    private Reply searchTips(Req req) {
        String keyword = req.get("keyword", "").trim();
        Set<String> books = new LinkedHashSet<>();
        Set<String> authors = new LinkedHashSet<>();
        if (!keyword.isEmpty()) {
            List<Book> all = new ArrayList<>(data.books);
            String channel = StubData.channel(req.get("sex"));
            all.sort(Comparator.comparingInt((Book b) -> channel == null || channel.equals(b.sex) ? 0 : 1));
            for (Book b : all) {
                if (b.title.contains(keyword)) books.add(b.title);
                if (b.author.contains(keyword)) authors.add(b.author);
            }
        }
        return Reply.json(obj("status", 1, "books", new ArrayList<>(books), "authors", new ArrayList<>(authors)));
    }

    private Reply hotSearch(Req req) {
        List<Book> books = data.pick("hits", data.booksOf(StubData.channel(req.get("gor_sex"))));
        return Reply.json(obj("status", 1, "data", contents(req, StubData.page(books, 1, 6))));
    }

    /** Keywords searched most on this server, then the data set's hot words. */
    private List<String> hotKeywords() {
        List<String> out = new ArrayList<>();
        synchronized (data) {
            data.events.entrySet().stream()
                    .filter(e -> e.getKey().startsWith("search:"))
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(e -> out.add(e.getKey().substring("search:".length())));
        }
        for (JsonElement w : data.store.getAsJsonArray("hotwords")) {
            if (!out.contains(w.getAsString())) out.add(w.getAsString());
        }
        return out;
    }

    /** searchajax/searchBar: the keyword the search box offers (its hint, searched when the box is left empty). */
    private Reply searchBar(Req req) {
        return Reply.json(obj("status", 1, "data", hotKeywords().get(0)));
    }

    /** gethotwordslist: with "action" the hot tag list, with "number" that many words. */
    private Reply hotWords(Req req) {
        List<Object> list = new ArrayList<>();
        for (String w : StubData.page(hotKeywords(), 1, req.num("number", 10))) {
            list.add(obj("id", "", "name", w, "is_cartoon", "0", "related_page", ""));
        }
        return Reply.json(obj("status", 1, "message", "", "data", list));
    }

    private Reply clickHotWord(Req req) {
        synchronized (data) {
            int n = data.events.merge("clickhotword", 1, Integer::sum);
            return Reply.json(obj("status", 1, "count", n));
        }
    }
}
