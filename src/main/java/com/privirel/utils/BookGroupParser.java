package com.privirel.utils;

import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.ui.view.GsonUtil;

import java.util.List;

/**
 * 书架分组文本: a shelf group (ShelfItemBean.bookgroup) is its books as a JSON array; the work is
 * GsonUtil's, under the names the shelf code uses. Unreadable text parses to null.
 */
public class BookGroupParser {

    /**
     * getInstance and getWriter both return this one shared instance.
     */
    private static final BookGroupParser instance = new BookGroupParser();

    public static BookGroupParser getInstance() {
        return instance;
    }

    public static BookGroupParser getWriter() {
        return instance;
    }

    /**
     * parse and parseBookGroup are the same static call. write and serializeBookGroup are the same
     * instance call, through GsonUtil's shared Gson.
     */
    public static List<GorBookShelfEntity> parse(String text) {
        return GsonUtil.GsonToList(text);
    }

    public static List<GorBookShelfEntity> parseBookGroup(String text) {
        return parse(text);
    }

    public String write(List<GorBookShelfEntity> group) {
        return GsonUtil.getInstance().toJson(group);
    }

    public String serializeBookGroup(List<GorBookShelfEntity> group) {
        return write(group);
    }
}
