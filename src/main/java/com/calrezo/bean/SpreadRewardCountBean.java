/*
 * Gson target with data.total and one row per stage; each row has a title, a count in value and a
 * colour string, all read as sent.
 */
package com.calrezo.bean;

import java.util.List;

/** act=member_invite&op=invite_tongji: how many invited members are at each stage, for the pie. */
public class SpreadRewardCountBean extends TXNoTypeBean<SpreadRewardCountBean.DataBean> {

    public static class DataBean {
        private int total;
        private List<RecordListBean> record_list;

        public int getTotal() {
            return total;
        }

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public static class RecordListBean {
            private String title;
            /**
             * value is an int, so a row without that key reads as 0.
             */
            private int value;
            private String color;

            public String getTitle() {
                return title;
            }

            public int getValue() {
                return value;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
