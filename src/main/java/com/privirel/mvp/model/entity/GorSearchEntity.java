/*
 * Holds two separate string lists, books and authors, with no status field; either list may be
 * null.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorSearchEntity {

    private List<String> books;
    private List<String> authors;

    public List<String> getBooks() {
        return books;
    }

    public List<String> getAuthors() {
        return authors;
    }
}
