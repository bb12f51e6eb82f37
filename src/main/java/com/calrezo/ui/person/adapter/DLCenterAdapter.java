/*
 * Feeds a list of DLCenterBean records into an AdapterView, one item_gudong row per record showing
 * money, add time and description. The list is held by reference, so a caller that changes it must
 * call notifyDataSetChanged to refresh the rows. getView takes a ViewHolder from each recycled
 * row's tag, so the three findViewById lookups run only when a row is first inflated.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.DLCenterBean;

import java.util.List;

public class DLCenterAdapter extends BaseAdapter {

    private Context context;
    private List<DLCenterBean.DataBean.RecordListBean> bean;
    LayoutInflater inflater;

    public DLCenterAdapter(Context context, List<DLCenterBean.DataBean.RecordListBean> bean) {
        this.bean = bean;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks getView for no rows at all.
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
            // Passing the parent with attachToRoot false lets the row's root take layout params
            // from the list without attaching it a second time.
            convertView = inflater.inflate(R.layout.item_gudong, viewGroup, false);
            holder = new ViewHolder();
            holder.moneyView = (TextView) convertView.findViewById(R.id.item_gd_money);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_gd_time);
            holder.infoView = (TextView) convertView.findViewById(R.id.item_gd_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bean != null) {
            // The money gets the ¥ sign and a space in front, e.g. 30 shows as "¥ 30".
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
