package com.calrezo.bean;

/** act=city&op=change: the area (as in the area list) named by an area id or a located city code. */
public class SwitchCitySuccessBean extends TXNoTypeBean<LocationCityBean.DataBean.ListsBean> {
}
