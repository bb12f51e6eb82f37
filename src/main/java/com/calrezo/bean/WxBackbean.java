/*
 * Only data is parsed; the field's value sits two levels down, as data.account.value, and a level
 * whose key is missing stays null.
 */
package com.calrezo.bean;

/** act=member_account&op=get_edit_info: the value of one profile field (wechat or qq). */
public class WxBackbean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AccountBean account;

        public AccountBean getAccount() {
            return account;
        }

        public static class AccountBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
