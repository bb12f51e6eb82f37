/*
 * Holds the member's profile under data.account. avator, nickname, truename, sex, age, idcode and
 * member_mobile are strings, and wechat and qq are ints.
 */
package com.calrezo.bean;

/** act=member_account: the member's profile. */
public class PersonInfoBean {

    /**
     * Null until set; account and each string below it can be null too, so read them in order.
     */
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
            private String avator;
            private String nickname;
            private String truename;
            private String sex;
            /**
             * age is a string, not a number. Arithmetic on it needs parsing first, and a null or
             * non-numeric value must be handled.
             */
            private String age;
            private String idcode;
            private String member_mobile;
            /**
             * wechat and qq are ints, so an absent key reads as 0. The code here gives the numbers
             * no further meaning.
             */
            private int wechat;
            private int qq;

            public String getAvator() {
                return avator;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTruename() {
                return truename;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getIdcode() {
                return idcode;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public int getWechat() {
                return wechat;
            }

            public int getQq() {
                return qq;
            }
        }
    }
}
