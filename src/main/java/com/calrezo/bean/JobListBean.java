/*
 * Holds one page of job rows: DataBean gives page_total and main_list. Each MainListBean row
 * carries ids, thumb, name, salary and age bounds, address, applicant figure, meter, recommend
 * mark, allowance flag and tags. HomeListBean reuses these types unchanged. This DataBean declares
 * its own page_total and calls its row list main_list, so it does not build on PageBean.
 */
package com.calrezo.bean;

import java.util.List;

/** act=job&op=get_job_list: one page of the jobs matching a keyword or category. */
public class JobListBean extends TXNoTypeBean<JobListBean.DataBean> {

    public static class DataBean {
        /**
         * An int, so a missing value reads as 0, the same as a reply with no pages.
         */
        private int page_total;
        private List<MainListBean> main_list;

        public int getPage_total() {
            return page_total;
        }

        public List<MainListBean> getMain_list() {
            return main_list;
        }

        public static class MainListBean {
            /**
             * job_id and company_id are strings, so compare them with equals, not ==.
             */
            private String job_id;
            private String company_id;
            private String job_thumb;
            private String job_name;
            private String job_minsalary;
            private String job_maxsalary;
            private String job_address;
            private String job_minage;
            private String job_maxage;
            private String job_apply;
            /**
             * A string kept as sent; nothing here converts it.
             */
            private String meter;
            private String job_recommend;
            /**
             * Primitive: false when absent. job_recommend, by contrast, is a string and null when
             * absent.
             */
            private boolean if_allowance;
            /**
             * May be null as well as empty, so check both before listing tags.
             */
            private List<String> job_tags;

            public String getJob_id() {
                return job_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getJob_thumb() {
                return job_thumb;
            }

            public String getJob_name() {
                return job_name;
            }

            public String getJob_minsalary() {
                return job_minsalary;
            }

            public String getJob_maxsalary() {
                return job_maxsalary;
            }

            public String getJob_address() {
                return job_address;
            }

            public String getJob_minage() {
                return job_minage;
            }

            public String getJob_maxage() {
                return job_maxage;
            }

            public String getJob_apply() {
                return job_apply;
            }

            public String getMeter() {
                return meter;
            }

            public String getJob_recommend() {
                return job_recommend;
            }

            public boolean isIf_allowance() {
                return if_allowance;
            }

            public List<String> getJob_tags() {
                return job_tags;
            }
        }
    }
}
