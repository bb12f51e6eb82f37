/*
 * Binds a list of message records to rows of item_message_list, showing each record's time and its
 * body text. The caller's list is kept by reference and read on every call. A holder stored in the
 * row's tag saves the view lookups when the list view recycles a row.
 */
package com.calrezo.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.MessageListBean;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount calls size on it directly.
     */
    private List<MessageListBean.DataBean.ListBean> listbean;

    public MessageListAdapter(Context context, List<MessageListBean.DataBean.ListBean> listbean) {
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
        // Ids are positions, so they do not stay with an item if the list changes order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessageListHolder holder;
        // Only a fresh row is inflated, without a parent, and searched for its two TextViews. A
        // recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_list, null);
            holder = new MessageListHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.message_tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.message_tv_content);
            convertView.setTag(holder);
        } else {
            holder = (MessageListHolder) convertView.getTag();
        }
        MessageListBean.DataBean.ListBean bean = listbean.get(position);
        holder.timeView.setText(bean.getMessage_time());
        // Only the body is shown here, with no bracketed title prefix as in the active-push
        // adapter.
        holder.contentView.setText(bean.getMessage_body());
        return convertView;

    }

    class MessageListHolder {
        TextView timeView;
        TextView contentView;

    }
}
