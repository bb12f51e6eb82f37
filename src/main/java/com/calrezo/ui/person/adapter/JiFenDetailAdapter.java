/*
 * Lists JiFenDetailBean sign-in records as item_jifen_detail rows, each showing a description, a
 * points value and the add time text. getView inflates a row only when no recycled view is
 * offered, and otherwise it reuses the ViewHolder kept in that view's tag. The list is held by
 * reference and must not be null for getCount.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.JiFenDetailBean;

import java.util.List;

public class JiFenDetailAdapter extends BaseAdapter {
    private Context context;
    private List<JiFenDetailBean.DataBean.SigninListBean> listbean;

    public JiFenDetailAdapter(Context context, List<JiFenDetailBean.DataBean.SigninListBean> listbean) {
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

    /**
     * Shared across calls and replaced by every getView, so it holds only the last row bound.
     */
    private JiFenDetailBean.DataBean.SigninListBean signinListBean;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_jifen_detail, null);
            holder = new ViewHolder();
            holder.typeView = (TextView) convertView.findViewById(R.id.jifen_detail_tv_type);
            holder.pointsView = (TextView) convertView.findViewById(R.id.jifen_detail_tv_red_numb);
            holder.timeView = (TextView) convertView.findViewById(R.id.jifen_detail_tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        signinListBean = listbean.get(position);

        // The label here uses a half-width colon, so desc "abc" shows as "详细:abc";
        // SignJournalAdapter uses a full-width one.
        holder.typeView.setText("详细:" + signinListBean.getSl_desc());
        // Points and time are shown exactly as the bean returns them, with no prefix and no
        // formatting.
        holder.pointsView.setText(signinListBean.getSl_points());
        holder.timeView.setText(signinListBean.getSl_addtime_text());
        return convertView;
    }

    class ViewHolder {
        TextView typeView;
        TextView pointsView;
        TextView timeView;
    }
}
