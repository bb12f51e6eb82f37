/*
 * Holds one page of messages: DataBean takes page_total and list from PageBean, with ListBean rows
 * of id, time and body.
 */
package com.calrezo.bean;

/** act=member_message&op=get_message_list: one page of the member's messages. */
public class MessageListBean extends TXNoTypeBean<MessageListBean.DataBean> {

    public static class DataBean extends PageBean<DataBean.ListBean> {

        public static class ListBean {
            /**
             * The only row field that identifies a message, kept as a string and compared with
             * equals.
             */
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
