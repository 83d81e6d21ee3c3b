/*
 * Holds six values in plain fields, one of them a nested ListBean that carries only img. Each
 * getter returns its field and each setter replaces it, with no checks.
 */
package com.privirel.mvp.model.entity;

public class GorSendZanSuccessEntity {

    /**
     * flowernum : 1
     * list : {"img":""}
     * status : 1
     * message : 成功赞赏鲜花x1
     * remaindnum : 932
     * url : /modules/article/authorbuy.php?bid=15574
     */

    private String flowernum;
    /**
     * A single object, not a collection; it stays null until setList is called, so
     * getList().getImg() needs a null check first.
     */
    private ListBean list;
    private int status;
    private String message;
    /**
     * An int while flowernum is a String, so arithmetic between them needs Integer.parseInt on
     * flowernum, which throws on null or non-numeric text.
     */
    private int remaindnum;
    /**
     * Stored exactly as given; nothing here checks its form.
     */
    private String url;

    public String getFlowernum() {
        return flowernum;
    }

    public void setFlowernum(String flowernum) {
        this.flowernum = flowernum;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRemaindnum() {
        return remaindnum;
    }

    public void setRemaindnum(int remaindnum) {
        this.remaindnum = remaindnum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class ListBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
