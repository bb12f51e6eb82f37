/*
 * Holds one page of saved jobs: DataBean takes page_total and record_list from RecordPage. Each
 * RecordListBean row carries jid, cid, title, salary, area and age as strings, plus rezhao and
 * butie as ints.
 */
package com.calrezo.bean;

/** act=member_favorites_job&op=favorites_list: one page of the member's saved jobs. */
public class MyCollectBean extends TXNoTypeBean<MyCollectBean.DataBean> {

    public static class DataBean extends RecordPage<DataBean.RecordListBean> {

        public static class RecordListBean {
            /**
             * jid and cid are strings, so compare them with equals.
             */
            private String jid;
            private String cid;
            private String title;
            private String salary;
            private String area;
            private String age;
            /**
             * rezhao and butie are ints, so a missing value reads as 0 rather than null.
             */
            private int rezhao;
            private int butie;

            public String getJid() {
                return jid;
            }

            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }

            public String getSalary() {
                return salary;
            }

            public String getArea() {
                return area;
            }

            public String getAge() {
                return age;
            }

            public int getRezhao() {
                return rezhao;
            }

            public int getButie() {
                return butie;
            }
        }
    }
}
