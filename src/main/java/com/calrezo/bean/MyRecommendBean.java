/*
 * Holds one page of invited members: DataBean takes page_total and record_list from RecordPage,
 * and each row is an avatar, mobile and adddate string.
 */
package com.calrezo.bean;

/** act=member_invite&op=team: one page of the members the user invited. */
public class MyRecommendBean extends TXNoTypeBean<MyRecommendBean.DataBean> {

    public static class DataBean extends RecordPage<DataBean.RecordListBean> {
        public static class RecordListBean {
            private String avatar;
            private String mobile;
            /**
             * Kept as sent; nothing here parses it into a date.
             */
            private String adddate;

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAdddate() {
                return adddate;
            }
        }
    }
}
