/*
 * Holds one message's time and body under data.msg_info.
 */
package com.calrezo.bean;

/** act=member_message&op=get_message_info: one message. */
public class MessageDetailBean extends TXNoTypeBean<MessageDetailBean.DataBean> {

    public static class DataBean {
        private MsgInfoBean msg_info;

        public MsgInfoBean getMsg_info() {
            return msg_info;
        }

        public static class MsgInfoBean {
            /**
             * Both values stay strings as sent, and each is null if missing. msg_info itself is
             * null when the reply omits it.
             */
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
