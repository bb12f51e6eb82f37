/*
 * Gson target for one page of withdrawals: paging comes from RecordPage, and each row carries its
 * fields as strings named exactly as the JSON keys.
 */
package com.calrezo.bean;

/** act=member_withdraw&op=withdraw_record: one page of the member's withdrawals. */
public class TakeMoneyRecordBean extends TXNoTypeBean<TakeMoneyRecordBean.DataBean> {

    /**
     * RecordPage is typed with the row class below, so its list holds RecordListBean rows.
     */
    public static class DataBean extends RecordPage<DataBean.RecordListBean> {
        /** record_status: "0" waiting, "1" paid, "2" refused (note says why); status is its text. */
        public static class RecordListBean {
            private String addtime;
            /**
             * The amount stays text; nothing here parses it.
             */
            private String total;
            private String status;
            private String title;
            private String bank;
            private String mingxi;
            /**
             * A string, so tests on it compare text such as "1" with equals, not numbers.
             */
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
