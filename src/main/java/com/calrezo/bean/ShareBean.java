/*
 * Only data is parsed here, without state or msg; data.imgpath holds the share image path as the
 * server sends it.
 */
package com.calrezo.bean;

/** act=distributor_spread&op=spread_wap: the member's share image. */
public class ShareBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgpath;

        public String getImgpath() {
            return imgpath;
        }
    }
}
