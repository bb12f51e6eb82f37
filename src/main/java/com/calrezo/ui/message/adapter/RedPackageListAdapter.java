/*
 * Binds a list of red-package records to rows of item_red_package, showing each record's title and
 * description in two TextViews. The list is held by reference and must be non-null, because
 * getCount and getView read it without a check. Recycled rows reuse the holder kept in their tag
 * instead of repeating the view lookups.
 */
package com.calrezo.ui.message.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.RedPackageListBean;

import java.util.List;

public class RedPackageListAdapter extends BaseAdapter {
    private Context context;
    private List<RedPackageListBean.DataBean.RecordListBean> listbean;

    public RedPackageListAdapter(Context context, List<RedPackageListBean.DataBean.RecordListBean> listbean) {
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
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RedPackageHolder holder;
        // A fresh row is inflated without a parent and its two views are found once. A reused row
        // takes its holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_red_package, null);
            holder = new RedPackageHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.red_tv_name);
            holder.infoView = (TextView) convertView.findViewById(R.id.red_tv_info);
            convertView.setTag(holder);
        } else {
            holder = (RedPackageHolder) convertView.getTag();
        }
        // Logs each bound record's toString at error level under the tag listbean, on every bind,
        // including those caused by scrolling.
        Log.e("listbean", listbean.get(position).toString());
        holder.nameView.setText(listbean.get(position).getTitle());
        holder.infoView.setText(listbean.get(position).getDesc());
        return convertView;

    }

    class RedPackageHolder {
        TextView nameView;
        TextView infoView;

    }
}
