/*
 * Backs an auto-complete field with a list of city area entries. Each entry's area name is drawn
 * into an item_city row, and the list is narrowed by a case-insensitive prefix. getCount, getItem
 * and getView all read listbean, and the nested filter swaps that field for its results, so the
 * dropdown shows whatever the filter last published. On the first filter pass the original list is
 * copied into mUnfilteredData. Every later pass, including one with an empty prefix, starts from
 * that copy rather than from the narrowed list.
 */
package com.calrezo.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.LocationCityBean;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteCityAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private List<LocationCityBean.DataBean.ListsBean> listbean;
    private   LocationCityBean.DataBean.ListsBean             area;
    /**
     * Snapshot of the list as it stood when filtering first ran. It stays null until then, and
     * structural changes made to listbean after the copy are not reflected in it.
     */
    private ArrayList<LocationCityBean.DataBean.ListsBean> mUnfilteredData;
    private ArrayFilter mFilter;

    public AutoCompleteCityAdapter(Context context, List<LocationCityBean.DataBean.ListsBean> listbean){
        this.context = context;
        this.listbean = listbean;
    }

    @Override
    public int getCount() {
        // Counts whichever list the filter last published, so the dropdown size follows the
        // current prefix.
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
        CityItemHolder cityItemHolder;
        // Rows are recycled: a new view is inflated and its TextView cached in a holder tag only
        // when convertView is null.
        if (convertView == null) {
            convertView = View.inflate(context,R.layout.item_city,null);
            cityItemHolder = new CityItemHolder();
            cityItemHolder.cityName = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(cityItemHolder);
        } else {
            cityItemHolder = (CityItemHolder) convertView.getTag();
        }
        // The area field is overwritten with each row's item as it is drawn.
        area = listbean.get(position);
        cityItemHolder.cityName.setText(area.getArea_name());
        return convertView;
    }


    class CityItemHolder {
        TextView cityName;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and reused, so every search shares one filter instance and
        // one snapshot.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * <p>An array filter constrains the content of the array adapter with
     * a prefix. Each item that does not start with the supplied prefix
     * is removed from the list.</p>
     */
    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // Runs on the filter's worker thread. For example, with Beijing, Baoding and Shanghai
            // and the prefix "BA", the lowercased "ba" keeps only Baoding.
            FilterResults results = new FilterResults();

            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<>(listbean);
            }

            // A null or empty prefix publishes the snapshot list itself, restoring every entry.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<LocationCityBean.DataBean.ListsBean> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                // The prefix and each area name are lowercased before startsWith.
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<LocationCityBean.DataBean.ListsBean> unfilteredValues = mUnfilteredData;
                int count = unfilteredValues.size();

                ArrayList<LocationCityBean.DataBean.ListsBean> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    LocationCityBean.DataBean.ListsBean listsBean = unfilteredValues.get(i);
                    // Entries that are null or have no area name are skipped rather than tested.
                    if (listsBean != null&&listsBean.getArea_name()!=null) {

                        if (listsBean.getArea_name().toLowerCase().startsWith(prefixString)) {
                            newValues.add(listsBean);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces the adapter's list with the result. A non-empty
            // result refreshes the rows, while zero matches invalidates the data set.
            listbean = (List<LocationCityBean.DataBean.ListsBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
