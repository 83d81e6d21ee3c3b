/*
 * One entry of search_record: a name plus an optional tag id, related page and cartoon flag, with
 * an insert time. Every field has a setter, and the id is generated on insert.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A search-history entry: a keyword, or a tag with its page.
 */
@Entity(tableName = "search_record")
public class SearchRecord {

    /**
     * Generated on insert while null; setting it before insert keeps the given id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * A flag kept as a String rather than as a boolean.
     */
    private String is_cartoon;
    private String related_page;
    private String name;
    private String tag_id;
    /**
     * A Date column, which needs a Room type converter to be stored.
     */
    private Date insert_time;

    public SearchRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIs_cartoon() {
        return is_cartoon;
    }

    public void setIs_cartoon(String is_cartoon) {
        this.is_cartoon = is_cartoon;
    }

    public String getRelated_page() {
        return related_page;
    }

    public void setRelated_page(String related_page) {
        this.related_page = related_page;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public Date getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(Date insert_time) {
        this.insert_time = insert_time;
    }
}
