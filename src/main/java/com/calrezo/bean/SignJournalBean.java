/*
 * Gson fills state, msg and data by field name, so each field here must keep its JSON key's
 * spelling; data gives the journal's page count and the rows of one page.
 */
package com.calrezo.bean;

import java.util.List;

/** act=member_signin&op=signin_list: a page of the member's sign-in journal (JiFenDetailBean shares its shape). */
public class SignJournalBean extends TXNoTypeBean<SignJournalBean.DataBean> {

    public static class DataBean {
        private int page_total;
        private List<SigninListBean> signin_list;

        public int getPage_total() {
            return page_total;
        }

        public List<SigninListBean> getSignin_list() {
            return signin_list;
        }

        public static class SigninListBean {
            /**
             * All three row fields stay strings as sent, so the points are text, not numbers.
             */
            private String sl_points;
            private String sl_addtime_text;
            private String sl_desc;

            public String getSl_points() {
                return sl_points;
            }

            public String getSl_addtime_text() {
                return sl_addtime_text;
            }

            public String getSl_desc() {
                return sl_desc;
            }
        }
    }
}
