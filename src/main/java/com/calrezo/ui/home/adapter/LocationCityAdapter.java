package com.calrezo.ui.home.adapter;

import android.content.Context;

import com.calrezo.bean.LocationCityBean;

import java.util.List;

/**
 * The city rows (area names, item_city) of the area list and of the search results: the rows
 * AutoCompleteCityAdapter draws.
 */
public class LocationCityAdapter extends AutoCompleteCityAdapter {

    public LocationCityAdapter(Context context, List<LocationCityBean.DataBean.ListsBean> listbean) {
        super(context, listbean);
    }
}
