/*
 * Holds one withdrawal method of the member under data.method_info, as four strings: meid, title,
 * name and no.
 */
package com.calrezo.bean;

/** act=member_withdraw&op=method_check: one withdrawal method of the member. */
public class MethodCheckBean extends TXNoTypeBean<MethodCheckBean.DataBean> {

    public static class DataBean {
        /**
         * Null when the reply omits method_info, and nothing under it can then be read, so check
         * this first.
         */
        private MethodInfoBean method_info;

        public MethodInfoBean getMethod_info() {
            return method_info;
        }

        public static class MethodInfoBean {
            /**
             * All four values are kept as sent; nothing here parses or checks them.
             */
            private String meid;
            private String title;
            private String name;
            private String no;

            public String getMeid() {
                return meid;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }
        }
    }
}
