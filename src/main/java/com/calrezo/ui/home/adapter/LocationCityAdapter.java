package com.calrezo.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.LocationCityBean;

import java.util.List;

/**
 * The city rows (area names) of the area list and of the search results.
 */
public class LocationCityAdapter extends BaseAdapter {
    private Context context;
    private List<LocationCityBean.DataBean.ListsBean> listbean;

    public LocationCityAdapter(Context context, List<LocationCityBean.DataBean.ListsBean> listbean) {
        this.context = context;
        this.listbean = listbean;
    }

    @Override
    public int getCount() {
        return listbean.size();
    }

    @Override
    public Object getItem(int position) {
        return listbean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_city, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_city)).setText(listbean.get(position).getArea_name());
        return convertView;
    }
}
