/*
 * Gson target for the day's red-packet list: state, msg and data come from TXNoTypeBean, and data
 * is a RecordPage whose rows carry jid, cid, title and desc as strings.
 */
package com.calrezo.bean;

/** act=member_packet&op=index: today's red packets, each on a job of a company. */
public class RedPackageListBean extends TXNoTypeBean<RedPackageListBean.DataBean> {

    /**
     * Paging comes from RecordPage, typed here with the row class below.
     */
    public static class DataBean extends RecordPage<DataBean.RecordListBean> {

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
