package com.calrezo.bean;

/** act=seccode&op=makecodekey: the key of a new image code. */
public class ImageCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String codekey;

        public String getCodekey() {
            return codekey;
        }
    }
}
