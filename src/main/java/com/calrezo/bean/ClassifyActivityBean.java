/*
 * Holds the job categories: DataBean wraps job_class, a list of entries that each have an sc_id
 * and an sc_name.
 */
package com.calrezo.bean;

import java.util.List;

/** act=job&op=get_category_list: the job categories. */
public class ClassifyActivityBean extends TXNoTypeBean<ClassifyActivityBean.DataBean> {

    public static class DataBean {
        /**
         * Stays null when unset, as does every field here, since there are no setters.
         */
        private List<JobClassBean> job_class;

        public List<JobClassBean> getJob_class() {
            return job_class;
        }

        public static class JobClassBean {
            private String sc_id;
            private String sc_name;

            public String getSc_id() {
                return sc_id;
            }

            public String getSc_name() {
                return sc_name;
            }
        }
    }
}
