/*
 * Holds the kinds of withdrawal method as a list of name and code pairs inside DataBean.
 * AccountTypeBean reuses this shape unchanged.
 */
package com.calrezo.bean;

import java.util.List;

/** act=member_withdraw&op=withdraw_enabled: the kinds of withdrawal method that can be added. */
public class AddTakeMoneyTypeBean extends TXNoTypeBean<AddTakeMoneyTypeBean.DataBean> {

    public static class DataBean {
        /**
         * A missing withdraw_list leaves this null rather than empty, so check it before
         * iterating.
         */
        private List<WithdrawListBean> withdraw_list;

        public List<WithdrawListBean> getWithdraw_list() {
            return withdraw_list;
        }

        public static class WithdrawListBean {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
