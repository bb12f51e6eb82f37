/*
 * Binds a list of GuDongListBean records to item_gudong rows, each showing money, add time and
 * description, using the same row layout and ids as DLCenterAdapter. The list is kept by reference
 * and is not copied, so changes appear only after notifyDataSetChanged. A recycled row brings its
 * ViewHolder in its tag, which spares repeated findViewById calls.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.GuDongListBean;

import java.util.List;

public class GuDongAdapter extends BaseAdapter {
    private Context context;
    private List<GuDongListBean.DataBean.RecordListBean> bean;
    LayoutInflater inflater;

    public GuDongAdapter(Context context, List<GuDongListBean.DataBean.RecordListBean> bean) {
        this.context = context;
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing here.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The parent is passed only for layout params; attachToRoot false leaves adding the
            // row to the list itself.
            convertView = inflater.inflate(R.layout.item_gudong, viewGroup, false);
            holder = new ViewHolder();
            holder.moneyView = (TextView) convertView.findViewById(R.id.item_gd_money);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_gd_time);
            holder.infoView = (TextView) convertView.findViewById(R.id.item_gd_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The null check matches getCount, although with a null list the count is zero and no row
        // is requested.
        if (bean != null) {
            // The money is shown after "¥ " with a space, e.g. 8 shows as "¥ 8".
            holder.moneyView.setText("¥ " + bean.get(i).getMoney());
            holder.timeView.setText(bean.get(i).getAddtime());
            holder.infoView.setText(bean.get(i).getDesc());
        }
        return convertView;
    }

    class ViewHolder {
        TextView moneyView;
        TextView timeView;
        TextView infoView;
    }
}
