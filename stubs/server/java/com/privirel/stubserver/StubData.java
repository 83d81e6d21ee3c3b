// Part of the stand-in for the app's API server (see StubServer): its data and what the app writes.
package com.privirel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's data: the books, categories and store modules it ships
 * (books.json, store.json beside it), and what the app writes while the server runs
 * (users, cloud shelves, comments, replies, likes, blocks, reports, hits, tips).
 */
class StubData {

    static class Chapter {
        int id;
        String title;
        String text;
    }

    static class Book {
        int bid;
        String sex;
        String title;
        String author;
        String classid;
        String tags;
        String intro;
        int lzinfo;
        long charnum;
        long hits;
        long favs;
        long updated;
        List<Chapter> chapters;
    }

    static class Category {
        String id;
        String title;
        String sex;
        String pick;
    }

    static class Module {
        String pageconfig;
        int m_id;
        String m_name;
        String subtitle = "";
        int isrank;
        String pick;
        int size;
        /** Sent only to users with (1) or without (0) a registration date; null: to all. */
        Integer regd;
    }

    static class Shudan {
        String shudan_id;
        String title;
        String seo_title;
        String recommendation;
        List<String> tags;
        List<Integer> books;
    }

    static class User {
        int uid;
        String usercode;
        String nickname;
        String avatar = "";
        int money;
        int egold = 100;
        int redticket = 1;
        /** The second the user's VIP membership ends; 0 while the user never had one. */
        long vipEnd;
        long regtime;
        long readSeconds;
        int lastTaskReward;
        String openid;

        /** 1 while the user is a VIP member (whole books download free, reading is ad-free). */
        int vip() {
            return vipEnd > now() ? 1 : 0;
        }

        /** Days more of membership, from its end or, once it has ended, from now. */
        void addVip(int days) {
            vipEnd = Math.max(vipEnd, now()) + days * 86400L;
        }
    }

    static class Comment {
        String comment_id;
        String comment_type = "1";
        int bid;
        String chapterid = "";
        String uid;
        String nickname;
        String avatar = "";
        String content;
        long time;
        Set<String> likes = new LinkedHashSet<>();
        int zanBase;
        String proname = "";
        String pronum = "";
        List<Map<String, Object>> replies = new ArrayList<>();
    }

    final List<Book> books;
    final List<Category> categories;
    final List<Category> juhe;
    final List<Module> modules;
    final List<Shudan> shudan;
    final JsonObject store;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<Integer, String>> cloudShelves = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Set<String>> blockedComments = new HashMap<>();
    final Map<String, Set<String>> blockedUsers = new HashMap<>();
    final List<String> reports = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, Integer> events = new HashMap<>();
    final Map<Integer, List<String>> tips = new HashMap<>();
    final Map<Integer, Integer> redTickets = new HashMap<>();
    final Map<Integer, Integer> shares = new HashMap<>();
    final Map<String, Integer> refreshTurns = new HashMap<>();
    final Map<String, String> pushSwitches = new HashMap<>();
    final Map<String, String> transferCodes = new HashMap<>();
    /** When each user (usercode) was last guided to their transfer code, in seconds. */
    final Map<String, Long> transferGuided = new HashMap<>();
    /** Google Play's purchases, as the store would confirm them: purchase token -> {orderId, productId, usercode it was applied to}. */
    final Map<String, String[]> storePurchases = new HashMap<>();
    private int nextId = 1;

    StubData() {
        Gson gson = new Gson();
        books = gson.fromJson(read("books.json"), new TypeToken<List<Book>>() {
        }.getType());
        store = gson.fromJson(read("store.json"), JsonObject.class);
        categories = gson.fromJson(store.get("categories"), new TypeToken<List<Category>>() {
        }.getType());
        juhe = gson.fromJson(store.get("juhe"), new TypeToken<List<Category>>() {
        }.getType());
        modules = gson.fromJson(store.get("modules"), new TypeToken<List<Module>>() {
        }.getType());
        shudan = gson.fromJson(store.get("shudan"), new TypeToken<List<Shudan>>() {
        }.getType());
        long now = now();
        for (Book b : books) {
            if (b.updated < 0) b.updated += now; // a book updated that many seconds before the server started
        }
        for (JsonObject seed : gson.fromJson(store.get("comments"), JsonObject[].class)) {
            Comment c = new Comment();
            c.comment_id = String.valueOf(newId());
            c.bid = seed.get("bid").getAsInt();
            c.uid = seed.get("uid").getAsString();
            c.nickname = seed.get("nickname").getAsString();
            c.content = seed.get("content").getAsString();
            c.zanBase = seed.get("zan").getAsInt();
            c.time = now - seed.get("ago").getAsLong();
            if (seed.has("chapterid")) c.chapterid = seed.get("chapterid").getAsString();
            comments.add(c);
        }
    }

    private static Reader read(String name) {
        return new InputStreamReader(StubData.class.getResourceAsStream("/stubserver/" + name), StandardCharsets.UTF_8);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized int newId() {
        return nextId++;
    }

    // ---- users -----------------------------------------------------------------------------

    /** The user a request's gor_usercode names; null for a guest or an unknown code. */
    synchronized User user(String usercode) {
        return usercode == null ? null : users.get(usercode);
    }

    synchronized User register(String nickname) {
        User u = new User();
        u.uid = 100000 + newId();
        u.usercode = "u" + u.uid + Long.toHexString(System.nanoTime() & 0xffffff);
        u.nickname = nickname == null || nickname.isEmpty() ? "书友" + u.uid : nickname;
        u.regtime = now();
        users.put(u.usercode, u);
        return u;
    }

    // ---- books -----------------------------------------------------------------------------

    Book book(String bid) {
        for (Book b : books) {
            if (String.valueOf(b.bid).equals(bid == null ? null : bid.trim())) return b;
        }
        return null;
    }

    Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    Chapter chapter(Book b, String chapterId) {
        for (Chapter c : b.chapters) {
            if (String.valueOf(c.id).equals(chapterId)) return c;
        }
        return null;
    }

    /** "nan" or "nv" from a sex flag, a "0"/"2" class flag or the gor_sex parameter; null for both channels. */
    static String channel(String... flags) {
        for (String f : flags) {
            if ("nan".equals(f) || "0".equals(f)) return "nan";
            if ("nv".equals(f) || "2".equals(f)) return "nv";
        }
        return null;
    }

    List<Book> booksOf(String channel) {
        List<Book> out = new ArrayList<>();
        for (Book b : books) {
            if (channel == null || channel.equals(b.sex)) out.add(b);
        }
        return out;
    }

    /** The books a module or category rule picks, best first. */
    List<Book> pick(String rule, List<Book> from) {
        List<Book> out = new ArrayList<>(from);
        if (rule == null) return out;
        switch (rule) {
            case "hits":
                out.sort(Comparator.comparingLong((Book b) -> b.hits).reversed());
                break;
            case "favs":
                out.sort(Comparator.comparingLong((Book b) -> b.favs).reversed());
                break;
            case "new":
                out.sort(Comparator.comparingLong((Book b) -> b.updated).reversed());
                break;
            case "finished":
                out.removeIf(b -> b.lzinfo != 1);
                out.sort(Comparator.comparingLong((Book b) -> b.hits).reversed());
                break;
            default:
                out.removeIf(b -> !rule.equals(b.classid));
        }
        return out;
    }

    /** Moves the books the user prefers (class ids "60,61") to the front, keeping the order otherwise. */
    static List<Book> preferring(List<Book> books, String classIds) {
        if (classIds == null || classIds.isEmpty()) return books;
        List<String> ids = Arrays.asList(classIds.split(","));
        List<Book> out = new ArrayList<>(books);
        out.sort(Comparator.comparingInt((Book b) -> ids.contains(b.classid) ? 0 : 1));
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int total, int size) {
        return Math.max(1, (total + size - 1) / size);
    }

    // ---- encodings the app decodes -----------------------------------------------------------

    /** Chapter Content: standard Base64 of the UTF-8 text (the app's ContentCodec.decode). */
    static String encodeContent(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Text for GorAppUtils.xorDecodeString(target, chapterid, bid): UTF-8 bytes XOR (bid + chapterid), Base64. */
    static String xorEncode(String text, String bid, String chapterId) {
        String key = bid + chapterId;
        byte[] bs = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) (key.charAt(i % key.length()) ^ bs[i]);
        }
        return Base64.getEncoder().encodeToString(bs);
    }
}
