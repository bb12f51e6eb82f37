/*
 * Holds the member's agent under data.kf_info as five strings: avatar, qrcode, note, name and
 * mobile.
 */
package com.calrezo.bean;

/** act=member_kf&op=index: the member's agent. */
public class KeFuBean {

    /**
     * Null until set, and each level below may be null too. Readers therefore go data, then
     * kf_info, then the field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private KfInfoBean kf_info;

        public KfInfoBean getKf_info() {
            return kf_info;
        }

        public static class KfInfoBean {
            /**
             * avatar and qrcode are strings kept as sent and not checked here.
             */
            private String avatar;
            private String qrcode;
            private String note;
            private String name;
            private String mobile;

            public String getAvatar() {
                return avatar;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getNote() {
                return note;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
