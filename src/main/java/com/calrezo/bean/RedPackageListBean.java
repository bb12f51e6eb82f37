package com.calrezo.bean;

import java.util.List;

/** act=member_packet&op=index: today's red packets, each on a job of a company. */
public class RedPackageListBean extends StateBean<RedPackageListBean.DataBean> {

    public static class DataBean {
        private List<RecordListBean> record_list;

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {
            private String jid;
            private String cid;
            private String title;
            private String desc;

            public String getJid() {
                return jid;
            }

            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
