package com.calrezo.bean;

/** act=member_withdraw&op=method_add: the id of the method added. */
public class MethodAddBean extends TXNoTypeBean<MethodAddBean.DataBean> {

    public static class DataBean {
        private String method_id;

        public String getMethod_id() {
            return method_id;
        }
    }
}
