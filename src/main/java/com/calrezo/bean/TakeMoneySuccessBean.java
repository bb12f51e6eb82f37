/*
 * Gson target for a withdraw application; result is an int, so a reply without it reads as 0, the
 * refused case.
 */
package com.calrezo.bean;

/** act=member_withdraw&op=withdraw_apply: result 1 = applied, 0 = refused; message says which. */
public class TakeMoneySuccessBean extends TXNoTypeBean<TakeMoneySuccessBean.DataBean> {

    public static class DataBean {
        private int result;
        private String message;

        public int getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }
}
