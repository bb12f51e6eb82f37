package com.calrezo.bean;

import java.util.List;

/** act=member_agent&op=commission_list: a page of the agent's commissions (GuDongListBean shares its shape). */
public class DLCenterBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasmore;
        private int page_total;
        private List<RecordListBean> record_list;

        public boolean isHasmore() {
            return hasmore;
        }

        public int getPage_total() {
            return page_total;
        }

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {
            private String money;
            private String addtime;
            private String desc;

            public String getMoney() {
                return money;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
