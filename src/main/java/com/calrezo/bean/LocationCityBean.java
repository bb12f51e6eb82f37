/*
 * Holds the selectable areas: DataBean's lists is a list of entries, each an area_id with its
 * area_name.
 */
package com.calrezo.bean;

import java.util.List;

/** act=city: the areas a user can choose. */
public class LocationCityBean extends TXNoTypeBean<LocationCityBean.DataBean> {

    public static class DataBean {
        /**
         * Null if the reply omits lists, not an empty list.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            /**
             * area_id is a string, so compare ids with equals.
             */
            private String area_id;
            private String area_name;

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }
        }
    }
}
