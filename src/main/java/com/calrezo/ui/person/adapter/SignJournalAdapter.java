/*
 * Lists SignJournalBean sign-in records as item_sign_journal rows of points, time text and
 * description. Recycled rows reuse the ViewHolder from their tag, so only newly inflated rows pay
 * for findViewById. The list is kept by reference and must not be null, and changes to it show
 * only after notifyDataSetChanged.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.SignJournalBean;

import java.util.List;

public class SignJournalAdapter extends BaseAdapter {
    private Context context;
    private List<SignJournalBean.DataBean.SigninListBean> listbean;

    public SignJournalAdapter(Context context, List<SignJournalBean.DataBean.SigninListBean> listbean) {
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
            // A null root is passed, so the layout root's own width and height params are not
            // resolved against the list.
            convertView = View.inflate(context, R.layout.item_sign_journal, null);
            holder = new ViewHolder();
            holder.pointsView = (TextView) convertView.findViewById(R.id.item_sign_tv_red_jifen_numb);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_sign_time);
            holder.typeView = (TextView) convertView.findViewById(R.id.sign_tv_sign_jifen_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The record is a local here, so nothing about the bound row stays in adapter state
        // between calls.
        SignJournalBean.DataBean.SigninListBean bean = listbean.get(position);
        holder.pointsView.setText(bean.getSl_points());
        holder.timeView.setText(bean.getSl_addtime_text());
        // The label uses a full-width colon, so desc "abc" shows as "详细：abc".
        holder.typeView.setText("详细："+ bean.getSl_desc());
        return convertView;
    }

    class ViewHolder {
        TextView pointsView;
        TextView timeView;
        TextView typeView;
    }
}
