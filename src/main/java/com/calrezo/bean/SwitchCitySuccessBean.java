package com.calrezo.bean;

/** act=city&op=change: the area (as in the area list) named by an area id or a located city code. */
public class SwitchCitySuccessBean {

    private int state;
    private LocationCityBean.DataBean.ListsBean data;

    public int getState() {
        return state;
    }

    public LocationCityBean.DataBean.ListsBean getData() {
        return data;
    }
}
