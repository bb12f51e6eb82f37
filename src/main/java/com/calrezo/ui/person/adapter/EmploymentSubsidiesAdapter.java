/*
 * Shows EmploymentSubsidiesListBean records as item_red_package_detail rows, each with money, add
 * time and description. A recycled row keeps its ViewHolder in the tag, so views are looked up
 * only once per row. The list is held by reference and must not be null, since getCount calls
 * size() on it directly.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.EmploymentSubsidiesListBean;

import java.util.List;

public class EmploymentSubsidiesAdapter extends BaseAdapter{
    private Context context;
    private List<EmploymentSubsidiesListBean.DataBean.RecordListBean> listbean;

    public EmploymentSubsidiesAdapter(Context context, List<EmploymentSubsidiesListBean.DataBean.RecordListBean> listbean) {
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
    * Shared by all getView calls and overwritten on each one, so it only ever holds the row bound
    * last.
    */
   private EmploymentSubsidiesListBean.DataBean.RecordListBean record;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null root the row's own root layout params are not resolved against the list.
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
        // No space follows the sign, so money 50 shows as "¥50".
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
