/*
 * Holds the points total as a string in DataBean. Both the asset query and a sign-in reply are
 * read through it.
 */
package com.calrezo.bean;

/** act=member_index&op=my_asset&fields=point and act=member_signin&op=signin_add: the member's points. */
public class GetRefreshSignJiFenBean extends TXNoTypeBean<GetRefreshSignJiFenBean.DataBean> {

    public static class DataBean {
        private String point;

        public String getPoint() {
            return point;
        }
    }
}
