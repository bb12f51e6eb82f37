/*
 * Holds one page of wallet income rows: DataBean takes page_total and record_list from RecordPage,
 * and each row has money, addtime and desc strings. EmploymentSubsidiesListBean and DLCenterBean's
 * DataBean reuse this row shape.
 */
package com.calrezo.bean;

/** act=member_wallet&op=commission_list: one page of the wallet's income rows. */
public class PurseShowListBean extends TXNoTypeBean<PurseShowListBean.DataBean> {

    public static class DataBean extends RecordPage<DataBean.RecordListBean> {
        public static class RecordListBean {
            /**
             * A string, so a sum over rows must parse each value and handle null.
             */
            private String money;
            private String addtime;
            private String desc;

            public String getMoney() {
                return money;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
