/*
 * Binds PurseShowListBean records to item_red_package_detail rows, writing money with a ¥ prefix,
 * the add time and a description into three TextViews. Recycled rows carry their ViewHolder in the
 * tag, so the lookups happen only on first inflation. The list is kept by reference and must not
 * be null, since getCount reads its size directly.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.PurseShowListBean;

import java.util.List;

public class MyPurseAdapter extends BaseAdapter {
    /**
     * Overwritten on each getView call, so it holds only the row most recently bound.
     */
    private PurseShowListBean.DataBean.RecordListBean record;
    private Context context;
    private List<PurseShowListBean.DataBean.RecordListBean> listbean;

    public MyPurseAdapter(Context context, List<PurseShowListBean.DataBean.RecordListBean> listbean) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null root means the row's root layout params are not taken from the
            // list.
            convertView = View.inflate(context, R.layout.item_red_package_detail, null);
            holder = new ViewHolder();
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_red_money);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        record = listbean.get(position);
        // No space after the sign, so money 12 shows as "¥12".
        holder.moneyView.setText("¥" + record.getMoney());
        holder.timeView.setText(record.getAddtime());
        holder.contentView.setText(record.getDesc());
        return convertView;
    }

    class ViewHolder {
        TextView moneyView;
        TextView timeView;
        TextView contentView;
    }
}
