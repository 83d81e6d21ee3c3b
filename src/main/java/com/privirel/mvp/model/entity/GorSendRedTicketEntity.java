/*
 * Holds a message, a status int and one nested ListBean made of int counters plus two Strings.
 * Each getter returns its field as stored and each setter replaces it. The nested object is shared
 * by reference and stays null until setList is called.
 */
package com.privirel.mvp.model.entity;

public class GorSendRedTicketEntity {

    /**
     * message : 投票成功
     * list : {"bookup":90,"num":2,"integral":5,"redticket":2,"userup":6,"booklevel":10,"rankname":"诛仙","rank":0}
     * status : 0
     */

    private String message;
    /**
     * Despite its name, list is a single ListBean object, not a collection, so it is used directly
     * through getList without indexing, after a null check.
     */
    private ListBean list;
    /**
     * An int, so an absent status reads 0 and cannot be told apart from a stored 0.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    /**
     * A static nested class with no constructor of its own; its int fields read 0 and its Strings
     * null until their setters run.
     */
    public static class ListBean {
        /**
         * bookup : 90
         * num : 2
         * integral : 5
         * redticket : 2
         * userup : 6
         * booklevel : 10
         * rankname : 诛仙
         * rank : 0
         */

        private int bookup;
        private int num;
        /**
         * img and rankname are the only Strings here; every other field is an int.
         */
        private String img;
        private int integral;
        private int redticket;
        private int userup;
        private int booklevel;
        private String rankname;
        private int rank;

        public int getBookup() {
            return bookup;
        }

        public void setBookup(int bookup) {
            this.bookup = bookup;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getRedticket() {
            return redticket;
        }

        public void setRedticket(int redticket) {
            this.redticket = redticket;
        }

        public int getUserup() {
            return userup;
        }

        public void setUserup(int userup) {
            this.userup = userup;
        }

        public int getBooklevel() {
            return booklevel;
        }

        public void setBooklevel(int booklevel) {
            this.booklevel = booklevel;
        }

        public String getRankname() {
            return rankname;
        }

        public void setRankname(String rankname) {
            this.rankname = rankname;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
