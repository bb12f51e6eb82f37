package com.calrezo.bean;

import java.util.List;

/** act=member_favorites_job&op=favorites_list: one page of the member's saved jobs. */
public class MyCollectBean {

    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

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
            private String jid;
            private String cid;
            private String title;
            private String salary;
            private String area;
            private String age;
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
