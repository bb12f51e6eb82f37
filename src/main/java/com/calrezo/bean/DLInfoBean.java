package com.calrezo.bean;

/** act=member_agent: the agent's commission money. */
public class DLInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
