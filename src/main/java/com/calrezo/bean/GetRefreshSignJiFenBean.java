package com.calrezo.bean;

/** act=member_index&op=my_asset&fields=point and act=member_signin&op=signin_add: the member's points. */
public class GetRefreshSignJiFenBean {

    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String point;

        public String getPoint() {
            return point;
        }
    }
}
