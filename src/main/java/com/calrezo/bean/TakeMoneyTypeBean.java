package com.calrezo.bean;

import java.util.List;

/** act=member_withdraw&op=method_list: the member's withdrawal methods. */
public class TakeMoneyTypeBean extends TXNoTypeBean<TakeMoneyTypeBean.DataBean> {

    public static class DataBean {
        private List<MethodListBean> method_list;

        public List<MethodListBean> getMethod_list() {
            return method_list;
        }

        /** A method, with the fields of method_check's. */
        public static class MethodListBean extends MethodCheckBean.DataBean.MethodInfoBean {
        }
    }
}
