package com.calrezo.bean;

/** act=member_signin&op=checksignin: status 1 = today may be signed (msg: its points), 0 = signed (msg: the word shown). */
public class SignJiFenBean extends TXNoTypeBean<SignJiFenBean.DataBean> {

    public static class DataBean {
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
