package com.calrezo.bean;

/** act=job_sign&op=upload_pic: the name the uploaded picture is kept under. */
public class IdCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String file_name;

        public String getFile_name() {
            return file_name;
        }
    }
}
