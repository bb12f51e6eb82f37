package com.calrezo.bean;

import java.util.List;

/** act=job&op=get_category_list: the job categories. */
public class ClassifyActivityBean {

    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
