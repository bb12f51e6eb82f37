/*
 * Holds one money string in DataBean. DLInfoBean and GuDongBean.DataBean build on this shape.
 */
package com.calrezo.bean;

/** act=member_allowance: the allowance total in data.money. */
public class EmploymentSubsidiesMoneyBean extends TXNoTypeBean<EmploymentSubsidiesMoneyBean.DataBean> {

    public static class DataBean {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
