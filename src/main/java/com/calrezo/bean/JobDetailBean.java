/*
 * Holds one job's detail in two parts under data. job_info has the job's name, picture, add time,
 * salary and age bounds, sex, address, applicant figure, company and allowance. It also has four
 * further text fields, the favourite flag, and web_name with web_logo. member_info has a name and
 * a mobile. Numbers arrive as strings and are not parsed here, so callers convert them themselves.
 * The one non-string value, is_favorate, defaults to false when absent.
 */
package com.calrezo.bean;

/** act=job&op=get_job_detail with a login key: the job, the member's favourite state and contact, and the red packet's giver. */
public class JobDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private JobInfoBean job_info;
        private MemberInfoBean member_info;

        public JobInfoBean getJob_info() {
            return job_info;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class JobInfoBean {

            private String job_name;
            private String job_thumb;
            private String add_time;
            /**
             * The salary bounds are kept as two separate strings, as are the age bounds. No check
             * here ensures min is at most max.
             */
            private String job_minsalary;
            private String job_maxsalary;
            private String job_sex;
            private String job_minage;
            private String job_maxage;
            private String job_address;
            private String job_apply;
            private String company_name;
            private String company_allowance;
            /**
             * job_xinzi, job_shisu, job_tiaojian and job_huanjing are four further text fields;
             * each is null if the reply omits it.
             */
            private String job_xinzi;
            private String job_shisu;
            private String job_tiaojian;
            private String job_huanjing;
            /**
             * A primitive, so a missing key gives false and the job reads as not saved.
             */
            private boolean is_favorate;
            private String web_name;
            private String web_logo;

            public String getJob_name() {
                return job_name;
            }

            public String getJob_thumb() {
                return job_thumb;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getJob_minsalary() {
                return job_minsalary;
            }

            public String getJob_maxsalary() {
                return job_maxsalary;
            }

            public String getJob_sex() {
                return job_sex;
            }

            public String getJob_minage() {
                return job_minage;
            }

            public String getJob_maxage() {
                return job_maxage;
            }

            public String getJob_address() {
                return job_address;
            }

            public String getJob_apply() {
                return job_apply;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_allowance() {
                return company_allowance;
            }

            public String getJob_xinzi() {
                return job_xinzi;
            }

            public String getJob_shisu() {
                return job_shisu;
            }

            public String getJob_tiaojian() {
                return job_tiaojian;
            }

            public String getJob_huanjing() {
                return job_huanjing;
            }

            /**
             * The getter keeps the field's spelling behind an is prefix, giving isIs_favorate.
             */
            public boolean isIs_favorate() {
                return is_favorate;
            }

            public String getWeb_name() {
                return web_name;
            }

            public String getWeb_logo() {
                return web_logo;
            }
        }

        /**
         * Both values are strings. The whole object is null when the reply has no member_info, so
         * check getMember_info first.
         */
        public static class MemberInfoBean {

            private String member_name;
            private String member_mobile;

            public String getMember_name() {
                return member_name;
            }

            public String getMember_mobile() {
                return member_mobile;
            }
        }
    }
}
