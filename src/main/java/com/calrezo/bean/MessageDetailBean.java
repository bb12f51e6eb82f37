package com.calrezo.bean;

/** act=member_message&op=get_message_info: one message. */
public class MessageDetailBean {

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
        private MsgInfoBean msg_info;

        public MsgInfoBean getMsg_info() {
            return msg_info;
        }

        public static class MsgInfoBean {
            private String message_time;
            private String message_body;

            public String getMessage_time() {
                return message_time;
            }

            public String getMessage_body() {
                return message_body;
            }
        }
    }
}
