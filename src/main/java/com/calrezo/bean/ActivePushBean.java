package com.calrezo.bean;

import java.util.List;

/** act=member_message&op=get_message_other_list: one page of activity pushes. */
public class ActivePushBean {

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
        private int page_total;
        private List<ListBean> list;

        public int getPage_total() {
            return page_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String message_time;
            private String message_title;
            private String message_body;

            public String getMessage_time() {
                return message_time;
            }

            public String getMessage_title() {
                return message_title;
            }

            public String getMessage_body() {
                return message_body;
            }
        }
    }
}
