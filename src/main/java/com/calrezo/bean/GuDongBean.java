package com.calrezo.bean;

/** act=member_gudong: the shareholder's team and commission money. */
public class GuDongBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String team_name;
        private String money;

        public String getTeam_name() {
            return team_name;
        }

        public String getMoney() {
            return money;
        }
    }
}
