package com.calrezo.bean;

import java.util.List;

/** act=member_wallet&op=commission_list: one page of the wallet's income rows. */
public class PurseShowListBean extends TXNoTypeBean {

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
