package com.calrezo.bean;

/**
 * act=member_agent&op=commission_list: a page of the agent's commissions, rows in the wallet
 * list's shape, and whether more pages follow (GuDongListBean shares it).
 */
public class DLCenterBean extends TXNoTypeBean<DLCenterBean.DataBean> {

    public static class DataBean extends PurseShowListBean.DataBean {
        private boolean hasmore;

        public boolean isHasmore() {
            return hasmore;
        }
    }
}
