package com.calrezo.bean;

/** act=member_gudong: the shareholder's team and commission money. */
public class GuDongBean extends TXNoTypeBean<GuDongBean.DataBean> {

    public static class DataBean extends EmploymentSubsidiesMoneyBean.DataBean {
        private String team_name;

        public String getTeam_name() {
            return team_name;
        }
    }
}
