/*
 * Holds the wallet figures under data.wallet: money, total and withdraw, all strings.
 */
package com.calrezo.bean;

/** act=member_wallet: the wallet's balance, income total and amount withdrawn. */
public class PurseShowMoneyBean extends TXNoTypeBean<PurseShowMoneyBean.DataBean> {

    public static class DataBean {
        private WalletBean wallet;

        public WalletBean getWallet() {
            return wallet;
        }

        public static class WalletBean {
            /**
             * Three separate strings that nothing here parses or checks against each other. A
             * caller doing arithmetic parses each one and handles null.
             */
            private String money;
            private String total;
            private String withdraw;

            public String getMoney() {
                return money;
            }

            public String getTotal() {
                return total;
            }

            public String getWithdraw() {
                return withdraw;
            }
        }
    }
}
