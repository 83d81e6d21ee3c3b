/*
 * Holds five read-only strings naming a book: SiteBookID, Name, Author, DftCover and Source. These
 * are a subset of the fields GorLocalBookEntity carries under the same names.
 */
package com.privirel.mvp.model.entity;

public class GorOnLineReadBeanEntity {

    private String SiteBookID;
    private String Name;
    private String Author;
    private String DftCover;
    private String Source;

    public String getSiteBookID() {
        return SiteBookID;
    }

    public String getName() {
        return Name;
    }

    public String getAuthor() {
        return Author;
    }

    public String getDftCover() {
        return DftCover;
    }

    public String getSource() {
        return Source;
    }
}
