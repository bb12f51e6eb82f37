package com.calrezo.bean;

import java.util.List;

/** act=index&op=search_key_list: the hot search keywords. */
public class SearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
