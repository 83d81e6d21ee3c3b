package com.privirel.newoffline.bean;

import java.util.List;

/**
 * Reply of offlinefullpack: where the package zip is, its version, the pages to refresh after an
 * update (when force_update is "1"), each file with its MD5 (crc), the signature and the routes.
 */
public class GorFullBackBeanEntity {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String packurl;
        private String current_ver;
        /**
         * A string, not a boolean: only the value "1" asks for the update_list pages to be
         * refreshed.
         */
        private String force_update;
        /**
         * Meaningful only when force_update is "1".
         */
        private List<String> update_list;
        private List<FileBean> filelist;
        private String sign;
        private List<String> router_list;

        public String getPackurl() {
            return packurl;
        }

        public String getCurrent_ver() {
            return current_ver;
        }

        public String getForce_update() {
            return force_update;
        }

        public List<String> getUpdate_list() {
            return update_list;
        }

        public List<FileBean> getFilelist() {
            return filelist;
        }

        public String getSign() {
            return sign;
        }

        public List<String> getRouter_list() {
            return router_list;
        }
    }

    public static class FileBean {
        private String file;
        /**
         * Holds the file's MD5 as the reply sends it, under the key crc.
         */
        private String crc;

        public String getFile() {
            return file;
        }

        public String getCrc() {
            return crc;
        }
    }
}
