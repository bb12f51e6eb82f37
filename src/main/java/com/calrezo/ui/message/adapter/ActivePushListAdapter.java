/*
 * Binds a list of active-push records to rows of item_message_list. Each row shows the record's
 * time and a content line made of its title in square brackets followed by its body. The adapter
 * keeps the caller's list by reference and reads it on every call. A holder kept in the row's tag
 * lets recycled rows skip the view lookups.
 */
package com.calrezo.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.ActivePushBean;

import java.util.List;

public class ActivePushListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount, getItem and getView use it without a check.
     */
    private List<ActivePushBean.DataBean.ListBean> listbean;

    public ActivePushListAdapter(Context context, List<ActivePushBean.DataBean.ListBean> listbean) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivePushHolder holder;
        // Only a fresh row is inflated, without a parent, and has its two TextViews looked up. A
        // recycled row gets its holder back from the tag set below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_list, null);
            holder = new ActivePushHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.message_tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.message_tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ActivePushHolder) convertView.getTag();
        }
        ActivePushBean.DataBean.ListBean bean = listbean.get(position);
        holder.timeView.setText(bean.getMessage_time());
        // For example, title Sale and body ends today produce [Sale]ends today.
        holder.contentView.setText("[" + bean.getMessage_title() + "]" + bean.getMessage_body());
        return convertView;

    }

    class ActivePushHolder {
        TextView timeView;
        TextView contentView;

    }
}
