package com.calrezo.bean;

import java.util.List;

/** act=member_withdraw&op=withdraw_record: one page of the member's withdrawals. */
public class TakeMoneyRecordBean extends TXNoTypeBean {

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

        /** record_status: "0" waiting, "1" paid, "2" refused (note says why); status is its text. */
        public static class RecordListBean {
            private String addtime;
            private String total;
            private String status;
            private String title;
            private String bank;
            private String mingxi;
            private String record_status;
            private String note;

            public String getAddtime() {
                return addtime;
            }

            public String getTotal() {
                return total;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getBank() {
                return bank;
            }

            public String getMingxi() {
                return mingxi;
            }

            public String getRecord_status() {
                return record_status;
            }

            public String getNote() {
                return note;
            }
        }
    }
}
