/*
 * Holds the profile tab's member under data.member_info. member_id, is_agent, avator, user_name,
 * mobile and sex are strings, and is_team is an int.
 */
package com.calrezo.bean;

/** act=member_index: the member shown on the profile tab. */
public class PersonCenterBean {

    /**
     * Null until set, as are member_info and each string below it, so read them in that order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class MemberInfoBean {
            private String member_id;
            /**
             * is_agent is a string while is_team is an int. The first is tested with equals and
             * the second as a number.
             */
            private String is_agent;
            /**
             * The key is spelled avator here as in PersonInfoBean, and the getter keeps that
             * spelling.
             */
            private String avator;
            private String user_name;
            private String mobile;
            private String sex;
            /**
             * An int, so a missing value reads as 0.
             */
            private int is_team;

            public String getMember_id() {
                return member_id;
            }

            public String getIs_agent() {
                return is_agent;
            }

            public String getAvator() {
                return avator;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSex() {
                return sex;
            }

            public int getIs_team() {
                return is_team;
            }
        }
    }
}
