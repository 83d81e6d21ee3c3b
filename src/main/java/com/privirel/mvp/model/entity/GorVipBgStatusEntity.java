/*
 * Nests two records of the same shape, vip01 and vip02, under one beijingshiyong object; each
 * holds count, time, starttime and expiration_time. The two nested classes are separate types with
 * identical fields, so code that handles both needs two paths or a copy into one common shape.
 */
package com.privirel.mvp.model.entity;

public class GorVipBgStatusEntity {

    /**
     * Null when absent, and calling getVip01 or getVip02 on it would then throw; check each level
     * before reading.
     */
    private BeijingshiyongDTO beijingshiyong;

    public BeijingshiyongDTO getBeijingshiyong() {
        return beijingshiyong;
    }

    public static class BeijingshiyongDTO {

        private Vip01DTO vip01;
        private Vip02DTO vip02;

        public Vip01DTO getVip01() {
            return vip01;
        }

        public Vip02DTO getVip02() {
            return vip02;
        }

        public static class Vip01DTO {

            private int count;
            private int time;
            /**
             * A long, while time and expiration_time are ints. An int holds at most 2147483647, so
             * a larger value, such as a millisecond timestamp, fits only in starttime.
             */
            private long starttime;
            private int expiration_time;

            public int getCount() {
                return count;
            }

            public int getTime() {
                return time;
            }

            public long getStarttime() {
                return starttime;
            }

            public int getExpiration_time() {
                return expiration_time;
            }
        }

        public static class Vip02DTO {

            private int count;
            private int time;
            private long starttime;
            private int expiration_time;

            public int getCount() {
                return count;
            }

            public int getTime() {
                return time;
            }

            public long getStarttime() {
                return starttime;
            }

            public int getExpiration_time() {
                return expiration_time;
            }
        }
    }
}
