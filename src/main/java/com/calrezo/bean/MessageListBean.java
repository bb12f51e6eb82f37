package com.calrezo.bean;

import java.util.List;

/** act=member_message&op=get_message_list: one page of the member's messages. */
public class MessageListBean {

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
            private String message_id;
            private String message_time;
            private String message_body;

            public String getMessage_id() {
                return message_id;
            }

            public String getMessage_time() {
                return message_time;
            }

            public String getMessage_body() {
                return message_body;
            }
        }
    }
}
