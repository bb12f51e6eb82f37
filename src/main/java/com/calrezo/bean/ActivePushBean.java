/*
 * Holds one page of activity pushes: DataBean takes page_total and list from PageBean, and each
 * row is a ListBean of time, title and body strings.
 */
package com.calrezo.bean;

/** act=member_message&op=get_message_other_list: one page of activity pushes. */
public class ActivePushBean extends TXNoTypeBean<ActivePushBean.DataBean> {

    /**
     * Inherits getPage_total and getList, and getList returns ListBean rows here.
     */
    public static class DataBean extends PageBean<DataBean.ListBean> {

        public static class ListBean {
            /**
             * No setter exists, so an unset field reads as null.
             */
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
