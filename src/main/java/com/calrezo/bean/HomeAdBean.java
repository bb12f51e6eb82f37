/*
 * Holds the home banner entries and the hotline number in DataBean.
 */
package com.calrezo.bean;

import java.util.List;

/** act=index: the home banner (adv_list) and the hotline (kefu_mobile). */
public class HomeAdBean extends TXNoTypeBean<HomeAdBean.DataBean> {

    public static class DataBean {
        /**
         * A string, so the number keeps whatever formatting the reply gives it.
         */
        private String kefu_mobile;
        private List<AdvListBean> adv_list;

        public String getKefu_mobile() {
            return kefu_mobile;
        }

        public List<AdvListBean> getAdv_list() {
            return adv_list;
        }

        public static class AdvListBean {
            private String pic;
            private String url;

            /**
             * Rows can also be built in code with both values set. The other beans in this package
             * have no explicit constructor.
             */
            public AdvListBean(String pic, String url) {
                this.pic = pic;
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
