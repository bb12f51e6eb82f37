package com.calrezo.bean;

import java.util.List;

/** act=member_invite&op=team: one page of the members the user invited. */
public class MyRecommendBean extends TXNoTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page_total;
        private List<RecordListBean> record_list;

        public int getPage_total() {
            return page_total;
        }

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {
            private String avatar;
            private String mobile;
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
