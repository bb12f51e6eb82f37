/*
 * Gson fills TXNoTypeBean's state, msg and data; data holds only list, the keyword strings in the
 * order sent.
 */
package com.calrezo.bean;

import java.util.List;

/** act=index&op=search_key_list: the hot search keywords. */
public class SearchBean extends TXNoTypeBean<SearchBean.DataBean> {

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
